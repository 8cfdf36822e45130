/*
 * Declares the view handles and the bindable PayloadBean item for the left-side chat picture row,
 * with static factories that inflate R.layout.item_chat_pic_left or bind to an existing view. A
 * subclass supplies setItem; the implementation in this document stores the item in mItem, then
 * schedules the views to be refreshed from it. getItem reads that same field back. The factory
 * overloads without a component argument pass DataBindingUtil's default component.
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
import cn.dorlatec.uniportal.common.widget.imageview.CustomShapeImageView;
import cn.dorlatec.uniportal.message.R;

public abstract class ItemChatPicLeftBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final CustomShapeImageView ivPic;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Holds the last item passed to setItem. It is null until then, and null is also accepted as a
   * value.
   */
  @Bindable
  protected PayloadBean mItem;

  /**
   * Views arrive in the order itemView, ivPic, tvMemberName, tvName, tvTime. A subclass casting
   * its bindings array must pass them in exactly this order.
   */
  protected ItemChatPicLeftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemView, CustomShapeImageView ivPic, TextView tvMemberName, TextView tvName,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
    this.ivPic = ivPic;
    this.tvMemberName = tvMemberName;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  /**
   * The implementation in this document stores the item and requests a rebind. The views therefore
   * change on the next bind pass, not during this call.
   */
  public abstract void setItem(@Nullable PayloadBean item);

  @Nullable
  public PayloadBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemChatPicLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatPicLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the returned root view is not
    // added to it.
    return ViewDataBinding.<ItemChatPicLeftBinding>inflateInternal(inflater, R.layout.item_chat_pic_left, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatPicLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatPicLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout parameters are applied and the caller must
    // attach the root view.
    return ViewDataBinding.<ItemChatPicLeftBinding>inflateInternal(inflater, R.layout.item_chat_pic_left, null, false, component);
  }

  public static ItemChatPicLeftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatPicLeftBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the layout id to pick the binding class for this view from the shared lookup.
    return (ItemChatPicLeftBinding)bind(component, view, R.layout.item_chat_pic_left);
  }
}
