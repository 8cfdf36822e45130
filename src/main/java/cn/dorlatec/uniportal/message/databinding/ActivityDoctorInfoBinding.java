/*
 * Exposes the views of activity_doctor_info as final fields and holds the DoctorInfoViewModel the
 * layout reads from, behind an abstract setVm that the subclass implements so it can observe the
 * model's data. Factories inflate the layout or bind an existing root; the overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that do the
 * work. getVm returns whatever setVm last stored, and null before the first call.
 */
package cn.dorlatec.uniportal.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.dorlatec.uniportal.common.widget.TitleBar;
import cn.dorlatec.uniportal.message.R;
import cn.dorlatec.uniportal.message.ui.doctor.DoctorInfoViewModel;

/**
 * activity_doctor_info: the profile shown from vm.userResult, the department grid and the send button.
 */
public abstract class ActivityDoctorInfoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvExpend;

  @NonNull
  public final TextView tvSend;

  @Bindable
  protected DoctorInfoViewModel mVm;

  /**
   * Takes the views already found by the subclass in this parameter order; the view model is not
   * passed here and starts out null.
   */
  protected ActivityDoctorInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, TitleBar titleBar, TextView tvExpend, TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.titleBar = titleBar;
    this.tvExpend = tvExpend;
    this.tvSend = tvSend;
  }

  /**
   * Callers should use this rather than writing the field, because the implementation detaches
   * from the old model, attaches to the new one and schedules a rebind.
   */
  public abstract void setVm(@Nullable DoctorInfoViewModel vm);

  @Nullable
  public DoctorInfoViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityDoctorInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDoctorInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_doctor_info and returns its binding; with attachToRoot true the
    // tree joins root, yet the binding is still returned.
    return ViewDataBinding.<ActivityDoctorInfoBinding>inflateInternal(inflater, R.layout.activity_doctor_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDoctorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDoctorInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller attaches the returned root view itself.
    return ViewDataBinding.<ActivityDoctorInfoBinding>inflateInternal(inflater, R.layout.activity_doctor_info, null, false, component);
  }

  @NonNull
  public static ActivityDoctorInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDoctorInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_doctor_info layout, since the lookup uses that
    // layout id and the result is cast to this type.
    return (ActivityDoctorInfoBinding)bind(component, view, R.layout.activity_doctor_info);
  }
}
