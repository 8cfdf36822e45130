/*
 * Fills a message-list row from a Session. setItem stores the session, sets a dirty bit and
 * requests a rebind; executeBindings later reads the unread count, last message and title and
 * writes them to the views. Dirty state lives in mDirtyFlags under the instance lock, with bit 0x1
 * for a new item and bit 0x2 for a full invalidation, and either bit triggers the same full
 * refresh. The Session is not observed, so changes inside it show only after setItem or
 * invalidateAll.
 */
package cn.dorlatec.uniportal.message.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.dorlatec.uniportal.common.binding.CommonExtKt;
import cn.dorlatec.uniportal.common.db.bean.Session;
import cn.dorlatec.uniportal.message.BR;
import cn.dorlatec.uniportal.message.R;

public class ItemMessageBindingImpl extends ItemMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only views without bound expressions are listed here. The root and the three views with
        // expressions take slots 0 to 3, which is why this map starts at 4 and why those views
        // have their tags reset below.
        sViewsWithIds.put(R.id.cl_header, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
        sViewsWithIds.put(R.id.line, 7);
    }
    /**
     * Icon view with no id whose visibility is driven by the unread check.
     */
    @NonNull
    private final ImageView mboundView1;

    public ItemMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            );
        this.container.setTag(null);
        // Tags are set back to null once the views have been located in the bindings array.
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvContent.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets to only the invalidate-all bit (0x2), dropping a pending 0x1. Both bits
                // fall under the 0x3 mask in executeBindings, so the full refresh still happens.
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
        // Only BR.item is accepted. Any other id returns false, telling the caller the variable
        // does not belong to this layout.
        if (BR.item == variableId) {
            setItem((Session) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable Session Item) {
        // The reference is stored before the flag is raised, so a rebind started by the flag reads
        // the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that its item property changed, then schedules the
        // rebind instead of writing the views at once.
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
            // Flags are copied and cleared under the lock. A setItem arriving during the view
            // writes then sets a fresh bit and queues another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemUnread = 0;
        String itemLastMsg = null;
        boolean itemUnreadZeroItemUnre = false;
        Session item = mItem;
        String itemTitle = null;

        // The 0x3 mask covers both the item bit and the invalidate bit, so either one recomputes
        // every value. With a null item the defaults stay: unread 0 and null texts.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.unread
                    itemUnread = item.getUnread();
                    // read item.lastMsg
                    itemLastMsg = item.getLastMsg();
                    // read item.title
                    itemTitle = item.getTitle();
                }


                // read item.unread == 0
                itemUnreadZeroItemUnre = (itemUnread) == (0);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            CommonExtKt.visible(this.mboundView1, itemUnreadZeroItemUnre);
            // A null string leaves the view empty, so a reused row shows no stale text from an
            // earlier session.
            TextViewBindingAdapter.setText(this.tvContent, itemLastMsg);
            TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
