/*
 * Maps the views of activity_main into the fields of ActivityMainBinding and keeps one dirty-flag
 * word that says whether a rebind is due. The public constructor asks mapBindings to fill a
 * seven-slot array, in which slot 0 is the root and slots 1 to 6 are the views listed in
 * sViewsWithIds, and then hands those slots to the parent constructor. invalidateAll sets the
 * single flag, requestRebind schedules executeBindings, and that pass only clears the flag.
 */
package cn.dorlatec.uniportal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * activity_main has no variables and no expressions; MainActivity fills the views itself.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each id maps to its slot in the array returned by mapBindings, and the constructor reads the
    // same numbers: bottomNavView comes from slot 2, tvName from slot 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(cn.dorlatec.uniportal.R.id.viewPager2, 1);
    sViewsWithIds.put(cn.dorlatec.uniportal.R.id.bottomNavView, 2);
    sViewsWithIds.put(cn.dorlatec.uniportal.R.id.tv_name, 3);
    sViewsWithIds.put(cn.dorlatec.uniportal.R.id.tv_hos, 4);
    sViewsWithIds.put(cn.dorlatec.uniportal.R.id.siv_server_manage, 5);
    sViewsWithIds.put(cn.dorlatec.uniportal.R.id.tv_logout, 6);
  }

  public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means nothing observable is watched. Slot 0 is the root, cast to
    // DrawerLayout.
    super(bindingComponent, root, 0
      , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[2]
      , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
      , (cn.dorlatec.uniportal.common.widget.SettingItemView) bindings[5]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[3]
      , (androidx.viewpager2.widget.ViewPager2) bindings[1]
      );
    // Clears the layout tag that the mapper read from the root, and setRootTag then attaches this
    // binding to the root view.
    this.drawerLayout.setTag(null);
    setRootTag(root);
    // Field initializers have already set mDirtyFlags to all ones; this call replaces that with
    // 0x1 and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero flag means a pass is still due. The check runs under the same lock that the
        // writers use.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // This layout has no variables, so every id is accepted and ignored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable object is registered, so no change ever calls for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to bind. Clearing the flags stops hasPendingBindings from reporting work.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
