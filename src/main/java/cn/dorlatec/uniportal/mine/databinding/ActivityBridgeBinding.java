/*
 * Gives typed access to the title bar and web view of activity_bridge, plus static factories that
 * either inflate that layout or wrap an existing root view. The overloads without a component
 * fetch DataBindingUtil's default component and forward to the deprecated overloads. Those call
 * into ViewDataBinding with the activity_bridge layout id. The concrete class comes from the mine
 * module's DataBinderMapperImpl, which checks the root's tag.
 */
package cn.dorlatec.uniportal.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import cn.dorlatec.uniportal.common.widget.TitleBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * View references for activity_bridge. BridgeActivity loads the page and sets the title itself.
 */
public abstract class ActivityBridgeBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final WebView webView;

  /**
   * Subclasses pass the views found by id; _localFieldCount is 0 for this layout since nothing is
   * observed.
   */
  protected ActivityBridgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.webView = webView;
  }

  /**
   * attachToRoot true adds the new view to root; false uses root only for layout params.
   */
  @NonNull
  public static ActivityBridgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBridgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBridgeBinding>inflateInternal(inflater, cn.dorlatec.uniportal.mine.R.layout.activity_bridge, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBridgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBridgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the root has no parent layout params until it is attached.
    return ViewDataBinding.<ActivityBridgeBinding>inflateInternal(inflater, cn.dorlatec.uniportal.mine.R.layout.activity_bridge, null, false, component);
  }

  @NonNull
  public static ActivityBridgeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds because the mapper builds ActivityBridgeBindingImpl for this layout id; a view
   * with a different tag fails inside the mapper.
   */
  @Deprecated
  public static ActivityBridgeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBridgeBinding)bind(component, view, cn.dorlatec.uniportal.mine.R.layout.activity_bridge);
  }
}
