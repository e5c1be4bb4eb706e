/*
 * Maps this module's layout resource ids to generated data-binding classes and back. A static
 * SparseIntArray turns each R.layout id into a local code from 1 to 14. getDataBinder switches on
 * that code and compares the root view's tag string to pick the binding class, choosing between a
 * default and a landscape class for the scanner layout. getLayoutId turns a tag back into a layout
 * id, and convertBrIdToString turns a variable id into its name, each through a table in a nested
 * class that Java initializes on first use. An unknown layout gives null and an unknown tag gives
 * 0; a known layout with a missing or wrong tag throws.
 */
package com.ralvivel.consumer.postalslip;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvivel.consumer.postalslip.databinding.ActivityPostalSlipClientEditBindingImpl;
import com.ralvivel.consumer.postalslip.databinding.FragmentPostalSlipClientMenuBindingImpl;
import com.ralvivel.consumer.postalslip.databinding.FragmentPostalSlipInfoBindingImpl;
import com.ralvivel.consumer.postalslip.databinding.FragmentScannerPostalSlipBindingImpl;
import com.ralvivel.consumer.postalslip.databinding.FragmentScannerPostalSlipBindingLandImpl;
import com.ralvivel.consumer.postalslip.databinding.ItemPostalSlipClientBindingImpl;
import com.ralvivel.consumer.postalslip.databinding.ItemPostalSlipClientEmptyBindingImpl;
import com.ralvivel.consumer.postalslip.databinding.ItemPostalSlipClientFooterBindingImpl;
import com.ralvivel.consumer.postalslip.databinding.ItemPostalSlipTypeBindingImpl;
import com.ralvivel.consumer.postalslip.databinding.ScenePostalSlipAdditionalBindingImpl;
import com.ralvivel.consumer.postalslip.databinding.ScenePostalSlipCcBindingImpl;
import com.ralvivel.consumer.postalslip.databinding.ScenePostalSlipClientBindingImpl;
import com.ralvivel.consumer.postalslip.databinding.ScenePostalSlipPsidBindingImpl;
import com.ralvivel.consumer.postalslip.databinding.ScenePostalSlipReasonBindingImpl;
import com.ralvivel.consumer.postalslip.databinding.ScenePostalSlipTypeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as a layout this mapper does not know.
   */
  private static final int LAYOUT_ACTIVITYPOSTALSLIPCLIENTEDIT = 1;

  private static final int LAYOUT_FRAGMENTPOSTALSLIPCLIENTMENU = 2;

  private static final int LAYOUT_FRAGMENTPOSTALSLIPINFO = 3;

  private static final int LAYOUT_FRAGMENTSCANNERPOSTALSLIP = 4;

  private static final int LAYOUT_ITEMPOSTALSLIPCLIENT = 5;

  private static final int LAYOUT_ITEMPOSTALSLIPCLIENTEMPTY = 6;

  private static final int LAYOUT_ITEMPOSTALSLIPCLIENTFOOTER = 7;

  private static final int LAYOUT_ITEMPOSTALSLIPTYPE = 8;

  private static final int LAYOUT_SCENEPOSTALSLIPADDITIONAL = 9;

  private static final int LAYOUT_SCENEPOSTALSLIPCC = 10;

  private static final int LAYOUT_SCENEPOSTALSLIPCLIENT = 11;

  private static final int LAYOUT_SCENEPOSTALSLIPPSID = 12;

  private static final int LAYOUT_SCENEPOSTALSLIPREASON = 13;

  private static final int LAYOUT_SCENEPOSTALSLIPTYPE = 14;

  /**
   * Fourteen entries, one per layout; both fragment_scanner_postal_slip variants share one layout
   * id and so one code.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Filled once at class load; each R.layout id maps to its local code, which the switch below
    // reads.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_postal_slip_client_edit, LAYOUT_ACTIVITYPOSTALSLIPCLIENTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_postal_slip_client_menu, LAYOUT_FRAGMENTPOSTALSLIPCLIENTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_postal_slip_info, LAYOUT_FRAGMENTPOSTALSLIPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scanner_postal_slip, LAYOUT_FRAGMENTSCANNERPOSTALSLIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_postal_slip_client, LAYOUT_ITEMPOSTALSLIPCLIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_postal_slip_client_empty, LAYOUT_ITEMPOSTALSLIPCLIENTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_postal_slip_client_footer, LAYOUT_ITEMPOSTALSLIPCLIENTFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_postal_slip_type, LAYOUT_ITEMPOSTALSLIPTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scene_postal_slip_additional, LAYOUT_SCENEPOSTALSLIPADDITIONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scene_postal_slip_cc, LAYOUT_SCENEPOSTALSLIPCC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scene_postal_slip_client, LAYOUT_SCENEPOSTALSLIPCLIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scene_postal_slip_psid, LAYOUT_SCENEPOSTALSLIPPSID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scene_postal_slip_reason, LAYOUT_SCENEPOSTALSLIPREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scene_postal_slip_type, LAYOUT_SCENEPOSTALSLIPTYPE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is not in the table gives 0, skips the whole block and returns null at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root's tag names the resource folder and layout, so it tells which variant of the
      // layout was inflated.
      final Object tag = view.getTag();
      // Any layout this mapper knows must carry a tag, so a null tag fails at once instead of
      // returning null.
      if(tag == null) {
        // This is a plain RuntimeException, unlike the IllegalArgumentException used for a wrong
        // tag.
        throw new RuntimeException("view must have a tag");
      }
      // Every code stored in the table has a case, so there is no default; each case either
      // returns a binding or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPOSTALSLIPCLIENTEDIT: {
          if ("layout/activity_postal_slip_client_edit_0".equals(tag)) {
            return new ActivityPostalSlipClientEditBindingImpl(component, view);
          }
          // Reached when the layout id is known but the tag does not match exactly, for example a
          // tag from another layout.
          throw new IllegalArgumentException("The tag for activity_postal_slip_client_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOSTALSLIPCLIENTMENU: {
          if ("layout/fragment_postal_slip_client_menu_0".equals(tag)) {
            return new FragmentPostalSlipClientMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_postal_slip_client_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOSTALSLIPINFO: {
          if ("layout/fragment_postal_slip_info_0".equals(tag)) {
            return new FragmentPostalSlipInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_postal_slip_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCANNERPOSTALSLIP: {
          // Two tags share this case: the landscape tag yields
          // FragmentScannerPostalSlipBindingLandImpl and the default tag yields
          // FragmentScannerPostalSlipBindingImpl. Because equals needs an exact match, the order
          // of the two checks does not change the result.
          if ("layout-land/fragment_scanner_postal_slip_0".equals(tag)) {
            return new FragmentScannerPostalSlipBindingLandImpl(component, view);
          }
          if ("layout/fragment_scanner_postal_slip_0".equals(tag)) {
            return new FragmentScannerPostalSlipBindingImpl(component, view);
          }
          // Any other tag, including one with a different folder qualifier, throws.
          throw new IllegalArgumentException("The tag for fragment_scanner_postal_slip is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOSTALSLIPCLIENT: {
          if ("layout/item_postal_slip_client_0".equals(tag)) {
            return new ItemPostalSlipClientBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_postal_slip_client is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOSTALSLIPCLIENTEMPTY: {
          if ("layout/item_postal_slip_client_empty_0".equals(tag)) {
            return new ItemPostalSlipClientEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_postal_slip_client_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOSTALSLIPCLIENTFOOTER: {
          if ("layout/item_postal_slip_client_footer_0".equals(tag)) {
            return new ItemPostalSlipClientFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_postal_slip_client_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOSTALSLIPTYPE: {
          if ("layout/item_postal_slip_type_0".equals(tag)) {
            return new ItemPostalSlipTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_postal_slip_type is invalid. Received: " + tag);
        }
        case  LAYOUT_SCENEPOSTALSLIPADDITIONAL: {
          if ("layout/scene_postal_slip_additional_0".equals(tag)) {
            return new ScenePostalSlipAdditionalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scene_postal_slip_additional is invalid. Received: " + tag);
        }
        case  LAYOUT_SCENEPOSTALSLIPCC: {
          if ("layout/scene_postal_slip_cc_0".equals(tag)) {
            return new ScenePostalSlipCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scene_postal_slip_cc is invalid. Received: " + tag);
        }
        case  LAYOUT_SCENEPOSTALSLIPCLIENT: {
          if ("layout/scene_postal_slip_client_0".equals(tag)) {
            return new ScenePostalSlipClientBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scene_postal_slip_client is invalid. Received: " + tag);
        }
        case  LAYOUT_SCENEPOSTALSLIPPSID: {
          if ("layout/scene_postal_slip_psid_0".equals(tag)) {
            return new ScenePostalSlipPsidBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scene_postal_slip_psid is invalid. Received: " + tag);
        }
        case  LAYOUT_SCENEPOSTALSLIPREASON: {
          if ("layout/scene_postal_slip_reason_0".equals(tag)) {
            return new ScenePostalSlipReasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scene_postal_slip_reason is invalid. Received: " + tag);
        }
        case  LAYOUT_SCENEPOSTALSLIPTYPE: {
          if ("layout/scene_postal_slip_type_0".equals(tag)) {
            return new ScenePostalSlipTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scene_postal_slip_type is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout id that is missing from the table.
    return null;
  }

  /**
   * Overload for layouts inflated as several root views; it reads only the first view's tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // Even a known layout throws when its first view has no tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so a known layout with a tag still falls through to null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Both scanner tags map to R.layout.fragment_scanner_postal_slip. A miss returns null and is
    // turned into 0, so no NullPointerException comes from unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that is not in InnerBrLookup, and that null is
    // returned as is.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // No dependent mappers: the result is an empty list with zero initial capacity.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  /**
   * Kept in a nested class so the table is built only when sKeys is first accessed, which happens
   * in convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Keys must equal the constants in BR, for example 7536641 for item; changing one requires the
     * same change here.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(7536640, "handler");
      sKeys.put(7536641, "item");
      sKeys.put(7536642, "uiModel");
    }
  }

  /**
   * Initialized on the first getLayoutId call that passes a non-null tag; maps each tag string
   * back to its layout resource id.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Fifteen keys for fourteen layouts, because fragment_scanner_postal_slip has both a layout
     * tag and a layout-land tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/activity_postal_slip_client_edit_0", com.ralvivel.consumer.postalslip.R.layout.activity_postal_slip_client_edit);
      sKeys.put("layout/fragment_postal_slip_client_menu_0", com.ralvivel.consumer.postalslip.R.layout.fragment_postal_slip_client_menu);
      sKeys.put("layout/fragment_postal_slip_info_0", com.ralvivel.consumer.postalslip.R.layout.fragment_postal_slip_info);
      sKeys.put("layout-land/fragment_scanner_postal_slip_0", com.ralvivel.consumer.postalslip.R.layout.fragment_scanner_postal_slip);
      sKeys.put("layout/fragment_scanner_postal_slip_0", com.ralvivel.consumer.postalslip.R.layout.fragment_scanner_postal_slip);
      sKeys.put("layout/item_postal_slip_client_0", com.ralvivel.consumer.postalslip.R.layout.item_postal_slip_client);
      sKeys.put("layout/item_postal_slip_client_empty_0", com.ralvivel.consumer.postalslip.R.layout.item_postal_slip_client_empty);
      sKeys.put("layout/item_postal_slip_client_footer_0", com.ralvivel.consumer.postalslip.R.layout.item_postal_slip_client_footer);
      sKeys.put("layout/item_postal_slip_type_0", com.ralvivel.consumer.postalslip.R.layout.item_postal_slip_type);
      sKeys.put("layout/scene_postal_slip_additional_0", com.ralvivel.consumer.postalslip.R.layout.scene_postal_slip_additional);
      sKeys.put("layout/scene_postal_slip_cc_0", com.ralvivel.consumer.postalslip.R.layout.scene_postal_slip_cc);
      sKeys.put("layout/scene_postal_slip_client_0", com.ralvivel.consumer.postalslip.R.layout.scene_postal_slip_client);
      sKeys.put("layout/scene_postal_slip_psid_0", com.ralvivel.consumer.postalslip.R.layout.scene_postal_slip_psid);
      sKeys.put("layout/scene_postal_slip_reason_0", com.ralvivel.consumer.postalslip.R.layout.scene_postal_slip_reason);
      sKeys.put("layout/scene_postal_slip_type_0", com.ralvivel.consumer.postalslip.R.layout.scene_postal_slip_type);
    }
  }
}
