/*
 * Maps layout resource ids to the data-binding classes for fragment_profile_queue and
 * item_red_star. A layout id is first turned into a small internal number through a static table.
 * The root view's tag is then checked against the expected "layout/..._0" string before a binding
 * is built. getLayoutId goes the other way, from tag string to layout id, and convertBrIdToString
 * turns BR numbers back into property names. No other mappers are chained in.
 */
package com.ralvivel.consumer.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvivel.consumer.main.databinding.FragmentProfileQueueBindingImpl;
import com.ralvivel.consumer.main.databinding.ItemRedStarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTPROFILEQUEUE = 1;

  private static final int LAYOUT_ITEMREDSTAR = 2;

  /**
   * Internal numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means
   * the layout is not handled here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_queue, LAYOUT_FRAGMENTPROFILEQUEUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_red_star, LAYOUT_ITEMREDSTAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts fall through to null rather than throwing.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTPROFILEQUEUE: {
          // The tag must match exactly; for example a view tagged "layout/item_red_star_0" passed
          // with the fragment_profile_queue layout id throws instead of binding.
          if ("layout/fragment_profile_queue_0".equals(tag)) {
            return new FragmentProfileQueueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_queue is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREDSTAR: {
          if ("layout/item_red_star_0".equals(tag)) {
            return new ItemRedStarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_red_star is invalid. Received: " + tag);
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
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the presence of a tag is checked; no layout has a case here, so this method returns
    // null whenever it does not throw.
    if (localizedLayoutId > 0) {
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
    // Unknown tags give 0, the same "not found" value used for layout ids above.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(6422528, "profile");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/fragment_profile_queue_0", com.ralvivel.consumer.main.R.layout.fragment_profile_queue);
      sKeys.put("layout/item_red_star_0", com.ralvivel.consumer.main.R.layout.item_red_star);
    }
  }
}
