/*
 * Exposes the single list view of fragment_group as the public final field rv and offers static
 * factories for the binding. The inflate overloads create the layout under a parent or unattached.
 * The bind overloads wrap a view already inflated from it. The variants without a component
 * argument fill in DataBindingUtil's default component and delegate to the deprecated ones, which
 * call ViewDataBinding with R.layout.fragment_group.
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

import cn.dorlatec.uniportal.message.R;

/**
 * fragment_group: the group list only.
 */
public abstract class FragmentGroupBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  /**
   * The subclass passes the list it has already looked up. _localFieldCount sizes the base class's
   * table of observed fields.
   */
  protected FragmentGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component so both overloads give the same result.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_group into root, attaching only when attachToRoot is true, and returns the
    // binding.
    return ViewDataBinding.<FragmentGroupBinding>inflateInternal(inflater, R.layout.fragment_group, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent the view is inflated unattached and without parent layout params.
    return ViewDataBinding.<FragmentGroupBinding>inflateInternal(inflater, R.layout.fragment_group, null, false, component);
  }

  @NonNull
  public static FragmentGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_group.
    return (FragmentGroupBinding)bind(component, view, R.layout.fragment_group);
  }
}
