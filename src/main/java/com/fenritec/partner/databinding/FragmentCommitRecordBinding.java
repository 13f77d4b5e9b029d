/*
 * Provides static factories that inflate the commit record layout or attach to a view already
 * inflated from it. They return a binding that exposes no child views, only the root held by
 * ViewDataBinding. Each call chain ends in ViewDataBinding, which builds the concrete subclass.
 * The shorter overloads only add the default binding component.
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
 * Binding for R.layout.fragment_commit_record, which has no views with ids.
 */
public abstract class FragmentCommitRecordBinding extends ViewDataBinding {
  /**
   * Only the root and the local field count are passed on, because there are no child views to
   * store.
   */
  protected FragmentCommitRecordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentCommitRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommitRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root supplies the layout params, and the view is added to root only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentCommitRecordBinding>inflateInternal(inflater, R.layout.fragment_commit_record, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommitRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommitRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the returned view has no parent and no layout params from a parent.
    return ViewDataBinding.<FragmentCommitRecordBinding>inflateInternal(inflater, R.layout.fragment_commit_record, null, false, component);
  }

  public static FragmentCommitRecordBinding bind(@NonNull View view) {
    // Use this for a view already inflated from fragment_commit_record.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommitRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from this layout.
    return (FragmentCommitRecordBinding)bind(component, view, R.layout.fragment_commit_record);
  }
}
