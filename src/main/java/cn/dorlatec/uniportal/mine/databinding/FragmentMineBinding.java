/*
 * Abstract data-binding class for the fragment_mine layout that holds final references to the
 * included header binding, three setting rows and three text views, all set once by the subclass
 * constructor. The inflate overloads inflate the layout through ViewDataBinding.inflateInternal,
 * and the bind overloads wrap a view that is already inflated. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent() on to the deprecated ones that take one. Both paths
 * end in the implementation that the data-binding mapper picks for this layout id.
 */
package cn.dorlatec.uniportal.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.dorlatec.jzmu.common.databinding.IncludeHeaderDoctorBinding;
import cn.dorlatec.uniportal.common.widget.SettingItemView;

/**
 * View references for fragment_mine. includeTitle is the included header's own binding.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final IncludeHeaderDoctorBinding includeTitle;

  @NonNull
  public final SettingItemView sivChange;

  @NonNull
  public final SettingItemView sivQrCode;

  @NonNull
  public final SettingItemView sivVersion;

  @NonNull
  public final TextView tvHos;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvName;

  /**
   * The subclass passes in the views it found while mapping the layout. _localFieldCount tells the
   * base class how many observed fields it tracks, which here is the header binding.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeHeaderDoctorBinding includeTitle, SettingItemView sivChange,
      SettingItemView sivQrCode, SettingItemView sivVersion, TextView tvHos, TextView tvLogout,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.sivChange = sivChange;
    this.sivQrCode = sivQrCode;
    this.sivVersion = sivVersion;
    this.tvHos = tvHos;
    this.tvLogout = tvLogout;
    this.tvName = tvName;
  }

  /**
   * Uses the default component set through DataBindingUtil.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the caller adds the returned
    // view itself.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, cn.dorlatec.uniportal.mine.R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root view gets no parent layout params and is
    // attached nowhere.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, cn.dorlatec.uniportal.mine.R.layout.fragment_mine, null, false, component);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The mapper throws IllegalArgumentException if the view's tag is not layout/fragment_mine_0.
   */
  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // This calls the inherited bind(Object, View, int) helper. The cast holds because the mapper
    // returns the implementation registered for this layout id.
    return (FragmentMineBinding)bind(component, view, cn.dorlatec.uniportal.mine.R.layout.fragment_mine);
  }
}
