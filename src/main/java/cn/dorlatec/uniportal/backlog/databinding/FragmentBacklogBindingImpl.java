/*
 * Concrete binding for fragment_backlog; it has no variables of its own and only manages the
 * included header. The constructor finds views through mapBindings using sIncludes and
 * sViewsWithIds, registers the header as a contained binding, and marks everything dirty.
 * executeBindings then clears the flags and rebinds the header. In mDirtyFlags, bit 0 records
 * header changes and bit 1 records a full invalidation.
 */
package cn.dorlatec.uniportal.backlog.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.dorlatec.uniportal.backlog.BR;

public class FragmentBacklogBindingImpl extends FragmentBacklogBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are five slots: 0 is the root, 1 the included header, and 2 to 4 the views with ids.
    // An include index of 0 places the header directly under the root.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
            new String[] {"include_header_doctor"},
            new int[] {1},
            new int[] {cn.com.dorlatec.jzmu.common.R.layout.include_header_doctor});
    sViewsWithIds = new SparseIntArray();
    // These slot numbers must match the bindings[] indexes cast in the private constructor: 2
    // tabLayout, 3 line, 4 viewPager2.
    sViewsWithIds.put(cn.dorlatec.uniportal.backlog.R.id.tabLayout, 2);
    sViewsWithIds.put(cn.dorlatec.uniportal.backlog.R.id.line, 3);
    sViewsWithIds.put(cn.dorlatec.uniportal.backlog.R.id.viewPager2, 4);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentBacklogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and fills a 5-slot array, which the private constructor
    // then casts slot by slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentBacklogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local observed field, the header binding, which onFieldChange sees as localFieldId 0.
    super(bindingComponent, root, 1
      , (cn.com.dorlatec.jzmu.common.databinding.IncludeHeaderDoctorBinding) bindings[1]
      , (android.view.View) bindings[3]
      , (com.google.android.material.tabs.TabLayout) bindings[2]
      , (androidx.viewpager2.widget.ViewPager2) bindings[4]
      );
    // Links the header binding to this one as its container.
    setContainedBinding(this.includeHeader);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's layout tag now that mapping is done; setRootTag then stores this binding
    // on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns bit 1 instead of OR-ing it, which drops any pending header bit; the full rebind
        // refreshes the header anyway.
        mDirtyFlags = 0x2L;
    }
    // The header keeps its own dirty state, so it has to be invalidated separately.
    includeHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the header counts even when this binding's own flags are clear.
    if (includeHeader.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every variable is accepted and ignored; returning true reports it as handled.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed on so the header observes with the same lifecycle as this binding.
    includeHeader.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeIncludeHeader((cn.com.dorlatec.jzmu.common.databinding.IncludeHeaderDoctorBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludeHeader(cn.com.dorlatec.jzmu.common.databinding.IncludeHeaderDoctorBinding IncludeHeader, int fieldId) {
    // Only a change reported as BR._all (0) sets bit 0; specific property ids from the header
    // return false and set nothing.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared under the lock before the header binds, so a change arriving during
      // executeBindingsOn sets a new bit for the next pass.
      mDirtyFlags = 0;
    }
    executeBindingsOn(includeHeader);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): includeHeader
        flag 1 (0x2L): null
        flag mapping end*/
}
