/*
 * Holds typed references for activity_address_book, with the search box kept as an included
 * binding of its own. The inflate and bind overloads hand R.layout.activity_address_book from this
 * module's R to ViewDataBinding.inflateInternal or the bind mapper, using DataBindingUtil's
 * default component unless one is passed. All fields are final and set once by the subclass
 * constructor.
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
 * activity_address_book: title bar, the included search box and the paged department list. No variables.
 */
public abstract class ActivityAddressBookBinding extends ViewDataBinding {
  /**
   * A binding for include_addressbook_search rather than a view; its views are reached through its
   * own fields.
   */
  @NonNull
  public final IncludeAddressbookSearchBinding includeAddressbookSearch;

  /**
   * A PageRefreshLayout from com.drake.brv; this binding adds no listener and no content to it.
   */
  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The arguments come in the order the subclass casts its mapped slots.
   */
  protected ActivityAddressBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeAddressbookSearchBinding includeAddressbookSearch, PageRefreshLayout page,
      RecyclerView rv, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeAddressbookSearch = includeAddressbookSearch;
    this.page = page;
    this.rv = rv;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root is used only for layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // This deprecated overload takes an explicit component and passes it to inflateInternal.
    return ViewDataBinding.<ActivityAddressBookBinding>inflateInternal(inflater, R.layout.activity_address_book, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, and the default component is used.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attachment, so the returned root stands alone.
    return ViewDataBinding.<ActivityAddressBookBinding>inflateInternal(inflater, R.layout.activity_address_book, null, false, component);
  }

  @NonNull
  public static ActivityAddressBookBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_address_book.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddressBookBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the layout id from the message module's R, the same id the inflate overloads use.
    return (ActivityAddressBookBinding)bind(component, view, R.layout.activity_address_book);
  }
}
