/*
 * Translates between layout resource ids, the root tags written into inflated layouts, and
 * generated binding objects for four of the app's layouts. getDataBinder first narrows a layout id
 * through INTERNAL_LAYOUT_ID_LOOKUP to a small local number. It then checks the root view's tag
 * against the expected "layout/<name>_0" string before building the matching binding. getLayoutId
 * runs the other way, from tag to resource id through InnerLayoutIdLookup, and convertBrIdToString
 * turns variable ids into names through InnerBrLookup. All three tables are filled once in static
 * initializers and are only read afterwards.
 */
package cn.dorlatec.uniportal;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.dorlatec.uniportal.databinding.ActivityMainBindingImpl;
import cn.dorlatec.uniportal.databinding.ActivityUniAuthBindingImpl;
import cn.dorlatec.uniportal.databinding.FragmentWorkbenchBindingImpl;
import cn.dorlatec.uniportal.databinding.ItemWorkbenchAppBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the app's layouts to their binding classes. Other layouts give 0 or null and are
 * left to the mappers in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean that the layout is not one of these four.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYUNIAUTH = 2;

  private static final int LAYOUT_FRAGMENTWORKBENCH = 3;

  private static final int LAYOUT_ITEMWORKBENCHAPP = 4;

  /**
   * Keys are R.layout ids and values are the LAYOUT_* numbers; the capacity of 4 matches the four
   * entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.dorlatec.uniportal.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.dorlatec.uniportal.R.layout.activity_uni_auth, LAYOUT_ACTIVITYUNIAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.dorlatec.uniportal.R.layout.fragment_workbench, LAYOUT_FRAGMENTWORKBENCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.dorlatec.uniportal.R.layout.item_workbench_app, LAYOUT_ITEMWORKBENCHAPP);
  }

  /**
   * Example: R.layout.fragment_workbench looks up to 3, the tag must equal
   * "layout/fragment_workbench_0", and a FragmentWorkbenchBindingImpl is returned. An unknown id
   * looks up to 0 and falls through to null. A known layout whose root has no tag throws
   * RuntimeException, and a different tag throws IllegalArgumentException that names the tag
   * received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of the four, so views of other
      // layouts are never required to carry a tag here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNIAUTH: {
          if ("layout/activity_uni_auth_0".equals(tag)) {
            return new ActivityUniAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_uni_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKBENCH: {
          if ("layout/fragment_workbench_0".equals(tag)) {
            return new FragmentWorkbenchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_workbench is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWORKBENCHAPP: {
          if ("layout/item_workbench_app_0".equals(tag)) {
            return new ItemWorkbenchAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_workbench_app is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * A null or empty array returns null before any lookup; for a known layout, only views[0] is
   * checked, and a missing tag there throws RuntimeException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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

  /**
   * Unknown tags give 0, the same no-match value as the forward lookup; for example
   * "layout/activity_main_0" gives R.layout.activity_main.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers, so the null check must come before the conversion to int, or a
    // missing tag would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Ids 0, 1 and 2 give "_all", "item" and "vm"; any other id gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call builds five new mapper instances, one for each module or library whose layouts this
   * mapper does not resolve itself.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.com.dorlatec.base.DataBinderMapperImpl());
    result.add(new cn.com.dorlatec.jzmu.common.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    return result;
  }

  /**
   * The table sits in a nested class, so it is built only when the class is first used.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "vm");
    }
  }

  /**
   * This is the inverse of INTERNAL_LAYOUT_ID_LOOKUP: it holds the same four tags that
   * getDataBinder checks, each mapped back to its resource id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_main_0", cn.dorlatec.uniportal.R.layout.activity_main);
      sKeys.put("layout/activity_uni_auth_0", cn.dorlatec.uniportal.R.layout.activity_uni_auth);
      sKeys.put("layout/fragment_workbench_0", cn.dorlatec.uniportal.R.layout.fragment_workbench);
      sKeys.put("layout/item_workbench_app_0", cn.dorlatec.uniportal.R.layout.item_workbench_app);
    }
  }
}
