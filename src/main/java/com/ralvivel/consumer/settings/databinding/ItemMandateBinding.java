/*
 * Holds the two views of one item_mandate page, a title TextView and a WebView, together with
 * their LinearLayout root. inflate creates the layout and passes the root to bind. bind throws a
 * NullPointerException naming the first of the two ids that is missing.
 */
package com.ralvivel.consumer.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralvivel.consumer.settings.R;

/**
 * Binds item_mandate, one page of the documents to sign: its title and the document itself.
 */
public final class ItemMandateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMandateTitle;

  /**
   * The binding only stores this WebView. Whatever it loads and how it is configured is decided by
   * the caller.
   */
  @NonNull
  public final WebView webView;

  private ItemMandateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMandateTitle,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.tvMandateTitle = tvMandateTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMandateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMandateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation runs with attach set to false and the view is added manually when asked. That way
    // bind always receives this item's root, not the parent.
    View root = inflater.inflate(R.layout.item_mandate, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMandateBinding bind(@NonNull View rootView) {
    int id;
    // The title is checked before the WebView. If both are missing, the error names
    // tvMandateTitle.
    missingId: {
      id = R.id.tvMandateTitle;
      TextView tvMandateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMandateTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // This line is reached only after both lookups succeed. The cast requires the item's top
      // element to be a LinearLayout.
      return new ItemMandateBinding((LinearLayout) rootView, tvMandateTitle, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
