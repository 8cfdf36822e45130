/*
 * Maps fragment_workbench, including its included header, into the parent's fields and keeps this
 * binding and the header's binding in step. The header is registered both as a contained binding
 * and as local field 0, so a whole-object change reported by it sets dirty bit 0x1 here.
 * invalidateAll sets bit 0x2 and also invalidates the header. executeBindings clears this
 * binding's flags and then runs the header's pending bindings, and hasPendingBindings is true if
 * either binding still has work.
 */
package cn.dorlatec.uniportal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.dorlatec.uniportal.BR;

/**
 * fragment_workbench has no variables, so binding work is limited to refreshing the included header.
 */
public class FragmentWorkbenchBindingImpl extends FragmentWorkbenchBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root, 1 the included header, 2 to 6 the views with ids below.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // Layout index 0, the root, includes include_header_doctor into slot 1; the layout id is used
    // to build the header's binding.
    sIncludes.setIncludes(0, 
            new String[] {"include_header_doctor"},
            new int[] {1},
            new int[] {cn.com.dorlatec.jzmu.common.R.layout.include_header_doctor});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(cn.dorlatec.uniportal.R.id.tv_notice, 2);
    sViewsWithIds.put(cn.dorlatec.uniportal.R.id.tv_todo, 3);
    sViewsWithIds.put(cn.dorlatec.uniportal.R.id.tv_to_read, 4);
    sViewsWithIds.put(cn.dorlatec.uniportal.R.id.tv_bulletin, 5);
    sViewsWithIds.put(cn.dorlatec.uniportal.R.id.rv, 6);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentWorkbenchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots, matching the size given to IncludedLayouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentWorkbenchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field 0 is the included header, watched through onFieldChange.
    super(bindingComponent, root, 1
      , (cn.com.dorlatec.jzmu.common.databinding.IncludeHeaderDoctorBinding) bindings[1]
      , (androidx.recyclerview.widget.RecyclerView) bindings[6]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[3]
      );
    // Links the header binding to this one, so a rebind requested by the header is routed through
    // this binding.
    setContainedBinding(this.includeHeader);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones start value and schedules the first pass, which also runs the header.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The assignment drops any pending header bit, because the header is invalidated on its
        // own right after.
        mDirtyFlags = 0x2L;
    }
    // Without this call, a full invalidation here would leave the header's values as they were.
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
    // The header's own flags count too, so a change inside the header alone keeps this true.
    if (includeHeader.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // This layout has no variables, so every id is accepted and ignored.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the header binding uses the same lifecycle owner as this one.
    includeHeader.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Local field 0 is the only watched object; any other id returns false.
            return onChangeIncludeHeader((cn.com.dorlatec.jzmu.common.databinding.IncludeHeaderDoctorBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludeHeader(cn.com.dorlatec.jzmu.common.databinding.IncludeHeaderDoctorBinding IncludeHeader, int fieldId) {
    // Only a whole-object change of the header marks this binding dirty. A change to a single
    // property returns false and leaves the flags alone.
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
      // The flags are cleared before the header runs; no view of this layout reads any value.
      mDirtyFlags = 0;
    }
    // Runs the header's pending bindings inside this pass, so both bindings update together.
    executeBindingsOn(includeHeader);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): includeHeader
        flag 1 (0x2L): null
        flag mapping end*/
}
