/*
 * Declares the typed view handles and the bindable PayloadBean for the item_chat_voice_right
 * layout, plus static entry points that inflate that layout or attach to an already inflated root.
 * The overloads without a component pass DataBindingUtil's default component to the ones that take
 * it, and those hand the layout id to ViewDataBinding. The concrete subclass fills the view fields
 * from its slot array and implements setItem, which stores mItem.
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
 * item_chat_voice_right: own voice message; rlDoctorVoice is the clickable bubble.
 */
public abstract class ItemChatVoiceRightBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LinearLayout rlDoctorVoice;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Null until setItem is called; getItem returns it as stored.
   */
  @Bindable
  protected PayloadBean mItem;

  /**
   * The parameter order has to match the slot indices the subclass reads from its mapped array.
   */
  protected ItemChatVoiceRightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemView, ImageView ivVoice, LinearLayout rlDoctorVoice,
      TextView tvDuration, TextView tvName, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
    this.ivVoice = ivVoice;
    this.rlDoctorVoice = rlDoctorVoice;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  public abstract void setItem(@Nullable PayloadBean item);

  @Nullable
  public PayloadBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemChatVoiceRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatVoiceRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root still supplies the layout params the row is inflated with, but
    // the row is not added to it.
    return ViewDataBinding.<ItemChatVoiceRightBinding>inflateInternal(inflater, R.layout.item_chat_voice_right, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatVoiceRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatVoiceRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes are not applied.
    return ViewDataBinding.<ItemChatVoiceRightBinding>inflateInternal(inflater, R.layout.item_chat_voice_right, null, false, component);
  }

  @NonNull
  public static ItemChatVoiceRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatVoiceRightBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_chat_voice_right layout; the result is cast to this
    // type.
    return (ItemChatVoiceRightBinding)bind(component, view, R.layout.item_chat_voice_right);
  }
}
