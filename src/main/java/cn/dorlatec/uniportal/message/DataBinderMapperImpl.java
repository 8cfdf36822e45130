/*
 * Maps this module's layout resource ids and view tags to binding classes for the androidx data
 * binding runtime. A layout id is first turned into a local number from 1 to 30 through
 * INTERNAL_LAYOUT_ID_LOOKUP. A switch on that number then checks the root view's tag and
 * constructs the matching BindingImpl. getLayoutId goes the other way, from a tag string to a
 * layout id, through InnerLayoutIdLookup, and convertBrIdToString turns the ids in BR back into
 * names. Layouts this module does not know give null or 0, and collectDependencies lists the
 * mappers of the libraries it builds on. Every table is static, filled once at class load, and
 * never written again.
 */
package cn.dorlatec.uniportal.message;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.dorlatec.uniportal.message.databinding.ActivityAddressBookBindingImpl;
import cn.dorlatec.uniportal.message.databinding.ActivityChatBindingImpl;
import cn.dorlatec.uniportal.message.databinding.ActivityDoctorInfoBindingImpl;
import cn.dorlatec.uniportal.message.databinding.ActivityGroupBindingImpl;
import cn.dorlatec.uniportal.message.databinding.ActivityGroupDetailBindingImpl;
import cn.dorlatec.uniportal.message.databinding.ActivityGroupMemberBindingImpl;
import cn.dorlatec.uniportal.message.databinding.ActivityModifyGroupBindingImpl;
import cn.dorlatec.uniportal.message.databinding.ActivitySysBindingImpl;
import cn.dorlatec.uniportal.message.databinding.ActivityUsersBindingImpl;
import cn.dorlatec.uniportal.message.databinding.DialogAudioSendingBindingImpl;
import cn.dorlatec.uniportal.message.databinding.FragmentAllBindingImpl;
import cn.dorlatec.uniportal.message.databinding.FragmentGroupBindingImpl;
import cn.dorlatec.uniportal.message.databinding.FragmentMessageBindingImpl;
import cn.dorlatec.uniportal.message.databinding.IncludeAddressbookSearchBindingImpl;
import cn.dorlatec.uniportal.message.databinding.ItemChatPicLeftBindingImpl;
import cn.dorlatec.uniportal.message.databinding.ItemChatPicRightBindingImpl;
import cn.dorlatec.uniportal.message.databinding.ItemChatTextLeftBindingImpl;
import cn.dorlatec.uniportal.message.databinding.ItemChatTextRightBindingImpl;
import cn.dorlatec.uniportal.message.databinding.ItemChatTmpLeftBindingImpl;
import cn.dorlatec.uniportal.message.databinding.ItemChatVoiceLeftBindingImpl;
import cn.dorlatec.uniportal.message.databinding.ItemChatVoiceRightBindingImpl;
import cn.dorlatec.uniportal.message.databinding.ItemDeptsBindingImpl;
import cn.dorlatec.uniportal.message.databinding.ItemDoctorDeptBindingImpl;
import cn.dorlatec.uniportal.message.databinding.ItemGroupBindingImpl;
import cn.dorlatec.uniportal.message.databinding.ItemGroupMemberBindingImpl;
import cn.dorlatec.uniportal.message.databinding.ItemMessageBindingImpl;
import cn.dorlatec.uniportal.message.databinding.ItemSearchUsersBindingImpl;
import cn.dorlatec.uniportal.message.databinding.ItemSysBindingImpl;
import cn.dorlatec.uniportal.message.databinding.ItemUsersBindingImpl;
import cn.dorlatec.uniportal.message.databinding.ViewChatInputBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no per-instance state; every method reads only the static tables below, so any instance
 * answers the same way.
 */
@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 and run without gaps to 30 because the lookup below reports a
   * missing key as 0. A layout given the number 0 could not be told apart from an unknown layout,
   * and getDataBinder would return null for it.
   */
  private static final int LAYOUT_ACTIVITYADDRESSBOOK = 1;

  private static final int LAYOUT_ACTIVITYCHAT = 2;

  private static final int LAYOUT_ACTIVITYDOCTORINFO = 3;

  private static final int LAYOUT_ACTIVITYGROUP = 4;

  private static final int LAYOUT_ACTIVITYGROUPDETAIL = 5;

  private static final int LAYOUT_ACTIVITYGROUPMEMBER = 6;

  private static final int LAYOUT_ACTIVITYMODIFYGROUP = 7;

  private static final int LAYOUT_ACTIVITYSYS = 8;

  private static final int LAYOUT_ACTIVITYUSERS = 9;

  private static final int LAYOUT_DIALOGAUDIOSENDING = 10;

  private static final int LAYOUT_FRAGMENTALL = 11;

  private static final int LAYOUT_FRAGMENTGROUP = 12;

  private static final int LAYOUT_FRAGMENTMESSAGE = 13;

  private static final int LAYOUT_INCLUDEADDRESSBOOKSEARCH = 14;

  private static final int LAYOUT_ITEMCHATPICLEFT = 15;

  private static final int LAYOUT_ITEMCHATPICRIGHT = 16;

  private static final int LAYOUT_ITEMCHATTEXTLEFT = 17;

  private static final int LAYOUT_ITEMCHATTEXTRIGHT = 18;

  private static final int LAYOUT_ITEMCHATTMPLEFT = 19;

  private static final int LAYOUT_ITEMCHATVOICELEFT = 20;

  private static final int LAYOUT_ITEMCHATVOICERIGHT = 21;

  private static final int LAYOUT_ITEMDEPTS = 22;

  private static final int LAYOUT_ITEMDOCTORDEPT = 23;

  private static final int LAYOUT_ITEMGROUP = 24;

  private static final int LAYOUT_ITEMGROUPMEMBER = 25;

  private static final int LAYOUT_ITEMMESSAGE = 26;

  private static final int LAYOUT_ITEMSEARCHUSERS = 27;

  private static final int LAYOUT_ITEMSYS = 28;

  private static final int LAYOUT_ITEMUSERS = 29;

  /**
   * The highest local number equals the entry count, 30, which is also the initial capacity passed
   * to both lookup tables.
   */
  private static final int LAYOUT_VIEWCHATINPUT = 30;

  /**
   * Resource id to local number. SparseIntArray returns 0 for a key that was never put, and
   * getDataBinder tests for that 0 as its not-found signal.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);

  static {
    // Each put must pair a resource with the constant whose switch case builds that layout's
    // binding. A mismatched pair would make getDataBinder compare the view's tag against another
    // layout's tag string and throw.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_book, LAYOUT_ACTIVITYADDRESSBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_doctor_info, LAYOUT_ACTIVITYDOCTORINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group, LAYOUT_ACTIVITYGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_detail, LAYOUT_ACTIVITYGROUPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_member, LAYOUT_ACTIVITYGROUPMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_group, LAYOUT_ACTIVITYMODIFYGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sys, LAYOUT_ACTIVITYSYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_users, LAYOUT_ACTIVITYUSERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_audio_sending, LAYOUT_DIALOGAUDIOSENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all, LAYOUT_FRAGMENTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group, LAYOUT_FRAGMENTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_addressbook_search, LAYOUT_INCLUDEADDRESSBOOKSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_pic_left, LAYOUT_ITEMCHATPICLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_pic_right, LAYOUT_ITEMCHATPICRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_text_left, LAYOUT_ITEMCHATTEXTLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_text_right, LAYOUT_ITEMCHATTEXTRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_tmp_left, LAYOUT_ITEMCHATTMPLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_voice_left, LAYOUT_ITEMCHATVOICELEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_voice_right, LAYOUT_ITEMCHATVOICERIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_depts, LAYOUT_ITEMDEPTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_doctor_dept, LAYOUT_ITEMDOCTORDEPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group, LAYOUT_ITEMGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_member, LAYOUT_ITEMGROUPMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message, LAYOUT_ITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_users, LAYOUT_ITEMSEARCHUSERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sys, LAYOUT_ITEMSYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_users, LAYOUT_ITEMUSERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_chat_input, LAYOUT_VIEWCHATINPUT);
  }

  /**
   * Builds the binding for a single-root layout. For example, R.layout.item_sys looks up to 28 and
   * the switch enters case LAYOUT_ITEMSYS. If the view's tag is exactly "layout/item_sys_0", an
   * ItemSysBindingImpl is created over that view. A new instance is made on every call.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id from another module or library is absent from the table and reads as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown id skips all tag checks and reaches the final return null, so a caller can try
    // another mapper, such as one from collectDependencies, instead of getting an exception.
    if(localizedLayoutId > 0) {
      // The tag is read before the switch. A root view with no tag therefore ends in
      // RuntimeException for every known layout, never in the per-layout IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag: the layout's own name with a "layout/" prefix and a
      // "_0" suffix. That is the same string InnerLayoutIdLookup maps back to the layout id.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDRESSBOOK: {
          // equals is called on the literal, so a tag that is not a String simply fails the match
          // and reaches the throw below rather than causing a ClassCastException.
          if ("layout/activity_address_book_0".equals(tag)) {
            return new ActivityAddressBookBindingImpl(component, view);
          }
          // Reached when a known layout id arrives with a view whose tag belongs to another
          // layout, for example the activity_chat id with tag "layout/item_users_0". The message
          // includes the received tag.
          throw new IllegalArgumentException("The tag for activity_address_book is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHAT: {
          if ("layout/activity_chat_0".equals(tag)) {
            return new ActivityChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOCTORINFO: {
          if ("layout/activity_doctor_info_0".equals(tag)) {
            return new ActivityDoctorInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_doctor_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUP: {
          if ("layout/activity_group_0".equals(tag)) {
            return new ActivityGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPDETAIL: {
          if ("layout/activity_group_detail_0".equals(tag)) {
            return new ActivityGroupDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPMEMBER: {
          if ("layout/activity_group_member_0".equals(tag)) {
            return new ActivityGroupMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFYGROUP: {
          if ("layout/activity_modify_group_0".equals(tag)) {
            return new ActivityModifyGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSYS: {
          if ("layout/activity_sys_0".equals(tag)) {
            return new ActivitySysBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sys is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERS: {
          if ("layout/activity_users_0".equals(tag)) {
            return new ActivityUsersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_users is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAUDIOSENDING: {
          if ("layout/dialog_audio_sending_0".equals(tag)) {
            return new DialogAudioSendingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_audio_sending is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALL: {
          if ("layout/fragment_all_0".equals(tag)) {
            return new FragmentAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGROUP: {
          if ("layout/fragment_group_0".equals(tag)) {
            return new FragmentGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGE: {
          if ("layout/fragment_message_0".equals(tag)) {
            return new FragmentMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEADDRESSBOOKSEARCH: {
          if ("layout/include_addressbook_search_0".equals(tag)) {
            return new IncludeAddressbookSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_addressbook_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATPICLEFT: {
          if ("layout/item_chat_pic_left_0".equals(tag)) {
            return new ItemChatPicLeftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_pic_left is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATPICRIGHT: {
          if ("layout/item_chat_pic_right_0".equals(tag)) {
            return new ItemChatPicRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_pic_right is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATTEXTLEFT: {
          if ("layout/item_chat_text_left_0".equals(tag)) {
            return new ItemChatTextLeftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_text_left is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATTEXTRIGHT: {
          if ("layout/item_chat_text_right_0".equals(tag)) {
            return new ItemChatTextRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_text_right is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATTMPLEFT: {
          if ("layout/item_chat_tmp_left_0".equals(tag)) {
            return new ItemChatTmpLeftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_tmp_left is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATVOICELEFT: {
          if ("layout/item_chat_voice_left_0".equals(tag)) {
            return new ItemChatVoiceLeftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_voice_left is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATVOICERIGHT: {
          if ("layout/item_chat_voice_right_0".equals(tag)) {
            return new ItemChatVoiceRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_voice_right is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEPTS: {
          if ("layout/item_depts_0".equals(tag)) {
            return new ItemDeptsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_depts is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOCTORDEPT: {
          if ("layout/item_doctor_dept_0".equals(tag)) {
            return new ItemDoctorDeptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_doctor_dept is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROUP: {
          if ("layout/item_group_0".equals(tag)) {
            return new ItemGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROUPMEMBER: {
          if ("layout/item_group_member_0".equals(tag)) {
            return new ItemGroupMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGE: {
          if ("layout/item_message_0".equals(tag)) {
            return new ItemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHUSERS: {
          if ("layout/item_search_users_0".equals(tag)) {
            return new ItemSearchUsersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_users is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSYS: {
          if ("layout/item_sys_0".equals(tag)) {
            return new ItemSysBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sys is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERS: {
          if ("layout/item_users_0".equals(tag)) {
            return new ItemUsersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_users is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCHATINPUT: {
          if ("layout/view_chat_input_0".equals(tag)) {
            return new ViewChatInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_chat_input is invalid. Received: " + tag);
        }
      }
    }
    // Only unknown layout ids reach this line. Every local number from 1 to 30 has a case that
    // either returns or throws, so the switch never falls through to here.
    return null;
  }

  /**
   * Overload for bindings made from several root views. It returns null on a null or empty array,
   * and throws RuntimeException when a known layout's first view has no tag. Otherwise it returns
   * null, since this method constructs no binding for any layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Returning here keeps views[0] below from being read on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload; an unknown layout id skips the tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the mapping used in getDataBinder: turns a root view tag into its layout resource
   * id, with 0 meaning not known here. For example, "layout/fragment_all_0" gives
   * R.layout.fragment_all, while any tag not listed in InnerLayoutIdLookup gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once. The lookup would miss it too, since no null key is ever put.
    if (tag == null) {
      return 0;
    }
    // The Integer is tested for null before it is unboxed into the int return value. Unboxing a
    // missing entry directly would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a variable id from BR to its name: 0 to "_all", 1 to "item" and 2 to "vm". Any other id
   * yields null, because SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list of five mappers on each call: one from the androidx base adapters and one
   * each from four other libraries. The caller can consult these for layouts and variable ids
   * defined outside this module.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 5 matches the five adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.com.dorlatec.base.DataBinderMapperImpl());
    result.add(new cn.com.dorlatec.jzmu.common.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the BR id names. As a nested static class, its table is built only when
   * convertBrIdToString first touches it, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The three keys must stay in step with the constants in BR. An id added there without a
     * matching put here would convert to null.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "vm");
    }
  }

  /**
   * Holder for the tag-to-layout-id table used by getLayoutId, likewise built on first use. Its 30
   * keys are the exact tag strings accepted in getDataBinder, so any tag this table resolves also
   * passes the matching switch case.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(30);

    static {
      // Each key must equal the literal tested in the corresponding case of getDataBinder. If a
      // key differed, getLayoutId could return a layout id whose binding then throws
      // IllegalArgumentException for that same tag.
      sKeys.put("layout/activity_address_book_0", R.layout.activity_address_book);
      sKeys.put("layout/activity_chat_0", R.layout.activity_chat);
      sKeys.put("layout/activity_doctor_info_0", R.layout.activity_doctor_info);
      sKeys.put("layout/activity_group_0", R.layout.activity_group);
      sKeys.put("layout/activity_group_detail_0", R.layout.activity_group_detail);
      sKeys.put("layout/activity_group_member_0", R.layout.activity_group_member);
      sKeys.put("layout/activity_modify_group_0", R.layout.activity_modify_group);
      sKeys.put("layout/activity_sys_0", R.layout.activity_sys);
      sKeys.put("layout/activity_users_0", R.layout.activity_users);
      sKeys.put("layout/dialog_audio_sending_0", R.layout.dialog_audio_sending);
      sKeys.put("layout/fragment_all_0", R.layout.fragment_all);
      sKeys.put("layout/fragment_group_0", R.layout.fragment_group);
      sKeys.put("layout/fragment_message_0", R.layout.fragment_message);
      sKeys.put("layout/include_addressbook_search_0", R.layout.include_addressbook_search);
      sKeys.put("layout/item_chat_pic_left_0", R.layout.item_chat_pic_left);
      sKeys.put("layout/item_chat_pic_right_0", R.layout.item_chat_pic_right);
      sKeys.put("layout/item_chat_text_left_0", R.layout.item_chat_text_left);
      sKeys.put("layout/item_chat_text_right_0", R.layout.item_chat_text_right);
      sKeys.put("layout/item_chat_tmp_left_0", R.layout.item_chat_tmp_left);
      sKeys.put("layout/item_chat_voice_left_0", R.layout.item_chat_voice_left);
      sKeys.put("layout/item_chat_voice_right_0", R.layout.item_chat_voice_right);
      sKeys.put("layout/item_depts_0", R.layout.item_depts);
      sKeys.put("layout/item_doctor_dept_0", R.layout.item_doctor_dept);
      sKeys.put("layout/item_group_0", R.layout.item_group);
      sKeys.put("layout/item_group_member_0", R.layout.item_group_member);
      sKeys.put("layout/item_message_0", R.layout.item_message);
      sKeys.put("layout/item_search_users_0", R.layout.item_search_users);
      sKeys.put("layout/item_sys_0", R.layout.item_sys);
      sKeys.put("layout/item_users_0", R.layout.item_users);
      sKeys.put("layout/view_chat_input_0", R.layout.view_chat_input);
    }
  }
}
