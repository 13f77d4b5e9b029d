/*
 * Abstract binding for R.layout.fragment__xiaoshuo_home that exposes three views with ids: a
 * TabLayout, a MarqueeView and a ViewPager2. The protected constructor only stores the views a
 * subclass hands in. The static inflate and bind overloads all route to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.fenritec.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fenritec.partner.R;
import com.google.android.material.tabs.TabLayout;
import com.sunfusheng.MarqueeView;

/**
 * Binding for R.layout.fragment__xiaoshuo_home, the novel home page: rotating search hint, category
 * tabs and their pager.
 */
public abstract class FragmentXiaoshuoHomeBinding extends ViewDataBinding {
  /**
   * The three view fields are final and set once in the constructor, so each refers to the same
   * view for the binding's life.
   */
  @NonNull
  public final TabLayout tlHome;

  @NonNull
  public final MarqueeView tvHomeSeek;

  @NonNull
  public final ViewPager2 vpHome;

  /**
   * Parameter order is tlHome, tvHomeSeek, vpHome, and a subclass must pass the views in this
   * order whatever their slot numbers are.
   */
  protected FragmentXiaoshuoHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tlHome, MarqueeView tvHomeSeek, ViewPager2 vpHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tlHome = tlHome;
    this.tvHomeSeek = tvHomeSeek;
    this.vpHome = vpHome;
  }

  @NonNull
  public static FragmentXiaoshuoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentXiaoshuoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentXiaoshuoHomeBinding>inflateInternal(inflater, R.layout.fragment__xiaoshuo_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentXiaoshuoHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentXiaoshuoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the root view itself.
    return ViewDataBinding.<FragmentXiaoshuoHomeBinding>inflateInternal(inflater, R.layout.fragment__xiaoshuo_home, null, false, component);
  }

  public static FragmentXiaoshuoHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentXiaoshuoHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a fragment__xiaoshuo_home inflation.
    return (FragmentXiaoshuoHomeBinding)bind(component, view, R.layout.fragment__xiaoshuo_home);
  }
}
