/*
 * Gives typed access to the invite dialog layout: a close icon, a QR code image, the rlRoot
 * container, the invite code text and the save image text. The fields are filled once by the
 * subclass constructor and never change. Callers get an instance either by inflating
 * dialog_share_app through the static overloads or by binding a view that is already inflated;
 * both paths go through ViewDataBinding.
 */
package com.fenritec.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenritec.partner.R;

/**
 * Binding for R.layout.dialog_share_app, the invite dialog; rlRoot is the card saved as an image.
 */
public abstract class DialogShareAppBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvSaveImage;

  /**
   * Receives the five views in the declared parameter order, which the subclass must follow when
   * it casts its slots.
   */
  protected DialogShareAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivQrcode, RelativeLayout rlRoot, TextView tvInviteCode,
      TextView tvSaveImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivQrcode = ivQrcode;
    this.rlRoot = rlRoot;
    this.tvInviteCode = tvInviteCode;
    this.tvSaveImage = tvSaveImage;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the new layout is added to
   * root.
   */
  @NonNull
  public static DialogShareAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogShareAppBinding>inflateInternal(inflater, R.layout.dialog_share_app, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching it to one.
   */
  @NonNull
  public static DialogShareAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogShareAppBinding>inflateInternal(inflater, R.layout.dialog_share_app, null, false, component);
  }

  /**
   * The view must come from dialog_share_app for the cast to this type to hold.
   */
  public static DialogShareAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareAppBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogShareAppBinding)bind(component, view, R.layout.dialog_share_app);
  }
}
