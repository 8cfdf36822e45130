/*
 * Holds typed references to the views of activity_main and produces them either by inflating that
 * layout or by attaching to a view already inflated from it. Each inflate and bind overload
 * without a component argument passes DataBindingUtil's default component to its deprecated twin.
 * That twin calls ViewDataBinding.inflateInternal or the bind mapper with R.layout.activity_main.
 * The view fields are final and set once by the constructor a subclass calls, so this class keeps
 * no other state.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import cn.dorlatec.uniportal.common.widget.SettingItemView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * View references for activity_main: the pages and bottom navigation, and the drawer panel. Each
 * field is set once in the constructor.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final SettingItemView sivServerManage;

  @NonNull
  public final TextView tvHos;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * _localFieldCount is the number of observable objects the subclass watches. The view arguments
   * arrive in the order the subclass casts them from its mapped view slots.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavView, DrawerLayout drawerLayout,
      SettingItemView sivServerManage, TextView tvHos, TextView tvLogout, TextView tvName,
      ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavView = bottomNavView;
    this.drawerLayout = drawerLayout;
    this.sivServerManage = sivServerManage;
    this.tvHos = tvHos;
    this.tvLogout = tvLogout;
    this.tvName = tvName;
    this.viewPager2 = viewPager2;
  }

  /**
   * Uses the default component set through DataBindingUtil.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout params and the caller adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through unchanged, and inflateInternal inflates activity_main and
    // returns the binding for it.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, cn.dorlatec.uniportal.R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params from the layout's root are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false attach leaves the returned root unattached.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, cn.dorlatec.uniportal.R.layout.activity_main, null, false, component);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from activity_main, for example by a call that set
    // the content view directly.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The mapper throws IllegalArgumentException if the view's tag is not layout/activity_main_0.
   */
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, cn.dorlatec.uniportal.R.layout.activity_main);
  }
}
