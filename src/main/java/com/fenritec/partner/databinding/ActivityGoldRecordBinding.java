/*
 * Holds typed references to the gold record layout's three views that carry ids: a navigation bar,
 * a SmartRefreshLayout and a RecyclerView. It also provides static factories that inflate that
 * layout or bind a view already inflated from it. The constructor passes the component, root and
 * observed-field count to ViewDataBinding, then stores the references a subclass resolved. Every
 * factory goes through inflateInternal or bind with R.layout.activity_gold_record, and the short
 * forms add DataBindingUtil's default component.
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

public abstract class ActivityGoldRecordBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvGoldRecord;

  @NonNull
  public final TopNavigationBar topBar;

  /**
   * Parameters follow alphabetical field order, not layout order. A subclass must pass each
   * resolved view at its matching position.
   */
  protected ActivityGoldRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView rvGoldRecord, TopNavigationBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvGoldRecord = rvGoldRecord;
    this.topBar = topBar;
  }

  /**
   * Passes the default component. root only lends layout params unless attachToRoot is true.
   */
  @NonNull
  public static ActivityGoldRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoldRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGoldRecordBinding>inflateInternal(inflater, R.layout.activity_gold_record, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller attaches the returned root itself.
   */
  @NonNull
  public static ActivityGoldRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoldRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGoldRecordBinding>inflateInternal(inflater, R.layout.activity_gold_record, null, false, component);
  }

  /**
   * Expects a view inflated from activity_gold_record; the cast relies on the binding found for
   * that layout being this type.
   */
  public static ActivityGoldRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoldRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGoldRecordBinding)bind(component, view, R.layout.activity_gold_record);
  }
}
