/*
 * Wraps the fragment_birth_details layout and exposes its eleven required child views as public
 * final fields, with the CoordinatorLayout root available through getRoot. inflate creates the
 * view tree and hands it to bind. bind checks each id in a fixed order and builds the binding only
 * when every view is present. Otherwise it throws with the resource name of the first id that was
 * not found. Nothing here reads or changes view state; callers work with the fields directly.
 */
package com.ralvivel.consumer.signup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.ralvivel.consumer.signup.R;
import com.ralvivel.consumer.views.button.PrimaryButton;

public final class FragmentBirthDetailsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    /**
     * The lookup is generic, so the field's declared type fixes the expected class. A view of
     * another class at this id fails with ClassCastException at the assignment in bind, not at its
     * null check.
     */
    @NonNull
    public final MaterialAutoCompleteTextView birthplace;

    @NonNull
    public final MaterialAutoCompleteTextView citizenSpinner;

    @NonNull
    public final MaterialAutoCompleteTextView countrySpinner;

    @NonNull
    public final TextInputEditText dateInput;

    @NonNull
    public final MaterialAutoCompleteTextView genderSpinner;

    /**
     * PrimaryButton is a project view type, so the layout must declare that class at generic_next
     * for bind to succeed.
     */
    @NonNull
    public final PrimaryButton genericNext;

    @NonNull
    public final CircularProgressIndicator loader;

    @NonNull
    public final TextView signupBirthTitle;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView tvContactUs;

    /**
     * The constructor is private and is called only by bind after every lookup has succeeded, so
     * no field here is ever null.
     */
    private FragmentBirthDetailsBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appbar, @NonNull MaterialAutoCompleteTextView birthplace,
            @NonNull MaterialAutoCompleteTextView citizenSpinner,
            @NonNull MaterialAutoCompleteTextView countrySpinner,
            @NonNull TextInputEditText dateInput,
            @NonNull MaterialAutoCompleteTextView genderSpinner,
            @NonNull PrimaryButton genericNext, @NonNull CircularProgressIndicator loader,
            @NonNull TextView signupBirthTitle, @NonNull MaterialToolbar toolbar,
            @NonNull TextView tvContactUs) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.birthplace = birthplace;
        this.citizenSpinner = citizenSpinner;
        this.countrySpinner = countrySpinner;
        this.dateInput = dateInput;
        this.genderSpinner = genderSpinner;
        this.genericNext = genericNext;
        this.loader = loader;
        this.signupBirthTitle = signupBirthTitle;
        this.toolbar = toolbar;
        this.tvContactUs = tvContactUs;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBirthDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBirthDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout root, which bind needs.
        // attachToParent is then honoured by an explicit addView.
        View root = inflater.inflate(R.layout.fragment_birth_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBirthDetailsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Each failed lookup jumps to the shared error path with id still holding the id that was
        // searched. Only the final return leaves the block normally. Example: if appbar and
        // birthplace are found but citizenSpinner is not, id is R.id.citizenSpinner at the break,
        // and the exception names that resource.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.birthplace;
            MaterialAutoCompleteTextView birthplace = ViewBindings.findChildViewById(rootView, id);
            if (birthplace == null) {
                break missingId;
            }

            id = R.id.citizenSpinner;
            MaterialAutoCompleteTextView citizenSpinner = ViewBindings.findChildViewById(rootView, id);
            if (citizenSpinner == null) {
                break missingId;
            }

            id = R.id.countrySpinner;
            MaterialAutoCompleteTextView countrySpinner = ViewBindings.findChildViewById(rootView, id);
            if (countrySpinner == null) {
                break missingId;
            }

            // The date field is looked up by the underscore id date_input, even though the Java
            // field is named dateInput. Renaming it in the layout means changing this constant as
            // well.
            id = R.id.date_input;
            TextInputEditText dateInput = ViewBindings.findChildViewById(rootView, id);
            if (dateInput == null) {
                break missingId;
            }

            id = R.id.genderSpinner;
            MaterialAutoCompleteTextView genderSpinner = ViewBindings.findChildViewById(rootView, id);
            if (genderSpinner == null) {
                break missingId;
            }

            id = R.id.generic_next;
            PrimaryButton genericNext = ViewBindings.findChildViewById(rootView, id);
            if (genericNext == null) {
                break missingId;
            }

            id = R.id.loader;
            CircularProgressIndicator loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            id = R.id.signup_birth_title;
            TextView signupBirthTitle = ViewBindings.findChildViewById(rootView, id);
            if (signupBirthTitle == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Lookups search only under this root, so tvContactUs resolves to this layout's view
            // even though another layout uses the same id.
            id = R.id.tvContactUs;
            TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
            if (tvContactUs == null) {
                break missingId;
            }

            // The root must be a CoordinatorLayout for this cast. Arguments follow the
            // constructor's order.
            return new FragmentBirthDetailsBinding((CoordinatorLayout) rootView, appbar, birthplace,
                    citizenSpinner, countrySpinner, dateInput, genderSpinner, genericNext, loader,
                    signupBirthTitle, toolbar, tvContactUs);
        }
        // getResourceName turns the numeric id back into its full resource name for the message.
        // The thrown type is NullPointerException, so a caller catching only other exception types
        // will not intercept it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
