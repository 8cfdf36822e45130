/*
 * Base type for a search-result user row with a checkbox, name text and container, and the
 * SearchUserBean shown in it. The static inflate and bind methods all resolve to
 * R.layout.item_search_users, with DataBindingUtil's default component or a given one, and return
 * the binding cast to this type. setItem is left to the concrete class, which decides how the bean
 * is observed and written to the views.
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
import cn.dorlatec.uniportal.message.bean.SearchUserBean;

public abstract class ItemSearchUsersBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox cb;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView tvName;
    /**
     * Holds the last bean passed to setItem; it may be null.
     */
    @Bindable
    protected SearchUserBean mItem;

    /**
     * The view arguments must come in the order cb, container, tvName, matching the subclass's
     * cast of its bindings array.
     */
    protected ItemSearchUsersBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CheckBox cb, ConstraintLayout container, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cb = cb;
        this.container = container;
        this.tvName = tvName;
    }

    public abstract void setItem(@Nullable SearchUserBean item);

    @Nullable
    public SearchUserBean getItem() {
        return mItem;
    }

    @NonNull
    public static ItemSearchUsersBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component. attachToRoot decides whether the row is added to
        // root or root only lends layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSearchUsersBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSearchUsersBinding>inflateInternal(inflater, R.layout.item_search_users, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSearchUsersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSearchUsersBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflated without a parent, so the caller must attach the returned root view itself.
        return ViewDataBinding.<ItemSearchUsersBinding>inflateInternal(inflater, R.layout.item_search_users, null, false, component);
    }

    @NonNull
    public static ItemSearchUsersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSearchUsersBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that already came from item_search_users; the cast relies on that layout.
        return (ItemSearchUsersBinding)bind(component, view, R.layout.item_search_users);
    }
}
