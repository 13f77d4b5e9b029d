/*
 * Holds final references to the eight views of the welfare layout that have ids, and exposes the
 * static ways to get them. inflate creates the tree through ViewDataBinding.inflateInternal with
 * R.layout.activity_welfare. bind wraps a tree that already exists. A concrete subclass supplies
 * the resolved views to the protected constructor. Overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts.
 */
package com.fenritec.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenritec.partner.R;

/**
 * Binding for R.layout.activity_welfare: balances, the task buttons and the rules hint.
 */
public abstract class ActivityWelfareBinding extends ViewDataBinding {
  @NonNull
  public final Button btnInvite;

  @NonNull
  public final Button btnSign;

  @NonNull
  public final Button btnVideo;

  @NonNull
  public final RelativeLayout rlCash;

  @NonNull
  public final RelativeLayout rlGold;

  @NonNull
  public final TextView tvCashCount;

  @NonNull
  public final TextView tvGoldCount;

  @NonNull
  public final TextView tvRuleHint;

  /**
   * The parameters follow field-name order. A subclass must pass each view under the matching
   * name, because Button, RelativeLayout and TextView each appear more than once and a swap would
   * still compile.
   */
  protected ActivityWelfareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnInvite, Button btnSign, Button btnVideo, RelativeLayout rlCash,
      RelativeLayout rlGold, TextView tvCashCount, TextView tvGoldCount, TextView tvRuleHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInvite = btnInvite;
    this.btnSign = btnSign;
    this.btnVideo = btnVideo;
    this.rlCash = rlCash;
    this.rlGold = rlGold;
    this.tvCashCount = tvCashCount;
    this.tvGoldCount = tvGoldCount;
    this.tvRuleHint = tvRuleHint;
  }

  /**
   * root supplies the layout parameters, and the inflated view is added to root only when
   * attachToRoot is true, as with LayoutInflater.
   */
  @NonNull
  public static ActivityWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWelfareBinding>inflateInternal(inflater, R.layout.activity_welfare, root, attachToRoot, component);
  }

  /**
   * Uses no parent and no attachment, which leaves placing the returned root to the caller.
   */
  @NonNull
  public static ActivityWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWelfareBinding>inflateInternal(inflater, R.layout.activity_welfare, null, false, component);
  }

  public static ActivityWelfareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the base bind created the binding for activity_welfare.
   */
  @Deprecated
  public static ActivityWelfareBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWelfareBinding)bind(component, view, R.layout.activity_welfare);
  }
}
