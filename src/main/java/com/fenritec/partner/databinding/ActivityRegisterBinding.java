/*
 * Abstract holder for the registration screen's seven views: a top bar, ClearEditTexts for phone
 * and password, plain EditTexts for the two codes, the tvAuthCode text and the register button.
 * All of them are final and set once by the subclass constructor. The inflate overloads reach
 * inflateInternal with R.layout.activity_register, and the bind overloads reach the library bind
 * with the same id. Those without a component use DataBindingUtil.getDefaultComponent().
 */
package com.fenritec.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenritec.partner.R;
import com.fenritec.partner.view.ClearEditText;
import com.fenritec.partner.view.TopNavigationBar;

/**
 * Binding for R.layout.activity_register: phone, SMS code, password and invitation code fields.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final Button btRegister;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etInvitationCode;

  /**
   * This is a ClearEditText, like etPw, whereas etCode and etInvitationCode are plain EditTexts.
   */
  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final ClearEditText etPw;

  @NonNull
  public final TopNavigationBar topBar;

  @NonNull
  public final TextView tvAuthCode;

  /**
   * Parameters run in alphabetical order of the field names, and the subclass must pass its views
   * in that order.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btRegister, EditText etCode, EditText etInvitationCode, ClearEditText etPhone,
      ClearEditText etPw, TopNavigationBar topBar, TextView tvAuthCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btRegister = btRegister;
    this.etCode = etCode;
    this.etInvitationCode = etInvitationCode;
    this.etPhone = etPhone;
    this.etPw = etPw;
    this.topBar = topBar;
    this.tvAuthCode = tvAuthCode;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is the one set through DataBindingUtil.setDefaultComponent, or null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view stays detached and its root layout params are not
    // applied yet.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated activity_register layout.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
