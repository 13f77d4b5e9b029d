/*
 * Holds final references to the seven views of the search layout that have ids, and provides the
 * static ways to get an instance. inflate builds the view tree through
 * ViewDataBinding.inflateInternal with R.layout.activity_seek_nov. bind wraps a tree that already
 * exists. In both cases a concrete subclass resolves the views and passes them to the protected
 * constructor. Each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated counterpart, so each
 * operation has one real path.
 */
package com.fenritec.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenritec.partner.R;
import com.fenritec.partner.view.SearchHistoryView;

/**
 * Binding for R.layout.activity_seek_nov: search box, history and the story results.
 */
public abstract class ActivitySeekNovBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSeekSeek;

  @NonNull
  public final ImageView ivSeekClearHistory;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlHistory;

  @NonNull
  public final RecyclerView rvSeek;

  @NonNull
  public final SearchHistoryView shvSeek;

  @NonNull
  public final TextView tvSeekSeek;

  /**
   * Only a subclass calls this, with the views already resolved from the inflated hierarchy. The
   * fields are final, so each reference stays fixed for the life of the binding. rlBack and
   * rlHistory are both RelativeLayouts, so passing them in swapped order would still compile.
   */
  protected ActivitySeekNovBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSeekSeek, ImageView ivSeekClearHistory, RelativeLayout rlBack,
      RelativeLayout rlHistory, RecyclerView rvSeek, SearchHistoryView shvSeek,
      TextView tvSeekSeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSeekSeek = etSeekSeek;
    this.ivSeekClearHistory = ivSeekClearHistory;
    this.rlBack = rlBack;
    this.rlHistory = rlHistory;
    this.rvSeek = rvSeek;
    this.shvSeek = shvSeek;
    this.tvSeekSeek = tvSeekSeek;
  }

  /**
   * Follows the LayoutInflater rule: root supplies the layout parameters, and the new view is
   * added to root only when attachToRoot is true.
   */
  @NonNull
  public static ActivitySeekNovBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySeekNovBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySeekNovBinding>inflateInternal(inflater, R.layout.activity_seek_nov, root, attachToRoot, component);
  }

  /**
   * Passes a null root with attachment off, so the caller must place the returned root in a
   * container itself.
   */
  @NonNull
  public static ActivitySeekNovBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySeekNovBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySeekNovBinding>inflateInternal(inflater, R.layout.activity_seek_nov, null, false, component);
  }

  public static ActivitySeekNovBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes that the base bind returned a binding created for activity_seek_nov.
   */
  @Deprecated
  public static ActivitySeekNovBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySeekNovBinding)bind(component, view, R.layout.activity_seek_nov);
  }
}
