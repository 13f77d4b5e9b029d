/*
 * Gives typed access to the login layout's twenty-three views that carry ids, plus a bindable
 * LoginRegisterViewModel reference, through static factories that inflate or bind activity_login.
 * The constructor passes the component, root and observed-field count to ViewDataBinding and then
 * only stores the view references it receives. The model is written through the abstract
 * setViewModel, which a concrete subclass supplies, and read back through getViewModel. Every
 * factory resolves through ViewDataBinding's inflateInternal or bind with R.layout.activity_login,
 * and the short forms add DataBindingUtil's default component.
 */
package com.fenritec.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.fenritec.partner.R;
import com.fenritec.partner.view.ClearEditText;
import com.fenritec.partner.view.TopNavigationBar;
import com.fenritec.partner.viewmodel.LoginRegisterViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btRegister;

  @NonNull
  public final Button btTelecomLogin;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final ClearEditText etPw;

  @NonNull
  public final ImageView ivLoginAliPay;

  @NonNull
  public final ImageView ivLoginWB;

  @NonNull
  public final ImageView ivLoginWX;

  @NonNull
  public final LinearLayout llCodeLogin;

  @NonNull
  public final LinearLayout llFooterView;

  @NonNull
  public final LinearLayout llPhoneLogin;

  @NonNull
  public final LinearLayout llTelecomLogin;

  @NonNull
  public final Button login;

  @NonNull
  public final TextInputLayout tilPwLogin;

  @NonNull
  public final TopNavigationBar topBar;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAuthCode;

  @NonNull
  public final TextView tvForgotPwd;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvHintTitle;

  @NonNull
  public final TextView tvPassWordLogin;

  @NonNull
  public final TextView tvPhoneLogin;

  @Bindable
  protected LoginRegisterViewModel mViewModel;

  /**
   * Parameters follow alphabetical field order, so the subclass must pass each resolved view at
   * the matching position. Views of the same type swap silently if misordered, such as etPhone and
   * etPw, the three Buttons, or the seven TextViews from tvAgreement to tvPhoneLogin.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btRegister, Button btTelecomLogin, CheckBox cbAgreement, EditText etCode,
      ClearEditText etPhone, ClearEditText etPw, ImageView ivLoginAliPay, ImageView ivLoginWB,
      ImageView ivLoginWX, LinearLayout llCodeLogin, LinearLayout llFooterView,
      LinearLayout llPhoneLogin, LinearLayout llTelecomLogin, Button login,
      TextInputLayout tilPwLogin, TopNavigationBar topBar, TextView tvAgreement,
      TextView tvAuthCode, TextView tvForgotPwd, TextView tvHint, TextView tvHintTitle,
      TextView tvPassWordLogin, TextView tvPhoneLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btRegister = btRegister;
    this.btTelecomLogin = btTelecomLogin;
    this.cbAgreement = cbAgreement;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.etPw = etPw;
    this.ivLoginAliPay = ivLoginAliPay;
    this.ivLoginWB = ivLoginWB;
    this.ivLoginWX = ivLoginWX;
    this.llCodeLogin = llCodeLogin;
    this.llFooterView = llFooterView;
    this.llPhoneLogin = llPhoneLogin;
    this.llTelecomLogin = llTelecomLogin;
    this.login = login;
    this.tilPwLogin = tilPwLogin;
    this.topBar = topBar;
    this.tvAgreement = tvAgreement;
    this.tvAuthCode = tvAuthCode;
    this.tvForgotPwd = tvForgotPwd;
    this.tvHint = tvHint;
    this.tvHintTitle = tvHintTitle;
    this.tvPassWordLogin = tvPassWordLogin;
    this.tvPhoneLogin = tvPhoneLogin;
  }

  /**
   * Abstract, so how the model is stored and what it triggers is decided by the concrete subclass.
   */
  public abstract void setViewModel(@Nullable LoginRegisterViewModel viewModel);

  /**
   * Returns the field as last stored; null when no model has been set.
   */
  @Nullable
  public LoginRegisterViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes the default component. root lends layout params, and the view is added to it only when
   * attachToRoot is true.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach; the caller must place the returned root.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * Binds to a view inflated from activity_login. The cast in the two-argument form relies on the
   * binding found for that layout being this type.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
