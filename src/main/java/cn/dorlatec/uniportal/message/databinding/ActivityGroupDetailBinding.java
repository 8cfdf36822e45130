/*
 * Exposes the views of activity_group_detail, five SettingItemView rows, a TitleBar and a
 * TextView, as final fields, with static factories that inflate the layout or bind to a root
 * already inflated from it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads, which call ViewDataBinding
 * to do the work. The concrete subclass decides which view lands in which field through the
 * argument order of its constructor call.
 */
package cn.dorlatec.uniportal.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.dorlatec.uniportal.common.widget.SettingItemView;
import cn.dorlatec.uniportal.common.widget.TitleBar;
import cn.dorlatec.uniportal.message.R;

/**
 * activity_group_detail: title bar, the group setting rows and the quit button.
 */
public abstract class ActivityGroupDetailBinding extends ViewDataBinding {
  @NonNull
  public final SettingItemView sivGroupAdd;

  @NonNull
  public final SettingItemView sivGroupDesc;

  @NonNull
  public final SettingItemView sivGroupMember;

  @NonNull
  public final SettingItemView sivGroupName;

  @NonNull
  public final SettingItemView sivGroupNotice;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvLogout;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of the rows in the
   * layout; since all five rows share one type, the compiler cannot catch two of them being
   * swapped.
   */
  protected ActivityGroupDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SettingItemView sivGroupAdd, SettingItemView sivGroupDesc, SettingItemView sivGroupMember,
      SettingItemView sivGroupName, SettingItemView sivGroupNotice, TitleBar titleBar,
      TextView tvLogout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sivGroupAdd = sivGroupAdd;
    this.sivGroupDesc = sivGroupDesc;
    this.sivGroupMember = sivGroupMember;
    this.sivGroupName = sivGroupName;
    this.sivGroupNotice = sivGroupNotice;
    this.titleBar = titleBar;
    this.tvLogout = tvLogout;
  }

  @NonNull
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_group_detail; with attachToRoot true the tree joins root, and the
    // binding is returned either way.
    return ViewDataBinding.<ActivityGroupDetailBinding>inflateInternal(inflater, R.layout.activity_group_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityGroupDetailBinding>inflateInternal(inflater, R.layout.activity_group_detail, null, false, component);
  }

  @NonNull
  public static ActivityGroupDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_group_detail layout, since the lookup uses that
    // layout id and the result is cast to this type.
    return (ActivityGroupDetailBinding)bind(component, view, R.layout.activity_group_detail);
  }
}
