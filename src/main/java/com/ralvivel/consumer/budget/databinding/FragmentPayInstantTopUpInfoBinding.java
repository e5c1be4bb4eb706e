/*
 * Binds the layout fragment_pay_instant_top_up_info to a typed holder whose root is a LinearLayout
 * with two TextView children, instant_top_up and message. Both inflate overloads pass their root
 * to bind, which looks up both children once so callers can read fields instead of repeating
 * lookups. When a child is absent, bind throws an exception that names the first missing one.
 */
package com.ralvivel.consumer.budget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.budget.R;

public final class FragmentPayInstantTopUpInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView instantTopUp;

  @NonNull
  public final TextView message;

  private FragmentPayInstantTopUpInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView instantTopUp, @NonNull TextView message) {
    this.rootView = rootView;
    this.instantTopUp = instantTopUp;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayInstantTopUpInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayInstantTopUpInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when attaching, so parent only supplies
    // layout params here. The root is added by hand below, which means bind always receives the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_pay_instant_top_up_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayInstantTopUpInfoBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.instant_top_up;
      TextView instantTopUp = ViewBindings.findChildViewById(rootView, id);
      if (instantTopUp == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The cast assumes rootView is a LinearLayout. Any other view type throws ClassCastException
      // here, and only after both lookups have succeeded.
      return new FragmentPayInstantTopUpInfoBinding((LinearLayout) rootView, instantTopUp,
          message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
