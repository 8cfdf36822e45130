package cn.dorlatec.uniportal.backlog.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.dorlatec.uniportal.backlog.BR;
import cn.dorlatec.uniportal.backlog.bean.ToDoBean;

/**
 * Binds a ToDoBean to the to-do row: title, task name and creation time. BacklogTaskFragment sets
 * the divider itself.
 */
public class ItemBacklogTaskBindingImpl extends ItemBacklogTaskBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1-3 are the bound texts, found by their binding_N tags; the id-only views follow.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(cn.dorlatec.uniportal.backlog.R.id.line, 4);
  }

  public ItemBacklogTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 5 is the slot count: the root, three tagged texts and the divider. The private
    // constructor casts each slot to its view type.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemBacklogTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts fix the slot types: bindings[0] must be a ConstraintLayout, [4] a View and [1] to
    // [3] TextViews. A layout whose views differ fails here with ClassCastException.
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (android.view.View) bindings[4]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[1]
      );
    // The binding_N tags were needed only by mapBindings to find the views, so they are cleared
    // once the fields hold the views.
    this.container.setTag(null);
    this.tvContent.setTag(null);
    this.tvTime.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    // Construction ends with a full rebind pending, so hasPendingBindings returns true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full rebind, 0x1 a new item; executeBindings tests both.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts, including the all-ones start value that invalidateAll replaces
        // during construction.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.item == variableId) {
        setItem((ToDoBean) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable ToDoBean Item) {
    // notifyPropertyChanged tells observers of this binding that item changed, and requestRebind
    // then schedules executeBindings.
    this.mItem = Item;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count passed to the superclass is 0, so no observed field exists and none
    // can force a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and reset in one locked step, so a setItem that arrives during the bind
    // sets a new bit and triggers another pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemBizTitle = null;
    java.lang.String itemTaskName = null;
    java.lang.String itemCreateTime = null;
    ToDoBean item = mItem;

    // 0x3 tests both bits. After setItem alone the flags are 0x1, and 0x1 & 0x3 = 0x1, so the
    // texts refresh. A null item leaves all three strings null.
    if ((dirtyFlags & 0x3L) != 0) {
      if (item != null) {
        // read item.bizTitle
        itemBizTitle = item.getBizTitle();
        // read item.taskName
        itemTaskName = item.getTaskName();
        // read item.createTime
        itemCreateTime = item.getCreateTime();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.tvTitle, itemBizTitle);
      TextViewBindingAdapter.setText(this.tvContent, itemTaskName);
      TextViewBindingAdapter.setText(this.tvTime, itemCreateTime);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag mapping end*/
}
