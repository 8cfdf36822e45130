/*
 * Declares the typed view holder for the fragment_message layout: five public final view
 * references, two of them nested bindings for included layouts, and static factories that inflate
 * the layout or bind an existing view. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_message, so the data binding library picks the
 * concrete subclass that is returned.
 */
package cn.dorlatec.uniportal.message.databinding;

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
import cn.dorlatec.uniportal.message.R;

/**
 * fragment_message: doctor header, search box, the address book / group entries and the session list.
 */
public abstract class FragmentMessageBinding extends ViewDataBinding {
  @NonNull
  public final IncludeAddressbookSearchBinding includeAddressbookSearch;

  @NonNull
  public final IncludeHeaderDoctorBinding includeHeader;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAddressbook;

  @NonNull
  public final TextView tvGroup;

  /**
   * Only subclasses construct this; _localFieldCount goes straight to ViewDataBinding and sets how
   * many observed slots the binding can register.
   */
  protected FragmentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeAddressbookSearchBinding includeAddressbookSearch,
      IncludeHeaderDoctorBinding includeHeader, RecyclerView rv, TextView tvAddressbook,
      TextView tvGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeAddressbookSearch = includeAddressbookSearch;
    this.includeHeader = includeHeader;
    this.rv = rv;
    this.tvAddressbook = tvAddressbook;
    this.tvGroup = tvGroup;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with root null nothing is
    // attached and no parent layout params are applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, R.layout.fragment_message, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, R.layout.fragment_message, null, false, component);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds when the binding the library finds or creates for this view belongs
    // to fragment_message.
    return (FragmentMessageBinding)bind(component, view, R.layout.fragment_message);
  }
}
