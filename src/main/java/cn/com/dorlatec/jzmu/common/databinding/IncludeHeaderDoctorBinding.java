/*
 * Declares the typed view set for the include_header_doctor layout: two ConstraintLayouts, four
 * ImageViews and two TextViews. The constructor fills the fields from views a subclass resolves.
 * The static inflate and bind overloads reach that subclass through ViewDataBinding with
 * R.layout.include_header_doctor, and the overloads without a component use DataBindingUtil's
 * default one.
 */
package cn.com.dorlatec.jzmu.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.dorlatec.jzmu.common.R;

public abstract class IncludeHeaderDoctorBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clInfo;

  /**
   * flTop is typed ConstraintLayout, and the Impl subclass passes the layout's root view here.
   */
  @NonNull
  public final ConstraintLayout flTop;

  @NonNull
  public final ImageView ivDoctor;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView mIv;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  /**
   * Argument order matters because subclasses pass views by position. Swapping two of the same
   * type, such as tvDesc and tvName, would still compile but would bind text to the wrong view.
   */
  protected IncludeHeaderDoctorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clInfo, ConstraintLayout flTop, ImageView ivDoctor, ImageView ivScan,
      ImageView ivSearch, ImageView mIv, TextView tvDesc, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clInfo = clInfo;
    this.flTop = flTop;
    this.ivDoctor = ivDoctor;
    this.ivScan = ivScan;
    this.ivSearch = ivSearch;
    this.mIv = mIv;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @NonNull
  public static IncludeHeaderDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeHeaderDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Hands the layout id, parent and attach flag to inflateInternal, which inflates the layout
    // and returns the binding for the new root.
    return ViewDataBinding.<IncludeHeaderDoctorBinding>inflateInternal(inflater, R.layout.include_header_doctor, parent, attachToParent, component);
  }

  @NonNull
  public static IncludeHeaderDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeHeaderDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the root detached.
    return ViewDataBinding.<IncludeHeaderDoctorBinding>inflateInternal(inflater, R.layout.include_header_doctor, null, false, component);
  }

  public static IncludeHeaderDoctorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeHeaderDoctorBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated include_header_doctor root and casts it to this
    // type.
    return (IncludeHeaderDoctorBinding)bind(component, view, R.layout.include_header_doctor);
  }
}
