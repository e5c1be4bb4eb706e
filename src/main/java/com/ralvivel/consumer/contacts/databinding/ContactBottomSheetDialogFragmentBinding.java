/*
 * Inflates the contact_bottom_sheet_dialog_fragment layout and binds thirteen of its views, found
 * by id, to typed public final fields. Both inflate overloads route through bind, which checks
 * each id in turn. bind either builds a fully populated binding or throws with the name of the
 * first id that is missing. No partly bound object is ever returned. getRoot hands back the
 * ConstraintLayout root, which is kept private.
 */
package com.ralvivel.consumer.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.ralvivel.consumer.contacts.R;
import com.ralvivel.consumer.views.button.PrimaryButton;
import com.ralvivel.consumer.views.button.SecondaryButton;
import com.ralvivel.consumer.views.button.TertiaryButton;

public final class ContactBottomSheetDialogFragmentBinding implements ViewBinding {
    /**
     * bind casts the root to ConstraintLayout, so the layout must use that type at its top;
     * getRoot returns it with the same type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PrimaryButton buttonPayOrRequestTitle;

    @NonNull
    public final SecondaryButton contactActionButtonSetRecurring;

    @NonNull
    public final NestedScrollView content;

    /**
     * divider1 and divider2 share a type and map to ids divider_1 and divider_2; the underscore
     * before the digit is dropped in the field names only.
     */
    @NonNull
    public final MaterialDivider divider1;

    @NonNull
    public final MaterialDivider divider2;

    @NonNull
    public final ImageView ivContact;

    /**
     * profileRequestsTitle and servicesRedEnvelopeServiceName are both TertiaryButtons, and only
     * their ids (profile_requests_title and services_red_envelope_service_name) decide which field
     * gets which button.
     */
    @NonNull
    public final TertiaryButton profileRequestsTitle;

    @NonNull
    public final RecyclerView rvRecurring;

    @NonNull
    public final TertiaryButton servicesRedEnvelopeServiceName;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNotification;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final MaterialButton userFavorite;

    /**
     * Reached only from bind after all thirteen lookups succeed, so every field holds a real view
     * for the life of the binding.
     */
    private ContactBottomSheetDialogFragmentBinding(@NonNull ConstraintLayout rootView,
                                                    @NonNull PrimaryButton buttonPayOrRequestTitle,
                                                    @NonNull SecondaryButton contactActionButtonSetRecurring,
                                                    @NonNull NestedScrollView content, @NonNull MaterialDivider divider1,
                                                    @NonNull MaterialDivider divider2, @NonNull ImageView ivContact,
                                                    @NonNull TertiaryButton profileRequestsTitle,
                                                    @NonNull RecyclerView rvRecurring,
                                                    @NonNull TertiaryButton servicesRedEnvelopeServiceName,
                                                    @NonNull TextView tvName, @NonNull TextView tvNotification,
                                                    @NonNull TextView tvNumber, @NonNull MaterialButton userFavorite) {
        this.rootView = rootView;
        this.buttonPayOrRequestTitle = buttonPayOrRequestTitle;
        this.contactActionButtonSetRecurring = contactActionButtonSetRecurring;
        this.content = content;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.ivContact = ivContact;
        this.profileRequestsTitle = profileRequestsTitle;
        this.rvRecurring = rvRecurring;
        this.servicesRedEnvelopeServiceName = servicesRedEnvelopeServiceName;
        this.tvName = tvName;
        this.tvNotification = tvNotification;
        this.tvNumber = tvNumber;
        this.userFavorite = userFavorite;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching; the caller receives a detached root.
     */
    @NonNull
    public static ContactBottomSheetDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because parent.addView is called in that
     * case.
     */
    @NonNull
    public static ContactBottomSheetDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so it returns the inflated root, not the parent, and
        // bind can cast that root. parent is passed only so the root's layout params fit it.
        // Attaching is done afterward by hand, when requested.
        View root = inflater.inflate(R.layout.contact_bottom_sheet_dialog_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the thirteen required ids under rootView in a fixed order and throws at the first one
     * that is not found.
     */
    @NonNull
    public static ContactBottomSheetDialogFragmentBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id in 'id'.
        int id;
        // Because 'id' is set before each lookup, it names the failing view after a break. For
        // example, if the first five views are found but ivContact is not, the break at the sixth
        // check leaves id equal to R.id.ivContact, and profile_requests_title and the later ids
        // are never searched.
        missingId: {
            id = R.id.button_pay_or_request_title;
            PrimaryButton buttonPayOrRequestTitle = ViewBindings.findChildViewById(rootView, id);
            if (buttonPayOrRequestTitle == null) {
                break missingId;
            }

            id = R.id.contact_action_button_set_recurring;
            SecondaryButton contactActionButtonSetRecurring = ViewBindings.findChildViewById(rootView, id);
            if (contactActionButtonSetRecurring == null) {
                break missingId;
            }

            id = R.id.content;
            NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.divider_1;
            MaterialDivider divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.divider_2;
            MaterialDivider divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.ivContact;
            ImageView ivContact = ViewBindings.findChildViewById(rootView, id);
            if (ivContact == null) {
                break missingId;
            }

            id = R.id.profile_requests_title;
            TertiaryButton profileRequestsTitle = ViewBindings.findChildViewById(rootView, id);
            if (profileRequestsTitle == null) {
                break missingId;
            }

            id = R.id.rvRecurring;
            RecyclerView rvRecurring = ViewBindings.findChildViewById(rootView, id);
            if (rvRecurring == null) {
                break missingId;
            }

            id = R.id.services_red_envelope_service_name;
            TertiaryButton servicesRedEnvelopeServiceName = ViewBindings.findChildViewById(rootView, id);
            if (servicesRedEnvelopeServiceName == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvNotification;
            TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
            if (tvNotification == null) {
                break missingId;
            }

            id = R.id.tvNumber;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.userFavorite;
            MaterialButton userFavorite = ViewBindings.findChildViewById(rootView, id);
            if (userFavorite == null) {
                break missingId;
            }

            // The root is cast only once every lookup has succeeded; a non-ConstraintLayout root
            // fails here with ClassCastException instead of the missing-view message.
            return new ContactBottomSheetDialogFragmentBinding((ConstraintLayout) rootView, buttonPayOrRequestTitle,
                    contactActionButtonSetRecurring, content, divider1, divider2, ivContact, profileRequestsTitle,
                    rvRecurring, servicesRedEnvelopeServiceName, tvName, tvNotification, tvNumber, userFavorite);
        }
        // Turns the failing int id into its package:id/entry name, so the message reads like
        // "Missing required view with ID: ...:id/ivContact".
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing is returned on this path, so a binding with a null field cannot exist.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
