/*
 * Holds final references to the eight views with ids in the hint dialog layout and offers the
 * static ways to get them. inflate creates the tree through ViewDataBinding.inflateInternal with
 * R.layout.dialog_hint, while bind wraps an existing tree. A concrete subclass hands the resolved
 * views to the protected constructor. Overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts.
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

/**
 * Binding for R.layout.dialog_hint, the general hint dialog: icon, title, messages and two buttons.
 */
public abstract class DialogHintBinding extends ViewDataBinding {
  @NonNull
  public final TextView btCancel;

  @NonNull
  public final TextView btConfirm;

  @NonNull
  public final ImageView ivHintIcon;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMinorMessage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  /**
   * The parameters are in field-name order. Five of them are TextViews, so a subclass must match
   * each view by name because a swap would still compile. vLine is typed only as View.
   */
  protected DialogHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btCancel, TextView btConfirm, ImageView ivHintIcon, LinearLayout llMessage,
      TextView tvMessage, TextView tvMinorMessage, TextView tvTitle, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
    this.ivHintIcon = ivHintIcon;
    this.llMessage = llMessage;
    this.tvMessage = tvMessage;
    this.tvMinorMessage = tvMinorMessage;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  /**
   * root supplies the layout parameters, and the view is added to it only when attachToRoot is
   * true.
   */
  @NonNull
  public static DialogHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogHintBinding>inflateInternal(inflater, R.layout.dialog_hint, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent or attachment, so the caller places the returned root.
   */
  @NonNull
  public static DialogHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogHintBinding>inflateInternal(inflater, R.layout.dialog_hint, null, false, component);
  }

  public static DialogHintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the base bind created the binding for dialog_hint.
   */
  @Deprecated
  public static DialogHintBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogHintBinding)bind(component, view, R.layout.dialog_hint);
  }
}
