/*
 * Binds one MobileAppBean into the image and the text of item_workbench_app, keeping two dirty
 * bits: 0x1 for item and 0x2 for a full invalidation. setItem stores the bean, sets bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes a snapshot of the
 * flags and clears them. When either bit is set, it reads app_logo and app_name from the bean and
 * pushes them to the two views.
 */
package cn.dorlatec.uniportal.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.dorlatec.uniportal.BR;
import cn.dorlatec.uniportal.R;
import cn.dorlatec.uniportal.common.bean.MobileAppBean;
import cn.dorlatec.uniportal.common.binding.CommonExtKt;

/**
 * App cell: the logo (placeholder ic_workbench_app) and name of the bound MobileAppBean.
 */
public class ItemWorkbenchAppBindingImpl extends ItemWorkbenchAppBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view needs an id mapping: the image and the text fill slots 1 and 2 through their
        // binding tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public ItemWorkbenchAppBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemWorkbenchAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            );
        // The tags the mapper read are cleared once each view is held in a field.
        this.container.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value with 0x2 and queues the first pass, so a newly
        // inflated row binds once even before setItem is called.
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
        // Only the item id is accepted; any other id returns false and changes nothing.
        if (BR.item == variableId) {
            setItem((MobileAppBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable MobileAppBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // For example, flags are 0x2 right after construction; setItem makes them 0x3, and one
            // pass handles both bits.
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
        // The snapshot and the clear happen under one lock. A setItem from another thread during
        // the pass therefore sets a fresh bit and gets a pass of its own instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MobileAppBean item = mItem;
        String itemAppLogo = null;
        String itemAppName = null;

        // The 0x3 mask covers both bits, so either a new item (0x1) or a full invalidation (0x2)
        // updates the views.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null item both values stay null and are still pushed to the views.
            if (item != null) {
                // read item.app_logo, item.app_name
                itemAppLogo = item.getApp_logo();
                itemAppName = item.getApp_name();
            }
            CommonExtKt.setImageUrl(this.mboundView1, itemAppLogo, R.drawable.ic_workbench_app, null, R.drawable.ic_workbench_app);
            // TextViewBindingAdapter.setText skips the call when the text is unchanged, and a null
            // name clears a row that showed an earlier app.
            TextViewBindingAdapter.setText(this.mboundView2, itemAppName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
