/*
 * Holds typed references to the views of scene_edit_email_insert: the new-address input with its
 * TextInputLayout, a loader, a floating action button, a header and a toolbar. inflate creates the
 * layout and passes its root to bind. bind also accepts a root inflated elsewhere. bind looks up
 * six required ids in order and throws a NullPointerException naming the first one that is
 * missing.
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

/**
 * Binds scene_edit_email_insert, where the new e-mail address is entered.
 */
public final class SceneEditEmailInsertBinding implements ViewBinding {
  /**
   * bind casts the layout's root to LinearLayout before storing it here, so the root element must
   * remain a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularProgressIndicator clpLoader;

  /**
   * etNewEmail is the inner edit field and tlfEmail is the TextInputLayout around it. Each has its
   * own id, and both must be present.
   */
  @NonNull
  public final TextInputEditText etNewEmail;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextInputLayout tlfEmail;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The binding only holds this header TextView. Its text is set by the caller.
   */
  @NonNull
  public final TextView tvHeader;

  /**
   * The constructor is private, so every instance comes from bind after all six lookups succeed.
   */
  private SceneEditEmailInsertBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressIndicator clpLoader,
      @NonNull TextInputEditText etNewEmail,
      @NonNull FloatingActionButton fab,
      @NonNull TextInputLayout tlfEmail,
      @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.clpLoader = clpLoader;
    this.etNewEmail = etNewEmail;
    this.fab = fab;
    this.tlfEmail = tlfEmail;
    this.toolbar = toolbar;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneEditEmailInsertBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneEditEmailInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the view is added manually afterwards. That way bind
    // receives the scene root, not the parent.
    View root = inflater.inflate(R.layout.scene_edit_email_insert, parent, false);
    // A null parent with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneEditEmailInsertBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block. Control skips the constructor and goes to the
    // error path.
    missingId: {
      id = R.id.clpLoader;
      CircularProgressIndicator clpLoader = ViewBindings.findChildViewById(rootView, id);
      if (clpLoader == null) {
        break missingId;
      }

      id = R.id.etNewEmail;
      TextInputEditText etNewEmail = ViewBindings.findChildViewById(rootView, id);
      if (etNewEmail == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.tlfEmail;
      TextInputLayout tlfEmail = ViewBindings.findChildViewById(rootView, id);
      if (tlfEmail == null) {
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

      // This line is reached only when all six views were found. The cast needs the root to be a
      // LinearLayout.
      return new SceneEditEmailInsertBinding((LinearLayout) rootView, clpLoader, etNewEmail, fab, tlfEmail, toolbar, tvHeader);
    }
    // The error names the missing id by its resource name, for example the tlfEmail id if the
    // layout lacks it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
