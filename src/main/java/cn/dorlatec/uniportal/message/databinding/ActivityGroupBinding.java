/*
 * Exposes the two views of activity_group, a RecyclerView and a TitleBar, as final fields and
 * offers static factories that inflate that layout or bind to a root view already inflated from
 * it. Each overload without a component argument supplies DataBindingUtil.getDefaultComponent()
 * and delegates to the deprecated overload, which does the inflation or lookup through
 * ViewDataBinding.
 */
package cn.dorlatec.uniportal.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.dorlatec.uniportal.common.widget.TitleBar;
import cn.dorlatec.uniportal.message.R;

/**
 * activity_group: title bar ("发起群聊" on the right) and the group list.
 */
public abstract class ActivityGroupBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Stores the views found by the subclass; both fields are final, so the binding keeps the same
   * two views for its whole life.
   */
  protected ActivityGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_group; with attachToRoot true the tree is added to root, but the
    // binding, not the parent, is returned.
    return ViewDataBinding.<ActivityGroupBinding>inflateInternal(inflater, R.layout.activity_group, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so layout_ attributes on the root are not applied against a parent and
    // the caller attaches the view itself.
    return ViewDataBinding.<ActivityGroupBinding>inflateInternal(inflater, R.layout.activity_group, null, false, component);
  }

  @NonNull
  public static ActivityGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_group layout, since the lookup uses that layout id
    // and the result is cast to this type.
    return (ActivityGroupBinding)bind(component, view, R.layout.activity_group);
  }
}
