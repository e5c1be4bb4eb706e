package com.ralvivel.consumer.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.stores.R;

/**
 * The type Fragment store detail contact binding.
 */
public final class FragmentStoreDetailContactBinding implements ViewBinding {
    /**
     * The layout's root; getRoot returns it, and bind casts the inflated view to NestedScrollView
     * to fill it.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final RecyclerView contactRecyclerView;

    private FragmentStoreDetailContactBinding(@NonNull NestedScrollView rootView, @NonNull RecyclerView contactRecyclerView) {
        this.rootView = rootView;
        this.contactRecyclerView = contactRecyclerView;
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflate fragment store detail contact binding.
     *
     * @param inflater the inflater
     * @return the fragment store detail contact binding
     */
    @NonNull
    public static FragmentStoreDetailContactBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters from one and is left unattached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate fragment store detail contact binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent      the attach to parent
     * @return the fragment store detail contact binding
     */
    @NonNull
    public static FragmentStoreDetailContactBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false even when attaching, so the parent only supplies layout
        // parameters; attaching happens below through addView.
        View root = inflater.inflate(R.layout.fragment_store_detail_contact, parent, false);
        // A true flag with a null parent fails with NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind fragment store detail contact binding.
     *
     * @param rootView the root view
     * @return the fragment store detail contact binding
     */
    @NonNull
    public static FragmentStoreDetailContactBinding bind(@NonNull View rootView) {

        int id = R.id.contactRecyclerView;
        // This is the layout's only required child. If it is absent, the ID's resource name goes
        // into the exception message.
        RecyclerView contactRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (contactRecyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a NestedScrollView, or this cast throws ClassCastException.
        return new FragmentStoreDetailContactBinding((NestedScrollView) rootView, contactRecyclerView);
    }
}
