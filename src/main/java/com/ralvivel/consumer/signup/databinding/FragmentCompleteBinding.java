/*
 * Wraps the fragment_complete layout, whose root is a NestedScrollView, and exposes seven required
 * children as fields, among them a KonfettiView and a PrimaryButton. inflate builds the view tree
 * and hands it to bind. bind resolves the ids in declaration order and either returns a complete
 * binding or throws a NullPointerException naming the first id it could not find.
 */
package com.ralvivel.consumer.signup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.signup.R;
import com.ralvivel.consumer.views.button.PrimaryButton;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public final class FragmentCompleteBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ImageView ivCompleted;

    /**
     * Typed as KonfettiView from the konfetti xml package, so the layout must declare that view
     * class at this id for the assignment in bind to succeed.
     */
    @NonNull
    public final KonfettiView konfettiView;

    @NonNull
    public final TextView signupCompletedMsg;

    @NonNull
    public final TextView signupCompletedTitle;

    @NonNull
    public final PrimaryButton signupCompletionScreenEnterButton;

    @NonNull
    public final TextView signupProfileCompletedAddPromoMessage;

    @NonNull
    public final TextView tvContactUs;

    /**
     * Reached only from bind once every lookup has returned a view, which is why each parameter
     * can be marked non-null.
     */
    private FragmentCompleteBinding(@NonNull NestedScrollView rootView,
            @NonNull ImageView ivCompleted, @NonNull KonfettiView konfettiView,
            @NonNull TextView signupCompletedMsg, @NonNull TextView signupCompletedTitle,
            @NonNull PrimaryButton signupCompletionScreenEnterButton,
            @NonNull TextView signupProfileCompletedAddPromoMessage, @NonNull TextView tvContactUs) {
        this.rootView = rootView;
        this.ivCompleted = ivCompleted;
        this.konfettiView = konfettiView;
        this.signupCompletedMsg = signupCompletedMsg;
        this.signupCompletedTitle = signupCompletedTitle;
        this.signupCompletionScreenEnterButton = signupCompletionScreenEnterButton;
        this.signupProfileCompletedAddPromoMessage = signupProfileCompletedAddPromoMessage;
        this.tvContactUs = tvContactUs;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflation: the root is neither attached nor given layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCompleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is honoured by an explicit addView after inflation rather than by the
        // inflater. This way bind always receives the inflated root and not the parent.
        View root = inflater.inflate(R.layout.fragment_complete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCompleteBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Each failed lookup breaks out with id still set to the id just tried. Example: if
        // ivCompleted and konfettiView resolve but signup_completed_msg does not, id equals
        // R.id.signup_completed_msg at the break, and the message carries that resource name.
        missingId: {
            id = R.id.ivCompleted;
            ImageView ivCompleted = ViewBindings.findChildViewById(rootView, id);
            if (ivCompleted == null) {
                break missingId;
            }

            id = R.id.konfettiView;
            KonfettiView konfettiView = ViewBindings.findChildViewById(rootView, id);
            if (konfettiView == null) {
                break missingId;
            }

            id = R.id.signup_completed_msg;
            TextView signupCompletedMsg = ViewBindings.findChildViewById(rootView, id);
            if (signupCompletedMsg == null) {
                break missingId;
            }

            id = R.id.signup_completed_title;
            TextView signupCompletedTitle = ViewBindings.findChildViewById(rootView, id);
            if (signupCompletedTitle == null) {
                break missingId;
            }

            id = R.id.signup_completion_screen_enter_button;
            // The enter button comes through the generic lookup cast to PrimaryButton. A different
            // view class at this id fails with ClassCastException here, before the null check
            // runs.
            PrimaryButton signupCompletionScreenEnterButton = ViewBindings.findChildViewById(rootView, id);
            if (signupCompletionScreenEnterButton == null) {
                break missingId;
            }

            id = R.id.signup_profile_completed_add_promo_message;
            TextView signupProfileCompletedAddPromoMessage = ViewBindings.findChildViewById(rootView, id);
            if (signupProfileCompletedAddPromoMessage == null) {
                break missingId;
            }

            id = R.id.tvContactUs;
            TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
            if (tvContactUs == null) {
                break missingId;
            }

            // The root must be a NestedScrollView for this cast. The arguments follow the
            // constructor's order.
            return new FragmentCompleteBinding((NestedScrollView) rootView, ivCompleted, konfettiView,
                    signupCompletedMsg, signupCompletedTitle, signupCompletionScreenEnterButton,
                    signupProfileCompletedAddPromoMessage, tvContactUs);
        }
        // The message carries the full resource name rather than the bare number. It is thrown as
        // NullPointerException, not as a checked exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
