/*
 * Declares the container, the divider view and the bindable GroupBean for the item_group layout,
 * with static inflate and bind entry points. The overloads without a component fall through to the
 * ones that use DataBindingUtil's default component, and the subclass implements setItem, which
 * stores mItem.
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
import cn.dorlatec.uniportal.message.bean.GroupBean;

/**
 * item_group: one group row showing its name; line is the divider.
 */
public abstract class ItemGroupBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View line;

  /**
   * Null until setItem. It is also null after a value of another type is bound through
   * setVariable.
   */
  @Bindable
  protected GroupBean mItem;

  /**
   * container and line come from slots 0 and 2 of the subclass's mapped array.
   */
  protected ItemGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, View line) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.line = line;
  }

  public abstract void setItem(@Nullable GroupBean item);

  @Nullable
  public GroupBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout params unless attachToRoot is true, in which case the row is also
    // added to it.
    return ViewDataBinding.<ItemGroupBinding>inflateInternal(inflater, R.layout.item_group, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes are not applied.
    return ViewDataBinding.<ItemGroupBinding>inflateInternal(inflater, R.layout.item_group, null, false, component);
  }

  @NonNull
  public static ItemGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result; view must be the root of an item_group layout.
    return (ItemGroupBinding)bind(component, view, R.layout.item_group);
  }
}
