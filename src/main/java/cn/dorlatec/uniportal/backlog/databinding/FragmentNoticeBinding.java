/*
 * Abstract binding for fragment_notice, holding a PageRefreshLayout named page and a RecyclerView
 * named rv as final fields. Its inflate and bind overloads all pass the fragment_notice id to
 * inflateInternal or bind. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package cn.dorlatec.uniportal.backlog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;

public abstract class FragmentNoticeBinding extends ViewDataBinding {
  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rv;

  /**
   * Both views are found by the subclass before this runs and are fixed from then on.
   */
  protected FragmentNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PageRefreshLayout page, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.page = page;
    this.rv = rv;
  }

  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same inflation as the deprecated overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // For this id, the mapper checks the root's tag and creates FragmentNoticeBindingImpl.
    return ViewDataBinding.<FragmentNoticeBinding>inflateInternal(inflater, cn.dorlatec.uniportal.backlog.R.layout.fragment_notice, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view is detached and must be added by the caller.
    return ViewDataBinding.<FragmentNoticeBinding>inflateInternal(inflater, cn.dorlatec.uniportal.backlog.R.layout.fragment_notice, null, false, component);
  }

  @NonNull
  public static FragmentNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view's tag must be layout/fragment_notice_0; DataBinderMapperImpl throws
    // IllegalArgumentException for any other tag on this layout.
    return (FragmentNoticeBinding)bind(component, view, cn.dorlatec.uniportal.backlog.R.layout.fragment_notice);
  }
}
