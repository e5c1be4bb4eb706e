/*
 * Binds a calculator layout: ten numbered buttons, four operator buttons, a comma button, a back
 * image button and six constraint guidelines, all exposed as public fields. inflate puts the
 * layout's views directly into the caller's parent and passes that parent to bind. bind looks up
 * all 22 children in a fixed order and either builds the binding or throws, naming the first id it
 * could not find. No state is shared beyond the final fields set once in the private constructor.
 */
package com.ralvivel.consumer.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ralvivel.consumer.views.R;

public final class ViewCalculatorBinding implements ViewBinding {
  /**
   * The parent given to inflate or the view given to bind. It holds all 22 children and is kept as
   * a plain View because no cast is made on it.
   */
  @NonNull
  private final View rootView;

  /**
   * calc0 through calc9 are bound from ids calc_0 to calc_9. There is no array, so code that
   * treats these buttons uniformly has to list each field.
   */
  @NonNull
  public final MaterialButton calc0;

  @NonNull
  public final MaterialButton calc1;

  @NonNull
  public final MaterialButton calc2;

  @NonNull
  public final MaterialButton calc3;

  @NonNull
  public final MaterialButton calc4;

  @NonNull
  public final MaterialButton calc5;

  @NonNull
  public final MaterialButton calc6;

  @NonNull
  public final MaterialButton calc7;

  @NonNull
  public final MaterialButton calc8;

  @NonNull
  public final MaterialButton calc9;

  @NonNull
  public final MaterialButton calcAdd;

  /**
   * Unlike every other key here, this is an ImageButton, not a MaterialButton, so
   * MaterialButton-specific calls are not available on it.
   */
  @NonNull
  public final ImageButton calcBack;

  @NonNull
  public final MaterialButton calcComma;

  @NonNull
  public final MaterialButton calcDivide;

  @NonNull
  public final MaterialButton calcMultiply;

  @NonNull
  public final MaterialButton calcSubtract;

  /**
   * The six guidelines are bound only because they carry ids. They are required like the buttons,
   * so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideHorizontal25;

  @NonNull
  public final Guideline guideHorizontal50;

  @NonNull
  public final Guideline guideHorizontal75;

  @NonNull
  public final Guideline guideVertical25;

  @NonNull
  public final Guideline guideVertical50;

  @NonNull
  public final Guideline guideVertical75;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found non-null.
   */
  private ViewCalculatorBinding(@NonNull View rootView, @NonNull MaterialButton calc0,
      @NonNull MaterialButton calc1, @NonNull MaterialButton calc2, @NonNull MaterialButton calc3,
      @NonNull MaterialButton calc4, @NonNull MaterialButton calc5, @NonNull MaterialButton calc6,
      @NonNull MaterialButton calc7, @NonNull MaterialButton calc8, @NonNull MaterialButton calc9,
      @NonNull MaterialButton calcAdd, @NonNull ImageButton calcBack,
      @NonNull MaterialButton calcComma, @NonNull MaterialButton calcDivide,
      @NonNull MaterialButton calcMultiply, @NonNull MaterialButton calcSubtract,
      @NonNull Guideline guideHorizontal25, @NonNull Guideline guideHorizontal50,
      @NonNull Guideline guideHorizontal75, @NonNull Guideline guideVertical25,
      @NonNull Guideline guideVertical50, @NonNull Guideline guideVertical75) {
    this.rootView = rootView;
    this.calc0 = calc0;
    this.calc1 = calc1;
    this.calc2 = calc2;
    this.calc3 = calc3;
    this.calc4 = calc4;
    this.calc5 = calc5;
    this.calc6 = calc6;
    this.calc7 = calc7;
    this.calc8 = calc8;
    this.calc9 = calc9;
    this.calcAdd = calcAdd;
    this.calcBack = calcBack;
    this.calcComma = calcComma;
    this.calcDivide = calcDivide;
    this.calcMultiply = calcMultiply;
    this.calcSubtract = calcSubtract;
    this.guideHorizontal25 = guideHorizontal25;
    this.guideHorizontal50 = guideHorizontal50;
    this.guideHorizontal75 = guideHorizontal75;
    this.guideVertical25 = guideVertical25;
    this.guideVertical50 = guideVertical50;
    this.guideVertical75 = guideVertical75;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // inflate requires a parent because the layout is attached to it and it becomes the root; this
    // class has no parentless overload.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this call attaches the inflated views to it, so the return value is
    // dropped and bind searches parent instead.
    inflater.inflate(R.layout.view_calculator, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCalculatorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step stores the id before the lookup, so a null result breaks out with id pointing at
    // the missing child. Lookups run in field order, so when calc_3 and calc_7 are both absent,
    // the error names calc_3.
    missingId: {
      id = R.id.calc_0;
      MaterialButton calc0 = ViewBindings.findChildViewById(rootView, id);
      if (calc0 == null) {
        break missingId;
      }

      id = R.id.calc_1;
      MaterialButton calc1 = ViewBindings.findChildViewById(rootView, id);
      if (calc1 == null) {
        break missingId;
      }

      id = R.id.calc_2;
      MaterialButton calc2 = ViewBindings.findChildViewById(rootView, id);
      if (calc2 == null) {
        break missingId;
      }

      id = R.id.calc_3;
      MaterialButton calc3 = ViewBindings.findChildViewById(rootView, id);
      if (calc3 == null) {
        break missingId;
      }

      id = R.id.calc_4;
      MaterialButton calc4 = ViewBindings.findChildViewById(rootView, id);
      if (calc4 == null) {
        break missingId;
      }

      id = R.id.calc_5;
      MaterialButton calc5 = ViewBindings.findChildViewById(rootView, id);
      if (calc5 == null) {
        break missingId;
      }

      id = R.id.calc_6;
      MaterialButton calc6 = ViewBindings.findChildViewById(rootView, id);
      if (calc6 == null) {
        break missingId;
      }

      id = R.id.calc_7;
      MaterialButton calc7 = ViewBindings.findChildViewById(rootView, id);
      if (calc7 == null) {
        break missingId;
      }

      id = R.id.calc_8;
      MaterialButton calc8 = ViewBindings.findChildViewById(rootView, id);
      if (calc8 == null) {
        break missingId;
      }

      id = R.id.calc_9;
      MaterialButton calc9 = ViewBindings.findChildViewById(rootView, id);
      if (calc9 == null) {
        break missingId;
      }

      id = R.id.calc_add;
      MaterialButton calcAdd = ViewBindings.findChildViewById(rootView, id);
      if (calcAdd == null) {
        break missingId;
      }

      id = R.id.calc_back;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. A view with this id but of another type would raise ClassCastException rather
      // than the missing-view error.
      ImageButton calcBack = ViewBindings.findChildViewById(rootView, id);
      if (calcBack == null) {
        break missingId;
      }

      id = R.id.calc_comma;
      MaterialButton calcComma = ViewBindings.findChildViewById(rootView, id);
      if (calcComma == null) {
        break missingId;
      }

      id = R.id.calc_divide;
      MaterialButton calcDivide = ViewBindings.findChildViewById(rootView, id);
      if (calcDivide == null) {
        break missingId;
      }

      id = R.id.calc_multiply;
      MaterialButton calcMultiply = ViewBindings.findChildViewById(rootView, id);
      if (calcMultiply == null) {
        break missingId;
      }

      id = R.id.calc_subtract;
      MaterialButton calcSubtract = ViewBindings.findChildViewById(rootView, id);
      if (calcSubtract == null) {
        break missingId;
      }

      id = R.id.guide_horizontal_25;
      Guideline guideHorizontal25 = ViewBindings.findChildViewById(rootView, id);
      if (guideHorizontal25 == null) {
        break missingId;
      }

      id = R.id.guide_horizontal_50;
      Guideline guideHorizontal50 = ViewBindings.findChildViewById(rootView, id);
      if (guideHorizontal50 == null) {
        break missingId;
      }

      id = R.id.guide_horizontal_75;
      Guideline guideHorizontal75 = ViewBindings.findChildViewById(rootView, id);
      if (guideHorizontal75 == null) {
        break missingId;
      }

      id = R.id.guide_vertical_25;
      Guideline guideVertical25 = ViewBindings.findChildViewById(rootView, id);
      if (guideVertical25 == null) {
        break missingId;
      }

      id = R.id.guide_vertical_50;
      Guideline guideVertical50 = ViewBindings.findChildViewById(rootView, id);
      if (guideVertical50 == null) {
        break missingId;
      }

      id = R.id.guide_vertical_75;
      Guideline guideVertical75 = ViewBindings.findChildViewById(rootView, id);
      if (guideVertical75 == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded. The argument order must match the
      // constructor's parameters, since many neighbours share a type and a swap would still
      // compile.
      return new ViewCalculatorBinding(rootView, calc0, calc1, calc2, calc3, calc4, calc5, calc6,
          calc7, calc8, calc9, calcAdd, calcBack, calcComma, calcDivide, calcMultiply, calcSubtract,
          guideHorizontal25, guideHorizontal50, guideHorizontal75, guideVertical25, guideVertical50,
          guideVertical75);
    }
    // getResourceName turns the stored id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
