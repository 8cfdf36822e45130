/*
 * Declares the view handles and the bindable PayloadBean item for the left-side chat text row,
 * with static factories that inflate R.layout.item_chat_text_left or attach to an existing view.
 * It has the same itemView, name, member-name and time views as the left-side picture row, with
 * tvContent in place of the image view. setItem is abstract and left to a subclass; getItem
 * returns the current mItem.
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

public abstract class ItemChatTextLeftBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Holds the current item for the row, which is null until one is set.
   */
  @Bindable
  protected PayloadBean mItem;

  /**
   * Views arrive in the order itemView, tvContent, tvMemberName, tvName, tvTime, which a subclass
   * must follow when passing its located views.
   */
  protected ItemChatTextLeftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemView, TextView tvContent, TextView tvMemberName, TextView tvName,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
    this.tvContent = tvContent;
    this.tvMemberName = tvMemberName;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  /**
   * Subclasses must implement this; the base class only declares mItem and reads it in getItem.
   */
  public abstract void setItem(@Nullable PayloadBean item);

  @Nullable
  public PayloadBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemChatTextLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatTextLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new root view is not
    // added to it.
    return ViewDataBinding.<ItemChatTextLeftBinding>inflateInternal(inflater, R.layout.item_chat_text_left, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatTextLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatTextLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root view
    // in a hierarchy itself.
    return ViewDataBinding.<ItemChatTextLeftBinding>inflateInternal(inflater, R.layout.item_chat_text_left, null, false, component);
  }

  public static ItemChatTextLeftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatTextLeftBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the shared bind lookup which binding class to create for this view.
    return (ItemChatTextLeftBinding)bind(component, view, R.layout.item_chat_text_left);
  }
}
