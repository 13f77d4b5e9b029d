/*
 * Declares typed fields for every view with an id in the account-settings layout, from the avatar
 * and nickname rows down to the logout row, plus the static factories for that layout. Inflate
 * overloads without a component forward with DataBindingUtil's default component. Those with a
 * component pass the layout resource to ViewDataBinding, and bind does the same for a view that
 * was already inflated from this layout.
 */
package com.fenritec.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenritec.partner.R;
import com.fenritec.partner.view.TopNavigationBar;

/**
 * Binding for R.layout.activity_account_setting: the settings rows and the top bar.
 */
public abstract class ActivityAccountSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llBindInvitationCode;

  @NonNull
  public final LinearLayout llClears;

  @NonNull
  public final LinearLayout llId;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llUpdate;

  @NonNull
  public final LinearLayout llVersion;

  @NonNull
  public final LinearLayout llWriteOff;

  @NonNull
  public final TopNavigationBar topBar;

  @NonNull
  public final TextView tvBindInvitationCode;

  @NonNull
  public final TextView tvChangeAvator;

  @NonNull
  public final TextView tvChangeNickname;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvNickname;

  /**
   * Parameters come in alphabetical order of field name, not layout order, and the subclass must
   * pass its slot casts in this same order. Because many parameters share the LinearLayout or
   * TextView type, a swapped argument still compiles and puts a view in the wrong field.
   */
  protected ActivityAccountSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAvatar, LinearLayout llBindInvitationCode,
      LinearLayout llClears, LinearLayout llId, LinearLayout llLogout, LinearLayout llUpdate,
      LinearLayout llVersion, LinearLayout llWriteOff, TopNavigationBar topBar,
      TextView tvBindInvitationCode, TextView tvChangeAvator, TextView tvChangeNickname,
      TextView tvId, TextView tvLogout, TextView tvNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.llBindInvitationCode = llBindInvitationCode;
    this.llClears = llClears;
    this.llId = llId;
    this.llLogout = llLogout;
    this.llUpdate = llUpdate;
    this.llVersion = llVersion;
    this.llWriteOff = llWriteOff;
    this.topBar = topBar;
    this.tvBindInvitationCode = tvBindInvitationCode;
    this.tvChangeAvator = tvChangeAvator;
    this.tvChangeNickname = tvChangeNickname;
    this.tvId = tvId;
    this.tvLogout = tvLogout;
    this.tvNickname = tvNickname;
  }

  /**
   * inflateBinding in the base classes finds this overload by its name and its exact
   * (LayoutInflater, ViewGroup, boolean) parameters, so renaming it or changing a parameter type
   * fails only at run time.
   */
  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // BaseFragment passes its container here with attachToRoot false, so the root takes the
    // container's layout params but is not added to it here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountSettingBinding>inflateInternal(inflater, R.layout.activity_account_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the XML are dropped until a
    // container adds the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountSettingBinding>inflateInternal(inflater, R.layout.activity_account_setting, null, false, component);
  }

  public static ActivityAccountSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAccountSettingBinding)bind(component, view, R.layout.activity_account_setting);
  }
}
