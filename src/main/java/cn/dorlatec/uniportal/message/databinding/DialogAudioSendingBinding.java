/*
 * Gives static access to the dialog_audio_sending layout. The layout has no exposed views, so the
 * binding carries no fields of its own. Callers either inflate the layout, under a parent or
 * unattached, or bind a view already inflated from it. The overloads without a component argument
 * fill in DataBindingUtil's default component and delegate to the deprecated ones, which call
 * ViewDataBinding with R.layout.dialog_audio_sending.
 */
package cn.dorlatec.uniportal.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.dorlatec.uniportal.message.R;

/**
 * dialog_audio_sending: the static "recording" box shown by RecordButton.
 */
public abstract class DialogAudioSendingBinding extends ViewDataBinding {
  /**
   * _localFieldCount sizes the base class's table of observed fields. There are no view fields to
   * set.
   */
  protected DialogAudioSendingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogAudioSendingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so both overloads behave the same.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAudioSendingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the dialog layout into root, attaching only if attachToRoot is true, and returns
    // its binding.
    return ViewDataBinding.<DialogAudioSendingBinding>inflateInternal(inflater, R.layout.dialog_audio_sending, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAudioSendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAudioSendingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent the root view comes back unattached and without parent layout params.
    return ViewDataBinding.<DialogAudioSendingBinding>inflateInternal(inflater, R.layout.dialog_audio_sending, null, false, component);
  }

  @NonNull
  public static DialogAudioSendingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAudioSendingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_audio_sending.
    return (DialogAudioSendingBinding)bind(component, view, R.layout.dialog_audio_sending);
  }
}
