/*
 * Concrete binding for view_chat_input. It finds the five id'd views plus the root LinearLayout in
 * one pass and hands the five to the base class, then tracks a single dirty flag. The layout binds
 * no variables or expressions, so setVariable and onFieldChange never touch a view. The flag only
 * records whether a rebind is pending, which hasPendingBindings reports.
 */
package cn.dorlatec.uniportal.message.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.dorlatec.uniportal.message.R;
import cn.dorlatec.uniportal.message.widget.RecordButton;

/**
 * view_chat_input has no variables, so binding only clears the flags.
 */
public class ViewChatInputBindingImpl extends ViewChatInputBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each value is the index the view takes in the bindings array that mapBindings fills.
        // Index 0 is kept for the root, so the array size passed to mapBindings is 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_voice, 1);
        sViewsWithIds.put(R.id.et_content, 2);
        sViewsWithIds.put(R.id.btn_speech, 3);
        sViewsWithIds.put(R.id.iv_menu, 4);
        sViewsWithIds.put(R.id.btn_send, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ViewChatInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns an Object[6] with the views placed at the
        // indices from the static table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewChatInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices must match the static table: 5 is btn_send, 3 btn_speech, 2 et_content, 4
        // iv_menu, 1 iv_voice. A mismatched index would cast the wrong view here.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (RecordButton) bindings[3]
            , (EditText) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag removes the layout tag the mapper checked. setRootTag then
        // stores this binding on root so it can be looked up from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only flag bit; requestRebind then schedules executeBindings, which
                // clears it again.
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
        // Returns true for any id, so a caller setting a variable is never told it was rejected.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Guarded by this, like every write to mDirtyFlags, so hasPendingBindings on another
        // thread sees the cleared value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
