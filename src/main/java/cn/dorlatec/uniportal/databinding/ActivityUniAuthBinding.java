/*
 * Gives typed access to tvAgree and tvName in activity_uni_auth and holds the vm variable declared
 * in that layout. The field is kept here, while the subclass supplies setVm, which stores the
 * model and marks a rebind; getVm just reads the field back. Static inflate and bind overloads
 * reach ViewDataBinding.inflateInternal or the bind mapper with R.layout.activity_uni_auth, using
 * the default component unless one is passed.
 */
package cn.dorlatec.uniportal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.dorlatec.uniportal.auth.UniAuthViewModel;

/**
 * View references for activity_uni_auth and its vm variable. UniAuthActivity sets the texts itself.
 */
public abstract class ActivityUniAuthBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected UniAuthViewModel mVm;

  protected ActivityUniAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAgree, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAgree = tvAgree;
    this.tvName = tvName;
  }

  /**
   * Abstract here; the subclass stores the model, flags it dirty and requests a rebind.
   */
  public abstract void setVm(@Nullable UniAuthViewModel vm);

  @Nullable
  public UniAuthViewModel getVm() {
    // Returns the last value given to setVm, or null if none was set.
    return mVm;
  }

  /**
   * Uses the default component set through DataBindingUtil.
   */
  @NonNull
  public static ActivityUniAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUniAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the component straight through, and inflateInternal inflates activity_uni_auth and
    // returns its binding.
    return ViewDataBinding.<ActivityUniAuthBinding>inflateInternal(inflater, cn.dorlatec.uniportal.R.layout.activity_uni_auth, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUniAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUniAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach: the root is not added anywhere, and its layout params are not
    // resolved against a container.
    return ViewDataBinding.<ActivityUniAuthBinding>inflateInternal(inflater, cn.dorlatec.uniportal.R.layout.activity_uni_auth, null, false, component);
  }

  @NonNull
  public static ActivityUniAuthBinding bind(@NonNull View view) {
    // Binds a view inflated from activity_uni_auth elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The mapper throws IllegalArgumentException if the view's tag is not layout/activity_uni_auth_0.
   */
  @Deprecated
  public static ActivityUniAuthBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUniAuthBinding)bind(component, view, cn.dorlatec.uniportal.R.layout.activity_uni_auth);
  }
}
