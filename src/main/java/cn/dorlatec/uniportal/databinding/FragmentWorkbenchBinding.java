/*
 * Holds typed references for fragment_workbench, including the binding of the included header
 * layout as an object of its own. Its inflate and bind overloads route to
 * ViewDataBinding.inflateInternal or the bind mapper with R.layout.fragment_workbench, taking the
 * default component when none is given. The fields are final and filled once by the subclass
 * constructor. includeHeader is also the object that the subclass watches and rebinds together
 * with this one.
 */
package cn.dorlatec.uniportal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dorlatec.jzmu.common.databinding.IncludeHeaderDoctorBinding;

/**
 * Typed view references for fragment_workbench: the header, the four shortcuts and the app list.
 */
public abstract class FragmentWorkbenchBinding extends ViewDataBinding {
  /**
   * A full binding of include_header_doctor rather than a view; its views are reached through its
   * own fields.
   */
  @NonNull
  public final IncludeHeaderDoctorBinding includeHeader;

  /**
   * The RecyclerView for the app list. This binding gives it no adapter and no items.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvBulletin;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvToRead;

  @NonNull
  public final TextView tvTodo;

  /**
   * The view arguments come in the order the subclass casts them from its mapped slots.
   */
  protected FragmentWorkbenchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeHeaderDoctorBinding includeHeader, RecyclerView rv, TextView tvBulletin,
      TextView tvNotice, TextView tvToRead, TextView tvTodo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeHeader = includeHeader;
    this.rv = rv;
    this.tvBulletin = tvBulletin;
    this.tvNotice = tvNotice;
    this.tvToRead = tvToRead;
    this.tvTodo = tvTodo;
  }

  @NonNull
  public static FragmentWorkbenchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root is used only for
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkbenchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This deprecated overload takes an explicit component and passes it to inflateInternal.
    return ViewDataBinding.<FragmentWorkbenchBinding>inflateInternal(inflater, cn.dorlatec.uniportal.R.layout.fragment_workbench, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWorkbenchBinding inflate(@NonNull LayoutInflater inflater) {
    // Default-component shortcut with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkbenchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching the result.
    return ViewDataBinding.<FragmentWorkbenchBinding>inflateInternal(inflater, cn.dorlatec.uniportal.R.layout.fragment_workbench, null, false, component);
  }

  @NonNull
  public static FragmentWorkbenchBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_workbench.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorkbenchBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWorkbenchBinding)bind(component, view, cn.dorlatec.uniportal.R.layout.fragment_workbench);
  }
}
