/*
 * Wraps the image preview layout, whose only view with a binding is a Banner, and provides static
 * factories to inflate or bind that layout. The constructor passes the component, root and
 * observed-field count to ViewDataBinding, then stores the Banner. Every factory resolves through
 * ViewDataBinding with R.layout.activity_image_preview, and the short forms add DataBindingUtil's
 * default component.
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
import com.youth.banner.Banner;

public abstract class ActivityImagePreviewBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  /**
   * banner is the view a subclass found in the inflated tree; it is not created here.
   */
  protected ActivityImagePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }

  /**
   * Uses the default component. root gives layout params, and the view is added to it only when
   * attachToRoot is true.
   */
  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityImagePreviewBinding>inflateInternal(inflater, R.layout.activity_image_preview, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent; the caller places the returned root.
   */
  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityImagePreviewBinding>inflateInternal(inflater, R.layout.activity_image_preview, null, false, component);
  }

  /**
   * For the cast to hold, the view must come from activity_image_preview.
   */
  public static ActivityImagePreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImagePreviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityImagePreviewBinding)bind(component, view, R.layout.activity_image_preview);
  }
}
