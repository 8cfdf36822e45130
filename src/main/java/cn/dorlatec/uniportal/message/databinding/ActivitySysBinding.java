/*
 * Exposes the views of activity_sys as public final fields: a paging refresh layout, a list and a
 * title bar. Static factories create or attach the binding. The inflate overloads either place the
 * layout under a given parent or inflate it unattached. The bind overloads wrap a view that
 * already came from that layout. The overloads without a component argument pass DataBindingUtil's
 * default component to the deprecated ones, which call into ViewDataBinding with
 * R.layout.activity_sys.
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

import com.drake.brv.PageRefreshLayout;

/**
 * activity_sys: title bar and the paged system message list.
 */
public abstract class ActivitySysBinding extends ViewDataBinding {
  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The subclass passes views in this parameter order. _localFieldCount tells the base class how
   * many fields it observes.
   */
  protected ActivitySysBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PageRefreshLayout page, RecyclerView rv, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.page = page;
    this.rv = rv;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivitySysBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component so both overloads behave the same.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySysBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout is inflated into root, attached only if attachToRoot is true, and the matching
    // binding is returned.
    return ViewDataBinding.<ActivitySysBinding>inflateInternal(inflater, R.layout.activity_sys, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySysBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view is returned unattached and without
    // parent layout params.
    return ViewDataBinding.<ActivitySysBinding>inflateInternal(inflater, R.layout.activity_sys, null, false, component);
  }

  @NonNull
  public static ActivitySysBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySysBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or builds the binding for a view inflated from activity_sys. The cast relies on
    // that layout id.
    return (ActivitySysBinding)bind(component, view, R.layout.activity_sys);
  }
}
