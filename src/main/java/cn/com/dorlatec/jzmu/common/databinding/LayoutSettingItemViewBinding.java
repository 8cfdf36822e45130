/*
 * Holds the views of the layout_setting_item_view layout: a container, left and right icons, left
 * and right texts, and a bottom divider. The constructor stores the views a subclass resolves. The
 * static inflate and bind overloads obtain that subclass through ViewDataBinding with
 * R.layout.layout_setting_item_view, filling in DataBindingUtil's default component when none is
 * given.
 */
package cn.com.dorlatec.jzmu.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.dorlatec.jzmu.common.R;

public abstract class LayoutSettingItemViewBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only generic View operations such as visibility are available
   * through this field.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final TextView tvLeftText;

  @NonNull
  public final TextView tvRightText;

  /**
   * Parameters are positional and several share a type, so the two ImageViews and the two
   * TextViews must each be passed in left-then-right order.
   */
  protected LayoutSettingItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomLine, ConstraintLayout clContainer, ImageView ivLeftIcon,
      ImageView ivRightIcon, TextView tvLeftText, TextView tvRightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.clContainer = clContainer;
    this.ivLeftIcon = ivLeftIcon;
    this.ivRightIcon = ivRightIcon;
    this.tvLeftText = tvLeftText;
    this.tvRightText = tvRightText;
  }

  @NonNull
  public static LayoutSettingItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSettingItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding attached to its root.
    return ViewDataBinding.<LayoutSettingItemViewBinding>inflateInternal(inflater, R.layout.layout_setting_item_view, parent, attachToParent, component);
  }

  @NonNull
  public static LayoutSettingItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSettingItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates a detached root with no parent.
    return ViewDataBinding.<LayoutSettingItemViewBinding>inflateInternal(inflater, R.layout.layout_setting_item_view, null, false, component);
  }

  public static LayoutSettingItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSettingItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a layout_setting_item_view, since the result is cast to this
    // type.
    return (LayoutSettingItemViewBinding)bind(component, view, R.layout.layout_setting_item_view);
  }
}
