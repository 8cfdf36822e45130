/*
 * Maps activity_uni_auth into its view fields and tracks two dirty flags: bit 0x1 for vm and bit
 * 0x2 for a full invalidation. setVariable routes the vm id to setVm, which stores the model, sets
 * bit 0x1, notifies listeners and schedules a rebind; invalidateAll sets bit 0x2 instead.
 * executeBindings clears both bits without touching any view, and hasPendingBindings reports true
 * while either bit is set.
 */
package cn.dorlatec.uniportal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.dorlatec.uniportal.BR;

/**
 * activity_uni_auth declares vm but no expression reads it, so a rebind only clears the flags.
 */
public class ActivityUniAuthBindingImpl extends ActivityUniAuthBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(cn.dorlatec.uniportal.R.id.tv_name, 1);
    sViewsWithIds.put(cn.dorlatec.uniportal.R.id.tv_agree, 2);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityUniAuthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 is the LinearLayout root, 1 is tvName and 2 is tvAgree.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityUniAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // tvAgree comes from slot 2 and tvName from slot 1, matching sViewsWithIds.
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[1]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's layout tag once the mapper has read it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is an assignment, not an OR: it replaces the all-ones start value, and any pending
        // vm bit, with the invalidate-all bit.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any other id leaves the binding untouched and returns false, which tells the caller the
    // variable does not belong to this layout.
    if (BR.vm == variableId) {
        setVm((cn.dorlatec.uniportal.auth.UniAuthViewModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable cn.dorlatec.uniportal.auth.UniAuthViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
        // The OR keeps a pending invalidate-all bit; for example, 0x2 becomes 0x3.
        mDirtyFlags |= 0x1L;
    }
    // Callbacks registered for vm are notified before the rebind is queued.
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
        flag mapping end*/
}
