package cn.dorlatec.uniportal.message.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.dorlatec.uniportal.message.BR;
import cn.dorlatec.uniportal.message.bean.UsersBean;

/**
 * Two-way row binding. The bean's checked value is pushed to cb, and user toggles are written back
 * to the bean.
 */
public class ItemUsersBindingImpl extends ItemUsersBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null here because all three views carry expressions and are found by tag, so none is
        // looked up by id alone.
        sViewsWithIds = null;
    }
    // Writes the checkbox state back to the bound item
    private InverseBindingListener cbandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = cb.isChecked();
            UsersBean item = mItem;
            // With no item bound, a user toggle is not stored anywhere.
            if (item != null) {
                item.setChecked(checked);
            }
        }
    };

    public ItemUsersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: the root container, cb and tvName.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemUsersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means slot 0 observes the bound item.
        super(bindingComponent, root, 1
            , (CheckBox) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            );
        this.cb.setTag(null);
        this.container.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full refresh, which also attaches the checkbox listener. 0x1 marks an
                // item change.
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
            setItem((UsersBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable UsersBean Item) {
        // The new item is registered in slot 0 first, so its notifications reach onChangeItem. The
        // previous item's registration is replaced.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((UsersBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(UsersBean Item, int fieldId) {
        // Only a whole-object notification triggers a rebind. A change reported for a single
        // property returns false and leaves the row as it is.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemEnable = false;
        String itemUserName = null;
        boolean itemChecked = false;
        UsersBean item = mItem;

        // When the item is null, the row shows unchecked, disabled and with no name.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.enable
                    itemEnable = item.getEnable();
                    // read item.user_name
                    itemUserName = item.getUser_name();
                    // read item.checked
                    itemChecked = item.getChecked();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // This runs before the listener is attached on the first pass, so the initial state is
            // not written back. On later passes a matching value changes nothing.
            CompoundButtonBindingAdapter.setChecked(this.cb, itemChecked);
            this.cb.setEnabled(itemEnable);
            TextViewBindingAdapter.setText(this.tvName, itemUserName);
        }
        // The listener is attached only on a full refresh, not on every item change.
        if ((dirtyFlags & 0x2L) != 0) {

            CompoundButtonBindingAdapter.setListeners(this.cb, (CompoundButton.OnCheckedChangeListener)null, cbandroidCheckedAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
