/*
 * Holds typed references to the classify page's refresh container and list, and provides static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * factory ends in ViewDataBinding, which creates the concrete subclass and passes the found views
 * into the protected constructor. The overloads without a component argument only fill in the
 * default binding component.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.fragment_classify_page, one grid page: a refresh container around its list.
 */
public abstract class FragmentClassifyPageBinding extends ViewDataBinding {
  /**
   * This field is final and set once in the constructor, so callers can read it as soon as inflate
   * or bind returns.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The list inside refreshLayout. Its adapter and layout manager are assigned outside this
   * binding, because the binding sets neither.
   */
  @NonNull
  public final RecyclerView rvList;

  /**
   * The concrete subclass calls this with views it has already found in the inflated tree.
   * _localFieldCount is the number of observable fields that the subclass tracks.
   */
  protected FragmentClassifyPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
  }

  @NonNull
  public static FragmentClassifyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClassifyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root. Root still supplies the layout
    // params even when the view is not attached.
    return ViewDataBinding.<FragmentClassifyPageBinding>inflateInternal(inflater, R.layout.fragment_classify_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClassifyPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClassifyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false leaves the view with no parent and no layout params taken from
    // a parent.
    return ViewDataBinding.<FragmentClassifyPageBinding>inflateInternal(inflater, R.layout.fragment_classify_page, null, false, component);
  }

  public static FragmentClassifyPageBinding bind(@NonNull View view) {
    // Use this for a view already inflated from fragment_classify_page. The cast in the next
    // overload relies on that.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClassifyPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentClassifyPageBinding)bind(component, view, R.layout.fragment_classify_page);
  }
}
