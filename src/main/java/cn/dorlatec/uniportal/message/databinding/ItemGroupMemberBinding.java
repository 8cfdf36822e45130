/*
 * Exposes the views of the item_group_member layout as public fields, together with static inflate
 * and bind entry points. There is no bindable variable and no setItem, so every value shown is
 * written directly into these views by the caller. The overloads without a component pass
 * DataBindingUtil's default component on to the ones that take it.
 */
package cn.dorlatec.uniportal.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.dorlatec.uniportal.message.R;

/**
 * item_group_member: avatar text, full name, "群主"/"我" mark and divider, all filled by GroupMemberActivity.
 */
public abstract class ItemGroupMemberBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Six view handles are passed in a fixed order from the subclass's mapped array; the local field
   * count is passed through unchanged.
   */
  protected ItemGroupMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHeader, ConstraintLayout container, View line, TextView tvMark,
      TextView tvName, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.container = container;
    this.line = line;
    this.tvMark = tvMark;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params; the row is attached to it only when attachToRoot is true.
    return ViewDataBinding.<ItemGroupMemberBinding>inflateInternal(inflater, R.layout.item_group_member, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's layout_ attributes are not applied.
    return ViewDataBinding.<ItemGroupMemberBinding>inflateInternal(inflater, R.layout.item_group_member, null, false, component);
  }

  @NonNull
  public static ItemGroupMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_group_member layout; the result is cast to this type.
    return (ItemGroupMemberBinding)bind(component, view, R.layout.item_group_member);
  }
}
