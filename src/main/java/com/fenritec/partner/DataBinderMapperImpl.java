/*
 * Builds data-binding objects for the layouts in this package and answers reverse lookups about
 * them. When getDataBinder gets a layout resource id, INTERNAL_LAYOUT_ID_LOOKUP turns it into a
 * local index from 1 to 35. The root view's tag is then checked against the single string expected
 * for that layout, and only a match produces the binding class. getLayoutId goes the other way,
 * from tag string to resource id, through InnerLayoutIdLookup, and convertBrIdToString turns
 * property ids into names through InnerBrLookup. All three tables are filled once in static
 * initializers and are only read after that.
 */
package com.fenritec.partner;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenritec.partner.databinding.ActivityAboutUsBindingImpl;
import com.fenritec.partner.databinding.ActivityAccountSettingBindingImpl;
import com.fenritec.partner.databinding.ActivityCashRecordBindingImpl;
import com.fenritec.partner.databinding.ActivityChangeNicknameBindingImpl;
import com.fenritec.partner.databinding.ActivityCollectBindingImpl;
import com.fenritec.partner.databinding.ActivityEarningsBindingImpl;
import com.fenritec.partner.databinding.ActivityGoldRecordBindingImpl;
import com.fenritec.partner.databinding.ActivityImagePreviewBindingImpl;
import com.fenritec.partner.databinding.ActivityLoginBindingImpl;
import com.fenritec.partner.databinding.ActivityMainBindingImpl;
import com.fenritec.partner.databinding.ActivityMyEarningsBindingImpl;
import com.fenritec.partner.databinding.ActivityRegisterBindingImpl;
import com.fenritec.partner.databinding.ActivitySeekBindingImpl;
import com.fenritec.partner.databinding.ActivitySeekNovBindingImpl;
import com.fenritec.partner.databinding.ActivityStartBindingImpl;
import com.fenritec.partner.databinding.ActivityWelfareBindingImpl;
import com.fenritec.partner.databinding.DialogAgreementPromptBindingImpl;
import com.fenritec.partner.databinding.DialogDoTaskFlowBindingImpl;
import com.fenritec.partner.databinding.DialogHintBindingImpl;
import com.fenritec.partner.databinding.DialogPrivacyBindingImpl;
import com.fenritec.partner.databinding.DialogResizeQuantityBindingImpl;
import com.fenritec.partner.databinding.DialogResizeUnitPriceBindingImpl;
import com.fenritec.partner.databinding.DialogShareAppBindingImpl;
import com.fenritec.partner.databinding.DialogShareBindingImpl;
import com.fenritec.partner.databinding.DialogTopUpBindingImpl;
import com.fenritec.partner.databinding.DialogWheelItemBindingImpl;
import com.fenritec.partner.databinding.FragmentClassifyPageBindingImpl;
import com.fenritec.partner.databinding.FragmentCommitRecordBindingImpl;
import com.fenritec.partner.databinding.FragmentHomeBindingImpl;
import com.fenritec.partner.databinding.FragmentLightTaskBindingImpl;
import com.fenritec.partner.databinding.FragmentMyBindingImpl;
import com.fenritec.partner.databinding.FragmentMyDramaDrawBindingImpl;
import com.fenritec.partner.databinding.FragmentSettlementRecordBindingImpl;
import com.fenritec.partner.databinding.FragmentTaskListBindingImpl;
import com.fenritec.partner.databinding.FragmentXiaoshuoHomeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold. getDataBinder can therefore read 0 as "not one of these layouts" and any positive value
   * as a registered index. Each index must be unique and must have its own case in the switch.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTSETTING = 2;

  private static final int LAYOUT_ACTIVITYCASHRECORD = 3;

  private static final int LAYOUT_ACTIVITYCHANGENICKNAME = 4;

  private static final int LAYOUT_ACTIVITYCOLLECT = 5;

  private static final int LAYOUT_ACTIVITYEARNINGS = 6;

  private static final int LAYOUT_ACTIVITYGOLDRECORD = 7;

  private static final int LAYOUT_ACTIVITYIMAGEPREVIEW = 8;

  private static final int LAYOUT_ACTIVITYLOGIN = 9;

  private static final int LAYOUT_ACTIVITYMAIN = 10;

  private static final int LAYOUT_ACTIVITYMYEARNINGS = 11;

  private static final int LAYOUT_ACTIVITYREGISTER = 12;

  private static final int LAYOUT_ACTIVITYSEEK = 13;

  private static final int LAYOUT_ACTIVITYSEEKNOV = 14;

  private static final int LAYOUT_ACTIVITYSTART = 15;

  private static final int LAYOUT_ACTIVITYWELFARE = 16;

  private static final int LAYOUT_DIALOGAGREEMENTPROMPT = 17;

  private static final int LAYOUT_DIALOGDOTASKFLOW = 18;

  private static final int LAYOUT_DIALOGHINT = 19;

  private static final int LAYOUT_DIALOGPRIVACY = 20;

  private static final int LAYOUT_DIALOGRESIZEQUANTITY = 21;

  private static final int LAYOUT_DIALOGRESIZEUNITPRICE = 22;

  private static final int LAYOUT_DIALOGSHARE = 23;

  private static final int LAYOUT_DIALOGSHAREAPP = 24;

  private static final int LAYOUT_DIALOGTOPUP = 25;

  private static final int LAYOUT_DIALOGWHEELITEM = 26;

  /**
   * Index 27 comes before the other fragment layouts, in the same order as the resource names. In
   * fragment__xiaoshuo_home the second underscore sorts before the c of fragment_classify_page, so
   * this name comes first even though the constant's name hides the double underscore.
   */
  private static final int LAYOUT_FRAGMENTXIAOSHUOHOME = 27;

  private static final int LAYOUT_FRAGMENTCLASSIFYPAGE = 28;

  private static final int LAYOUT_FRAGMENTCOMMITRECORD = 29;

  private static final int LAYOUT_FRAGMENTHOME = 30;

  private static final int LAYOUT_FRAGMENTLIGHTTASK = 31;

  private static final int LAYOUT_FRAGMENTMY = 32;

  private static final int LAYOUT_FRAGMENTMYDRAMADRAW = 33;

  private static final int LAYOUT_FRAGMENTSETTLEMENTRECORD = 34;

  /**
   * 35 is the highest index and also the number of layouts, which matches the capacities given to
   * both lookup tables below.
   */
  private static final int LAYOUT_FRAGMENTTASKLIST = 35;

  /**
   * Keys are R.layout resource ids and values are the local indices above. The initial capacity of
   * 35 gives one slot per layout, so the static fill does not need to grow the array.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(35);

  static {
    // Runs once when the class is loaded, before any getDataBinder call can read the table. A
    // layout missing from this block gets 0 from the lookup, so its binding is never built here
    // even if it has a case below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_setting, LAYOUT_ACTIVITYACCOUNTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cash_record, LAYOUT_ACTIVITYCASHRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_nickname, LAYOUT_ACTIVITYCHANGENICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collect, LAYOUT_ACTIVITYCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_earnings, LAYOUT_ACTIVITYEARNINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gold_record, LAYOUT_ACTIVITYGOLDRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_preview, LAYOUT_ACTIVITYIMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_earnings, LAYOUT_ACTIVITYMYEARNINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_seek, LAYOUT_ACTIVITYSEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_seek_nov, LAYOUT_ACTIVITYSEEKNOV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start, LAYOUT_ACTIVITYSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welfare, LAYOUT_ACTIVITYWELFARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_agreement_prompt, LAYOUT_DIALOGAGREEMENTPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_do_task_flow, LAYOUT_DIALOGDOTASKFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hint, LAYOUT_DIALOGHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy, LAYOUT_DIALOGPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_resize_quantity, LAYOUT_DIALOGRESIZEQUANTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_resize_unit_price, LAYOUT_DIALOGRESIZEUNITPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share, LAYOUT_DIALOGSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_app, LAYOUT_DIALOGSHAREAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_top_up, LAYOUT_DIALOGTOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wheel_item, LAYOUT_DIALOGWHEELITEM);
    // The resource name has two underscores after fragment, and the tag checked below keeps both,
    // even though the constant and binding class names drop them.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment__xiaoshuo_home, LAYOUT_FRAGMENTXIAOSHUOHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_classify_page, LAYOUT_FRAGMENTCLASSIFYPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_commit_record, LAYOUT_FRAGMENTCOMMITRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_light_task, LAYOUT_FRAGMENTLIGHTTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_drama_draw, LAYOUT_FRAGMENTMYDRAMADRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settlement_record, LAYOUT_FRAGMENTSETTLEMENTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task_list, LAYOUT_FRAGMENTTASKLIST);
  }

  /**
   * For a layout id not registered here, the result is null. For a registered id, the root view's
   * tag must be exactly the expected string. For example, a view passed with
   * R.layout.activity_login gets local index 9, and only the tag "layout/activity_login_0"
   * produces a new ActivityLoginBindingImpl. A missing tag throws RuntimeException, and any other
   * tag throws IllegalArgumentException that names the layout and the tag it received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A result of 0 means the id is not one of this module's layouts, and the method falls through
    // to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be local. Views of other layouts can
      // therefore arrive untagged and still get a quiet null instead of an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        // For a registered layout, a missing tag is treated as an error, not as a miss.
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on a string literal with the tag as argument. A tag that is not a
      // String, or a String that differs by even one character, never matches and leads to the
      // throw in that case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          // Every tag literal in this switch also appears as a key in InnerLayoutIdLookup. When a
          // layout is added or renamed, both places must change together, or getLayoutId and this
          // method will disagree about the same tag.
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          // Reached when the id is registered but the tag is wrong. One example is a view tagged
          // "layout/activity_main_0" passed with R.layout.activity_about_us.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTSETTING: {
          if ("layout/activity_account_setting_0".equals(tag)) {
            return new ActivityAccountSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCASHRECORD: {
          if ("layout/activity_cash_record_0".equals(tag)) {
            return new ActivityCashRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cash_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGENICKNAME: {
          if ("layout/activity_change_nickname_0".equals(tag)) {
            return new ActivityChangeNicknameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_nickname is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECT: {
          if ("layout/activity_collect_0".equals(tag)) {
            return new ActivityCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEARNINGS: {
          if ("layout/activity_earnings_0".equals(tag)) {
            return new ActivityEarningsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_earnings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOLDRECORD: {
          if ("layout/activity_gold_record_0".equals(tag)) {
            return new ActivityGoldRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gold_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEPREVIEW: {
          if ("layout/activity_image_preview_0".equals(tag)) {
            return new ActivityImagePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Index 10. A view that carries this tag but is passed with a different registered id
        // fails the check in that other layout's case, not here.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYEARNINGS: {
          if ("layout/activity_my_earnings_0".equals(tag)) {
            return new ActivityMyEarningsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_earnings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEEK: {
          if ("layout/activity_seek_0".equals(tag)) {
            return new ActivitySeekBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_seek is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEEKNOV: {
          if ("layout/activity_seek_nov_0".equals(tag)) {
            return new ActivitySeekNovBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_seek_nov is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTART: {
          if ("layout/activity_start_0".equals(tag)) {
            return new ActivityStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELFARE: {
          if ("layout/activity_welfare_0".equals(tag)) {
            return new ActivityWelfareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welfare is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAGREEMENTPROMPT: {
          if ("layout/dialog_agreement_prompt_0".equals(tag)) {
            return new DialogAgreementPromptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_agreement_prompt is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDOTASKFLOW: {
          if ("layout/dialog_do_task_flow_0".equals(tag)) {
            return new DialogDoTaskFlowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_do_task_flow is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHINT: {
          if ("layout/dialog_hint_0".equals(tag)) {
            return new DialogHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRIVACY: {
          if ("layout/dialog_privacy_0".equals(tag)) {
            return new DialogPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRESIZEQUANTITY: {
          if ("layout/dialog_resize_quantity_0".equals(tag)) {
            return new DialogResizeQuantityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_resize_quantity is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRESIZEUNITPRICE: {
          if ("layout/dialog_resize_unit_price_0".equals(tag)) {
            return new DialogResizeUnitPriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_resize_unit_price is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHARE: {
          if ("layout/dialog_share_0".equals(tag)) {
            return new DialogShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHAREAPP: {
          if ("layout/dialog_share_app_0".equals(tag)) {
            return new DialogShareAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share_app is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTOPUP: {
          if ("layout/dialog_top_up_0".equals(tag)) {
            return new DialogTopUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_top_up is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWHEELITEM: {
          if ("layout/dialog_wheel_item_0".equals(tag)) {
            return new DialogWheelItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_wheel_item is invalid. Received: " + tag);
        }
        // Here the tag must keep the double underscore of the resource name. Writing it with one
        // underscore would make every inflation of this layout throw below.
        case  LAYOUT_FRAGMENTXIAOSHUOHOME: {
          if ("layout/fragment__xiaoshuo_home_0".equals(tag)) {
            return new FragmentXiaoshuoHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment__xiaoshuo_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSIFYPAGE: {
          if ("layout/fragment_classify_page_0".equals(tag)) {
            return new FragmentClassifyPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_classify_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMITRECORD: {
          if ("layout/fragment_commit_record_0".equals(tag)) {
            return new FragmentCommitRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_commit_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIGHTTASK: {
          if ("layout/fragment_light_task_0".equals(tag)) {
            return new FragmentLightTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_light_task is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMY: {
          if ("layout/fragment_my_0".equals(tag)) {
            return new FragmentMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYDRAMADRAW: {
          if ("layout/fragment_my_drama_draw_0".equals(tag)) {
            return new FragmentMyDramaDrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_drama_draw is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTLEMENTRECORD: {
          if ("layout/fragment_settlement_record_0".equals(tag)) {
            return new FragmentSettlementRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settlement_record is invalid. Received: " + tag);
        }
        // Last case, index 35. A registered index with no case would leave the switch without a
        // throw and reach the final return null.
        case  LAYOUT_FRAGMENTTASKLIST: {
          if ("layout/fragment_task_list_0".equals(tag)) {
            return new FragmentTaskListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_task_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached when a layout id is not registered, and also for any positive index the switch has
    // no case for.
    return null;
  }

  /**
   * Overload for a group of root views. A null or empty array returns null at once. For a
   * registered layout, the first view must be tagged or the method throws. Otherwise every path
   * ends in null, so no layout listed here gets a binding through this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Tested before views[0] is read, so an empty array never causes an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view overload, so an unregistered id skips the tag test
    // entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The other views in the array are never looked at, even
      // if they are untagged.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Whether the first view's tag is right or wrong, every path that reaches this point returns
    // null.
    return null;
  }

  /**
   * Reverse of the tag check: turns a tag string into its R.layout id. A null tag and an unknown
   * tag both give 0. For example, "layout/dialog_hint_0" gives R.layout.dialog_hint, but
   * "layout/dialog_hint_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 directly, the same result a missing key gives below.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map returns a null Integer on a miss, and unboxing it would throw NullPointerException.
    // The null check turns the miss into 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR id into its property name. For example, 1 gives "viewModel" and 0 gives "_all". Any
   * other id gives null, because SparseArray.get returns null for a key it does not hold, and that
   * null is returned as it is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call returns a new list with one element: a new instance of the library's base adapters
   * mapper. The list's capacity is set to 1 to fit that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Pairs of property id and name that must match the constants in BR. As a static nested class,
   * it is initialized on the first call to convertBrIdToString, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // The keys must equal BR._all and BR.viewModel. A new constant added to BR also needs an
      // entry here, or its id comes back as null.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Maps each tag string to its R.layout id, the inverse of the tag checks in getDataBinder. It is
   * filled on the first call to getLayoutId. HashMap rounds the capacity of 35 up to 64 buckets
   * with a resize threshold of 48, so the 35 entries fit without rehashing.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(35);

    static {
      // Every key ends in _0 and must equal, character for character, the literal tested in the
      // matching getDataBinder case.
      sKeys.put("layout/activity_about_us_0", com.fenritec.partner.R.layout.activity_about_us);
      sKeys.put("layout/activity_account_setting_0", com.fenritec.partner.R.layout.activity_account_setting);
      sKeys.put("layout/activity_cash_record_0", com.fenritec.partner.R.layout.activity_cash_record);
      sKeys.put("layout/activity_change_nickname_0", com.fenritec.partner.R.layout.activity_change_nickname);
      sKeys.put("layout/activity_collect_0", com.fenritec.partner.R.layout.activity_collect);
      sKeys.put("layout/activity_earnings_0", com.fenritec.partner.R.layout.activity_earnings);
      sKeys.put("layout/activity_gold_record_0", com.fenritec.partner.R.layout.activity_gold_record);
      sKeys.put("layout/activity_image_preview_0", com.fenritec.partner.R.layout.activity_image_preview);
      sKeys.put("layout/activity_login_0", com.fenritec.partner.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.fenritec.partner.R.layout.activity_main);
      sKeys.put("layout/activity_my_earnings_0", com.fenritec.partner.R.layout.activity_my_earnings);
      sKeys.put("layout/activity_register_0", com.fenritec.partner.R.layout.activity_register);
      sKeys.put("layout/activity_seek_0", com.fenritec.partner.R.layout.activity_seek);
      sKeys.put("layout/activity_seek_nov_0", com.fenritec.partner.R.layout.activity_seek_nov);
      sKeys.put("layout/activity_start_0", com.fenritec.partner.R.layout.activity_start);
      sKeys.put("layout/activity_welfare_0", com.fenritec.partner.R.layout.activity_welfare);
      sKeys.put("layout/dialog_agreement_prompt_0", com.fenritec.partner.R.layout.dialog_agreement_prompt);
      sKeys.put("layout/dialog_do_task_flow_0", com.fenritec.partner.R.layout.dialog_do_task_flow);
      sKeys.put("layout/dialog_hint_0", com.fenritec.partner.R.layout.dialog_hint);
      sKeys.put("layout/dialog_privacy_0", com.fenritec.partner.R.layout.dialog_privacy);
      sKeys.put("layout/dialog_resize_quantity_0", com.fenritec.partner.R.layout.dialog_resize_quantity);
      sKeys.put("layout/dialog_resize_unit_price_0", com.fenritec.partner.R.layout.dialog_resize_unit_price);
      sKeys.put("layout/dialog_share_0", com.fenritec.partner.R.layout.dialog_share);
      sKeys.put("layout/dialog_share_app_0", com.fenritec.partner.R.layout.dialog_share_app);
      sKeys.put("layout/dialog_top_up_0", com.fenritec.partner.R.layout.dialog_top_up);
      sKeys.put("layout/dialog_wheel_item_0", com.fenritec.partner.R.layout.dialog_wheel_item);
      // The key keeps the double underscore, matching both the resource name and the literal
      // checked in case 27.
      sKeys.put("layout/fragment__xiaoshuo_home_0", com.fenritec.partner.R.layout.fragment__xiaoshuo_home);
      sKeys.put("layout/fragment_classify_page_0", com.fenritec.partner.R.layout.fragment_classify_page);
      sKeys.put("layout/fragment_commit_record_0", com.fenritec.partner.R.layout.fragment_commit_record);
      sKeys.put("layout/fragment_home_0", com.fenritec.partner.R.layout.fragment_home);
      sKeys.put("layout/fragment_light_task_0", com.fenritec.partner.R.layout.fragment_light_task);
      sKeys.put("layout/fragment_my_0", com.fenritec.partner.R.layout.fragment_my);
      sKeys.put("layout/fragment_my_drama_draw_0", com.fenritec.partner.R.layout.fragment_my_drama_draw);
      sKeys.put("layout/fragment_settlement_record_0", com.fenritec.partner.R.layout.fragment_settlement_record);
      // This is the 35th and last entry, so the count matches INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/fragment_task_list_0", com.fenritec.partner.R.layout.fragment_task_list);
    }
  }
}
