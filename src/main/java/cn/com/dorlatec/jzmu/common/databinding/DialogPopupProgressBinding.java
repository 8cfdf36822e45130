/*
 * Gives typed access to the two views of the dialog_popup_progress layout, an ImageView and a
 * title TextView. Callers either inflate the layout through an inflate overload or wrap an
 * existing root view with bind. All paths end in ViewDataBinding with
 * R.layout.dialog_popup_progress, and the shorter overloads pass DataBindingUtil's default
 * component.
 */
package cn.com.dorlatec.jzmu.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.dorlatec.jzmu.common.R;

public abstract class DialogPopupProgressBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivProgress;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged, and the two views are stored in final
   * fields.
   */
  protected DialogPopupProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivProgress, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProgress = ivProgress;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogPopupProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards with the default component, so callers need not supply one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPopupProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogPopupProgressBinding>inflateInternal(inflater, R.layout.dialog_popup_progress, parent, attachToParent, component);
  }

  @NonNull
  public static DialogPopupProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPopupProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root to a
    // hierarchy.
    return ViewDataBinding.<DialogPopupProgressBinding>inflateInternal(inflater, R.layout.dialog_popup_progress, null, false, component);
  }

  public static DialogPopupProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPopupProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result to this type, which holds only if view came from dialog_popup_progress.
    return (DialogPopupProgressBinding)bind(component, view, R.layout.dialog_popup_progress);
  }
}
