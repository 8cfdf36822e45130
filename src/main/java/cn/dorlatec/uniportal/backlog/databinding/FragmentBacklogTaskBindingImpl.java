/*
 * Concrete binding for fragment_backlog_task with no variables and no observed fields, so its only
 * work is locating views and tracking one dirty bit. mapBindings fills three slots (root, page,
 * rv), and the constructor casts them. executeBindings only clears the flag, because there are no
 * expressions to evaluate.
 */
package cn.dorlatec.uniportal.backlog.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentBacklogTaskBindingImpl extends FragmentBacklogTaskBinding {

  /**
   * No included layouts, so mapBindings receives null for includes.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 and 2 must match the bindings[] indexes cast in the private constructor.
    sViewsWithIds.put(cn.dorlatec.uniportal.backlog.R.id.page, 1);
    sViewsWithIds.put(cn.dorlatec.uniportal.backlog.R.id.rv, 2);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentBacklogTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentBacklogTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, so nothing is observed; that is why onFieldChange always returns false.
    super(bindingComponent, root, 0
      , (com.drake.brv.PageRefreshLayout) bindings[1]
      , (androidx.recyclerview.widget.RecyclerView) bindings[2]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single bit 0 marks the whole binding dirty until executeBindings runs.
        mDirtyFlags = 0x1L;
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
    // No variables are declared; every id is accepted and ignored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The only work done is clearing the flag under the lock, after which hasPendingBindings
      // returns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
