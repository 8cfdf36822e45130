/*
 * Writes the department name of the bound DeptsBean into one text view and nothing else. setItem
 * marks bit 0x1 and invalidateAll marks 0x2. Each pass of executeBindings takes and clears these
 * bits under the lock and refreshes the text when either is set. The bean is not observed, so a
 * changed name shows only after setItem or invalidateAll.
 */
package cn.dorlatec.uniportal.message.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.dorlatec.uniportal.message.BR;
import cn.dorlatec.uniportal.message.bean.DeptsBean;

/**
 * Department row: the name of the bound DeptsBean.
 */
public class ItemDeptsBindingImpl extends ItemDeptsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is found by id alone; the container and the text are located by their binding
        // tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final TextView mboundView1;

    public ItemDeptsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the container in 0 and the name text in 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemDeptsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            );
        this.container.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Requests the first pass, so the row shows an empty name even before setItem is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            // A value that is neither a DeptsBean nor null throws ClassCastException here.
            setItem((DeptsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable DeptsBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeptsBean item = mItem;
        String itemDeptName = null;

        if ((dirtyFlags & 0x3L) != 0) {

            if (item != null) {
                // read item.dept_name
                itemDeptName = item.getDept_name();
            }
            // Runs with null when no item is bound, which leaves the text empty.
            TextViewBindingAdapter.setText(this.mboundView1, itemDeptName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
