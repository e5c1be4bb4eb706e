/*
 * Inflates the activity_split_payment layout and exposes ten of its views, all found by id, as
 * typed public final fields. Each inflate path ends in bind, which checks the ids one at a time in
 * a fixed order. bind either returns a fully populated binding or throws, naming the first id it
 * could not find. The root is kept private and returned by getRoot.
 */
package com.ralvivel.consumer.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.ralvivel.consumer.contacts.R;
import com.ralvivel.consumer.views.button.PrimaryButton;
import com.ralvivel.consumer.views.calculator.CalculatorView;

public final class ActivitySplitPaymentBinding implements ViewBinding {
    /**
     * bind casts the root to ConstraintLayout, so the layout's top element must have that type;
     * getRoot returns it with the same narrow type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    /**
     * A Barrier is a ConstraintLayout helper that draws nothing itself. bind still requires one
     * with id barrierCalculatorTop, so removing it from the layout makes binding fail.
     */
    @NonNull
    public final Barrier barrierCalculatorTop;

    @NonNull
    public final CalculatorView calculatorView;

    @NonNull
    public final PrimaryButton genericSendRequests;

    @NonNull
    public final CircularProgressIndicator loader;

    @NonNull
    public final TextInputEditText message;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rlContainer;

    @NonNull
    public final TextView splitExpenseDescriptionSection;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Called only from bind once all ten views are found, so no field is ever null and none can be
     * reassigned.
     */
    private ActivitySplitPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
                                        @NonNull Barrier barrierCalculatorTop, @NonNull CalculatorView calculatorView,
                                        @NonNull PrimaryButton genericSendRequests,
                                        @NonNull CircularProgressIndicator loader, @NonNull TextInputEditText message,
                                        @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlContainer,
                                        @NonNull TextView splitExpenseDescriptionSection,
                                        @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.barrierCalculatorTop = barrierCalculatorTop;
        this.calculatorView = calculatorView;
        this.genericSendRequests = genericSendRequests;
        this.loader = loader;
        this.message = message;
        this.recyclerView = recyclerView;
        this.rlContainer = rlContainer;
        this.splitExpenseDescriptionSection = splitExpenseDescriptionSection;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for a detached inflate with no parent; the root comes back unattached.
     */
    @NonNull
    public static ActivitySplitPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it.
     */
    @NonNull
    public static ActivitySplitPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so it returns the inflated root instead
        // of the parent, which is what bind needs to cast. parent still shapes the root's layout
        // params. Any attaching happens on the next lines, before binding.
        View root = inflater.inflate(R.layout.activity_split_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the ten required ids among rootView's descendants in declaration order and stops at
     * the first one that is absent.
     */
    @NonNull
    public static ActivitySplitPaymentBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id in 'id'.
        int id;
        // Each step stores its id before the lookup, so a break leaves the failing id behind. If
        // appbar is found but barrierCalculatorTop is not, the second check breaks with id equal
        // to R.id.barrierCalculatorTop, and calculator_view and the later ids are never looked up.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.barrierCalculatorTop;
            Barrier barrierCalculatorTop = ViewBindings.findChildViewById(rootView, id);
            if (barrierCalculatorTop == null) {
                break missingId;
            }

            id = R.id.calculator_view;
            CalculatorView calculatorView = ViewBindings.findChildViewById(rootView, id);
            if (calculatorView == null) {
                break missingId;
            }

            id = R.id.generic_send_requests;
            PrimaryButton genericSendRequests = ViewBindings.findChildViewById(rootView, id);
            if (genericSendRequests == null) {
                break missingId;
            }

            id = R.id.loader;
            CircularProgressIndicator loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            id = R.id.message;
            TextInputEditText message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rlContainer;
            RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlContainer == null) {
                break missingId;
            }

            id = R.id.split_expense_description_section;
            TextView splitExpenseDescriptionSection = ViewBindings.findChildViewById(rootView, id);
            if (splitExpenseDescriptionSection == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The ConstraintLayout cast is reached only when every view was found; a root of
            // another type throws ClassCastException here.
            return new ActivitySplitPaymentBinding((ConstraintLayout) rootView, appbar, barrierCalculatorTop,
                    calculatorView, genericSendRequests, loader, message, recyclerView, rlContainer,
                    splitExpenseDescriptionSection, toolbar);
        }
        // Converts the failing int id into its package:id/entry resource name, so the exception
        // text names the view, for example ending in id/barrierCalculatorTop.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
