/*
 * Resolves data binding objects for the ten layouts listed here. A layout resource ID is first
 * translated through INTERNAL_LAYOUT_ID_LOOKUP into a local index from 1 to 10. The root view's
 * tag is then compared with the exact string expected for that layout, and the matching
 * BindingImpl is built. getLayoutId runs the other way, from tag to layout ID, and
 * convertBrIdToString turns variable ids into names. collectDependencies returns no other mappers,
 * so lookups end in this class.
 */
package com.ralvivel.customer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvivel.customer.databinding.FragmentAskForMoneyInMonthBindingImpl;
import com.ralvivel.customer.databinding.ItemCountryBindingImpl;
import com.ralvivel.customer.databinding.ItemInviteFooterPlaceholderBindingImpl;
import com.ralvivel.customer.databinding.ItemRequestTransactionBindingImpl;
import com.ralvivel.customer.databinding.ItemSearchRecentBindingImpl;
import com.ralvivel.customer.databinding.ItemStickerWithPromoBindingImpl;
import com.ralvivel.customer.databinding.ItemStickerWithoutPromoBindingImpl;
import com.ralvivel.customer.databinding.ItemSurveyMultipleBindingImpl;
import com.ralvivel.customer.databinding.SceneSelfieConfirmedBindingImpl;
import com.ralvivel.customer.databinding.SceneSelfieRequestBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the app module's data binding layouts to their binding classes, in the form of the other
 * modules' mappers. A layout that is not listed yields null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for an absent key, which
   * getDataBinder treats as not listed. The values only need to be distinct and to match the
   * switch cases; item_search_recent takes 10 even though it is declared among the others.
   */
  private static final int LAYOUT_FRAGMENTASKFORMONEYINMONTH = 1;

  private static final int LAYOUT_ITEMCOUNTRY = 2;

  private static final int LAYOUT_ITEMINVITEFOOTERPLACEHOLDER = 3;

  private static final int LAYOUT_ITEMREQUESTTRANSACTION = 4;

  private static final int LAYOUT_ITEMSTICKERWITHPROMO = 5;

  private static final int LAYOUT_ITEMSTICKERWITHOUTPROMO = 6;

  private static final int LAYOUT_ITEMSURVEYMULTIPLE = 7;

  private static final int LAYOUT_SCENESELFIECONFIRMED = 8;

  private static final int LAYOUT_SCENESELFIEREQUEST = 9;

  private static final int LAYOUT_ITEMSEARCHRECENT = 10;

  /**
   * Sized for the ten entries put in the static block; keys are R.layout values and values are the
   * local indices above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ask_for_money_in_month, LAYOUT_FRAGMENTASKFORMONEYINMONTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_country, LAYOUT_ITEMCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invite_footer_placeholder, LAYOUT_ITEMINVITEFOOTERPLACEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_request_transaction, LAYOUT_ITEMREQUESTTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sticker_with_promo, LAYOUT_ITEMSTICKERWITHPROMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sticker_without_promo, LAYOUT_ITEMSTICKERWITHOUTPROMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_survey_multiple, LAYOUT_ITEMSURVEYMULTIPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scene_selfie_confirmed, LAYOUT_SCENESELFIECONFIRMED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scene_selfie_request, LAYOUT_SCENESELFIEREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_recent, LAYOUT_ITEMSEARCHRECENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout ID missing from the lookup yields 0, skips the whole block and returns
    // null, meaning this mapper has no binding for it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root tag must equal the string listed for the layout; a view without any tag fails
      // here with a RuntimeException before the switch is reached.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. Anything else throws IllegalArgumentException
      // naming the expected layout and the tag received, so a view that does not belong to the
      // layout is caught at bind time.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTASKFORMONEYINMONTH: {
          if ("layout/fragment_ask_for_money_in_month_0".equals(tag)) {
            return new FragmentAskForMoneyInMonthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ask_for_money_in_month is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUNTRY: {
          if ("layout/item_country_0".equals(tag)) {
            return new ItemCountryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_country is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINVITEFOOTERPLACEHOLDER: {
          if ("layout/item_invite_footer_placeholder_0".equals(tag)) {
            return new ItemInviteFooterPlaceholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_invite_footer_placeholder is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREQUESTTRANSACTION: {
          if ("layout/item_request_transaction_0".equals(tag)) {
            return new ItemRequestTransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_request_transaction is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTICKERWITHPROMO: {
          if ("layout/item_sticker_with_promo_0".equals(tag)) {
            return new ItemStickerWithPromoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sticker_with_promo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTICKERWITHOUTPROMO: {
          if ("layout/item_sticker_without_promo_0".equals(tag)) {
            return new ItemStickerWithoutPromoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sticker_without_promo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSURVEYMULTIPLE: {
          if ("layout/item_survey_multiple_0".equals(tag)) {
            return new ItemSurveyMultipleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_survey_multiple is invalid. Received: " + tag);
        }
        case  LAYOUT_SCENESELFIECONFIRMED: {
          if ("layout/scene_selfie_confirmed_0".equals(tag)) {
            return new SceneSelfieConfirmedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scene_selfie_confirmed is invalid. Received: " + tag);
        }
        case  LAYOUT_SCENESELFIEREQUEST: {
          if ("layout/scene_selfie_request_0".equals(tag)) {
            return new SceneSelfieRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scene_selfie_request is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHRECENT: {
          if ("layout/item_search_recent_0".equals(tag)) {
            return new ItemSearchRecentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_recent is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This multi-root overload returns null for a null or empty array and reads the tag only from
    // the first view.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so for every layout here this overload reaches the final return null
      // after the tag check. Only a listed layout whose first view has no tag throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag, so 0 means no layout.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/item_country_0" returns R.layout.item_country. Unboxing happens only after
    // the null check, so an unknown tag cannot cause a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that is not in InnerBrLookup, and that null is passed
    // straight back.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // An empty list: this mapper resolves only its own layouts and chains no other mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  /**
   * The ids that the app module's bindings pass to setVariable, the same as the legacy module's BR.
   */
  private static class InnerBrLookup {
    /**
     * Twelve variable names indexed 0 to 11; index 0 is "_all".
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "country");
      sKeys.put(2, "currentQuery");
      sKeys.put(3, "handler");
      sKeys.put(4, "isHint");
      sKeys.put(5, "itemHandler");
      sKeys.put(6, "payment");
      sKeys.put(7, "profileId");
      sKeys.put(8, "tag");
      sKeys.put(9, "text");
      sKeys.put(10, "tip");
      sKeys.put(11, "uiModel");
    }
  }

  /**
   * The inverse of the tag checks in getDataBinder: keys are the exact tag strings accepted there
   * and values are the R.layout IDs, so both tables must change together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/fragment_ask_for_money_in_month_0", R.layout.fragment_ask_for_money_in_month);
      sKeys.put("layout/item_country_0", R.layout.item_country);
      sKeys.put("layout/item_invite_footer_placeholder_0", R.layout.item_invite_footer_placeholder);
      sKeys.put("layout/item_request_transaction_0", R.layout.item_request_transaction);
      sKeys.put("layout/item_sticker_with_promo_0", R.layout.item_sticker_with_promo);
      sKeys.put("layout/item_sticker_without_promo_0", R.layout.item_sticker_without_promo);
      sKeys.put("layout/item_survey_multiple_0", R.layout.item_survey_multiple);
      sKeys.put("layout/scene_selfie_confirmed_0", R.layout.scene_selfie_confirmed);
      sKeys.put("layout/scene_selfie_request_0", R.layout.scene_selfie_request);
      sKeys.put("layout/item_search_recent_0", R.layout.item_search_recent);
    }
  }
}
