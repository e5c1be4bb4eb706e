/*
 * Wraps the activity_signup layout to give typed access to its one required child, the navigation
 * host container. Both inflate overloads end in bind. bind looks that child up by id and either
 * builds the binding or throws, naming the missing id.
 */
package com.ralvivel.consumer.signup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.signup.R;

public final class ActivitySignupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView navHostFragment;

    private ActivitySignupBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView navHostFragment) {
        this.rootView = rootView;
        this.navHostFragment = navHostFragment;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is
        // never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false to the inflater even when attaching, so the call returns the layout root
        // rather than the parent. The root is added by hand afterwards.
        View root = inflater.inflate(R.layout.activity_signup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySignupBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // If the lookup fails, the code breaks out of this block with id still holding
        // R.id.nav_host_fragment, and the shared error path below reports it.
        missingId: {
            id = R.id.nav_host_fragment;
            FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
            if (navHostFragment == null) {
                break missingId;
            }

            // The root view itself must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new ActivitySignupBinding((ConstraintLayout) rootView, navHostFragment);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
