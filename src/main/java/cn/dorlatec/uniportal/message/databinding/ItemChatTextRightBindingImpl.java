/*
 * Binds one PayloadBean into a right-aligned text row: content and timestamp come from the item,
 * while the avatar text comes from LocalCommonCache.INSTANCE.getEmplName passed through
 * ToolsUtilsKt.simpleName. setItem sets bit 0x1 and invalidateAll sets bit 0x2; executeBindings
 * takes a snapshot of both and clears them. Item values are rewritten when either bit is set, but
 * the cached name is read and written only under bit 0x2.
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

import cn.dorlatec.uniportal.common.bean.PayloadBean;
import cn.dorlatec.uniportal.common.cache.LocalCommonCache;
import cn.dorlatec.uniportal.common.utils.ToolsUtilsKt;
import cn.dorlatec.uniportal.message.BR;

/**
 * Own text message: time and content from the item, avatar text from the cached own name (read on
 * full invalidation only, as in item_chat_pic_right).
 */
public class ItemChatTextRightBindingImpl extends ItemChatTextRightBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2 before
     * any bind runs.
     */
    private long mDirtyFlags = -1L;
    public ItemChatTextRightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root 0, tvTime 1, tvName 2, tvContent 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemChatTextRightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Clears the binding tags on all mapped views so they are not read as binding tags again,
        // then stores this binding on the root.
        this.itemView.setTag(null);
        this.tvContent.setTag(null);
        this.tvName.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The constructor calls this, so the first pass always reads the cached name; a later
        // setItem alone sets only 0x1 and leaves tvName as it was.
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
            setItem((PayloadBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable PayloadBean Item) {
        // Null is stored as is; the next bind then writes null to tvContent and tvTime.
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
        // Reads and clears the flags in one locked step, so a setItem arriving during binding is
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PayloadBean item = mItem;
        String cacheGetEmplNameToolsUtilsKtSimpleNameCacheGetEmplName = null;
        String itemContent = null;
        String itemTimeStamp = null;

        // Either bit refreshes content and timestamp; with a null item both stay null.
        if ((dirtyFlags & 0x3L) != 0) {

            if (item != null) {
                // read item.content
                itemContent = item.getContent();
                // read item.timeStamp
                itemTimeStamp = item.getTimeStamp();
            }
        }
        // Only a full invalidation rereads the cache; with flags 0x1 alone this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            // read ToolsUtilsKt.simpleName(LocalCommonCache.INSTANCE.emplName)
            cacheGetEmplNameToolsUtilsKtSimpleNameCacheGetEmplName = ToolsUtilsKt.simpleName(LocalCommonCache.INSTANCE.getEmplName());
        }
        // Item values are applied under the same 0x3 mask used to compute them.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvContent, itemContent);
            TextViewBindingAdapter.setText(this.tvTime, itemTimeStamp);
        }
        // Skipped on item-only passes, so tvName keeps the text from the last full invalidation;
        // for example a recycled row that gets only setItem shows the earlier name.
        if ((dirtyFlags & 0x2L) != 0) {

            TextViewBindingAdapter.setText(this.tvName, cacheGetEmplNameToolsUtilsKtSimpleNameCacheGetEmplName);
        }
    }
}
