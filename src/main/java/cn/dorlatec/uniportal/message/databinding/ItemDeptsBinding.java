/*
 * Declares the container view and the bindable DeptsBean for the item_depts layout, with static
 * inflate and bind entry points. The overloads without a component pass DataBindingUtil's default
 * component on to the ones that take it, and the subclass implements setItem, which stores mItem.
 */
package cn.dorlatec.uniportal.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.dorlatec.uniportal.message.R;
import cn.dorlatec.uniportal.message.bean.DeptsBean;

/**
 * item_depts: one department row showing its name.
 */
public abstract class ItemDeptsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  /**
   * Stays null until setItem; the subclass shows an empty name for null.
   */
  @Bindable
  protected DeptsBean mItem;

  /**
   * container is the layout root, taken from slot 0 of the subclass's mapped array.
   */
  protected ItemDeptsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setItem(@Nullable DeptsBean item);

  @Nullable
  public DeptsBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemDeptsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeptsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params only when attachToRoot is false; when it is true, the view is
    // also added to it.
    return ViewDataBinding.<ItemDeptsBinding>inflateInternal(inflater, R.layout.item_depts, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeptsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeptsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes are not applied.
    return ViewDataBinding.<ItemDeptsBinding>inflateInternal(inflater, R.layout.item_depts, null, false, component);
  }

  @NonNull
  public static ItemDeptsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeptsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result; view has to be the root of an item_depts layout.
    return (ItemDeptsBinding)bind(component, view, R.layout.item_depts);
  }
}
