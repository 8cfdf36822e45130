/*
 * Declares the typed view holder for the item_chat_voice_left layout: seven public final view
 * references, the bindable PayloadBean held in mItem, and static factories that inflate or bind
 * the layout. Subclasses must implement setItem; getItem returns the stored value. Every factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_chat_voice_left.
 */
package cn.dorlatec.uniportal.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.dorlatec.uniportal.common.bean.PayloadBean;
import cn.dorlatec.uniportal.message.R;

/**
 * item_chat_voice_left: voice message of another user; rlUserVoice is the clickable bubble.
 */
public abstract class ItemChatVoiceLeftBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemView;

  /**
   * Exposed so outside code can reach the icon view; no binding pass writes to it.
   */
  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LinearLayout rlUserVoice;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Marked bindable so the item property gets a BR id; the implementing class writes it in setItem
   * and reads it while binding.
   */
  @Bindable
  protected PayloadBean mItem;

  /**
   * Only subclasses construct this; all seven views arrive already resolved from the mapped tree.
   */
  protected ItemChatVoiceLeftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemView, ImageView ivVoice, LinearLayout rlUserVoice,
      TextView tvDuration, TextView tvMemberName, TextView tvName, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
    this.ivVoice = ivVoice;
    this.rlUserVoice = rlUserVoice;
    this.tvDuration = tvDuration;
    this.tvMemberName = tvMemberName;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  /**
   * Implementations must store the item and schedule a rebind; null is allowed.
   */
  public abstract void setItem(@Nullable PayloadBean item);

  @Nullable
  public PayloadBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemChatVoiceLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatVoiceLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root; with root null nothing is
    // attached.
    return ViewDataBinding.<ItemChatVoiceLeftBinding>inflateInternal(inflater, R.layout.item_chat_voice_left, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatVoiceLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatVoiceLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and never attaches, so no parent layout params are applied.
    return ViewDataBinding.<ItemChatVoiceLeftBinding>inflateInternal(inflater, R.layout.item_chat_voice_left, null, false, component);
  }

  @NonNull
  public static ItemChatVoiceLeftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatVoiceLeftBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds when the binding the library finds or creates for this view belongs
    // to item_chat_voice_left.
    return (ItemChatVoiceLeftBinding)bind(component, view, R.layout.item_chat_voice_left);
  }
}
