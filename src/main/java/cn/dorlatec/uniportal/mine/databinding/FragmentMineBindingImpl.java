/*
 * Concrete binding for fragment_mine whose only ongoing job is to keep the included header binding
 * in step. The static tables tell mapBindings where each view goes in an eight-slot array: slot 0
 * is the root LinearLayout, slot 1 is the header binding, and slots 2 to 7 are the views with ids.
 * The private constructor hands these slots to the superclass in its parameter order. Dirty flags,
 * guarded by synchronized(this), record pending work. invalidateAll and header changes set them
 * and executeBindings clears them, and each step is also forwarded to the header binding.
 */
package cn.dorlatec.uniportal.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.dorlatec.uniportal.mine.BR;

/**
 * fragment_mine has no variables, so binding work is limited to refreshing the included header.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The eight slots match the count passed to mapBindings: the root, one include and six views
    // with ids.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    // Slot 1, inside root view 0, holds the header layout's own binding.
    sIncludes.setIncludes(0,
            new String[] {"include_header_doctor"},
            new int[] {1},
            new int[] {cn.com.dorlatec.jzmu.common.R.layout.include_header_doctor});
    // Each value is a slot in the bindings array. For example, tv_name lands in slot 2 and is
    // handed to the constructor as the tvName argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(cn.dorlatec.uniportal.mine.R.id.tv_name, 2);
    sViewsWithIds.put(cn.dorlatec.uniportal.mine.R.id.tv_hos, 3);
    sViewsWithIds.put(cn.dorlatec.uniportal.mine.R.id.siv_version, 4);
    sViewsWithIds.put(cn.dorlatec.uniportal.mine.R.id.siv_change, 5);
    sViewsWithIds.put(cn.dorlatec.uniportal.mine.R.id.siv_qr_code, 6);
    sViewsWithIds.put(cn.dorlatec.uniportal.mine.R.id.tv_logout, 7);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree under root once and returns the filled array that the
    // private constructor unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 covers the header binding, which onFieldChange watches as field 0.
    super(bindingComponent, root, 1
      , (cn.com.dorlatec.jzmu.common.databinding.IncludeHeaderDoctorBinding) bindings[1]
      , (cn.dorlatec.uniportal.common.widget.SettingItemView) bindings[5]
      , (cn.dorlatec.uniportal.common.widget.SettingItemView) bindings[6]
      , (cn.dorlatec.uniportal.common.widget.SettingItemView) bindings[4]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[2]
      );
    // Registering the header as a contained binding lets this binding observe it and run it along
    // with its own pass.
    setContainedBinding(this.includeTitle);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // This clears the layout tag that mapBindings read from the root view. setRootTag then links
    // root to this binding, so later bind calls find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first binding pass right after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing drops a pending header flag (0x1L). Nothing is lost,
        // because executeBindings does not look at which flags are set.
        mDirtyFlags = 0x2L;
    }
    // The header is invalidated too, so its next pass rebinds all of its own fields.
    includeTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set flag means work is pending; with no flags set, the header's own pending state
        // decides.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (includeTitle.hasPendingBindings()) {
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
    includeTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Only local field 0, the header binding, is observed, so any other id reports no
            // change.
            return onChangeIncludeTitle((cn.com.dorlatec.jzmu.common.databinding.IncludeHeaderDoctorBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludeTitle(cn.com.dorlatec.jzmu.common.databinding.IncludeHeaderDoctorBinding IncludeTitle, int fieldId) {
    // Only a whole-binding change from the header (BR._all) marks this binding dirty. Any other
    // field id returns false, so no rebind is requested.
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
      // Flags are cleared under the lock before the header runs, so a flag set during the pass
      // stays set afterwards.
      mDirtyFlags = 0;
    }
    // executeBindingsOn runs the header's pending bindings, since this layout has none of its own
    // to apply.
    executeBindingsOn(includeTitle);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): null
        flag mapping end*/
}
