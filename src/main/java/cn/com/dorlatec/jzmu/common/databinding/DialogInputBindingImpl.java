/*
 * Binding for dialog_input that only holds view references. The constructor maps the root and
 * seven id views into an array, hands them to the base class and marks the binding dirty. With no
 * variables or observed fields, a rebind pass only clears the dirty flags.
 */
package cn.com.dorlatec.jzmu.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.dorlatec.jzmu.common.R;

/**
 * dialog_input has no expressions; the owner sets the title, hint and clicks from code.
 */
public class DialogInputBindingImpl extends DialogInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root; the id views take 1-7 in layout order.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.fl_content, 2);
        sViewsWithIds.put(R.id.et_content, 3);
        sViewsWithIds.put(R.id.view_horizontal_line, 4);
        sViewsWithIds.put(R.id.tv_cancel, 5);
        sViewsWithIds.put(R.id.view_vertical_line, 6);
        sViewsWithIds.put(R.id.tv_ok, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 array slots: the root at 0 plus the seven ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields. The views are passed in the base class's parameter order, not slot
        // order, so bindings[3], the EditText at et_content, comes first.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the "layout/dialog_input_0" tag the mapper matched on; setRootTag then attaches
        // this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is all a rebind does, which makes hasPendingBindings false until the
        // next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Holds all ones from field initialization until invalidateAll in the constructor narrows it
     * to 0x1; either value makes hasPendingBindings true.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
