/*
 * Gives typed, final access to the five views with ids in the agreement dialog layout: one Button
 * and four TextViews. It also provides the static entry points that produce an instance. inflate
 * builds the tree via ViewDataBinding.inflateInternal with R.layout.dialog_agreement_prompt, and
 * bind wraps an existing tree. In both cases a concrete subclass passes the resolved views to the
 * protected constructor. Each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin.
 */
package com.fenritec.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenritec.partner.R;

/**
 * Binding for R.layout.dialog_agreement_prompt, the prompt to accept the user agreement and privacy
 * policy.
 */
public abstract class DialogAgreementPromptBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAgreeLogin;

  @NonNull
  public final TextView tvAgreementText;

  @NonNull
  public final TextView tvCancelLogin;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * Four of the five views are TextViews, so swapped arguments among them still compile. A
   * subclass must match each view to its parameter name.
   */
  protected DialogAgreementPromptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAgreeLogin, TextView tvAgreementText, TextView tvCancelLogin,
      TextView tvPrivacyPolicy, TextView tvUserAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgreeLogin = btnAgreeLogin;
    this.tvAgreementText = tvAgreementText;
    this.tvCancelLogin = tvCancelLogin;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserAgreement = tvUserAgreement;
  }

  /**
   * Follows LayoutInflater: root lends the layout parameters, and the view is attached only when
   * attachToRoot is true.
   */
  @NonNull
  public static DialogAgreementPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAgreementPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAgreementPromptBinding>inflateInternal(inflater, R.layout.dialog_agreement_prompt, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment, so the caller places the returned root itself.
   */
  @NonNull
  public static DialogAgreementPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAgreementPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAgreementPromptBinding>inflateInternal(inflater, R.layout.dialog_agreement_prompt, null, false, component);
  }

  public static DialogAgreementPromptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the base bind having produced a binding for dialog_agreement_prompt.
   */
  @Deprecated
  public static DialogAgreementPromptBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAgreementPromptBinding)bind(component, view, R.layout.dialog_agreement_prompt);
  }
}
