/*
 * Holds the five views of view_chat_input as final fields and offers static factories that either
 * inflate that layout or wrap a view already inflated from it. The overloads without a component
 * pass DataBindingUtil's default component to the deprecated overloads. Those hand the work to
 * ViewDataBinding together with R.layout.view_chat_input. The concrete subclass returned is
 * whatever the data binding mapper builds for that layout id after checking the root view's tag.
 */
package cn.dorlatec.uniportal.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.dorlatec.uniportal.message.R;
import cn.dorlatec.uniportal.message.widget.RecordButton;

/**
 * view_chat_input: voice toggle, text field / hold-to-talk button, picture menu and send button.
 */
public abstract class ViewChatInputBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSend;

  @NonNull
  public final RecordButton btnSpeech;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivVoice;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the subclass passes 0
   * and supplies each view from its mapped bindings array.
   */
  protected ViewChatInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSend, RecordButton btnSpeech, EditText etContent, ImageView ivMenu,
      ImageView ivVoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.btnSpeech = btnSpeech;
    this.etContent = etContent;
    this.ivMenu = ivMenu;
    this.ivVoice = ivVoice;
  }

  /**
   * With attachToRoot false, root only supplies layout params for the new root view; with true the
   * inflated view is also added to root.
   */
  @NonNull
  public static ViewChatInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChatInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewChatInputBinding>inflateInternal(inflater, R.layout.view_chat_input, root, attachToRoot, component);
  }

  @NonNull
  public static ViewChatInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChatInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout params from a parent and stays
    // detached until the caller attaches it.
    return ViewDataBinding.<ViewChatInputBinding>inflateInternal(inflater, R.layout.view_chat_input, null, false, component);
  }

  @NonNull
  public static ViewChatInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChatInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a view_chat_input layout, because the result is
    // what the mapper creates for that layout id.
    return (ViewChatInputBinding)bind(component, view, R.layout.view_chat_input);
  }
}
