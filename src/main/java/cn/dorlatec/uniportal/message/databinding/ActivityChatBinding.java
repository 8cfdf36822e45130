/*
 * Exposes the four views of the activity_chat layout as final fields and offers static factories
 * that either inflate that layout or attach to a view already inflated from it. Each overload
 * without a component argument passes DataBindingUtil.getDefaultComponent() on to the matching
 * deprecated overload, which does the work through ViewDataBinding. The concrete subclass fills
 * the fields once from its constructor, so they never change afterwards.
 */
package cn.dorlatec.uniportal.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.dorlatec.uniportal.common.widget.TitleBar;
import cn.dorlatec.uniportal.message.R;
import cn.dorlatec.uniportal.message.widget.ChatInputView;

/**
 * activity_chat: header background, title bar, message list and the input bar.
 */
public abstract class ActivityChatBinding extends ViewDataBinding {
  @NonNull
  public final ChatInputView chatInputView;

  @NonNull
  public final ImageView mIv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Receives views the subclass has already located; the local field count goes to ViewDataBinding
   * unchanged and no view is looked up here.
   */
  protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChatInputView chatInputView, ImageView mIv, RecyclerView rv, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatInputView = chatInputView;
    this.mIv = mIv;
    this.rv = rv;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_chat and returns its binding typed as this class; with
    // attachToRoot true the inflated tree is added to root, but the binding is still what comes
    // back.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root's layout_ attributes have no parent to resolve against
    // and the caller must attach the root view itself.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, null, false, component);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_chat layout, since the lookup uses that layout id
    // and the result is cast to this type.
    return (ActivityChatBinding)bind(component, view, R.layout.activity_chat);
  }
}
