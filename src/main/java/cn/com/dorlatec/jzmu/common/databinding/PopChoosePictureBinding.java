/*
 * Exposes the five TextViews of the pop_choose_picture layout: tvTitle, tvTakePicture,
 * tvChoosePicture, tvCancel and a separator named line. The inflate overloads create the layout,
 * and the bind overloads wrap an existing one. The overloads without a component argument pass
 * DataBindingUtil's default component, and all paths resolve R.layout.pop_choose_picture through
 * ViewDataBinding.
 */
package cn.com.dorlatec.jzmu.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.dorlatec.jzmu.common.R;

public abstract class PopChoosePictureBinding extends ViewDataBinding {
  /**
   * line is typed TextView, so whatever view the layout uses for it must be a TextView.
   */
  @NonNull
  public final TextView line;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChoosePicture;

  @NonNull
  public final TextView tvTakePicture;

  @NonNull
  public final TextView tvTitle;

  /**
   * All five parameters are TextViews, so only their order ties each field to its view.
   */
  protected PopChoosePictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView line, TextView tvCancel, TextView tvChoosePicture, TextView tvTakePicture,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.tvCancel = tvCancel;
    this.tvChoosePicture = tvChoosePicture;
    this.tvTakePicture = tvTakePicture;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopChoosePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopChoosePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates under parent and attaches only when attachToParent is true.
    return ViewDataBinding.<PopChoosePictureBinding>inflateInternal(inflater, R.layout.pop_choose_picture, parent, attachToParent, component);
  }

  @NonNull
  public static PopChoosePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopChoosePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is detached.
    return ViewDataBinding.<PopChoosePictureBinding>inflateInternal(inflater, R.layout.pop_choose_picture, null, false, component);
  }

  public static PopChoosePictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopChoosePictureBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a root view of pop_choose_picture, since the result is cast.
    return (PopChoosePictureBinding)bind(component, view, R.layout.pop_choose_picture);
  }
}
