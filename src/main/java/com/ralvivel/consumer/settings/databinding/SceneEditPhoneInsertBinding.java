/*
 * Connects the scene_edit_phone_insert layout to typed fields for its loader, floating button,
 * number field and its layout, prefix item, toolbar and header. The two inflate overloads delegate
 * to bind, which finds the seven views in a fixed order. bind either returns a binding whose
 * fields are all non-null or throws a NullPointerException that names the first missing id by its
 * resource name.
 */
package com.ralvivel.consumer.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralvivel.consumer.settings.R;
import com.ralvivel.consumer.views.NavigationItemView;

/**
 * Binds scene_edit_phone_insert, where the new phone number and its prefix are entered.
 */
public final class SceneEditPhoneInsertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularProgressIndicator clpLoader;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextInputEditText phoneNumberEditText;

  /**
   * Typed as the app's NavigationItemView, so the view with id phone_prefix must be that class or
   * a subclass. Otherwise the implicit cast when bind assigns the lookup result throws a
   * ClassCastException.
   */
  @NonNull
  public final NavigationItemView phonePrefix;

  @NonNull
  public final TextInputLayout tilfPhone;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvHeader;

  private SceneEditPhoneInsertBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressIndicator clpLoader,
      @NonNull FloatingActionButton fab,
      @NonNull TextInputEditText phoneNumberEditText,
      @NonNull NavigationItemView phonePrefix,
      @NonNull TextInputLayout tilfPhone,
      @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.clpLoader = clpLoader;
    this.fab = fab;
    this.phoneNumberEditText = phoneNumberEditText;
    this.phonePrefix = phonePrefix;
    this.tilfPhone = tilfPhone;
    this.toolbar = toolbar;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneEditPhoneInsertBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneEditPhoneInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the addView below, because an inflater told to attach returns
    // the parent instead of the layout root. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.scene_edit_phone_insert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneEditPhoneInsertBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it holds the id that was not found.
    int id;
    missingId: {
      id = R.id.clpLoader;
      CircularProgressIndicator clpLoader = ViewBindings.findChildViewById(rootView, id);
      if (clpLoader == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.phoneNumberEditText;
      TextInputEditText phoneNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEditText == null) {
        break missingId;
      }

      // The id phone_prefix yields the camel-case field phonePrefix.
      id = R.id.phone_prefix;
      NavigationItemView phonePrefix = ViewBindings.findChildViewById(rootView, id);
      if (phonePrefix == null) {
        break missingId;
      }

      id = R.id.tilfPhone;
      TextInputLayout tilfPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilfPhone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // Only reached when all seven views were found, and the root cast needs a LinearLayout.
      return new SceneEditPhoneInsertBinding((LinearLayout) rootView, clpLoader, fab, phoneNumberEditText, phonePrefix, tilfPhone, toolbar, tvHeader);
    }
    // getResourceName gives the package-qualified name, so the message shows both the package and
    // the entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
