/*
 * Declares typed fields for the change-nickname screen's EditText, top bar and finish TextView,
 * plus the static factories that produce a binding for activity_change_nickname. Overloads without
 * a component forward with DataBindingUtil's default component to the ones that take it, and those
 * pass the layout resource to ViewDataBinding. bind wraps a view already inflated from this
 * layout.
 */
package com.fenritec.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenritec.partner.R;
import com.fenritec.partner.view.TopNavigationBar;

/**
 * Binding for R.layout.activity_change_nickname: the nickname field and its finish button.
 */
public abstract class ActivityChangeNicknameBinding extends ViewDataBinding {
  @NonNull
  public final EditText etNickname;

  @NonNull
  public final TopNavigationBar topBar;

  @NonNull
  public final TextView tvFinish;

  /**
   * Views come in field-name order (etNickname, topBar, tvFinish), and a subclass must cast its
   * slots to match that order.
   */
  protected ActivityChangeNicknameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etNickname, TopNavigationBar topBar, TextView tvFinish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNickname = etNickname;
    this.topBar = topBar;
    this.tvFinish = tvFinish;
  }

  /**
   * inflateBinding in the base classes finds this overload by its name and its exact
   * (LayoutInflater, ViewGroup, boolean) parameters, so renaming it or changing a parameter type
   * fails only at run time.
   */
  @NonNull
  public static ActivityChangeNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangeNicknameBinding>inflateInternal(inflater, R.layout.activity_change_nickname, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangeNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's layout params from the XML are dropped until a
    // container adds the view.
    return ViewDataBinding.<ActivityChangeNicknameBinding>inflateInternal(inflater, R.layout.activity_change_nickname, null, false, component);
  }

  public static ActivityChangeNicknameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeNicknameBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChangeNicknameBinding)bind(component, view, R.layout.activity_change_nickname);
  }
}
