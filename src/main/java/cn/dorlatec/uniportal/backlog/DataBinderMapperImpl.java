/*
 * Maps this module's layout resource ids and layout tag strings to their binding classes.
 * getDataBinder turns a resource id into a local code through INTERNAL_LAYOUT_ID_LOOKUP, checks
 * that the root view's tag equals the expected "layout/<name>_0" string, and builds the matching
 * Impl. getLayoutId goes the other way, from a tag to a resource id, and convertBrIdToString names
 * property ids. collectDependencies returns the mappers of five other libraries and modules that
 * binding lookups also rely on.
 */
package cn.dorlatec.uniportal.backlog;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.dorlatec.uniportal.backlog.databinding.FragmentBacklogBindingImpl;
import cn.dorlatec.uniportal.backlog.databinding.FragmentBacklogTaskBindingImpl;
import cn.dorlatec.uniportal.backlog.databinding.FragmentNoticeBindingImpl;
import cn.dorlatec.uniportal.backlog.databinding.ItemBacklogTaskBindingImpl;
import cn.dorlatec.uniportal.backlog.databinding.ItemNoticeBindingImpl;
import cn.dorlatec.uniportal.backlog.databinding.ItemToReadBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 6, one per layout. They start at 1 because SparseIntArray.get
   * returns 0 for a missing key, so 0 can mean "not a layout of this module".
   */
  private static final int LAYOUT_FRAGMENTBACKLOG = 1;

  private static final int LAYOUT_FRAGMENTBACKLOGTASK = 2;

  private static final int LAYOUT_FRAGMENTNOTICE = 3;

  private static final int LAYOUT_ITEMBACKLOGTASK = 4;

  private static final int LAYOUT_ITEMNOTICE = 5;

  private static final int LAYOUT_ITEMTOREAD = 6;

  /**
   * Maps resource id to local code; the capacity of 6 matches the six entries put in the static
   * block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.dorlatec.uniportal.backlog.R.layout.fragment_backlog, LAYOUT_FRAGMENTBACKLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.dorlatec.uniportal.backlog.R.layout.fragment_backlog_task, LAYOUT_FRAGMENTBACKLOGTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.dorlatec.uniportal.backlog.R.layout.fragment_notice, LAYOUT_FRAGMENTNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.dorlatec.uniportal.backlog.R.layout.item_backlog_task, LAYOUT_ITEMBACKLOGTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.dorlatec.uniportal.backlog.R.layout.item_notice, LAYOUT_ITEMNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.dorlatec.uniportal.backlog.R.layout.item_to_read, LAYOUT_ITEMTOREAD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id gives 0, so the method falls through to return null instead of
    // throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch; a root with no tag cannot be matched to a layout name
      // and fails with a RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTBACKLOG: {
          // Only the exact "_0" tag is accepted. Any other tag on a known layout throws rather
          // than returning null; for example, "layout-land/fragment_backlog_0" would fail here.
          if ("layout/fragment_backlog_0".equals(tag)) {
            return new FragmentBacklogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_backlog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBACKLOGTASK: {
          if ("layout/fragment_backlog_task_0".equals(tag)) {
            return new FragmentBacklogTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_backlog_task is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTICE: {
          if ("layout/fragment_notice_0".equals(tag)) {
            return new FragmentNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBACKLOGTASK: {
          if ("layout/item_backlog_task_0".equals(tag)) {
            return new ItemBacklogTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_backlog_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTICE: {
          if ("layout/item_notice_0".equals(tag)) {
            return new ItemNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOREAD: {
          if ("layout/item_to_read_0".equals(tag)) {
            return new ItemToReadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_to_read is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids that are not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so it cannot go out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout, only the first view's tag is checked. Once a tag is present the method
    // still returns null, because no case here builds a binding from several views.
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
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup here triggers its static initialisation, so the map is
    // filled only when needed. For example, "layout/item_notice_0" returns R.layout.item_notice,
    // and a miss unboxes to 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id without an entry, including 2 (vm), which BR declares but
    // InnerBrLookup does not list.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds new mapper instances; nothing is cached here, and the capacity of 5 matches
    // the five adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.com.dorlatec.base.DataBinderMapperImpl());
    result.add(new cn.com.dorlatec.jzmu.common.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds id-to-name pairs and is initialised on the first call of convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
    }
  }

  /**
   * Tag-to-resource-id map, the reverse of the tag checks in getDataBinder. Its keys must stay
   * identical to those string literals, or getLayoutId and getDataBinder will disagree about a
   * layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/fragment_backlog_0", cn.dorlatec.uniportal.backlog.R.layout.fragment_backlog);
      sKeys.put("layout/fragment_backlog_task_0", cn.dorlatec.uniportal.backlog.R.layout.fragment_backlog_task);
      sKeys.put("layout/fragment_notice_0", cn.dorlatec.uniportal.backlog.R.layout.fragment_notice);
      sKeys.put("layout/item_backlog_task_0", cn.dorlatec.uniportal.backlog.R.layout.item_backlog_task);
      sKeys.put("layout/item_notice_0", cn.dorlatec.uniportal.backlog.R.layout.item_notice);
      sKeys.put("layout/item_to_read_0", cn.dorlatec.uniportal.backlog.R.layout.item_to_read);
    }
  }
}
