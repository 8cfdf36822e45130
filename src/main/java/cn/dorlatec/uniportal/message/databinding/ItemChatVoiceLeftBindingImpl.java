/*
 * Binds one PayloadBean into a left-aligned voice row: duration, timestamp, a name label shown
 * only for group chats, and a name derived through ToolsUtilsKt.simpleName. setItem sets bit 0x1
 * and invalidateAll sets bit 0x2; executeBindings snapshots and clears the bits and, if either is
 * set, recomputes and writes all four text views. The bubble and icon views are mapped but never
 * written during binding.
 */
package cn.dorlatec.uniportal.message.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import cn.dorlatec.uniportal.message.BR;
import cn.dorlatec.uniportal.message.R;

import com.blankj.utilcode.util.StringUtils;

/**
 * Voice message of another user: time, avatar text and member name as in item_chat_pic_left, plus
 * the duration in seconds. The bubble and the icon are found by id for ChatActivity's player.
 */
public class ItemChatVoiceLeftBindingImpl extends ItemChatVoiceLeftBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two views without binding expressions are found by id and placed in slots 5 and 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_user_voice, 5);
        sViewsWithIds.put(R.id.iv_voice, 6);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2 before
     * any bind runs.
     */
    private long mDirtyFlags = -1L;
    public ItemChatVoiceLeftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: root 0, tvTime 1, tvName 2, tvMemberName 3, tvDuration 4, rlUserVoice 5, ivVoice 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemChatVoiceLeftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Clears the binding tags of the tagged views only; rlUserVoice and ivVoice were found by
        // id and carry none.
        this.itemView.setTag(null);
        this.tvDuration.setTag(null);
        this.tvMemberName.setTag(null);
        this.tvName.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Full invalidation keeps only bit 0x2; executeBindings handles it the same way as an item
        // change.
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
        // Only the item variable is accepted; any other id returns false.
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
        // No equality check, so setting the same item again still causes a rebind.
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
        // Reads and clears the flags in one locked step, so a change arriving during binding sets
        // a bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PayloadBean item = mItem;
        String itemGetExtendBeanGetFromName = null;
        String itemDurationString = null;
        String itemTimeStamp = null;
        boolean stringEqualsGroupItemChatTypeString = false;
        String toolsUtilsKtSimpleNameItemGetExtendBeanGetFromName = null;
        boolean itemGetExtendBeanGetFromNameIsEmpty = false;
        ExtendBean itemExtendBean = null;
        String itemChatType = null;

        // Mask 0x3 covers both the item bit and the full-invalidation bit.
        if ((dirtyFlags & 0x3L) != 0) {

            // The duration is joined with a double-quote character as a seconds mark, for example
            // 12 becomes 12" ; with a null item the duration text stays null.
            if (item != null) {
                // read (item.duration) + ("\"")
                itemDurationString = (item.getDuration()) + ("\"");
                // read item.timeStamp
                itemTimeStamp = item.getTimeStamp();
                // read item.chatType
                itemChatType = item.getChatType();
                // read item.extendBean
                itemExtendBean = item.getExtendBean();
            }
            // Match is exact and case-sensitive, so only "group" shows the member label.
            if (itemChatType != null) {
                // read item.chatType.equals("group")
                stringEqualsGroupItemChatTypeString = itemChatType.equals("group");
            }
            if (itemExtendBean != null) {
                // read item.extendBean.fromName
                itemGetExtendBeanGetFromName = itemExtendBean.getFromName();
            }
            // read ToolsUtilsKt.simpleName(item.extendBean.fromName)
            toolsUtilsKtSimpleNameItemGetExtendBeanGetFromName = ToolsUtilsKt.simpleName(itemGetExtendBeanGetFromName);
            // read StringUtils.isEmpty(item.extendBean.fromName)
            itemGetExtendBeanGetFromNameIsEmpty = StringUtils.isEmpty(itemGetExtendBeanGetFromName);
        }
        // Values are computed first and applied here under the same mask.
        if ((dirtyFlags & 0x3L) != 0) {

            // StringUtils.isEmpty is true for null or a zero-length string, so the member label
            // shows "" instead of null, while tvName still gets simpleName of the raw value.
            if(itemGetExtendBeanGetFromNameIsEmpty) {
                itemGetExtendBeanGetFromName = "";
            }
            TextViewBindingAdapter.setText(this.tvDuration, itemDurationString);
            // For a chatType of "group" this passes true; for any other type, or a null item, it
            // passes false.
            CommonExtKt.visible(this.tvMemberName, stringEqualsGroupItemChatTypeString);
            TextViewBindingAdapter.setText(this.tvMemberName, itemGetExtendBeanGetFromName);
            TextViewBindingAdapter.setText(this.tvName, toolsUtilsKtSimpleNameItemGetExtendBeanGetFromName);
            TextViewBindingAdapter.setText(this.tvTime, itemTimeStamp);
        }
    }
}
