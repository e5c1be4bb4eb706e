/*
 * Connects the scene_edit_phone_help layout to its three views: the button, the toolbar and the
 * info text. inflate ends in bind, which checks each id in turn. It either returns a binding with
 * every field non-null or throws a NullPointerException that names the first id that is absent.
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
import com.google.android.material.button.MaterialButton;
import com.ralvivel.consumer.settings.R;

/**
 * Binds scene_edit_phone_help, which explains the phone change and starts it.
 */
public final class SceneEditPhoneHelpBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so the layout root must be a LinearLayout or a
   * ClassCastException follows.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton profileEditPhoneButton;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvInfo;

  private SceneEditPhoneHelpBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton profileEditPhoneButton,
      @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.profileEditPhoneButton = profileEditPhoneButton;
    this.toolbar = toolbar;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneEditPhoneHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneEditPhoneHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attachment it would return the parent
    // rather than the root that bind expects. parent only supplies layout params here, and it must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.scene_edit_phone_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneEditPhoneHelpBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the constructor and falls through to the exception, with id
    // still holding the id that failed.
    missingId: {
      id = R.id.profileEditPhoneButton;
      MaterialButton profileEditPhoneButton = ViewBindings.findChildViewById(rootView, id);
      if (profileEditPhoneButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      return new SceneEditPhoneHelpBinding((LinearLayout) rootView, profileEditPhoneButton, toolbar, tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the package-qualified resource name of the missing view, not its numeric
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
