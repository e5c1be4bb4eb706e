/*
 * Abstract data-binding base for the recent-search item layout. It exposes the name text and the
 * remove image as fields, which the generated subclass fills from the views it maps. bind attaches
 * to an already inflated view through the data-binding registry, keyed by item_search_recent.
 */
package com.ralvivel.customer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvivel.customer.R;

/**
 * Base binding for item_search_recent: a recent search's name and its remove button. The layout has
 * no variables.
 */
public abstract class ItemSearchRecentBinding extends ViewDataBinding {
  @NonNull
  public final TextView recentName;

  @NonNull
  public final ImageView recentRemove;

  protected ItemSearchRecentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView recentName, ImageView recentRemove) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recentName = recentName;
    this.recentRemove = recentRemove;
  }

  public static ItemSearchRecentBinding bind(@NonNull View view) {
    // Uses the default binding component set on DataBindingUtil, which is null unless one was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchRecentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchRecentBinding)bind(component, view, R.layout.item_search_recent);
  }
}
