/*
 * Binds the item_store layout, exposing nine child views under a LinearLayout root: text fields,
 * an image, a LoyaltyTagView, and campaign and text containers. The inflate overloads inflate
 * item_store and hand the result to bind. bind resolves each child by id in a fixed order and
 * throws a NullPointerException with the resource name of the first one it cannot find. The object
 * keeps only these references, which callers use to fill in the row.
 */
package com.ralvivel.consumer.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.stores.R;
import com.ralvivel.consumer.views.loyalty.LoyaltyTagView;

public final class ItemStoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView address;

    @NonNull
    public final LinearLayout campaignContainer;

    @NonNull
    public final HorizontalScrollView campaignScrollContainer;

    @NonNull
    public final TextView categories;

    /**
     * A ConstraintLayout found beneath the root by its own id. It is not the root itself, unlike
     * the container field in other bindings of this package.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView image;

    @NonNull
    public final LoyaltyTagView loyaltyChip;

    @NonNull
    public final LinearLayout textContainer;

    @NonNull
    public final TextView title;

    private ItemStoreBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
                             @NonNull LinearLayout campaignContainer,
                             @NonNull HorizontalScrollView campaignScrollContainer,
                             @NonNull TextView categories, @NonNull ConstraintLayout container,
                             @NonNull ImageView image, @NonNull LoyaltyTagView loyaltyChip,
                             @NonNull LinearLayout textContainer, @NonNull TextView title) {
        this.rootView = rootView;
        this.address = address;
        this.campaignContainer = campaignContainer;
        this.campaignScrollContainer = campaignScrollContainer;
        this.categories = categories;
        this.container = container;
        this.image = image;
        this.loyaltyChip = loyaltyChip;
        this.textContainer = textContainer;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the row is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so a given parent only supplies layout params; the view is added
        // on the next step only when attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.item_store, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStoreBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this block, skipping the constructor. Since id is set
        // before each lookup, it still holds the id that failed when the error path runs.
        missingId:
        {
            // Lookups run in this order: address, campaignContainer, campaignScrollContainer,
            // categories, container, image, loyaltyChip, textContainer, title. The error always
            // names the earliest missing one in that order.
            id = R.id.address;
            TextView address = ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }

            id = R.id.campaignContainer;
            LinearLayout campaignContainer = ViewBindings.findChildViewById(rootView, id);
            if (campaignContainer == null) {
                break missingId;
            }

            id = R.id.campaignScrollContainer;
            HorizontalScrollView campaignScrollContainer = ViewBindings.findChildViewById(rootView, id);
            if (campaignScrollContainer == null) {
                break missingId;
            }

            id = R.id.categories;
            TextView categories = ViewBindings.findChildViewById(rootView, id);
            if (categories == null) {
                break missingId;
            }

            id = R.id.container;
            // For example, if both container and image are absent, the four earlier checks pass
            // and id equals R.id.container at the break. Only container is reported, and image is
            // never looked up.
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.loyaltyChip;
            // The generic result is cast at this assignment, so a view with this id that is not a
            // LoyaltyTagView throws ClassCastException instead of breaking to the error path.
            LoyaltyTagView loyaltyChip = ViewBindings.findChildViewById(rootView, id);
            if (loyaltyChip == null) {
                break missingId;
            }

            id = R.id.textContainer;
            LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
            if (textContainer == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed; a root that is not a LinearLayout makes
            // the cast throw ClassCastException.
            return new ItemStoreBinding((LinearLayout) rootView, address, campaignContainer,
                    campaignScrollContainer, categories, container, image, loyaltyChip, textContainer,
                    title);
        }
        // getResourceName turns the failing numeric id into its full resource name, so the message
        // identifies the view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
