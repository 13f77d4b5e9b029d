/*
 * Exposes the drama feed layout's root FrameLayout and provides static factories that inflate the
 * layout or bind to a view inflated from it. The factories go through ViewDataBinding, which
 * creates the concrete subclass. That subclass passes the root itself as flContainer, so the field
 * and getRoot() refer to the same view.
 */
package com.fenritec.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenritec.partner.R;

/**
 * Binding for R.layout.fragment_my_drama_draw, the drama feed page, whose root is the container the
 * player fragment goes into.
 */
public abstract class FragmentMyDramaDrawBinding extends ViewDataBinding {
  /**
   * This is the same object that getRoot() returns, so detaching the root also removes anything
   * hosted here.
   */
  @NonNull
  public final FrameLayout flContainer;

  /**
   * There is only one view: the root, which the subclass passes again as flContainer.
   */
  protected FragmentMyDramaDrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
  }

  @NonNull
  public static FragmentMyDramaDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyDramaDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when attachToRoot is true. Root still shapes the layout
    // params.
    return ViewDataBinding.<FragmentMyDramaDrawBinding>inflateInternal(inflater, R.layout.fragment_my_drama_draw, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyDramaDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyDramaDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached view without layout params from a parent.
    return ViewDataBinding.<FragmentMyDramaDrawBinding>inflateInternal(inflater, R.layout.fragment_my_drama_draw, null, false, component);
  }

  public static FragmentMyDramaDrawBinding bind(@NonNull View view) {
    // Use this for a view inflated from fragment_my_drama_draw. The cast below relies on that.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyDramaDrawBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyDramaDrawBinding)bind(component, view, R.layout.fragment_my_drama_draw);
  }
}
