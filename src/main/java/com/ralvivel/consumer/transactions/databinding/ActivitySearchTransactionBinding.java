/*
 * Gives typed access to the views of the activity_search_transaction layout: a LinearLayout root
 * plus sixteen child views looked up by id. Both inflate overloads end in the three-argument one,
 * which inflates the layout, attaches it to a parent when asked and passes the root to bind. bind
 * resolves the children one at a time in a fixed order. It then either builds the binding through
 * the private constructor or throws NullPointerException naming the first id it could not find.
 * Every field is final, so a binding never changes after bind returns it.
 */
package com.ralvivel.consumer.transactions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ralvivel.consumer.transactions.R;
import com.ralvivel.consumer.views.TransactionFilterButton;
import com.ralvivel.consumer.views.button.SecondaryButton;
import com.ralvivel.consumer.views.iconbutton.TertiaryIconButton;

public final class ActivitySearchTransactionBinding implements ViewBinding {
    /**
     * Root handed to bind, cast to LinearLayout; private and read through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Each public field holds the child that bind found under the matching id, such as appBar
     * under R.id.appBar; none is null, since the constructor only runs after every lookup
     * succeeded.
     */
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final TertiaryIconButton backButton;
    @NonNull
    public final SecondaryButton btnExportTransaction;
    @NonNull
    public final ImageButton download;
    /**
     * filterBanks, filterContacts and filterExpenses share one type, so they are told apart only
     * by the ids R.id.filter_banks, R.id.filter_contacts and R.id.filter_expenses.
     */
    @NonNull
    public final TransactionFilterButton filterBanks;
    @NonNull
    public final TransactionFilterButton filterContacts;
    @NonNull
    public final TransactionFilterButton filterExpenses;
    @NonNull
    public final Spinner month;
    @NonNull
    public final CoordinatorLayout nestedCoordinator;
    @NonNull
    public final LinearLayout recentItems;
    @NonNull
    public final RecyclerView recentRecyclerView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout searchBarContainer;
    @NonNull
    public final EditText searchView;
    @NonNull
    public final LinearLayout toolbar;
    @NonNull
    public final Spinner year;

    /**
     * Private, so bind is the only way to obtain an instance. Several arguments share a type, for
     * example the three filter buttons, the two RecyclerViews and the two Spinners, so passing
     * them in the wrong order would still compile but point the fields at the wrong views.
     */
    private ActivitySearchTransactionBinding(
            @NonNull LinearLayout rootView,
            @NonNull AppBarLayout appBar,
            @NonNull TertiaryIconButton backButton,
            @NonNull SecondaryButton btnExportTransaction,
            @NonNull ImageButton download,
            @NonNull TransactionFilterButton filterBanks,
            @NonNull TransactionFilterButton filterContacts,
            @NonNull TransactionFilterButton filterExpenses,
            @NonNull Spinner month,
            @NonNull CoordinatorLayout nestedCoordinator,
            @NonNull LinearLayout recentItems,
            @NonNull RecyclerView recentRecyclerView,
            @NonNull RecyclerView recyclerView,
            @NonNull LinearLayout searchBarContainer,
            @NonNull EditText searchView,
            @NonNull LinearLayout toolbar,
            @NonNull Spinner year
    ) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.backButton = backButton;
        this.btnExportTransaction = btnExportTransaction;
        this.download = download;
        this.filterBanks = filterBanks;
        this.filterContacts = filterContacts;
        this.filterExpenses = filterExpenses;
        this.month = month;
        this.nestedCoordinator = nestedCoordinator;
        this.recentItems = recentItems;
        this.recentRecyclerView = recentRecyclerView;
        this.recyclerView = recyclerView;
        this.searchBarContainer = searchBarContainer;
        this.searchView = searchView;
        this.toolbar = toolbar;
        this.year = year;
    }

    /**
     * Returns the root passed to bind, the same object on every call.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the layout root gets no layout params derived from a container
     * and is left detached.
     */
    @NonNull
    public static ActivitySearchTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing a parent with attachToParent false yields a root given layout params from that
     * parent without adding it; passing true also adds it to the parent.
     */
    @NonNull
    public static ActivitySearchTransactionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is always false here, so inflate returns the layout root itself rather than
        // the parent; the parent is still used to build the root's layout params.
        View root = inflater.inflate(R.layout.activity_search_transaction, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any root whose tree contains views with all sixteen ids and whose root is a
     * LinearLayout; nothing is inflated here, so it can wrap a view created elsewhere.
     */
    @NonNull
    public static ActivitySearchTransactionBinding bind(@NonNull View rootView) {
        // id is reassigned just before each lookup, so when a lookup returns null and the nesting
        // falls through, it still holds the id that failed. Lookups run in the order written, so
        // if both R.id.month and R.id.year are absent, only month is reported.
        int id;
        id = R.id.appBar;
        AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
        if (appBar != null) {
            id = R.id.back_button;
            TertiaryIconButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton != null) {
                id = R.id.btn_export_transaction;
                SecondaryButton btnExportTransaction = ViewBindings.findChildViewById(rootView, id);
                if (btnExportTransaction != null) {
                    id = R.id.download;
                    ImageButton download = ViewBindings.findChildViewById(rootView, id);
                    if (download != null) {
                        id = R.id.filter_banks;
                        TransactionFilterButton filterBanks = ViewBindings.findChildViewById(rootView, id);
                        if (filterBanks != null) {
                            id = R.id.filter_contacts;
                            TransactionFilterButton filterContacts = ViewBindings.findChildViewById(rootView, id);
                            if (filterContacts != null) {
                                id = R.id.filter_expenses;
                                TransactionFilterButton filterExpenses = ViewBindings.findChildViewById(rootView, id);
                                if (filterExpenses != null) {
                                    id = R.id.month;
                                    Spinner month = ViewBindings.findChildViewById(rootView, id);
                                    if (month != null) {
                                        id = R.id.nested_coordinator;
                                        CoordinatorLayout nestedCoordinator = ViewBindings.findChildViewById(rootView, id);
                                        if (nestedCoordinator != null) {
                                            id = R.id.recent_items;
                                            LinearLayout recentItems = ViewBindings.findChildViewById(rootView, id);
                                            if (recentItems != null) {
                                                id = R.id.recentRecyclerView;
                                                RecyclerView recentRecyclerView = ViewBindings.findChildViewById(rootView, id);
                                                if (recentRecyclerView != null) {
                                                    id = R.id.recyclerView;
                                                    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                                                    if (recyclerView != null) {
                                                        id = R.id.searchBarContainer;
                                                        LinearLayout searchBarContainer = ViewBindings.findChildViewById(rootView, id);
                                                        if (searchBarContainer != null) {
                                                            id = R.id.searchView;
                                                            EditText searchView = ViewBindings.findChildViewById(rootView, id);
                                                            if (searchView != null) {
                                                                id = R.id.toolbar;
                                                                LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
                                                                if (toolbar != null) {
                                                                    id = R.id.year;
                                                                    Spinner year = ViewBindings.findChildViewById(rootView, id);
                                                                    if (year != null) {
                                                                        // Reached only after all sixteen lookups succeed;
                                                                        // the cast throws ClassCastException if the root is
                                                                        // not a LinearLayout.
                                                                        return new ActivitySearchTransactionBinding((LinearLayout) rootView, appBar, backButton, btnExportTransaction, download, filterBanks, filterContacts, filterExpenses, month, nestedCoordinator, recentItems, recentRecyclerView, recyclerView, searchBarContainer, searchView, toolbar, year);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The resource name comes from the id left by the failed lookup, in the form
        // package:type/entry; a missing back_button, for example, puts its full id name in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
