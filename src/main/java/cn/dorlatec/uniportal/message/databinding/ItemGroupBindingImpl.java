/*
 * Shows the name of the bound GroupBean in one text view and leaves the divider untouched. setItem
 * marks bit 0x1 and invalidateAll marks 0x2, and both queue a pass. executeBindings takes and
 * clears the bits under the lock and rewrites the text when either is set. The bean is not
 * observed, so later edits to it need another setItem or invalidateAll.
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
import cn.dorlatec.uniportal.message.R;
import cn.dorlatec.uniportal.message.bean.GroupBean;

/**
 * Group row: the name of the bound GroupBean. GroupFragment binds plain Strings to this layout, so
 * any other model is bound as null (an empty name) instead of failing the cast.
 */
public class ItemGroupBindingImpl extends ItemGroupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The divider has an id but no expression, so it is placed in slot 2 by id rather than by
        // tag.
        sViewsWithIds.put(R.id.line, 2);
    }
    @NonNull
    private final TextView mboundView1;

    public ItemGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: container in 0, name text in 1, divider in 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (View) bindings[2]
            );
        this.container.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Queues the first pass; with no item yet, the name shows empty.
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
            // Example: binding the String "Ward A" leaves mItem null and shows an empty name. It
            // still returns true, so the caller sees the variable as handled.
            setItem(variable instanceof GroupBean ? (GroupBean) variable : null);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable GroupBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 joins any pending bits instead of replacing them.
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
            // Clearing under the lock keeps bits from a setItem made during this pass for the next
            // one.
            mDirtyFlags = 0;
        }
        GroupBean item = mItem;
        String itemName = null;

        if ((dirtyFlags & 0x3L) != 0) {

            if (item != null) {
                // read item.name
                itemName = item.getName();
            }
            // This also runs on a full refresh, so a null item clears any old name.
            TextViewBindingAdapter.setText(this.mboundView1, itemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
