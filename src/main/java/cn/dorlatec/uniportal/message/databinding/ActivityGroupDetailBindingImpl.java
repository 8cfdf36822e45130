/*
 * Builds the activity_group_detail binding by collecting the root and seven child views into an
 * array and handing the children to the parent constructor in its parameter order. The layout has
 * no variables, so the binding cycle only sets a flag in invalidateAll and clears it in
 * executeBindings, and hasPendingBindings reports whether a pass is still pending.
 */
package cn.dorlatec.uniportal.message.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.dorlatec.uniportal.common.widget.SettingItemView;
import cn.dorlatec.uniportal.common.widget.TitleBar;
import cn.dorlatec.uniportal.message.R;

/**
 * activity_group_detail has no variables, so binding only clears the flags.
 */
public class ActivityGroupDetailBindingImpl extends ActivityGroupDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots follow layout order: the title bar is 1, the five rows take 2 to 6 and the text
        // view 7, and slot 0 is the root, giving the size 8 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.siv_group_name, 2);
        sViewsWithIds.put(R.id.siv_group_notice, 3);
        sViewsWithIds.put(R.id.siv_group_desc, 4);
        sViewsWithIds.put(R.id.siv_group_member, 5);
        sViewsWithIds.put(R.id.siv_group_add, 6);
        sViewsWithIds.put(R.id.tv_logout, 7);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityGroupDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityGroupDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 goes to the add row, 4 to desc, 5 to member, 2 to name and 3 to notice; changing
        // the table above without these casts would put a row in the wrong field.
        super(bindingComponent, root, 0
            , (SettingItemView) bindings[6]
            , (SettingItemView) bindings[4]
            , (SettingItemView) bindings[5]
            , (SettingItemView) bindings[2]
            , (SettingItemView) bindings[3]
            , (TitleBar) bindings[1]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag used by mapBindings, then stores this binding on the root
        // so DataBindingUtil.getBinding on it returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one pass pending so executeBindings runs once before the first frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value from the field
                // initializer.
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
        // There is nothing to bind, so a pass only clears the flags and hasPendingBindings turns
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
