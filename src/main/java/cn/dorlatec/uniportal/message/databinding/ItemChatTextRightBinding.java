/*
 * Declares the typed view holder for the item_chat_text_right layout: four public final view
 * references, the bindable PayloadBean held in mItem, and static factories that inflate or bind
 * the layout. Subclasses must implement setItem; getItem only returns the last value stored in
 * mItem. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_chat_text_right.
 */
package cn.dorlatec.uniportal.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * item_chat_text_right: own text message (time, own avatar text, content) from one PayloadBean.
 */
public abstract class ItemChatTextRightBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Marked bindable so the item property gets a BR id; the implementing class writes this field in
   * setItem and reads it during binding.
   */
  @Bindable
  protected PayloadBean mItem;

  /**
   * Only subclasses construct this; the views arrive already resolved from the mapped layout tree.
   */
  protected ItemChatTextRightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemView, TextView tvContent, TextView tvName, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  /**
   * Implementations must store the item and schedule a rebind; passing null is allowed.
   */
  public abstract void setItem(@Nullable PayloadBean item);

  /**
   * Returns the stored item as is, which is null until setItem is called.
   */
  @Nullable
  public PayloadBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemChatTextRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatTextRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root; a row for a RecyclerView is
    // usually inflated with its parent and false.
    return ViewDataBinding.<ItemChatTextRightBinding>inflateInternal(inflater, R.layout.item_chat_text_right, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatTextRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatTextRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and never attaches, so no parent layout params are applied.
    return ViewDataBinding.<ItemChatTextRightBinding>inflateInternal(inflater, R.layout.item_chat_text_right, null, false, component);
  }

  @NonNull
  public static ItemChatTextRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatTextRightBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds when the binding the library finds or creates for this view belongs
    // to item_chat_text_right.
    return (ItemChatTextRightBinding)bind(component, view, R.layout.item_chat_text_right);
  }
}
