/*
 * Provides static factories that inflate the settlement record layout or attach to a view already
 * inflated from it. The binding they return has no child view fields, only the root held by
 * ViewDataBinding. Each call ends in ViewDataBinding, which builds the concrete subclass. The
 * overloads without a component add the default binding component before delegating.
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
 * Binding for R.layout.fragment_settlement_record, which has no views with ids.
 */
public abstract class FragmentSettlementRecordBinding extends ViewDataBinding {
  /**
   * Only the root and the local field count go to ViewDataBinding, because there are no child
   * views to store.
   */
  protected FragmentSettlementRecordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentSettlementRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettlementRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root supplies the layout params, and the view is added to root only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentSettlementRecordBinding>inflateInternal(inflater, R.layout.fragment_settlement_record, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettlementRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettlementRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root the returned view has no parent and gets no layout params from one.
    return ViewDataBinding.<FragmentSettlementRecordBinding>inflateInternal(inflater, R.layout.fragment_settlement_record, null, false, component);
  }

  public static FragmentSettlementRecordBinding bind(@NonNull View view) {
    // Use this for a view already inflated from fragment_settlement_record.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettlementRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view coming from this layout.
    return (FragmentSettlementRecordBinding)bind(component, view, R.layout.fragment_settlement_record);
  }
}
