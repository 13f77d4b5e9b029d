/*
 * Holds typed references to the earnings layout's views, one final field per view that carries an
 * id, and offers static factories that either inflate that layout or attach to a view already
 * inflated from it. The protected constructor passes the component, root and observed-field count
 * up to ViewDataBinding, then stores the view references that a subclass found and handed in.
 * Every factory ends in ViewDataBinding's inflateInternal or bind with R.layout.activity_earnings.
 * The one-argument inflate and bind add the default component from DataBindingUtil; the deprecated
 * overloads take it explicitly.
 */
package com.fenritec.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenritec.partner.R;
import com.fenritec.partner.view.TopNavigationBar;

public abstract class ActivityEarningsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnWithdraw;

  @NonNull
  public final EditText etCustomWithdrawalAmount;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final EditText etWithdrawAccount;

  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final RelativeLayout rlCash;

  @NonNull
  public final RelativeLayout rlGold;

  @NonNull
  public final RecyclerView rvAmount;

  @NonNull
  public final TopNavigationBar topBar;

  @NonNull
  public final TextView tvAlipay;

  @NonNull
  public final TextView tvCashCount;

  @NonNull
  public final TextView tvCashDesc;

  @NonNull
  public final TextView tvGoldCount;

  @NonNull
  public final TextView tvGoldDesc;

  @NonNull
  public final TextView tvWithdrawHint;

  /**
   * Parameters come in alphabetical order of field name, not in the order the views appear in the
   * layout, so a subclass must pass each resolved view at the matching position. Views of the same
   * type, such as the three EditTexts or the six TextViews, compile in any order, so a swap would
   * silently point a field at the wrong view.
   */
  protected ActivityEarningsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnWithdraw, EditText etCustomWithdrawalAmount, EditText etUserName,
      EditText etWithdrawAccount, ImageView ivAlipay, RelativeLayout rlCash, RelativeLayout rlGold,
      RecyclerView rvAmount, TopNavigationBar topBar, TextView tvAlipay, TextView tvCashCount,
      TextView tvCashDesc, TextView tvGoldCount, TextView tvGoldDesc, TextView tvWithdrawHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWithdraw = btnWithdraw;
    this.etCustomWithdrawalAmount = etCustomWithdrawalAmount;
    this.etUserName = etUserName;
    this.etWithdrawAccount = etWithdrawAccount;
    this.ivAlipay = ivAlipay;
    this.rlCash = rlCash;
    this.rlGold = rlGold;
    this.rvAmount = rvAmount;
    this.topBar = topBar;
    this.tvAlipay = tvAlipay;
    this.tvCashCount = tvCashCount;
    this.tvCashDesc = tvCashDesc;
    this.tvGoldCount = tvGoldCount;
    this.tvGoldDesc = tvGoldDesc;
    this.tvWithdrawHint = tvWithdrawHint;
  }

  /**
   * Passes the default component set through DataBindingUtil. When attachToRoot is false, root
   * only supplies layout params and the caller must add the returned root view itself.
   */
  @NonNull
  public static ActivityEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEarningsBinding>inflateInternal(inflater, R.layout.activity_earnings, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so the returned root gets no parent layout params; the
   * caller places it, for example as the activity's content view.
   */
  @NonNull
  public static ActivityEarningsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEarningsBinding>inflateInternal(inflater, R.layout.activity_earnings, null, false, component);
  }

  /**
   * Binds to a view inflated from activity_earnings. The cast in the two-argument form relies on
   * the binding found for that layout being this type.
   */
  public static ActivityEarningsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEarningsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEarningsBinding)bind(component, view, R.layout.activity_earnings);
  }
}
