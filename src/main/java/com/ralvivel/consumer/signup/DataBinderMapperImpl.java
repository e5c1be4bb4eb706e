/*
 * Maps data-binding layout resource ids to binding classes for this module, which has exactly one
 * bindable layout, fragment_change_email. A layout id is first translated into a small local
 * number through INTERNAL_LAYOUT_ID_LOOKUP. The view's tag is then checked against the expected
 * tag string before FragmentChangeEmailBindingImpl is built. Reverse lookups turn a tag back into
 * the layout id and a BR id into its field name; no other mappers are returned as dependencies.
 */
package com.ralvivel.consumer.signup;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvivel.consumer.signup.databinding.FragmentChangeEmailBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTCHANGEEMAIL = 1;

  /**
   * A layout id not in this array reads as 0, which the binder methods treat as not handled here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvivel.consumer.signup.R.layout.fragment_change_email, LAYOUT_FRAGMENTCHANGEEMAIL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTCHANGEEMAIL: {
          // The tag must match exactly. A view of this layout carrying any other tag throws rather
          // than returning null.
          if ("layout/fragment_change_email_0".equals(tag)) {
            return new FragmentChangeEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_email is invalid. Received: " + tag);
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
    // Only the presence of a tag is checked here. No case builds a binding from several root
    // views, so every path returns null.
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
    // A null or unknown tag yields 0, the same value used for unknown layout ids above.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id missing from the SparseArray gives null.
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
      sKeys.put(7208960, "uiModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/fragment_change_email_0", com.ralvivel.consumer.signup.R.layout.fragment_change_email);
    }
  }
}
