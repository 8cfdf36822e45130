/*
 * Base type for a system-message row with four text views and no bound variable, so it has no
 * setItem or getItem. Its inflate and bind factories all lead to R.layout.item_sys, passing
 * DataBindingUtil's default component or a given one. Callers fill the views directly through the
 * public fields.
 */
package cn.dorlatec.uniportal.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.dorlatec.uniportal.message.R;

public abstract class ItemSysBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvDetail;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;

    /**
     * View arguments are taken in the order content, detail, time, title; the subclass passes them
     * from its bindings array in that order.
     */
    protected ItemSysBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvContent, TextView tvDetail, TextView tvTime, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
        this.tvDetail = tvDetail;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemSysBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot false, root only supplies layout
        // parameters for the inflated row.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSysBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSysBinding>inflateInternal(inflater, R.layout.item_sys, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSysBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSysBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the returned root is detached and has no layout parameters from a
        // parent.
        return ViewDataBinding.<ItemSysBinding>inflateInternal(inflater, R.layout.item_sys, null, false, component);
    }

    @NonNull
    public static ItemSysBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSysBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from item_sys, since the cast depends on that layout.
        return (ItemSysBinding)bind(component, view, R.layout.item_sys);
    }
}
