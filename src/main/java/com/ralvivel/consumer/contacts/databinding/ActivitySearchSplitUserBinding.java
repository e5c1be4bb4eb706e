/*
 * Inflates the activity_search_split_user layout and holds direct, typed references to twelve
 * views found in it by id. Both inflate overloads end in bind, which looks up each view in a fixed
 * order. If any lookup fails, bind reports the first missing id instead of returning a partly
 * filled binding. Callers get the root through getRoot and reach the child views through the
 * public final fields. Those fields are set once in the private constructor and never change.
 */
package com.ralvivel.consumer.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.divider.MaterialDivider;
import com.ralvivel.consumer.contacts.R;
import com.ralvivel.consumer.views.EmptyView;
import com.ralvivel.consumer.views.NoPermissionsView;
import com.ralvivel.consumer.views.button.PrimaryButton;

public final class ActivitySearchSplitUserBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, which returns it typed as ConstraintLayout.
     * bind casts the inflated root to this type, so the layout's top element must be a
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final PrimaryButton buttonNext;

    @NonNull
    public final LinearLayout favoritesContainer;

    /**
     * favoritesRecent and recyclerView are both RecyclerViews and are told apart only by their
     * ids, favorites_recent and recyclerView. Swapping those ids in the layout would silently swap
     * which list each field points to.
     */
    @NonNull
    public final RecyclerView favoritesRecent;

    @NonNull
    public final EditText findEditText;

    @NonNull
    public final MaterialDivider line;

    @NonNull
    public final NoPermissionsView noPermissionsView;

    @NonNull
    public final EmptyView noResultsView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView splitPaymentFavouritesLabel;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Only bind calls this, and only after every lookup has returned a view, so every field is
     * non-null from construction on.
     */
    private ActivitySearchSplitUserBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
                                           @NonNull PrimaryButton buttonNext, @NonNull LinearLayout favoritesContainer,
                                           @NonNull RecyclerView favoritesRecent, @NonNull EditText findEditText,
                                           @NonNull MaterialDivider line, @NonNull NoPermissionsView noPermissionsView,
                                           @NonNull EmptyView noResultsView, @NonNull RecyclerView recyclerView,
                                           @NonNull SwipeRefreshLayout refreshLayout,
                                           @NonNull TextView splitPaymentFavouritesLabel,
                                           @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.buttonNext = buttonNext;
        this.favoritesContainer = favoritesContainer;
        this.favoritesRecent = favoritesRecent;
        this.findEditText = findEditText;
        this.line = line;
        this.noPermissionsView = noPermissionsView;
        this.noResultsView = noResultsView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.splitPaymentFavouritesLabel = splitPaymentFavouritesLabel;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent and no attaching, so the returned root stands alone and the caller must
     * place it in a container.
     */
    @NonNull
    public static ActivitySearchSplitUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because a true value leads to
     * parent.addView being called.
     */
    @NonNull
    public static ActivitySearchSplitUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the inflated root itself rather
        // than the parent, and bind can cast that root. parent is still passed so the root's
        // layout params are built for the parent's type. Attaching, when asked for, is done by
        // hand on the next lines, before bind runs.
        View root = inflater.inflate(R.layout.activity_search_split_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches the views under rootView for each required id and builds the binding only if all
     * twelve are found; otherwise it throws and returns nothing.
     */
    @NonNull
    public static ActivitySearchSplitUserBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id in 'id'.
        int id;
        // 'id' is assigned before each lookup, so after a break it still holds the id that failed.
        // For example, if appbar is found but button_next is not, the second check breaks with id
        // equal to R.id.button_next, and only that name is reported; later ids are never tried.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.button_next;
            PrimaryButton buttonNext = ViewBindings.findChildViewById(rootView, id);
            if (buttonNext == null) {
                break missingId;
            }

            id = R.id.favorites_container;
            LinearLayout favoritesContainer = ViewBindings.findChildViewById(rootView, id);
            if (favoritesContainer == null) {
                break missingId;
            }

            id = R.id.favorites_recent;
            RecyclerView favoritesRecent = ViewBindings.findChildViewById(rootView, id);
            if (favoritesRecent == null) {
                break missingId;
            }

            id = R.id.find_edit_text;
            EditText findEditText = ViewBindings.findChildViewById(rootView, id);
            if (findEditText == null) {
                break missingId;
            }

            id = R.id.line;
            MaterialDivider line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.no_permissions_view;
            NoPermissionsView noPermissionsView = ViewBindings.findChildViewById(rootView, id);
            if (noPermissionsView == null) {
                break missingId;
            }

            id = R.id.no_results_view;
            EmptyView noResultsView = ViewBindings.findChildViewById(rootView, id);
            if (noResultsView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.split_payment_favourites_label;
            TextView splitPaymentFavouritesLabel = ViewBindings.findChildViewById(rootView, id);
            if (splitPaymentFavouritesLabel == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast runs only after all lookups succeed, so a root of another type fails here
            // with a ClassCastException rather than with the missing-view message.
            return new ActivitySearchSplitUserBinding((ConstraintLayout) rootView, appbar, buttonNext,
                    favoritesContainer, favoritesRecent, findEditText, line, noPermissionsView, noResultsView,
                    recyclerView, refreshLayout, splitPaymentFavouritesLabel, toolbar);
        }
        // getResourceName turns the int id into its full resource name, of the form
        // package:id/entry, so the message ends in something like id/button_next rather than a
        // bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
