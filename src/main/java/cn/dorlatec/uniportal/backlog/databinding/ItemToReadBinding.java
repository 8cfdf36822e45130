package cn.dorlatec.uniportal.backlog.databinding;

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

import cn.dorlatec.uniportal.backlog.bean.ToReadBean;

public abstract class ItemToReadBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected ToReadBean mItem;

  /**
   * Five view references, each assigned once and never reassigned.
   */
  protected ItemToReadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, View line, TextView tvContent, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.line = line;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Accepts null, so getItem may return null even after a call.
   */
  public abstract void setItem(@Nullable ToReadBean item);

  /**
   * Returns the last item set, or null if none has been set.
   */
  @Nullable
  public ToReadBean getItem() {
    return mItem;
  }

  /**
   * Uses the default component set through DataBindingUtil.
   */
  @NonNull
  public static ItemToReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated row is added to root.
   */
  @NonNull
  @Deprecated
  public static ItemToReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemToReadBinding>inflateInternal(inflater, cn.dorlatec.uniportal.backlog.R.layout.item_to_read, root, attachToRoot, component);
  }

  @NonNull
  public static ItemToReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  @Deprecated
  public static ItemToReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemToReadBinding>inflateInternal(inflater, cn.dorlatec.uniportal.backlog.R.layout.item_to_read, null, false, component);
  }

  @NonNull
  public static ItemToReadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The mapper throws IllegalArgumentException if the view's tag is not
   * layout/item_to_read_0.
   */
  @Deprecated
  public static ItemToReadBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemToReadBinding)bind(component, view, cn.dorlatec.uniportal.backlog.R.layout.item_to_read);
  }
}
