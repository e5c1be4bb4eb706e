/*
 * Wraps the invite activity's layout, whose root is itself a FragmentContainerView, in a typed
 * binding. Both inflate overloads build the view tree from R.layout.activity_invite and hand the
 * root to bind. Because the root is the container, rootView and fragmentContainer refer to the
 * same object.
 */
package com.ralvivel.consumer.invites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.ralvivel.consumer.invites.R;

public final class ActivityInviteBinding implements ViewBinding {
    @NonNull
    private final FragmentContainerView rootView;
    @NonNull
    public final FragmentContainerView fragmentContainer;

    private ActivityInviteBinding(@NonNull FragmentContainerView rootView,
            @NonNull FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so the inflater can size the root with the parent's layout params,
        // but attaching is done by hand below. A caller that sets attachToParent to true must
        // therefore pass a non-null parent.
        View root = inflater.inflate(R.layout.activity_invite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInviteBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // This cast throws ClassCastException if the layout root is any other view type.
        FragmentContainerView fragmentContainer = (FragmentContainerView) rootView;

        return new ActivityInviteBinding((FragmentContainerView) rootView, fragmentContainer);
    }
}
