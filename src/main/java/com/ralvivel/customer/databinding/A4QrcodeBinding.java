/*
 * Wraps an inflated a4_qrcode layout whose ConstraintLayout root holds four included child
 * layouts, each exposed as its own QrcodeBinding. Callers either inflate the layout here or pass
 * an existing root to bind. bind looks up the four children, binds each in turn and fails fast
 * with the resource name of the first one absent.
 */
package com.ralvivel.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.customer.R;

public final class A4QrcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself into this field, so it is not a separate
   * child view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final QrcodeBinding four;

  @NonNull
  public final QrcodeBinding one;

  @NonNull
  public final QrcodeBinding three;

  @NonNull
  public final QrcodeBinding two;

  private A4QrcodeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull QrcodeBinding four, @NonNull QrcodeBinding one, @NonNull QrcodeBinding three,
      @NonNull QrcodeBinding two) {
    this.rootView = rootView;
    this.container = container;
    this.four = four;
    this.one = one;
    this.three = three;
    this.two = two;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static A4QrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static A4QrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params. The
    // attach is done by hand below so that bind always receives the inflated root. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.a4_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static A4QrcodeBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up, so the error below can name the missing one.
    int id;
    missingId: {
      // The root cast comes first, so a root that is not a ConstraintLayout throws
      // ClassCastException before any child lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.four;
      View four = ViewBindings.findChildViewById(rootView, id);
      if (four == null) {
        break missingId;
      }
      // Each child is wrapped as soon as it is found, before the later IDs are checked.
      QrcodeBinding binding_four = QrcodeBinding.bind(four);

      id = R.id.one;
      View one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }
      QrcodeBinding binding_one = QrcodeBinding.bind(one);

      id = R.id.three;
      View three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }
      QrcodeBinding binding_three = QrcodeBinding.bind(three);

      id = R.id.two;
      View two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }
      QrcodeBinding binding_two = QrcodeBinding.bind(two);

      return new A4QrcodeBinding((ConstraintLayout) rootView, container, binding_four, binding_one,
          binding_three, binding_two);
    }
    // Reached only through a break, with id still set to the first ID found missing in the order
    // four, one, three, two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
