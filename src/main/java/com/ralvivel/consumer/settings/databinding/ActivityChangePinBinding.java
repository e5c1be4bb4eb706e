/*
 * Holds typed references to the views of the activity_change_pin layout, so screen code reaches
 * them without repeated lookups. Callers get an instance from inflate, which inflates the layout
 * and then hands the new root to bind, or from bind on a root that is already inflated. bind looks
 * up 23 required ids in a fixed order and builds the binding only when every one is found. The
 * first id that is missing raises a NullPointerException naming it. The private constructor only
 * stores the references, so bind is the sole way to create an instance.
 */
package com.ralvivel.consumer.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ralvivel.consumer.settings.R;

/**
 * Binds activity_change_pin: the keypad, the five PIN dots with their lines, and the loader.
 */
public final class ActivityChangePinBinding implements ViewBinding {
  /**
   * This is the root of the inflated layout. bind casts it to LinearLayout, so the layout's top
   * element must be a LinearLayout or that cast fails. Outside code reaches it only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding only holds this view. Any click handling on it is set by the code that uses the
   * binding.
   */
  @NonNull
  public final ImageView genericDelButton;

  /**
   * The ten key buttons each have their own id, key0Button through key9Button. Each is looked up
   * separately, and a missing one stops bind with an error.
   */
  @NonNull
  public final MaterialButton key0Button;

  @NonNull
  public final MaterialButton key1Button;

  @NonNull
  public final MaterialButton key2Button;

  @NonNull
  public final MaterialButton key3Button;

  @NonNull
  public final MaterialButton key4Button;

  @NonNull
  public final MaterialButton key5Button;

  @NonNull
  public final MaterialButton key6Button;

  @NonNull
  public final MaterialButton key7Button;

  @NonNull
  public final MaterialButton key8Button;

  @NonNull
  public final MaterialButton key9Button;

  /**
   * These five views have ids line1 to line5. They are stored only for the caller to use, and bind
   * requires all of them to be present.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  /**
   * The binding only stores this progress indicator. bind does not change its visibility, so
   * showing or hiding it is left to the caller.
   */
  @NonNull
  public final CircularProgressIndicator loader;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The five views view1 to view5 are looked up after the toolbar and are required like the
   * others. An absent one makes bind fail with its id in the message.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  private ActivityChangePinBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView genericDelButton,
      @NonNull MaterialButton key0Button,
      @NonNull MaterialButton key1Button,
      @NonNull MaterialButton key2Button,
      @NonNull MaterialButton key3Button,
      @NonNull MaterialButton key4Button,
      @NonNull MaterialButton key5Button,
      @NonNull MaterialButton key6Button,
      @NonNull MaterialButton key7Button,
      @NonNull MaterialButton key8Button,
      @NonNull MaterialButton key9Button,
      @NonNull View line1,
      @NonNull View line2,
      @NonNull View line3,
      @NonNull View line4,
      @NonNull View line5,
      @NonNull CircularProgressIndicator loader,
      @NonNull MaterialToolbar toolbar,
      @NonNull View view1,
      @NonNull View view2,
      @NonNull View view3,
      @NonNull View view4,
      @NonNull View view5) {
    this.rootView = rootView;
    this.genericDelButton = genericDelButton;
    this.key0Button = key0Button;
    this.key1Button = key1Button;
    this.key2Button = key2Button;
    this.key3Button = key3Button;
    this.key4Button = key4Button;
    this.key5Button = key5Button;
    this.key6Button = key6Button;
    this.key7Button = key7Button;
    this.key8Button = key8Button;
    this.key9Button = key9Button;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.loader = loader;
    this.toolbar = toolbar;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
  }

  /**
   * This returns the same LinearLayout bind received, for example to pass to setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePinBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent, so the layout_ attributes of the root element are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always runs with attach set to false, and the view is added by hand afterwards.
    // This way the parent still supplies layout parameters, while bind receives the new root
    // rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_change_pin, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePinBinding bind(@NonNull View rootView) {
    // This variable holds the last id tried, so after a break it names the view that was not
    // found.
    int id;
    // This is a labelled block. Any failed lookup breaks out of it to the error path below and
    // skips the constructor.
    missingId: {
      id = R.id.genericDelButton;
      ImageView genericDelButton = ViewBindings.findChildViewById(rootView, id);
      if (genericDelButton == null) {
        break missingId;
      }

      id = R.id.key0Button;
      MaterialButton key0Button = ViewBindings.findChildViewById(rootView, id);
      if (key0Button == null) {
        break missingId;
      }

      id = R.id.key1Button;
      MaterialButton key1Button = ViewBindings.findChildViewById(rootView, id);
      if (key1Button == null) {
        break missingId;
      }

      id = R.id.key2Button;
      MaterialButton key2Button = ViewBindings.findChildViewById(rootView, id);
      if (key2Button == null) {
        break missingId;
      }

      id = R.id.key3Button;
      MaterialButton key3Button = ViewBindings.findChildViewById(rootView, id);
      if (key3Button == null) {
        break missingId;
      }

      id = R.id.key4Button;
      MaterialButton key4Button = ViewBindings.findChildViewById(rootView, id);
      if (key4Button == null) {
        break missingId;
      }

      id = R.id.key5Button;
      MaterialButton key5Button = ViewBindings.findChildViewById(rootView, id);
      if (key5Button == null) {
        break missingId;
      }

      id = R.id.key6Button;
      MaterialButton key6Button = ViewBindings.findChildViewById(rootView, id);
      if (key6Button == null) {
        break missingId;
      }

      id = R.id.key7Button;
      MaterialButton key7Button = ViewBindings.findChildViewById(rootView, id);
      if (key7Button == null) {
        break missingId;
      }

      id = R.id.key8Button;
      MaterialButton key8Button = ViewBindings.findChildViewById(rootView, id);
      if (key8Button == null) {
        break missingId;
      }

      id = R.id.key9Button;
      MaterialButton key9Button = ViewBindings.findChildViewById(rootView, id);
      if (key9Button == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.loader;
      CircularProgressIndicator loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // This line is reached only when all 23 lookups returned non-null. The cast still requires
      // the root itself to be a LinearLayout.
      return new ActivityChangePinBinding((LinearLayout) rootView, genericDelButton, key0Button, key1Button, key2Button, key3Button, key4Button, key5Button, key6Button, key7Button, key8Button, key9Button, line1, line2, line3, line4, line5, loader, toolbar, view1, view2, view3, view4, view5);
    }
    // getResourceName turns the failing id into its full name in package:type/entry form. For
    // example, a layout without key5Button yields a message ending in that id's name instead of a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
