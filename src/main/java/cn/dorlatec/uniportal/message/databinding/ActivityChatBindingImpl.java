/*
 * Builds the activity_chat binding by collecting the layout's views into an array and passing them
 * to the parent constructor in the order it expects. The layout declares no variables or
 * expressions, so the dirty-flag cycle only records and clears a rebind request: invalidateAll
 * sets the flag and schedules a pass, executeBindings clears it, and hasPendingBindings reports
 * true in between.
 */
package cn.dorlatec.uniportal.message.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.dorlatec.uniportal.common.widget.TitleBar;
import cn.dorlatec.uniportal.message.R;
import cn.dorlatec.uniportal.message.widget.ChatInputView;

/**
 * activity_chat has no variables, so binding only clears the flags.
 */
public class ActivityChatBindingImpl extends ActivityChatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so ids start at
        // 1 and the size 5 given to mapBindings covers slots 0 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mIv, 1);
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.rv, 3);
        sViewsWithIds.put(R.id.chat_input_view, 4);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: slot 4 comes first, then
        // slots 1, 3 and 2, so changing the table above means changing these casts too.
        super(bindingComponent, root, 0
            , (ChatInputView) bindings[4]
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[3]
            , (TitleBar) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's layout tag was only needed by mapBindings to find it; setRootTag then stores
        // this binding on the root so DataBindingUtil.getBinding on that view returns this
        // instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one rebind pending, so the framework runs executeBindings once before the first
        // frame is drawn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones value from the field initializer
                // with the single invalidate bit.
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
        // With nothing to bind, a pass only clears the flags, which makes hasPendingBindings
        // return false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
