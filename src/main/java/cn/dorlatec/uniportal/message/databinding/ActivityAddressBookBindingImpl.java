/*
 * Maps activity_address_book into its fields and keeps this binding in step with the included
 * search binding. The included binding is both a contained binding and local field 0: a
 * whole-object change from it sets bit 0x1 here, while invalidateAll sets bit 0x2 and invalidates
 * it too. executeBindings clears the flags and runs the included binding's pending work.
 * hasPendingBindings answers true if either binding has any work left.
 */
package cn.dorlatec.uniportal.message.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import cn.dorlatec.uniportal.common.widget.TitleBar;
import cn.dorlatec.uniportal.message.BR;
import cn.dorlatec.uniportal.message.R;

import com.drake.brv.PageRefreshLayout;

/**
 * activity_address_book has no variables; binding only refreshes the included layout.
 */
public class ActivityAddressBookBindingImpl extends ActivityAddressBookBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, 1 the title bar, 2 the included search binding, 3 the refresh
        // layout and 4 the list.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Layout index 0 includes include_addressbook_search into slot 2.
        sIncludes.setIncludes(0,
            new String[] {"include_addressbook_search"},
            new int[] {2},
            new int[] {R.layout.include_addressbook_search});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.page, 3);
        sViewsWithIds.put(R.id.rv, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityAddressBookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAddressBookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the included binding, watched through onFieldChange as id 0.
        super(bindingComponent, root, 1
            , (IncludeAddressbookSearchBinding) bindings[2]
            , (PageRefreshLayout) bindings[3]
            , (RecyclerView) bindings[4]
            , (TitleBar) bindings[1]
            );
        // Links the included binding to this one, so its rebind requests go through this binding.
        setContainedBinding(this.includeAddressbookSearch);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x2 and queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Keeps the search box in step with a full invalidation of this layout.
        includeAddressbookSearch.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding alone is enough to report true.
        if (includeAddressbookSearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so every id is accepted and ignored, and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding shares it.
        includeAddressbookSearch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeAddressbookSearch((IncludeAddressbookSearchBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeAddressbookSearch(IncludeAddressbookSearchBinding IncludeAddressbookSearch, int fieldId) {
        // Only BR._all sets bit 0x1; a change to a single property returns false.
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
            // Nothing in this layout reads a value, so clearing the flags is the only work this
            // binding does for itself.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings as part of this pass.
        executeBindingsOn(includeAddressbookSearch);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
