/*
 * Fills the left-side chat picture row from a PayloadBean: the image comes from fileRemotePath,
 * the time from timeStamp, and the names from extendBean.fromName. A member-name label has its
 * visibility set from whether chatType is "group". setItem stores the item, sets dirty bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears both bits
 * under the lock, and if either is set it recomputes every value from the current item. Reads are
 * guarded against a null item, a null chatType and a null extendBean, so a null item leaves those
 * values null or false.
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

import cn.dorlatec.uniportal.common.bean.ExtendBean;
import cn.dorlatec.uniportal.common.bean.PayloadBean;
import cn.dorlatec.uniportal.common.binding.CommonExtKt;
import cn.dorlatec.uniportal.common.utils.ToolsUtilsKt;
import cn.dorlatec.uniportal.common.widget.imageview.CustomShapeImageView;
import cn.dorlatec.uniportal.message.BR;

import coil.transform.Transformation;

import com.blankj.utilcode.util.StringUtils;

public class ItemChatPicLeftBindingImpl extends ItemChatPicLeftBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * All bits stay set until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;
    public ItemChatPicLeftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at index 0, then tvTime, tvName, tvMemberName and ivPic at indexes
        // 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemChatPicLeftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (CustomShapeImageView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to find these views, then setRootTag stores this
        // binding on the root view.
        this.itemView.setTag(null);
        this.ivPic.setTag(null);
        this.tvMemberName.setTag(null);
        this.tvName.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces any pending item bit. Because 0x2 alone already makes
                // executeBindings refresh every view, nothing is lost.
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
        // Only BR.item is accepted; any other id returns false and the value is ignored.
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
            mDirtyFlags |= 0x1L;
        }
        // Observers of the item property are notified before the view refresh is scheduled.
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
        String itemGetExtendBeanGetFromName = null;
        String itemFileRemotePath = null;
        String itemTimeStamp = null;
        boolean stringEqualsGroupItemChatTypeString = false;
        String itemGetExtendBeanGetFromNameToolsUtilsKtSimpleNameItemGetExtendBeanGetFromName = null;
        boolean itemGetExtendBeanGetFromNameIsEmpty = false;
        ExtendBean itemExtendBean = null;
        String itemChatType = null;

        // Mask 0x3 covers both the item bit and the full-invalidation bit, so either one
        // recomputes all values.
        if ((dirtyFlags & 0x3L) != 0) {


            if (item != null) {
                // read item.fileRemotePath
                itemFileRemotePath = item.getFileRemotePath();
                // read item.timeStamp
                itemTimeStamp = item.getTimeStamp();
                // read item.chatType
                itemChatType = item.getChatType();
                // read item.extendBean
                itemExtendBean = item.getExtendBean();
            }


            // A null chatType leaves the flag false. The flag is true only for the exact,
            // case-sensitive string "group", and it is then passed to visible for tvMemberName.
            if (itemChatType != null) {
                // read item.chatType.equals("group")
                stringEqualsGroupItemChatTypeString = itemChatType.equals("group");
            }
            if (itemExtendBean != null) {
                // read item.extendBean.fromName
                itemGetExtendBeanGetFromName = itemExtendBean.getFromName();
            }


            // read ToolsUtilsKt.simpleName(item.extendBean.fromName)
            itemGetExtendBeanGetFromNameToolsUtilsKtSimpleNameItemGetExtendBeanGetFromName = ToolsUtilsKt.simpleName(itemGetExtendBeanGetFromName);
            // read StringUtils.isEmpty(item.extendBean.fromName)
            itemGetExtendBeanGetFromNameIsEmpty = StringUtils.isEmpty(itemGetExtendBeanGetFromName);
            // simpleName was applied to the raw fromName, which may still be null here. The
            // empty-string substitution below comes later and affects only tvMemberName.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemGetExtendBeanGetFromNameIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            if(itemGetExtendBeanGetFromNameIsEmpty) {
                // StringUtils.isEmpty is true for null as well as for a zero-length string. For
                // example, a null fromName gives tvMemberName the text "" while tvName still gets
                // simpleName(null).
                itemGetExtendBeanGetFromName = "";
            }
            // Runs on every pass in which either bit is set, so a rebind calls setImageUrl again
            // even when the path is unchanged.
            CommonExtKt.setImageUrl(this.ivPic, itemFileRemotePath, (Integer) null, (Transformation) null, (Integer) null);
            CommonExtKt.visible(this.tvMemberName, stringEqualsGroupItemChatTypeString);
            TextViewBindingAdapter.setText(this.tvMemberName, itemGetExtendBeanGetFromName);
            TextViewBindingAdapter.setText(this.tvName, itemGetExtendBeanGetFromNameToolsUtilsKtSimpleNameItemGetExtendBeanGetFromName);
            TextViewBindingAdapter.setText(this.tvTime, itemTimeStamp);
        }
    }
}
