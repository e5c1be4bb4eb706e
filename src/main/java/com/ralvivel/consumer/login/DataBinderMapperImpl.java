/*
 * Turns a layout resource id and an inflated view into the matching data binding object for twelve
 * layouts, and answers the reverse lookups that the data binding library asks for. A resource id
 * first passes through INTERNAL_LAYOUT_ID_LOOKUP to a private code from 1 to 12. The switch then
 * checks that the view's tag is the expected "layout/<name>_0" string and constructs the matching
 * BindingImpl. getLayoutId goes the other way, from such a tag string back to the resource id
 * through InnerLayoutIdLookup, and convertBrIdToString names the variable ids listed in BR. Each
 * table is filled once in a static initializer and is not written again in this code.
 */
package com.ralvivel.consumer.login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvivel.consumer.login.databinding.ActivityChangePhoneBindingImpl;
import com.ralvivel.consumer.login.databinding.FragmentAuthDhLoginCheckPinBindingImpl;
import com.ralvivel.consumer.login.databinding.FragmentAuthDhLoginEmailCheckBindingImpl;
import com.ralvivel.consumer.login.databinding.FragmentAuthDhLoginPhoneCheckBindingImpl;
import com.ralvivel.consumer.login.databinding.FragmentAuthDhSignupChoosePinBindingImpl;
import com.ralvivel.consumer.login.databinding.FragmentAuthDhSignupEmailBindingImpl;
import com.ralvivel.consumer.login.databinding.FragmentAuthDhSignupPhoneCheckBindingImpl;
import com.ralvivel.consumer.login.databinding.SceneChangeNewPhoneBindingImpl;
import com.ralvivel.consumer.login.databinding.SceneChangeOldPhoneBindingImpl;
import com.ralvivel.consumer.login.databinding.SceneChangePhoneConfirmedBindingImpl;
import com.ralvivel.consumer.login.databinding.SceneForgotPinOkFinishBindingImpl;
import com.ralvivel.consumer.login.databinding.SceneForgotPinWaitBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not one of these layouts". A new layout needs the next unused positive code, a put in the
   * static block below and a case in the switch.
   */
  private static final int LAYOUT_ACTIVITYCHANGEPHONE=1;

  private static final int LAYOUT_FRAGMENTAUTHDHLOGINCHECKPIN=2;

  private static final int LAYOUT_FRAGMENTAUTHDHLOGINEMAILCHECK=3;

  private static final int LAYOUT_FRAGMENTAUTHDHLOGINPHONECHECK=4;

  private static final int LAYOUT_FRAGMENTAUTHDHSIGNUPCHOOSEPIN=5;

  private static final int LAYOUT_FRAGMENTAUTHDHSIGNUPEMAIL=6;

  private static final int LAYOUT_FRAGMENTAUTHDHSIGNUPPHONECHECK=7;

  private static final int LAYOUT_SCENECHANGENEWPHONE=8;

  private static final int LAYOUT_SCENECHANGEOLDPHONE=9;

  private static final int LAYOUT_SCENECHANGEPHONECONFIRMED=10;

  private static final int LAYOUT_SCENEFORGOTPINOKFINISH=11;

  private static final int LAYOUT_SCENEFORGOTPINWAIT=12;

  /**
   * Keyed by R.layout resource id and valued by the private codes above; the initial capacity of
   * 12 matches the twelve puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    // Each R.layout id maps to its own code; if two layouts shared a code, the switch would build
    // the wrong binding for one of them.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvivel.consumer.login.R.layout.activity_change_phone, LAYOUT_ACTIVITYCHANGEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvivel.consumer.login.R.layout.fragment_auth_dh_login_check_pin, LAYOUT_FRAGMENTAUTHDHLOGINCHECKPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvivel.consumer.login.R.layout.fragment_auth_dh_login_email_check, LAYOUT_FRAGMENTAUTHDHLOGINEMAILCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvivel.consumer.login.R.layout.fragment_auth_dh_login_phone_check, LAYOUT_FRAGMENTAUTHDHLOGINPHONECHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvivel.consumer.login.R.layout.fragment_auth_dh_signup_choose_pin, LAYOUT_FRAGMENTAUTHDHSIGNUPCHOOSEPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvivel.consumer.login.R.layout.fragment_auth_dh_signup_email, LAYOUT_FRAGMENTAUTHDHSIGNUPEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvivel.consumer.login.R.layout.fragment_auth_dh_signup_phone_check, LAYOUT_FRAGMENTAUTHDHSIGNUPPHONECHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvivel.consumer.login.R.layout.scene_change_new_phone, LAYOUT_SCENECHANGENEWPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvivel.consumer.login.R.layout.scene_change_old_phone, LAYOUT_SCENECHANGEOLDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvivel.consumer.login.R.layout.scene_change_phone_confirmed, LAYOUT_SCENECHANGEPHONECONFIRMED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvivel.consumer.login.R.layout.scene_forgot_pin_ok_finish, LAYOUT_SCENEFORGOTPINOKFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvivel.consumer.login.R.layout.scene_forgot_pin_wait, LAYOUT_SCENEFORGOTPINWAIT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // A resource id that was not put in the table comes back as 0, fails the test below, and makes
    // the method return null. For example, R.layout.activity_change_phone gives 1 and selects the
    // first case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view must carry its layout tag, so a view without one cannot be matched and the
      // call fails with a RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so no case falls through to the next
      // one, and codes 1 to 12 always hit a case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHANGEPHONE: {
          // Only the exact tag string built from the layout name plus "_0" is accepted; a known
          // layout id with any other tag throws IllegalArgumentException naming the tag it
          // received.
          if ("layout/activity_change_phone_0".equals(tag)) {
            return new ActivityChangePhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHDHLOGINCHECKPIN: {
          if ("layout/fragment_auth_dh_login_check_pin_0".equals(tag)) {
            return new FragmentAuthDhLoginCheckPinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_dh_login_check_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHDHLOGINEMAILCHECK: {
          if ("layout/fragment_auth_dh_login_email_check_0".equals(tag)) {
            return new FragmentAuthDhLoginEmailCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_dh_login_email_check is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHDHLOGINPHONECHECK: {
          if ("layout/fragment_auth_dh_login_phone_check_0".equals(tag)) {
            return new FragmentAuthDhLoginPhoneCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_dh_login_phone_check is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHDHSIGNUPCHOOSEPIN: {
          if ("layout/fragment_auth_dh_signup_choose_pin_0".equals(tag)) {
            return new FragmentAuthDhSignupChoosePinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_dh_signup_choose_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHDHSIGNUPEMAIL: {
          if ("layout/fragment_auth_dh_signup_email_0".equals(tag)) {
            return new FragmentAuthDhSignupEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_dh_signup_email is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHDHSIGNUPPHONECHECK: {
          if ("layout/fragment_auth_dh_signup_phone_check_0".equals(tag)) {
            return new FragmentAuthDhSignupPhoneCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_dh_signup_phone_check is invalid. Received: " + tag);
        }
        case  LAYOUT_SCENECHANGENEWPHONE: {
          if ("layout/scene_change_new_phone_0".equals(tag)) {
            return new SceneChangeNewPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scene_change_new_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_SCENECHANGEOLDPHONE: {
          if ("layout/scene_change_old_phone_0".equals(tag)) {
            return new SceneChangeOldPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scene_change_old_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_SCENECHANGEPHONECONFIRMED: {
          if ("layout/scene_change_phone_confirmed_0".equals(tag)) {
            return new SceneChangePhoneConfirmedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scene_change_phone_confirmed is invalid. Received: " + tag);
        }
        case  LAYOUT_SCENEFORGOTPINOKFINISH: {
          if ("layout/scene_forgot_pin_ok_finish_0".equals(tag)) {
            return new SceneForgotPinOkFinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scene_forgot_pin_ok_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_SCENEFORGOTPINWAIT: {
          if ("layout/scene_forgot_pin_wait_0".equals(tag)) {
            return new SceneForgotPinWaitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scene_forgot_pin_wait is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids outside the lookup table, because each switch case returns or throws.
    return null;
  }

  /**
   * For an array of root views this returns null when the array is null or empty. Otherwise it
   * only checks that the first view has a tag, and since none of the twelve layouts has a case
   * here, a tagged first view still yields null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: it maps a tag such as
   * "layout/scene_forgot_pin_wait_0" to R.layout.scene_forgot_pin_wait.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0, the same value as an unknown tag, so callers cannot tell the
    // two cases apart.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get yields null for an unknown string, and that null is turned into 0 rather than
    // unboxed, which would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a binding variable id; for example, 7012352 becomes "handler". SparseArray.get returns
   * null for any id that was not put in InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * This mapper delegates to no other mappers, so each call returns a new empty list with capacity
   * 0.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  /**
   * Nested holder class: its table is built by the class initializer the first time sKeys is read,
   * not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // These numbers must match the constants in BR; changing only one side makes
      // convertBrIdToString return a wrong name or null.
      sKeys.put(0, "_all");
      sKeys.put(7012352, "handler");
      sKeys.put(7012353, "uiModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings tested in getDataBinder and values are the R.layout ids, so
     * both tables must be edited together when a layout is added or renamed.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/activity_change_phone_0", com.ralvivel.consumer.login.R.layout.activity_change_phone);
      sKeys.put("layout/fragment_auth_dh_login_check_pin_0", com.ralvivel.consumer.login.R.layout.fragment_auth_dh_login_check_pin);
      sKeys.put("layout/fragment_auth_dh_login_email_check_0", com.ralvivel.consumer.login.R.layout.fragment_auth_dh_login_email_check);
      sKeys.put("layout/fragment_auth_dh_login_phone_check_0", com.ralvivel.consumer.login.R.layout.fragment_auth_dh_login_phone_check);
      sKeys.put("layout/fragment_auth_dh_signup_choose_pin_0", com.ralvivel.consumer.login.R.layout.fragment_auth_dh_signup_choose_pin);
      sKeys.put("layout/fragment_auth_dh_signup_email_0", com.ralvivel.consumer.login.R.layout.fragment_auth_dh_signup_email);
      sKeys.put("layout/fragment_auth_dh_signup_phone_check_0", com.ralvivel.consumer.login.R.layout.fragment_auth_dh_signup_phone_check);
      sKeys.put("layout/scene_change_new_phone_0", com.ralvivel.consumer.login.R.layout.scene_change_new_phone);
      sKeys.put("layout/scene_change_old_phone_0", com.ralvivel.consumer.login.R.layout.scene_change_old_phone);
      sKeys.put("layout/scene_change_phone_confirmed_0", com.ralvivel.consumer.login.R.layout.scene_change_phone_confirmed);
      sKeys.put("layout/scene_forgot_pin_ok_finish_0", com.ralvivel.consumer.login.R.layout.scene_forgot_pin_ok_finish);
      sKeys.put("layout/scene_forgot_pin_wait_0", com.ralvivel.consumer.login.R.layout.scene_forgot_pin_wait);
    }
  }
}
