/*
 * Inflates or binds the dialog_resize_quantity layout, whose views carry no ids, so the binding
 * exposes no view fields and callers reach the layout through getRoot. Each inflate overload
 * passes this layout's id to ViewDataBinding, and bind wraps a view that is already inflated; both
 * return the concrete subclass cast to this type.
 */
package com.fenritec.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenritec.partner.R;

/**
 * Binding for R.layout.dialog_resize_quantity, which has no views with ids.
 */
public abstract class DialogResizeQuantityBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because the layout has no views with ids.
   */
  protected DialogResizeQuantityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the new layout is added to
   * root.
   */
  @NonNull
  public static DialogResizeQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogResizeQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogResizeQuantityBinding>inflateInternal(inflater, R.layout.dialog_resize_quantity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching it to one.
   */
  @NonNull
  public static DialogResizeQuantityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogResizeQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogResizeQuantityBinding>inflateInternal(inflater, R.layout.dialog_resize_quantity, null, false, component);
  }

  /**
   * The view must come from dialog_resize_quantity for the cast to this type to hold.
   */
  public static DialogResizeQuantityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogResizeQuantityBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogResizeQuantityBinding)bind(component, view, R.layout.dialog_resize_quantity);
  }
}
