/*
 * Typed holder for the QR image, title bar and time text of activity_qr_code, with static
 * factories that inflate that layout or bind to an existing root. Calls without a component pick
 * up DataBindingUtil's default component and go through the deprecated overloads, which give
 * ViewDataBinding the activity_qr_code id. The mine mapper matches that id and the root tag to
 * build ActivityQrCodeBindingImpl.
 */
package cn.dorlatec.uniportal.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.dorlatec.uniportal.common.widget.TitleBar;

/**
 * View references for activity_qr_code. QRCodeActivity sets the image and time itself.
 */
public abstract class ActivityQrCodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameters follow alphabetical field order, not slot order: the subclass passes slot 2, then
   * slot 1, then slot 3.
   */
  protected ActivityQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivQrCode, TitleBar titleBar, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivQrCode = ivQrCode;
    this.titleBar = titleBar;
    this.tvTime = tvTime;
  }

  /**
   * Uses the default component set through DataBindingUtil.
   */
  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; either way the binding
    // wraps the layout's own root, not root.
    return ViewDataBinding.<ActivityQrCodeBinding>inflateInternal(inflater, cn.dorlatec.uniportal.mine.R.layout.activity_qr_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the caller must attach getRoot() itself, for example through
    // setContentView.
    return ViewDataBinding.<ActivityQrCodeBinding>inflateInternal(inflater, cn.dorlatec.uniportal.mine.R.layout.activity_qr_code, null, false, component);
  }

  @NonNull
  public static ActivityQrCodeBinding bind(@NonNull View view) {
    // Routes through the default component; the tag check happens in the two-argument form.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The mapper throws IllegalArgumentException if the view's tag is not layout/activity_qr_code_0.
   */
  @Deprecated
  public static ActivityQrCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityQrCodeBinding)bind(component, view, cn.dorlatec.uniportal.mine.R.layout.activity_qr_code);
  }
}
