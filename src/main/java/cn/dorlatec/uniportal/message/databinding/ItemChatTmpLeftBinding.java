/*
 * Declares the typed view holder for the item_chat_tmp_left layout, which exposes a single
 * TextView and no bindable variable, together with static factories that inflate the layout or
 * bind an existing view through ViewDataBinding with R.layout.item_chat_tmp_left.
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

/**
 * item_chat_tmp_left: a centred system line. ChatActivity fills tvContent in onBind, so nothing is bound here.
 */
public abstract class ItemChatTmpLeftBinding extends ViewDataBinding {
  /**
   * The only view exposed; its text is set from outside, never by a binding pass.
   */
  @NonNull
  public final TextView tvContent;

  /**
   * Only subclasses construct this; the text view arrives already resolved from the mapped tree.
   */
  protected ItemChatTmpLeftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  @NonNull
  public static ItemChatTmpLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatTmpLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root; with root null nothing is
    // attached.
    return ViewDataBinding.<ItemChatTmpLeftBinding>inflateInternal(inflater, R.layout.item_chat_tmp_left, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatTmpLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatTmpLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller adds getRoot() itself.
    return ViewDataBinding.<ItemChatTmpLeftBinding>inflateInternal(inflater, R.layout.item_chat_tmp_left, null, false, component);
  }

  @NonNull
  public static ItemChatTmpLeftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatTmpLeftBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds when the binding the library finds or creates for this view belongs
    // to item_chat_tmp_left.
    return (ItemChatTmpLeftBinding)bind(component, view, R.layout.item_chat_tmp_left);
  }
}
