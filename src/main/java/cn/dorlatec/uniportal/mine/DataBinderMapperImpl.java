/*
 * Resolves the mine module's four layouts to their binding classes for the data binding runtime. A
 * layout resource id is first turned into a small local code through INTERNAL_LAYOUT_ID_LOOKUP,
 * and then the root view's tag picks and checks the binding. getLayoutId goes the other way, from
 * a tag string to the resource id. convertBrIdToString gives the name for a BR id.
 */
package cn.dorlatec.uniportal.mine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.dorlatec.uniportal.mine.databinding.ActivityQrCodeBindingImpl;
import cn.dorlatec.uniportal.mine.databinding.FragmentMineBindingImpl;
import cn.dorlatec.uniportal.mine.databinding.ActivityBridgeBindingImpl;
import cn.dorlatec.uniportal.mine.databinding.ActivityLoginBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the mine module's layouts to their binding classes. Other layouts give 0 or null and are
 * left to the mappers in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * id is not one of this module's layouts.
   */
  private static final int LAYOUT_ACTIVITYQRCODE = 1;

  private static final int LAYOUT_FRAGMENTMINE = 2;

  private static final int LAYOUT_ACTIVITYBRIDGE = 3;

  private static final int LAYOUT_ACTIVITYLOGIN = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.dorlatec.uniportal.mine.R.layout.activity_qr_code, LAYOUT_ACTIVITYQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.dorlatec.uniportal.mine.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.dorlatec.uniportal.mine.R.layout.activity_bridge, LAYOUT_ACTIVITYBRIDGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.dorlatec.uniportal.mine.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example the fragment_mine resource id maps to 2 and reaches the LAYOUT_FRAGMENTMINE
    // case; any other id maps to 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout a missing tag is an error rather than a fall-through, since the tag is
      // what selects and validates the binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each branch accepts only the exact tag string for its layout. A root whose tag names
      // another layout or configuration is rejected with IllegalArgumentException instead of being
      // cast to the wrong binding.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYQRCODE: {
          if ("layout/activity_qr_code_0".equals(tag)) {
            return new ActivityQrCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qr_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBRIDGE: {
          if ("layout/activity_bridge_0".equals(tag)) {
            return new ActivityBridgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bridge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here is bound through the array form. For a known id the first view's tag is still
    // required, but null is returned either way.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Looks up the exact tag string; for example, layout/activity_login_0 gives
    // R.layout.activity_login.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for ids outside 0..2, the same ids BR declares as constants.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // These mappers are loaded alongside this one, so layouts from the base adapters, the two base
    // modules and the two adapter libraries resolve through the same lookup. The capacity of 5
    // matches the five mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.com.dorlatec.base.DataBinderMapperImpl());
    result.add(new cn.com.dorlatec.jzmu.common.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static holder classes are initialised on first use, so these tables are built only when a call
   * first reads them.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_qr_code_0", cn.dorlatec.uniportal.mine.R.layout.activity_qr_code);
      sKeys.put("layout/fragment_mine_0", cn.dorlatec.uniportal.mine.R.layout.fragment_mine);
      sKeys.put("layout/activity_bridge_0", cn.dorlatec.uniportal.mine.R.layout.activity_bridge);
      sKeys.put("layout/activity_login_0", cn.dorlatec.uniportal.mine.R.layout.activity_login);
    }
  }
}
