/*
 * Abstract binding for the earnings screen that exposes no view fields, only the root. The inflate
 * overloads reach inflateInternal with R.layout.activity_my_earnings. The bind overloads reach the
 * library bind with that id. Both fill in DataBindingUtil.getDefaultComponent() when no component
 * is passed.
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
 * Binding for R.layout.activity_my_earnings, which has no views with ids.
 */
public abstract class ActivityMyEarningsBinding extends ViewDataBinding {
  /**
   * The local field count comes from the subclass, which passes 0.
   */
  protected ActivityMyEarningsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityMyEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root gives the inflated view its layout params even when attachToRoot is false.
    return ViewDataBinding.<ActivityMyEarningsBinding>inflateInternal(inflater, R.layout.activity_my_earnings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyEarningsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, nothing is attached and no layout params are resolved.
    return ViewDataBinding.<ActivityMyEarningsBinding>inflateInternal(inflater, R.layout.activity_my_earnings, null, false, component);
  }

  public static ActivityMyEarningsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyEarningsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of an inflated activity_my_earnings layout.
    return (ActivityMyEarningsBinding)bind(component, view, R.layout.activity_my_earnings);
  }
}
