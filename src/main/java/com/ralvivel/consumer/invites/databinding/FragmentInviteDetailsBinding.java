/*
 * Binds the invite-details screen layout to typed fields. inflate builds the view tree from
 * R.layout.fragment_invite_details, optionally adds it to a parent, and hands the root to bind.
 * bind looks up each of nineteen child views by id and passes them, with the root, to the private
 * constructor. A caller needs only one of the three static entry points. The returned instance
 * holds fixed references, and getRoot returns the NestedScrollView that contains them.
 */
package com.ralvivel.consumer.invites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.ralvivel.consumer.invites.R;
import com.ralvivel.consumer.views.button.PrimaryButton;
import com.ralvivel.consumer.views.button.SecondaryButton;
import com.ralvivel.consumer.views.button.TertiaryButton;

public final class FragmentInviteDetailsBinding implements ViewBinding {
    /**
     * Root of the inflated layout; every public field below is a descendant of it, found by id in
     * bind.
     */
    @NonNull
    private final NestedScrollView rootView;
    @NonNull
    public final TextView amount;
    @NonNull
    public final LinearLayout btnLayout1;
    @NonNull
    public final PrimaryButton buttonPayOrRequestTitle;
    @NonNull
    public final MaterialDivider divider1;
    @NonNull
    public final MaterialDivider divider2;
    @NonNull
    public final MaterialDivider divider3;
    @NonNull
    public final TertiaryButton genericLearnMore;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView invitePromoMatchStatusDisclaimer;
    @NonNull
    public final TextView invitesDetailsAmount;
    @NonNull
    public final SecondaryButton invitesDetailsBtnSendAgain;
    @NonNull
    public final SecondaryButton invitesDetailsBtnSendReminder;
    @NonNull
    public final TextView statusBudgetSet;
    @NonNull
    public final LinearLayout statusContainer;
    @NonNull
    public final TextView statusPromoCode;
    @NonNull
    public final TextView statusSignupCompleted;
    @NonNull
    public final TextView statusTransactionCompleted;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;

    private FragmentInviteDetailsBinding(@NonNull NestedScrollView rootView, @NonNull TextView amount,
            @NonNull LinearLayout btnLayout1, @NonNull PrimaryButton buttonPayOrRequestTitle,
            @NonNull MaterialDivider divider1, @NonNull MaterialDivider divider2, @NonNull MaterialDivider divider3,
            @NonNull TertiaryButton genericLearnMore, @NonNull ImageView image,
            @NonNull TextView invitePromoMatchStatusDisclaimer, @NonNull TextView invitesDetailsAmount,
            @NonNull SecondaryButton invitesDetailsBtnSendAgain,
            @NonNull SecondaryButton invitesDetailsBtnSendReminder, @NonNull TextView statusBudgetSet,
            @NonNull LinearLayout statusContainer, @NonNull TextView statusPromoCode,
            @NonNull TextView statusSignupCompleted, @NonNull TextView statusTransactionCompleted,
            @NonNull TextView subtitle, @NonNull TextView title) {
        this.rootView = rootView;
        this.amount = amount;
        this.btnLayout1 = btnLayout1;
        this.buttonPayOrRequestTitle = buttonPayOrRequestTitle;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.genericLearnMore = genericLearnMore;
        this.image = image;
        this.invitePromoMatchStatusDisclaimer = invitePromoMatchStatusDisclaimer;
        this.invitesDetailsAmount = invitesDetailsAmount;
        this.invitesDetailsBtnSendAgain = invitesDetailsBtnSendAgain;
        this.invitesDetailsBtnSendReminder = invitesDetailsBtnSendReminder;
        this.statusBudgetSet = statusBudgetSet;
        this.statusContainer = statusContainer;
        this.statusPromoCode = statusPromoCode;
        this.statusSignupCompleted = statusSignupCompleted;
        this.statusTransactionCompleted = statusTransactionCompleted;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no layout params from a container and is not attached
     * anywhere; the caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static FragmentInviteDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInviteDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false here and calling addView below keeps inflation and attachment as separate
        // steps, so bind always receives the layout's own root rather than the parent. When
        // attachToParent is true the parent must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.fragment_invite_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInviteDetailsBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view; id then holds that view's id.
        int id;
        // The labeled block gives a single exit for every failed lookup: each break skips the
        // constructor call and jumps to the error path after the block, with id still set to the
        // view that was not found.
        missingId: {
            id = R.id.amount;
            // ViewBindings.findChildViewById returns null when no matching view is found, which is
            // what each null check below relies on. Lookups run in a fixed order, so if both
            // amount and title are absent the error names amount.
            TextView amount = ViewBindings.findChildViewById(rootView, id);
            if (amount == null) {
                break missingId;
            }

            id = R.id.btn_layout_1;
            LinearLayout btnLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (btnLayout1 == null) {
                break missingId;
            }

            id = R.id.button_pay_or_request_title;
            PrimaryButton buttonPayOrRequestTitle = ViewBindings.findChildViewById(rootView, id);
            if (buttonPayOrRequestTitle == null) {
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

            id = R.id.divider_3;
            MaterialDivider divider3 = ViewBindings.findChildViewById(rootView, id);
            if (divider3 == null) {
                break missingId;
            }

            id = R.id.generic_learn_more;
            TertiaryButton genericLearnMore = ViewBindings.findChildViewById(rootView, id);
            if (genericLearnMore == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.invite_promo_match_status_disclaimer;
            TextView invitePromoMatchStatusDisclaimer = ViewBindings.findChildViewById(rootView, id);
            if (invitePromoMatchStatusDisclaimer == null) {
                break missingId;
            }

            id = R.id.invites_details_amount;
            TextView invitesDetailsAmount = ViewBindings.findChildViewById(rootView, id);
            if (invitesDetailsAmount == null) {
                break missingId;
            }

            id = R.id.invites_details_btn_send_again;
            SecondaryButton invitesDetailsBtnSendAgain = ViewBindings.findChildViewById(rootView, id);
            if (invitesDetailsBtnSendAgain == null) {
                break missingId;
            }

            id = R.id.invites_details_btn_send_reminder;
            SecondaryButton invitesDetailsBtnSendReminder = ViewBindings.findChildViewById(rootView, id);
            if (invitesDetailsBtnSendReminder == null) {
                break missingId;
            }

            id = R.id.status_budget_set;
            TextView statusBudgetSet = ViewBindings.findChildViewById(rootView, id);
            if (statusBudgetSet == null) {
                break missingId;
            }

            id = R.id.status_container;
            LinearLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
            if (statusContainer == null) {
                break missingId;
            }

            id = R.id.status_promo_code;
            TextView statusPromoCode = ViewBindings.findChildViewById(rootView, id);
            if (statusPromoCode == null) {
                break missingId;
            }

            id = R.id.status_signup_completed;
            TextView statusSignupCompleted = ViewBindings.findChildViewById(rootView, id);
            if (statusSignupCompleted == null) {
                break missingId;
            }

            id = R.id.status_transaction_completed;
            TextView statusTransactionCompleted = ViewBindings.findChildViewById(rootView, id);
            if (statusTransactionCompleted == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Only reached when all lookups succeeded. The cast assumes the layout's root element
            // is a NestedScrollView and throws ClassCastException otherwise, even though every
            // child was found.
            return new FragmentInviteDetailsBinding((NestedScrollView) rootView, amount, btnLayout1,
                    buttonPayOrRequestTitle, divider1, divider2, divider3, genericLearnMore, image,
                    invitePromoMatchStatusDisclaimer, invitesDetailsAmount, invitesDetailsBtnSendAgain,
                    invitesDetailsBtnSendReminder, statusBudgetSet, statusContainer, statusPromoCode,
                    statusSignupCompleted, statusTransactionCompleted, subtitle, title);
        }
        // getResourceName turns the numeric id into a readable name of the form package:id/entry,
        // for example one ending in id/title when the last lookup failed, so the exception message
        // points at the layout element to fix.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException, the same exception type ActivityInviteBinding.bind
        // uses for a null root, so callers see one exception type for any binding that cannot be
        // built.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
