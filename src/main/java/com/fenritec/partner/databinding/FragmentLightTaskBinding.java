/*
 * Provides static factories that inflate the light task layout or attach to a view already
 * inflated from it. The binding they return has no view fields beyond the root kept by
 * ViewDataBinding. Every path reaches ViewDataBinding, which creates the concrete subclass.
 * Overloads without a component use the default one.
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
 * Binding for R.layout.fragment_light_task, which has no views with ids.
 */
public abstract class FragmentLightTaskBinding extends ViewDataBinding {
  /**
   * Only the root and the field count are passed on, because there are no child views to keep.
   */
  protected FragmentLightTaskBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentLightTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLightTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when attachToRoot is true. Root still supplies the layout
    // params.
    return ViewDataBinding.<FragmentLightTaskBinding>inflateInternal(inflater, R.layout.fragment_light_task, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLightTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLightTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root the view is left unattached, with no layout params from a parent.
    return ViewDataBinding.<FragmentLightTaskBinding>inflateInternal(inflater, R.layout.fragment_light_task, null, false, component);
  }

  public static FragmentLightTaskBinding bind(@NonNull View view) {
    // Use this for a view inflated from fragment_light_task.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLightTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view coming from this layout.
    return (FragmentLightTaskBinding)bind(component, view, R.layout.fragment_light_task);
  }
}
