/*
 * Gives typed access to the bottom wheel picker layout, holding the cancel text, the commit text
 * and a WheelView as final fields. The fields are filled once by the subclass constructor. Callers
 * inflate dialog_wheel_item through the static overloads or bind a view that is already inflated,
 * and both paths go through ViewDataBinding. Filling the wheel and handling its selection is left
 * to the caller.
 */
package com.fenritec.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.contrarywind.view.WheelView;
import com.fenritec.partner.R;

/**
 * Binding for R.layout.dialog_wheel_item, the bottom wheel picker.
 */
public abstract class DialogWheelItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final WheelView wheelViewYear;

  /**
   * Receives the three views already looked up and cast by the subclass; they are fixed once
   * construction ends.
   */
  protected DialogWheelItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvCommit, WheelView wheelViewYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvCommit = tvCommit;
    this.wheelViewYear = wheelViewYear;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the new layout is added to
   * root.
   */
  @NonNull
  public static DialogWheelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWheelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWheelItemBinding>inflateInternal(inflater, R.layout.dialog_wheel_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the root view itself.
   */
  @NonNull
  public static DialogWheelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWheelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogWheelItemBinding>inflateInternal(inflater, R.layout.dialog_wheel_item, null, false, component);
  }

  /**
   * The view must come from dialog_wheel_item for the cast to this type to hold.
   */
  public static DialogWheelItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWheelItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogWheelItemBinding)bind(component, view, R.layout.dialog_wheel_item);
  }
}
