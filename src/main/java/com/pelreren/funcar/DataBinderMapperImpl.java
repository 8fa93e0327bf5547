/*
 * Maps Android layout resource ids and layout tags to the view binding classes for this module's
 * screens, and maps small binding-property ids to their names. A layout id is first turned into a
 * private index from 1 to 31 by a static table, and a switch on that index checks the root view's
 * tag before building the matching binding. A second table, built on first use, goes the other
 * way, from tag string to layout id. The tables are read-only after their static blocks run, and
 * each tag string must agree with the string tested in the switch for the same layout.
 */
package com.pelreren.funcar;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelreren.funcar.databinding.BalanceChildViewBindingImpl;
import com.pelreren.funcar.databinding.BalanceViewBindingImpl;
import com.pelreren.funcar.databinding.ChangeNickNameBindingImpl;
import com.pelreren.funcar.databinding.ChangePwdBindingImpl;
import com.pelreren.funcar.databinding.CommonRichTextBindingImpl;
import com.pelreren.funcar.databinding.CommonWebBindingImpl;
import com.pelreren.funcar.databinding.CustomerServiceBindingImpl;
import com.pelreren.funcar.databinding.DiscountBindingImpl;
import com.pelreren.funcar.databinding.DiscountChildBindingImpl;
import com.pelreren.funcar.databinding.FeedBackBindingImpl;
import com.pelreren.funcar.databinding.ForgetPwdBindingImpl;
import com.pelreren.funcar.databinding.FriendBindingImpl;
import com.pelreren.funcar.databinding.FunworldBindingImpl;
import com.pelreren.funcar.databinding.GasInfoBindingImpl;
import com.pelreren.funcar.databinding.InviteFriendBindingImpl;
import com.pelreren.funcar.databinding.LayoutToolbarBindingImpl;
import com.pelreren.funcar.databinding.LoginBindingImpl;
import com.pelreren.funcar.databinding.MainBindingImpl;
import com.pelreren.funcar.databinding.MeBindingImpl;
import com.pelreren.funcar.databinding.OilDetailsBindingImpl;
import com.pelreren.funcar.databinding.OilOrderBindingImpl;
import com.pelreren.funcar.databinding.RechargeBindingImpl;
import com.pelreren.funcar.databinding.RefuelBindingImpl;
import com.pelreren.funcar.databinding.RefuelTypeBindingImpl;
import com.pelreren.funcar.databinding.RegisterBindingImpl;
import com.pelreren.funcar.databinding.ScanBindingImpl;
import com.pelreren.funcar.databinding.SettingBindingImpl;
import com.pelreren.funcar.databinding.SimpleStatusBindingImpl;
import com.pelreren.funcar.databinding.SplashBindingImpl;
import com.pelreren.funcar.databinding.WithDrawRecordBindingImpl;
import com.pelreren.funcar.databinding.WithDrawViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Fills the DataBinderMapper contract for this package's layouts and names two further mappers
 * that cover layouts it does not know.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private indices run from 1 to 31 with no gaps or repeats, and none is 0, because
   * SparseIntArray.get returns 0 for a missing key and getDataBinder reads 0 as an unknown layout.
   * A new layout needs a fresh positive index, a put in the static block below, a case in the
   * switch and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYBALANCE = 1;

  private static final int LAYOUT_ACTIVITYCHANGENICKNAME = 2;

  private static final int LAYOUT_ACTIVITYCHANGEPWD = 3;

  private static final int LAYOUT_ACTIVITYCOMMONWEB = 4;

  private static final int LAYOUT_ACTIVITYCUSTOMERSERVICE = 5;

  private static final int LAYOUT_ACTIVITYDISCOUNT = 6;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 7;

  private static final int LAYOUT_ACTIVITYFORGETPWD = 8;

  private static final int LAYOUT_ACTIVITYFRIEND = 9;

  private static final int LAYOUT_ACTIVITYGASINFO = 10;

  private static final int LAYOUT_ACTIVITYINVITEFRIEND = 11;

  private static final int LAYOUT_ACTIVITYLOGIN = 12;

  private static final int LAYOUT_ACTIVITYMAIN = 13;

  private static final int LAYOUT_ACTIVITYOILORDER = 14;

  private static final int LAYOUT_ACTIVITYOILORDERDETAILS = 15;

  private static final int LAYOUT_ACTIVITYREGISTER = 16;

  private static final int LAYOUT_ACTIVITYSERVICEAGREMENT = 17;

  private static final int LAYOUT_ACTIVITYSETTING = 18;

  private static final int LAYOUT_ACTIVITYSPLASH = 19;

  private static final int LAYOUT_ACTIVITYWITHDRAW = 20;

  private static final int LAYOUT_ACTIVITYWITHDRAWRECORD = 21;

  private static final int LAYOUT_ACTIVITYWITHDRAWSUCCESS = 22;

  private static final int LAYOUT_FRAGMENTBALANCE = 23;

  private static final int LAYOUT_FRAGMENTDISCOUNT = 24;

  private static final int LAYOUT_FRAGMENTFUNWORLD = 25;

  private static final int LAYOUT_FRAGMENTME = 26;

  private static final int LAYOUT_FRAGMENTRECHARGE = 27;

  private static final int LAYOUT_FRAGMENTREFUEL = 28;

  private static final int LAYOUT_FRAGMENTREFUELTYPE = 29;

  private static final int LAYOUT_LAYOUTTOOLBAR = 30;

  /**
   * Out of alphabetical order but still unique, so it clashes with no other index.
   */
  private static final int LAYOUT_ACTIVITYSCAN = 31;

  /**
   * Initial capacity 31 matches the thirty-one entries below, so filling the table never grows it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // Keys are resource ids from R.layout and values are the private indices above. For example,
    // R.layout.activity_login maps to 12, which the switch then routes to LoginBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_balance, LAYOUT_ACTIVITYBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_nick_name, LAYOUT_ACTIVITYCHANGENICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_pwd, LAYOUT_ACTIVITYCHANGEPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_web, LAYOUT_ACTIVITYCOMMONWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_service, LAYOUT_ACTIVITYCUSTOMERSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_discount, LAYOUT_ACTIVITYDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_pwd, LAYOUT_ACTIVITYFORGETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_friend, LAYOUT_ACTIVITYFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gas_info, LAYOUT_ACTIVITYGASINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_friend, LAYOUT_ACTIVITYINVITEFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_oil_order, LAYOUT_ACTIVITYOILORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_oil_order_details, LAYOUT_ACTIVITYOILORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service_agrement, LAYOUT_ACTIVITYSERVICEAGREMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_with_draw, LAYOUT_ACTIVITYWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_with_draw_record, LAYOUT_ACTIVITYWITHDRAWRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_with_draw_success, LAYOUT_ACTIVITYWITHDRAWSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_balance, LAYOUT_FRAGMENTBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discount, LAYOUT_FRAGMENTDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fun_world, LAYOUT_FRAGMENTFUNWORLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recharge, LAYOUT_FRAGMENTRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_refuel, LAYOUT_FRAGMENTREFUEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_refuel_type, LAYOUT_FRAGMENTREFUELTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan, LAYOUT_ACTIVITYSCAN);
  }

  /**
   * Two guards run in order: an unknown layout id returns null before the view is read, and a
   * known one with an untagged root throws. Only a known id with the expected tag yields a
   * binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any id not put in the static block comes back as 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 skips the tag check entirely, so views of layouts this mapper does not own are
    // never inspected.
    if(localizedLayoutId > 0) {
      // The tag on the root view is what ties the inflated view to a layout. It is read once and
      // compared by equals, so any object whose equals matches the expected string passes.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag fails with RuntimeException, while a tag that is present but wrong fails
        // later with IllegalArgumentException naming the layout.
        throw new RuntimeException("view must have a tag");
      }
      // Each case tests one exact tag string ending in "_0" and either returns a new binding for
      // that view or throws. No case falls through, and every case returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBALANCE: {
          // Strings must match the keys in InnerLayoutIdLookup for the same layout, or getLayoutId
          // and this method would disagree.
          if ("layout/activity_balance_0".equals(tag)) {
            return new BalanceViewBindingImpl(component, view);
          }
          // The message quotes the tag that was received, so a mismatch between the tag on the
          // view and the layout id passed in shows up here.
          throw new IllegalArgumentException("The tag for activity_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGENICKNAME: {
          if ("layout/activity_change_nick_name_0".equals(tag)) {
            return new ChangeNickNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_nick_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPWD: {
          if ("layout/activity_change_pwd_0".equals(tag)) {
            return new ChangePwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMONWEB: {
          if ("layout/activity_common_web_0".equals(tag)) {
            return new CommonWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMERSERVICE: {
          if ("layout/activity_customer_service_0".equals(tag)) {
            return new CustomerServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDISCOUNT: {
          if ("layout/activity_discount_0".equals(tag)) {
            return new DiscountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_discount is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feed_back_0".equals(tag)) {
            return new FeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPWD: {
          if ("layout/activity_forget_pwd_0".equals(tag)) {
            return new ForgetPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFRIEND: {
          if ("layout/activity_friend_0".equals(tag)) {
            return new FriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGASINFO: {
          if ("layout/activity_gas_info_0".equals(tag)) {
            return new GasInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gas_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITEFRIEND: {
          if ("layout/activity_invite_friend_0".equals(tag)) {
            return new InviteFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_friend is invalid. Received: " + tag);
        }
        // Worked case: layoutId R.layout.activity_login gives index 12, the root tag
        // "layout/activity_login_0" matches, and a LoginBindingImpl is built over the view.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new LoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOILORDER: {
          if ("layout/activity_oil_order_0".equals(tag)) {
            return new OilOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_oil_order is invalid. Received: " + tag);
        }
        // The details layout is bound by OilDetailsBindingImpl, so binding class names need not
        // echo the layout name.
        case  LAYOUT_ACTIVITYOILORDERDETAILS: {
          if ("layout/activity_oil_order_details_0".equals(tag)) {
            return new OilDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_oil_order_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new RegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        // This layout is bound by CommonRichTextBindingImpl, a class name unrelated to the layout
        // name; a search by layout name alone would miss it.
        case  LAYOUT_ACTIVITYSERVICEAGREMENT: {
          if ("layout/activity_service_agrement_0".equals(tag)) {
            return new CommonRichTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service_agrement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new SettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new SplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAW: {
          if ("layout/activity_with_draw_0".equals(tag)) {
            return new WithDrawViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_with_draw is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWRECORD: {
          if ("layout/activity_with_draw_record_0".equals(tag)) {
            return new WithDrawRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_with_draw_record is invalid. Received: " + tag);
        }
        // The success layout uses SimpleStatusBindingImpl, another case where the class is chosen
        // per layout rather than derived from its name.
        case  LAYOUT_ACTIVITYWITHDRAWSUCCESS: {
          if ("layout/activity_with_draw_success_0".equals(tag)) {
            return new SimpleStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_with_draw_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBALANCE: {
          if ("layout/fragment_balance_0".equals(tag)) {
            return new BalanceChildViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISCOUNT: {
          if ("layout/fragment_discount_0".equals(tag)) {
            return new DiscountChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discount is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFUNWORLD: {
          if ("layout/fragment_fun_world_0".equals(tag)) {
            return new FunworldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fun_world is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new MeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECHARGE: {
          if ("layout/fragment_recharge_0".equals(tag)) {
            return new RechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREFUEL: {
          if ("layout/fragment_refuel_0".equals(tag)) {
            return new RefuelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_refuel is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREFUELTYPE: {
          if ("layout/fragment_refuel_type_0".equals(tag)) {
            return new RefuelTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_refuel_type is invalid. Received: " + tag);
        }
        // The toolbar layout gets its own binding like the full screens, so it can be bound
        // wherever it is inflated.
        case  LAYOUT_LAYOUTTOOLBAR: {
          if ("layout/layout_toolbar_0".equals(tag)) {
            return new LayoutToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
        }
        // Index 31, the last one, added after the toolbar entry.
        case  LAYOUT_ACTIVITYSCAN: {
          if ("layout/activity_scan_0".equals(tag)) {
            return new ScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table; null tells the caller this mapper does
    // not handle that layout.
    return null;
  }

  /**
   * Variant for bindings built from several root views. It checks only that the first view carries
   * a tag for a known layout, and every path that does not throw ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] from being
    // read out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked; the remaining views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout in the switch above is handled here, so known and unknown ids alike end with null
    // once the tag check passes.
    return null;
  }

  /**
   * Reverse lookup from a layout tag to its resource id. A null tag or a tag absent from
   * InnerLayoutIdLookup both give 0, so callers cannot tell those two cases apart.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading sKeys here is the first use of InnerLayoutIdLookup, so its static block runs on the
    // first call and not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-property id into its name through InnerBrLookup. Ids 0 to 7 have names; any
   * other id, including a negative one, returns null because SparseArray.get yields null for a
   * missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call triggers InnerBrLookup's static block, so the eight names are built lazily
    // and only once per class loader.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mappers to consult for layouts this one does not know. A new list and new
   * mapper instances are made on every call, so nothing is shared between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pelreren.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose static table is filled only when convertBrIdToString first touches it, by
   * Java's rule that a class initializes on first active use.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Id 0 maps to "_all" and ids 1 to 7 follow in alphabetical order of the property names; the
      // capacity of 8 covers all eight entries.
      sKeys.put(0, "_all");
      sKeys.put(1, "dark");
      sKeys.put(2, "rightImg");
      sKeys.put(3, "rightText");
      sKeys.put(4, "subImg");
      sKeys.put(5, "titleText");
      sKeys.put(6, "toolBar");
      sKeys.put(7, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-layout table read by getLayoutId, initialized only on its first use.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 31 covers one entry per layout in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      // Each key is the same tag string that getDataBinder tests in the switch, and each value is
      // the layout id that the first table maps to a private index. For example,
      // "layout/activity_login_0" gives R.layout.activity_login, which in turn gives index 12.
      sKeys.put("layout/activity_balance_0", com.pelreren.funcar.R.layout.activity_balance);
      sKeys.put("layout/activity_change_nick_name_0", com.pelreren.funcar.R.layout.activity_change_nick_name);
      sKeys.put("layout/activity_change_pwd_0", com.pelreren.funcar.R.layout.activity_change_pwd);
      sKeys.put("layout/activity_common_web_0", com.pelreren.funcar.R.layout.activity_common_web);
      sKeys.put("layout/activity_customer_service_0", com.pelreren.funcar.R.layout.activity_customer_service);
      sKeys.put("layout/activity_discount_0", com.pelreren.funcar.R.layout.activity_discount);
      sKeys.put("layout/activity_feed_back_0", com.pelreren.funcar.R.layout.activity_feed_back);
      sKeys.put("layout/activity_forget_pwd_0", com.pelreren.funcar.R.layout.activity_forget_pwd);
      sKeys.put("layout/activity_friend_0", com.pelreren.funcar.R.layout.activity_friend);
      sKeys.put("layout/activity_gas_info_0", com.pelreren.funcar.R.layout.activity_gas_info);
      sKeys.put("layout/activity_invite_friend_0", com.pelreren.funcar.R.layout.activity_invite_friend);
      sKeys.put("layout/activity_login_0", com.pelreren.funcar.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.pelreren.funcar.R.layout.activity_main);
      sKeys.put("layout/activity_oil_order_0", com.pelreren.funcar.R.layout.activity_oil_order);
      sKeys.put("layout/activity_oil_order_details_0", com.pelreren.funcar.R.layout.activity_oil_order_details);
      sKeys.put("layout/activity_register_0", com.pelreren.funcar.R.layout.activity_register);
      sKeys.put("layout/activity_service_agrement_0", com.pelreren.funcar.R.layout.activity_service_agrement);
      sKeys.put("layout/activity_setting_0", com.pelreren.funcar.R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", com.pelreren.funcar.R.layout.activity_splash);
      sKeys.put("layout/activity_with_draw_0", com.pelreren.funcar.R.layout.activity_with_draw);
      sKeys.put("layout/activity_with_draw_record_0", com.pelreren.funcar.R.layout.activity_with_draw_record);
      sKeys.put("layout/activity_with_draw_success_0", com.pelreren.funcar.R.layout.activity_with_draw_success);
      sKeys.put("layout/fragment_balance_0", com.pelreren.funcar.R.layout.fragment_balance);
      sKeys.put("layout/fragment_discount_0", com.pelreren.funcar.R.layout.fragment_discount);
      sKeys.put("layout/fragment_fun_world_0", com.pelreren.funcar.R.layout.fragment_fun_world);
      sKeys.put("layout/fragment_me_0", com.pelreren.funcar.R.layout.fragment_me);
      sKeys.put("layout/fragment_recharge_0", com.pelreren.funcar.R.layout.fragment_recharge);
      sKeys.put("layout/fragment_refuel_0", com.pelreren.funcar.R.layout.fragment_refuel);
      sKeys.put("layout/fragment_refuel_type_0", com.pelreren.funcar.R.layout.fragment_refuel_type);
      sKeys.put("layout/layout_toolbar_0", com.pelreren.funcar.R.layout.layout_toolbar);
      // Last of the thirty-one entries, mirroring the last put in the first static block.
      sKeys.put("layout/activity_scan_0", com.pelreren.funcar.R.layout.activity_scan);
    }
  }
}
