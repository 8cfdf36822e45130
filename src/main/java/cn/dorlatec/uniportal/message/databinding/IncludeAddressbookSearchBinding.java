/*
 * Declares the view handles for the address book search layout, together with the static entry
 * points that create a binding for it. The inflate overloads build
 * R.layout.include_addressbook_search through ViewDataBinding.inflateInternal. The bind overloads
 * attach to a view that is already inflated. The overloads without a component argument forward
 * DataBindingUtil's default component. The concrete subclass locates the three views, passes them
 * to the constructor and performs the binding work.
 */
package cn.dorlatec.uniportal.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.dorlatec.uniportal.message.R;

public abstract class IncludeAddressbookSearchBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Receives the three views that the subclass has already located. The fields are final, so these
   * handles stay fixed for the life of the binding.
   */
  protected IncludeAddressbookSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clSearch, EditText etSearch, ImageView ivSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSearch = clSearch;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
  }

  @NonNull
  public static IncludeAddressbookSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeAddressbookSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new root view is
    // not added to it.
    return ViewDataBinding.<IncludeAddressbookSearchBinding>inflateInternal(inflater, R.layout.include_addressbook_search, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeAddressbookSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeAddressbookSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<IncludeAddressbookSearchBinding>inflateInternal(inflater, R.layout.include_addressbook_search, null, false, component);
  }

  public static IncludeAddressbookSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeAddressbookSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the shared bind lookup which binding class to build for this view.
    return (IncludeAddressbookSearchBinding)bind(component, view, R.layout.include_addressbook_search);
  }
}
