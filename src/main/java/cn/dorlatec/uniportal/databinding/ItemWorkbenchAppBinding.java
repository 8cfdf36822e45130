/*
 * Exposes the root container of item_workbench_app and holds the item variable, a MobileAppBean,
 * that the layout's expressions read. The field lives here, while the subclass provides setItem,
 * which stores the bean and schedules a rebind; getItem reads the field back. Static inflate and
 * bind overloads reach ViewDataBinding.inflateInternal or the bind mapper with
 * R.layout.item_workbench_app, using the default component unless one is supplied.
 */
package cn.dorlatec.uniportal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.dorlatec.uniportal.R;
import cn.dorlatec.uniportal.common.bean.MobileAppBean;

/**
 * item_workbench_app: one app of the workbench, its logo and name.
 */
public abstract class ItemWorkbenchAppBinding extends ViewDataBinding {
  /**
   * The root of the item layout, taken from slot 0 of the mapped views.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Null until setItem is called; the subclass binds the logo and the name from it.
   */
  @Bindable
  protected MobileAppBean mItem;

  protected ItemWorkbenchAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  /**
   * Abstract here; the subclass also marks the item dirty and requests a rebind.
   */
  public abstract void setItem(@Nullable MobileAppBean item);

  @Nullable
  public MobileAppBean getItem() {
    // Returns the bean last passed to setItem, which may be null.
    return mItem;
  }

  @NonNull
  public static ItemWorkbenchAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the caller adds the row itself while root still supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWorkbenchAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWorkbenchAppBinding>inflateInternal(inflater, R.layout.item_workbench_app, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWorkbenchAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWorkbenchAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment; the default-component overload above ends here.
    return ViewDataBinding.<ItemWorkbenchAppBinding>inflateInternal(inflater, R.layout.item_workbench_app, null, false, component);
  }

  @NonNull
  public static ItemWorkbenchAppBinding bind(@NonNull View view) {
    // Wraps a row view inflated from item_workbench_app elsewhere.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWorkbenchAppBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWorkbenchAppBinding)bind(component, view, R.layout.item_workbench_app);
  }
}
