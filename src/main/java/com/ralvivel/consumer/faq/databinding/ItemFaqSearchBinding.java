/*
 * Wraps an inflated item_faq_search layout, a LinearLayout root, and keeps its categoryText
 * TextView. The one-argument inflate forwards a null parent and no attaching to the full overload.
 * That overload inflates, adds the root to the parent if asked, and binds it. bind finds
 * categoryText by ID, or throws a NullPointerException that names the resource of the missing ID.
 */
package com.ralvivel.consumer.faq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.faq.R;

/**
 * View binding for item_faq_search.
 */
public final class ItemFaqSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryText;

  private ItemFaqSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView categoryText) {
    this.rootView = rootView;
    this.categoryText = categoryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's root itself; the parent is used only for its
    // layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.item_faq_search, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqSearchBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block so the code after it can report id.
    missingId: {
      id = R.id.category_text;
      TextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      // bind expects this layout's LinearLayout root; a view of another type throws
      // ClassCastException at this cast.
      return new ItemFaqSearchBinding((LinearLayout) rootView, categoryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
