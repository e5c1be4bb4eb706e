/*
 * Binds a tooltip layout whose LinearLayout root holds four buttons, an inner LinearLayout, three
 * text views and a triangle view. inflate creates the tree from R.layout.layout_tooltip_view. bind
 * then checks nine ids in a fixed order and either returns a binding carrying all nine views or
 * throws for the first one missing. Callers reach the views through these final fields; the
 * binding itself adds no behaviour beyond getRoot.
 */
package com.ralvivel.consumer.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ralvivel.consumer.views.R;
import com.ralvivel.consumer.views.button.PrimaryButton;
import com.ralvivel.consumer.views.button.SecondaryButton;
import com.ralvivel.consumer.views.iconbutton.SecondaryIconButton;

public final class LayoutTooltipViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as MaterialButton, so a view with id back of a MaterialButton subclass passes the
   * lookup in bind, while a view of an unrelated class throws ClassCastException there.
   */
  @NonNull
  public final MaterialButton back;

  @NonNull
  public final PrimaryButton btnDone;

  @NonNull
  public final SecondaryButton btnNext;

  @NonNull
  public final SecondaryIconButton closeButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView steps;

  @NonNull
  public final TextView title;

  @NonNull
  public final View triangle;

  private LayoutTooltipViewBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton back,
      @NonNull PrimaryButton btnDone, @NonNull SecondaryButton btnNext,
      @NonNull SecondaryIconButton closeButton, @NonNull LinearLayout contentLayout,
      @NonNull TextView description, @NonNull TextView steps, @NonNull TextView title,
      @NonNull View triangle) {
    this.rootView = rootView;
    this.back = back;
    this.btnDone = btnDone;
    this.btnNext = btnNext;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.description = description;
    this.steps = steps;
    this.title = title;
    this.triangle = triangle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTooltipViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no layout params from a container; the caller adds getRoot()
    // to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTooltipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the root view, which bind requires.
    // attachToParent then adds it by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_tooltip_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTooltipViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The nine lookups run in declaration order from back to triangle, so when several views are
    // absent the exception names just the earliest. For example, with both steps and title
    // missing, it reports steps.
    missingId: {
      id = R.id.back;
      MaterialButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnDone;
      PrimaryButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnNext;
      SecondaryButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.closeButton;
      SecondaryIconButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.steps;
      TextView steps = ViewBindings.findChildViewById(rootView, id);
      if (steps == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.triangle;
      View triangle = ViewBindings.findChildViewById(rootView, id);
      if (triangle == null) {
        break missingId;
      }

      // The root is cast here, after all nine lookups, so a wrong root type shows as
      // ClassCastException rather than as the missing-view message.
      return new LayoutTooltipViewBinding((LinearLayout) rootView, back, btnDone, btnNext,
          closeButton, contentLayout, description, steps, title, triangle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
