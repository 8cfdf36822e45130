/*
 * Fills the right-side chat picture row. The image and time come from the current PayloadBean,
 * while the name comes from LocalCommonCache.INSTANCE.getEmplName() passed through
 * ToolsUtilsKt.simpleName. Dirty bit 0x1 marks a new item and 0x2 a full invalidation.
 * executeBindings clears both under the lock, refreshes image and time when either is set, and
 * refreshes the name only when 0x2 is set. As a result, the name is read from the cache at the
 * first bind and after each invalidateAll, not on each setItem.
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
import cn.dorlatec.uniportal.common.binding.CommonExtKt;
import cn.dorlatec.uniportal.common.cache.LocalCommonCache;
import cn.dorlatec.uniportal.common.utils.ToolsUtilsKt;
import cn.dorlatec.uniportal.common.widget.imageview.CustomShapeImageView;
import cn.dorlatec.uniportal.message.BR;

import coil.transform.Transformation;

public class ItemChatPicRightBindingImpl extends ItemChatPicRightBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * All bits stay set until the constructor's invalidateAll sets exactly 0x2, which makes sure
     * the name is bound on the first pass.
     */
    private long mDirtyFlags = -1L;
    public ItemChatPicRightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at index 0, then tvTime, tvName and ivPic at indexes 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemChatPicRightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (CustomShapeImageView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to locate the views, then records this binding on
        // the root view.
        this.itemView.setTag(null);
        this.ivPic.setTag(null);
        this.tvName.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with 0x2 still refreshes image and time, because their check
                // uses mask 0x3.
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
        // Only BR.item is recognised; other ids return false.
        if (BR.item == variableId) {
            setItem((PayloadBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable PayloadBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // Sets only the item bit, so tvName keeps whatever it last showed.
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
            mDirtyFlags = 0;
        }
        PayloadBean item = mItem;
        String cacheGetEmplNameToolsUtilsKtSimpleNameCacheGetEmplName = null;
        String itemFileRemotePath = null;
        String itemTimeStamp = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null item leaves path and time null, and both are still passed to the views below.
            if (item != null) {
                // read item.fileRemotePath
                itemFileRemotePath = item.getFileRemotePath();
                // read item.timeStamp
                itemTimeStamp = item.getTimeStamp();
            }
        }
        // The cache is read only on a full invalidation. After the cached name changes,
        // invalidateAll must be called for tvName to show it.
        if ((dirtyFlags & 0x2L) != 0) {

            // read ToolsUtilsKt.simpleName(LocalCommonCache.INSTANCE.emplName)
            cacheGetEmplNameToolsUtilsKtSimpleNameCacheGetEmplName = ToolsUtilsKt.simpleName(LocalCommonCache.INSTANCE.getEmplName());
        }
        if ((dirtyFlags & 0x3L) != 0) {

            CommonExtKt.setImageUrl(this.ivPic, itemFileRemotePath, (Integer) null, (Transformation) null, (Integer) null);
            TextViewBindingAdapter.setText(this.tvTime, itemTimeStamp);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            TextViewBindingAdapter.setText(this.tvName, cacheGetEmplNameToolsUtilsKtSimpleNameCacheGetEmplName);
        }
    }
}
