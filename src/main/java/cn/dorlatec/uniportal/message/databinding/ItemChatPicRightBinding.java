/*
 * Declares the view handles and the bindable PayloadBean item for the right-side chat picture row,
 * with static factories that inflate R.layout.item_chat_pic_right or bind to an existing view.
 * Unlike the left-side row it has no member-name view, and the implementation in this document
 * fills tvName from LocalCommonCache rather than from the item. setItem is left to a subclass,
 * which in this document stores into mItem, and getItem returns that field.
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

public abstract class ItemChatPicRightBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final CustomShapeImageView ivPic;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Holds the last item set through setItem, or null before any call.
   */
  @Bindable
  protected PayloadBean mItem;

  /**
   * Views arrive in the order itemView, ivPic, tvName, tvTime, which a subclass must match when
   * casting its bindings array.
   */
  protected ItemChatPicRightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemView, CustomShapeImageView ivPic, TextView tvName, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
    this.ivPic = ivPic;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  /**
   * Implementations decide when the views change. The one in this document only schedules a
   * rebind.
   */
  public abstract void setItem(@Nullable PayloadBean item);

  @Nullable
  public PayloadBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemChatPicRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatPicRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned root view is
    // left unattached.
    return ViewDataBinding.<ItemChatPicRightBinding>inflateInternal(inflater, R.layout.item_chat_pic_right, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatPicRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatPicRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view.
    return ViewDataBinding.<ItemChatPicRightBinding>inflateInternal(inflater, R.layout.item_chat_pic_right, null, false, component);
  }

  public static ItemChatPicRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatPicRightBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the shared lookup creates for this view.
    return (ItemChatPicRightBinding)bind(component, view, R.layout.item_chat_pic_right);
  }
}
