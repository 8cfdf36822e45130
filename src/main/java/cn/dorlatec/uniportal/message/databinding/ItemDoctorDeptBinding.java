/*
 * Declares the bindable Dept for the item_doctor_dept layout and the static inflate and bind entry
 * points. No view field is exposed; the subclass keeps the root text view itself and implements
 * setItem, which stores mItem.
 */
package cn.dorlatec.uniportal.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.dorlatec.uniportal.common.bean.Dept;
import cn.dorlatec.uniportal.message.R;

/**
 * item_doctor_dept: one department chip on the doctor page.
 */
public abstract class ItemDoctorDeptBinding extends ViewDataBinding {
  /**
   * Null until setItem; getItem returns it as stored.
   */
  @Bindable
  protected Dept mItem;

  /**
   * Takes no view arguments, since no view is exposed as a field.
   */
  protected ItemDoctorDeptBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable Dept item);

  @Nullable
  public Dept getItem() {
    return mItem;
  }

  @NonNull
  public static ItemDoctorDeptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDoctorDeptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root is used for layout params; the row is added to it only when attachToRoot is true.
    return ViewDataBinding.<ItemDoctorDeptBinding>inflateInternal(inflater, R.layout.item_doctor_dept, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDoctorDeptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDoctorDeptBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's layout_ attributes are dropped.
    return ViewDataBinding.<ItemDoctorDeptBinding>inflateInternal(inflater, R.layout.item_doctor_dept, null, false, component);
  }

  @NonNull
  public static ItemDoctorDeptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDoctorDeptBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_doctor_dept layout; the result is cast to this type.
    return (ItemDoctorDeptBinding)bind(component, view, R.layout.item_doctor_dept);
  }
}
