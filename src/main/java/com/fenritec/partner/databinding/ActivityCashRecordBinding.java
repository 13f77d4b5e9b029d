/*
 * Declares typed fields for the cash-record screen's top bar, SmartRefreshLayout and RecyclerView,
 * plus the static factories that yield a binding for activity_cash_record. Every overload without
 * a component passes DataBindingUtil's default component to its counterpart, which hands the
 * layout resource to ViewDataBinding. bind wraps a view already inflated from this layout instead
 * of inflating a new one.
 */
package com.fenritec.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenritec.partner.R;
import com.fenritec.partner.view.TopNavigationBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.activity_cash_record: the cash log list in its refresh container.
 */
public abstract class ActivityCashRecordBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvGoldRecord;

  @NonNull
  public final TopNavigationBar topBar;

  /**
   * Takes the views in field-name order (refreshLayout, rvGoldRecord, topBar), which differs from
   * their slot order in the subclass.
   */
  protected ActivityCashRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView rvGoldRecord, TopNavigationBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvGoldRecord = rvGoldRecord;
    this.topBar = topBar;
  }

  /**
   * inflateBinding in the base classes finds this overload by its name and its exact
   * (LayoutInflater, ViewGroup, boolean) parameters, so renaming it or changing a parameter type
   * fails only at run time.
   */
  @NonNull
  public static ActivityCashRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCashRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCashRecordBinding>inflateInternal(inflater, R.layout.activity_cash_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCashRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCashRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach, so the inflated root keeps no layout params from the
    // XML until a container adds it.
    return ViewDataBinding.<ActivityCashRecordBinding>inflateInternal(inflater, R.layout.activity_cash_record, null, false, component);
  }

  public static ActivityCashRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCashRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCashRecordBinding)bind(component, view, R.layout.activity_cash_record);
  }
}
