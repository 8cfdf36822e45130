/*
 * Implements the fragment_message binding as a shell around two included layouts: it owns no
 * variables of its own and only forwards invalidation, lifecycle owner and pending-binding work to
 * the header and search bindings. The constructor maps the view tree into six slots, registers
 * both includes as observed fields 0 and 1, and starts with a full invalidation. Bits 0x1 and 0x2
 * of mDirtyFlags mark a change reported by the header or search include, and 0x4 marks a full
 * invalidation; executeBindings clears all of them and runs each include's own pending bindings.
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
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dorlatec.jzmu.common.databinding.IncludeHeaderDoctorBinding;
import cn.dorlatec.uniportal.message.BR;
import cn.dorlatec.uniportal.message.R;

/**
 * fragment_message has no variables; binding only refreshes the included layouts.
 */
public class FragmentMessageBindingImpl extends FragmentMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in all; the include layouts sit inside slot 0 (the root) and land in slots 1
        // and 2, so bindings[1] is the header binding and bindings[2] the search binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"include_header_doctor", "include_addressbook_search"},
            new int[] {1, 2},
            new int[] {cn.com.dorlatec.jzmu.common.R.layout.include_header_doctor, R.layout.include_addressbook_search});
        // Views with no binding expression are found by id and placed in slots 3 to 5, matching
        // the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_addressbook, 3);
        sViewsWithIds.put(R.id.tv_group, 4);
        sViewsWithIds.put(R.id.rv, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves observed slots 0 and 1, which setContainedBinding fills and
        // onFieldChange switches on.
        super(bindingComponent, root, 2
            , (IncludeAddressbookSearchBinding) bindings[2]
            , (IncludeHeaderDoctorBinding) bindings[1]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // Registering the includes lets their changes reach onFieldChange; without it an include's
        // invalidation would not mark this binding dirty.
        setContainedBinding(this.includeHeader);
        setContainedBinding(this.includeAddressbookSearch);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag left on the root so it is not read as a binding tag again; setRootTag
        // then stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only the full-invalidation bit, then invalidates both includes so they rebind too
        // before a rebind is scheduled.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        includeHeader.invalidateAll();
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
        // Pending work in either include counts as pending here, so executePendingBindings on this
        // binding is enough to flush both.
        if (includeHeader.hasPendingBindings()) {
            return true;
        }
        if (includeAddressbookSearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeHeader.setLifecycleOwner(lifecycleOwner);
        includeAddressbookSearch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the header include and slot 1 the search include, as registered by the
        // constructor; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeHeader((IncludeHeaderDoctorBinding) object, fieldId);
            case 1 :
                return onChangeIncludeAddressbookSearch((IncludeAddressbookSearchBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeHeader(IncludeHeaderDoctorBinding IncludeHeader, int fieldId) {
        // Only a whole-object change marks this binding dirty; a change to a single property of
        // the include is left to the include itself.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeAddressbookSearch(IncludeAddressbookSearchBinding IncludeAddressbookSearch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared under the lock before the includes run, so a change reported while
        // they bind sets a fresh bit for the next pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Header first, then search; each call executes that include's pending bindings in the
        // same pass.
        executeBindingsOn(includeHeader);
        executeBindingsOn(includeAddressbookSearch);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
