/*
 * Gives typed access to the views of the fragment_saving_edit_target layout: a root
 * ConstraintLayout, a NestedScrollView, a TextInputEditText, a description TextView and a
 * TextInputLayoutFixed. Both inflate overloads end in bind. bind checks the four children one at a
 * time and either returns the wrapper or throws a NullPointerException naming the missing ID.
 */
package com.ralvivel.consumer.savings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.ralvivel.consumer.savings.R;
import com.ralvivel.consumer.views.TextInputLayoutFixed;

public final class FragmentSavingEditTargetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView amountLinearLayout;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final TextView savingPlanEditTargetDescription;

  @NonNull
  public final TextInputLayoutFixed tilfValue;

  private FragmentSavingEditTargetBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView amountLinearLayout, @NonNull TextInputEditText editText,
      @NonNull TextView savingPlanEditTargetDescription,
      @NonNull TextInputLayoutFixed tilfValue) {
    this.rootView = rootView;
    this.amountLinearLayout = amountLinearLayout;
    this.editText = editText;
    this.savingPlanEditTargetDescription = savingPlanEditTargetDescription;
    this.tilfValue = tilfValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSavingEditTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container
    // and the caller attaches the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavingEditTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root, which bind needs; attaching is done
    // manually below. A true attachToParent with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_saving_edit_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavingEditTargetBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still names the ID that was not
    // found.
    int id;
    // Lookups run in a fixed order and stop at the first miss. For example, if editText and
    // tilfValue were both absent, the message names only editText.
    missingId: {
      id = R.id.amountLinearLayout;
      NestedScrollView amountLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLinearLayout == null) {
        break missingId;
      }

      id = R.id.editText;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.saving_plan_edit_target_description;
      TextView savingPlanEditTargetDescription = ViewBindings.findChildViewById(rootView, id);
      if (savingPlanEditTargetDescription == null) {
        break missingId;
      }

      id = R.id.tilfValue;
      // findChildViewById returns its generic type unchecked, so a view of another class carrying
      // this ID fails at this assignment with ClassCastException rather than reaching the null
      // check.
      TextInputLayoutFixed tilfValue = ViewBindings.findChildViewById(rootView, id);
      if (tilfValue == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout; another root type throws ClassCastException
      // here.
      return new FragmentSavingEditTargetBinding((ConstraintLayout) rootView, amountLinearLayout,
          editText, savingPlanEditTargetDescription, tilfValue);
    }
    // getResourceName turns the numeric ID into its package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
