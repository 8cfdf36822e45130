/*
 * Exposes the views of activity_modify_group as public final fields and gives static ways to get a
 * binding for that layout. A caller can inflate the layout, with or without a parent, or bind a
 * view already inflated from it. Each non-deprecated overload fills in DataBindingUtil's default
 * component and delegates to a deprecated one, which passes the layout id to ViewDataBinding. A
 * subclass assigns the fields once, in this constructor.
 */
package cn.dorlatec.uniportal.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.dorlatec.uniportal.common.widget.TitleBar;
import cn.dorlatec.uniportal.message.R;

/**
 * activity_modify_group: title bar ("完成" on the right) and the text being edited.
 */
public abstract class ActivityModifyGroupBinding extends ViewDataBinding {
  @NonNull
  public final EditText et;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The implementing subclass calls this with views it has already looked up. _localFieldCount
   * sizes the base class's table of observed fields.
   */
  protected ActivityModifyGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText et, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.et = et;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityModifyGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing the default component keeps this overload's behaviour the same as the four-argument
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_modify_group into root, attaching it only when
    // attachToRoot is true, and returns the binding created for it.
    return ViewDataBinding.<ActivityModifyGroupBinding>inflateInternal(inflater, R.layout.activity_modify_group, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModifyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view comes back unattached and without parent layout params.
    return ViewDataBinding.<ActivityModifyGroupBinding>inflateInternal(inflater, R.layout.activity_modify_group, null, false, component);
  }

  @NonNull
  public static ActivityModifyGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_modify_group.
    return (ActivityModifyGroupBinding)bind(component, view, R.layout.activity_modify_group);
  }
}
