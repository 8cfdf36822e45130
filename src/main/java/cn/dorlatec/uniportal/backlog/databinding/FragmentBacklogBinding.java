/*
 * Abstract binding for the fragment_backlog layout. It exposes the included header binding, a View
 * named line, a TabLayout and a ViewPager2 as final fields. Its static inflate and bind overloads
 * all funnel into inflateInternal or bind with the fragment_backlog id. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent().
 */
package cn.dorlatec.uniportal.backlog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.com.dorlatec.jzmu.common.databinding.IncludeHeaderDoctorBinding;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentBacklogBinding extends ViewDataBinding {
  /**
   * This is a binding for the included header, not a view; its own root view is reached through
   * the binding.
   */
  @NonNull
  public final IncludeHeaderDoctorBinding includeHeader;

  @NonNull
  public final View line;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Each field is assigned once here from views the subclass has already located. _localFieldCount
   * is the number of observed fields, handed on to the base class.
   */
  protected FragmentBacklogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeHeaderDoctorBinding includeHeader, View line, TabLayout tabLayout,
      ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeHeader = includeHeader;
    this.line = line;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  /**
   * Uses the default component and the deprecated four-argument overload, so both paths inflate
   * the same way.
   */
  @NonNull
  public static FragmentBacklogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBacklogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the fragment_backlog id so that the mapper, after checking the root's tag, returns
    // FragmentBacklogBindingImpl.
    return ViewDataBinding.<FragmentBacklogBinding>inflateInternal(inflater, cn.dorlatec.uniportal.backlog.R.layout.fragment_backlog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBacklogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBacklogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and attachToRoot false leave the inflated view detached; the caller must add
    // it to a parent.
    return ViewDataBinding.<FragmentBacklogBinding>inflateInternal(inflater, cn.dorlatec.uniportal.backlog.R.layout.fragment_backlog, null, false, component);
  }

  @NonNull
  public static FragmentBacklogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBacklogBinding bind(@NonNull View view, @Nullable Object component) {
    // With this layout id, DataBinderMapperImpl requires the tag layout/fragment_backlog_0 on the
    // view; any other tag throws IllegalArgumentException there.
    return (FragmentBacklogBinding)bind(component, view, cn.dorlatec.uniportal.backlog.R.layout.fragment_backlog);
  }
}
