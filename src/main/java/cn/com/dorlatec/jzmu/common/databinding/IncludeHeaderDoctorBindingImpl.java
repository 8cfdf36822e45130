/*
 * Concrete binding for include_header_doctor that resolves its eight views and fills the header
 * from LocalCommonCache. The constructor maps the views into an array, clears the lookup tags and
 * calls invalidateAll, which sets the single dirty bit and requests a rebind. executeBindings then
 * takes and clears that bit under the object lock and pushes the cached employee code and name
 * plus the avatar settings into the views. There are no variables or observed fields, so the
 * header refreshes only when invalidateAll is called again.
 */
package cn.com.dorlatec.jzmu.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.com.dorlatec.jzmu.common.R;

public class IncludeHeaderDoctorBindingImpl extends IncludeHeaderDoctorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots of the bindings array: mIv 4, cl_info 5, iv_scan 6, iv_search 7.
        // Slots 0 to 3 hold the root, ivDoctor, tvName and tvDesc, which are found by tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mIv, 4);
        sViewsWithIds.put(R.id.cl_info, 5);
        sViewsWithIds.put(R.id.iv_scan, 6);
        sViewsWithIds.put(R.id.iv_search, 7);
    }

    public IncludeHeaderDoctorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover the four id-mapped views plus the four found by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private IncludeHeaderDoctorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.flTop.setTag(null);
        this.ivDoctor.setTag(null);
        this.tvDesc.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        long dirtyFlags = 0;
        // Reads and resets the flags in one locked step, so an invalidateAll on another thread
        // after this point sets them again and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int customError = cn.com.dorlatec.jzmu.common.R.drawable.icon_avatar_default;
        java.lang.String doctorCodeCache = null;
        java.lang.String doctorNameCache = null;

        if ((dirtyFlags & 0x1L) != 0) {
            doctorCodeCache = cn.dorlatec.uniportal.common.cache.LocalCommonCache.INSTANCE.getEmplCode();
            doctorNameCache = cn.dorlatec.uniportal.common.cache.LocalCommonCache.INSTANCE.getEmplName();
        }
        if ((dirtyFlags & 0x1L) != 0) {
            cn.dorlatec.uniportal.common.binding.CommonExtKt.oval(this.ivDoctor, true);
            cn.dorlatec.uniportal.common.binding.CommonExtKt.setImageUrl(this.ivDoctor, null, customError, null, null);
            // tvDesc receives the employee code and tvName the name, both read from the cache once
            // per rebind.
            TextViewBindingAdapter.setText(this.tvDesc, doctorCodeCache);
            TextViewBindingAdapter.setText(this.tvName, doctorNameCache);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
