/*
 * Base type for a selectable user row: a checkbox, a container and name text, plus the bound
 * UsersBean. The static inflate and bind overloads all resolve to R.layout.item_users through
 * ViewDataBinding, with DataBindingUtil's default component unless one is passed. setItem is
 * abstract, so how the bean reaches the views depends on the subclass created at runtime.
 */
package cn.dorlatec.uniportal.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.dorlatec.uniportal.message.R;
import cn.dorlatec.uniportal.message.bean.UsersBean;

public abstract class ItemUsersBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox cb;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView tvName;
    /**
     * Last bean given to setItem; it may be null.
     */
    @Bindable
    protected UsersBean mItem;

    /**
     * Views arrive in the order cb, container, tvName, and a subclass must pass them, cast from
     * its bindings array, in this order.
     */
    protected ItemUsersBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CheckBox cb, ConstraintLayout container, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cb = cb;
        this.container = container;
        this.tvName = tvName;
    }

    public abstract void setItem(@Nullable UsersBean item);

    @Nullable
    public UsersBean getItem() {
        return mItem;
    }

    @NonNull
    public static ItemUsersBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the row is added to root; otherwise root only lends layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemUsersBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemUsersBinding>inflateInternal(inflater, R.layout.item_users, root, attachToRoot, component);
    }

    @NonNull
    public static ItemUsersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemUsersBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflated without a parent, so the caller attaches the returned view itself.
        return ViewDataBinding.<ItemUsersBinding>inflateInternal(inflater, R.layout.item_users, null, false, component);
    }

    @NonNull
    public static ItemUsersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemUsersBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only for a view inflated from item_users, since the binding and the cast depend on
        // that layout.
        return (ItemUsersBinding)bind(component, view, R.layout.item_users);
    }
}
