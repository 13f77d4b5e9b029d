/*
 * Gives typed access to the profile layout's header, shortcut rows, history list and bookshelf. It
 * also provides static factories that inflate the layout or bind to a view inflated from it. The
 * views arrive through the protected constructor, which the concrete subclass calls with items
 * mapped from the view tree. Factory overloads without a component fall back to the default one.
 */
package com.fenritec.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenritec.partner.R;

/**
 * Binding for R.layout.fragment_my, the profile page: user header, shortcuts, watch history and
 * bookshelf.
 */
public abstract class FragmentMyBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvNov;

  /**
   * ivQrcode, ivUserPlc and ivUserTitle are all ImageViews. The subclass must pass them in
   * parameter order, or they end up swapped with no error at compile time or run time.
   */
  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView ivUserPlc;

  @NonNull
  public final ImageView ivUserTitle;

  /**
   * llCollect, llEarnings and llSetting are all LinearLayouts, passed in that parameter order.
   */
  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llEarnings;

  @NonNull
  public final LinearLayout llSetting;

  /**
   * rvBookshelf and rvPlayScore are both RecyclerViews. Their adapters and layout managers are
   * assigned outside this binding.
   */
  @NonNull
  public final RecyclerView rvBookshelf;

  @NonNull
  public final RecyclerView rvPlayScore;

  /**
   * tvUserName and tvUserShare are both TextViews. Only the parameter order tells them apart.
   */
  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserShare;

  /**
   * The parameters follow alphabetical field order, not the order of the view tree. The subclass
   * rearranges its slots to fit.
   */
  protected FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvNov, ImageView ivQrcode, ImageView ivUserPlc, ImageView ivUserTitle,
      LinearLayout llCollect, LinearLayout llEarnings, LinearLayout llSetting,
      RecyclerView rvBookshelf, RecyclerView rvPlayScore, TextView tvUserName,
      TextView tvUserShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvNov = cvNov;
    this.ivQrcode = ivQrcode;
    this.ivUserPlc = ivUserPlc;
    this.ivUserTitle = ivUserTitle;
    this.llCollect = llCollect;
    this.llEarnings = llEarnings;
    this.llSetting = llSetting;
    this.rvBookshelf = rvBookshelf;
    this.rvPlayScore = rvPlayScore;
    this.tvUserName = tvUserName;
    this.tvUserShare = tvUserShare;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when attachToRoot is true. Root still supplies the layout
    // params.
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached view with no layout params from a parent.
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, null, false, component);
  }

  public static FragmentMyBinding bind(@NonNull View view) {
    // Use this for a view inflated from fragment_my. The cast in the next overload depends on
    // that.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyBinding)bind(component, view, R.layout.fragment_my);
  }
}
