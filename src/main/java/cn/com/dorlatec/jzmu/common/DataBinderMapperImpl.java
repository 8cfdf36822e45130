/*
 * getDataBinder translates a framework layout id through INTERNAL_LAYOUT_ID_LOOKUP to a local
 * constant, checks the root view's tag against the expected string and builds the matching
 * binding. getLayoutId goes the other way, from tag string to layout id. BR ids resolve to names
 * through a fixed table. The tag strings appear both in the switch and in InnerLayoutIdLookup, so
 * the two must change together.
 */
package cn.com.dorlatec.jzmu.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.dorlatec.jzmu.common.databinding.DialogInputBindingImpl;
import cn.com.dorlatec.jzmu.common.databinding.DialogPopupProgressBindingImpl;
import cn.com.dorlatec.jzmu.common.databinding.DialogSelectBindingImpl;
import cn.com.dorlatec.jzmu.common.databinding.IncludeHeaderDoctorBindingImpl;
import cn.com.dorlatec.jzmu.common.databinding.ItemDialogSelectBindingImpl;
import cn.com.dorlatec.jzmu.common.databinding.LayoutSettingItemViewBindingImpl;
import cn.com.dorlatec.jzmu.common.databinding.PopChoosePictureBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the common module's layouts to their binding classes. Other layouts give 0 or null and are
 * left to the mappers in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * only mean the layout is not from this module.
   */
  private static final int LAYOUT_DIALOGINPUT = 1;

  private static final int LAYOUT_DIALOGPOPUPPROGRESS = 2;

  private static final int LAYOUT_DIALOGSELECT = 3;

  private static final int LAYOUT_INCLUDEHEADERDOCTOR = 4;

  private static final int LAYOUT_ITEMDIALOGSELECT = 5;

  private static final int LAYOUT_LAYOUTSETTINGITEMVIEW = 6;

  private static final int LAYOUT_POPCHOOSEPICTURE = 7;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    // Keys are the module's R.layout ids; values are the local constants the switch below uses.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.dorlatec.jzmu.common.R.layout.dialog_input, LAYOUT_DIALOGINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.dorlatec.jzmu.common.R.layout.dialog_popup_progress, LAYOUT_DIALOGPOPUPPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.dorlatec.jzmu.common.R.layout.dialog_select, LAYOUT_DIALOGSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.dorlatec.jzmu.common.R.layout.include_header_doctor, LAYOUT_INCLUDEHEADERDOCTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.dorlatec.jzmu.common.R.layout.item_dialog_select, LAYOUT_ITEMDIALOGSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.dorlatec.jzmu.common.R.layout.layout_setting_item_view, LAYOUT_LAYOUTSETTINGITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.dorlatec.jzmu.common.R.layout.pop_choose_picture, LAYOUT_POPCHOOSEPICTURE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not put in the static block reads 0 and skips straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag gets a RuntimeException, which keeps it apart from a wrong tag, reported
        // below as IllegalArgumentException.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGINPUT: {
          // The tag must equal the string InnerLayoutIdLookup uses for this layout; a matching
          // layout id with any other tag throws, so an id and a view from different layouts are
          // caught here.
          if ("layout/dialog_input_0".equals(tag)) {
            return new DialogInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_input is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPOPUPPROGRESS: {
          if ("layout/dialog_popup_progress_0".equals(tag)) {
            return new DialogPopupProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_popup_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECT: {
          if ("layout/dialog_select_0".equals(tag)) {
            return new DialogSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEHEADERDOCTOR: {
          if ("layout/include_header_doctor_0".equals(tag)) {
            return new IncludeHeaderDoctorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_header_doctor is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGSELECT: {
          if ("layout/item_dialog_select_0".equals(tag)) {
            return new ItemDialogSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_select is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSETTINGITEMVIEW: {
          if ("layout/layout_setting_item_view_0".equals(tag)) {
            return new LayoutSettingItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_setting_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_POPCHOOSEPICTURE: {
          if ("layout/pop_choose_picture_0".equals(tag)) {
            return new PopChoosePictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_choose_picture is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // No layout here has a case for several root views, so even a known id ends in null; only an
    // untagged first view is an error.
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
    if (tag == null) {
      return 0;
    }
    // Reverse of the tag checks in getDataBinder: "layout/dialog_select_0" gives
    // R.layout.dialog_select. A miss is turned into 0 because unboxing null would throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Same 0-2 table as the base module; ids outside it give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 fits the four mappers below: the base adapters, the base module's mapper, and
    // those of the com.chad.library and com.drake.brv packages.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.com.dorlatec.base.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    return result;
  }

  /**
   * Index of BR names, matching this module's BR constants: _all 0, item 1, vm 2.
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
   * Maps each tag string to its layout id; the keys must stay identical to the strings
   * getDataBinder compares tags with.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/dialog_input_0", cn.com.dorlatec.jzmu.common.R.layout.dialog_input);
      sKeys.put("layout/dialog_popup_progress_0", cn.com.dorlatec.jzmu.common.R.layout.dialog_popup_progress);
      sKeys.put("layout/dialog_select_0", cn.com.dorlatec.jzmu.common.R.layout.dialog_select);
      sKeys.put("layout/include_header_doctor_0", cn.com.dorlatec.jzmu.common.R.layout.include_header_doctor);
      sKeys.put("layout/item_dialog_select_0", cn.com.dorlatec.jzmu.common.R.layout.item_dialog_select);
      sKeys.put("layout/layout_setting_item_view_0", cn.com.dorlatec.jzmu.common.R.layout.layout_setting_item_view);
      sKeys.put("layout/pop_choose_picture_0", cn.com.dorlatec.jzmu.common.R.layout.pop_choose_picture);
    }
  }
}
