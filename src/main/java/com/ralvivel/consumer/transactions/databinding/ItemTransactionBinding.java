/*
 * Gives typed access to the views of the item_transaction layout: a LinearLayout root and
 * seventeen children, mostly TextViews and ImageViews, along with two nested LinearLayouts and a
 * FrameLayout. inflate creates the tree, optionally adds it to a parent and passes the root to
 * bind, which resolves every child by id in a fixed order. Only when all seventeen are found does
 * bind call the private constructor; otherwise it throws NullPointerException naming the first
 * missing id. The resulting fields are final, so one binding stays tied to one view tree.
 */
package com.ralvivel.consumer.transactions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.transactions.R;

public final class ItemTransactionBinding implements ViewBinding {
    /**
     * Root given to bind; private and exposed through getRoot with its LinearLayout type.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Every public field is set once from the view that bind found under the matching id, e.g.
     * amount from R.id.amount, and is never null.
     */
    @NonNull
    public final TextView amount;
    @NonNull
    public final TextView bnplInstallmentStatus;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final TextView date;
    /**
     * Typed as EmojiAppCompatTextView from the androidx emoji library rather than plain TextView,
     * so the assignment in bind throws ClassCastException if the view under R.id.description is of
     * another type.
     */
    @NonNull
    public final EmojiAppCompatTextView description;
    @NonNull
    public final LinearLayout details;
    @NonNull
    public final TextView fromBank;
    /**
     * gif, image, reaction, recurring and status are all ImageViews, distinguished only by their
     * ids.
     */
    @NonNull
    public final ImageView gif;
    @NonNull
    public final ImageView image;
    @NonNull
    public final FrameLayout imageContainer;
    @NonNull
    public final TextView investmentDetailsMultipleOperationsTitle;
    @NonNull
    public final TextView paymentStatePending;
    @NonNull
    public final ImageView reaction;
    @NonNull
    public final ImageView recurring;
    @NonNull
    public final TextView sign;
    @NonNull
    public final ImageView status;
    @NonNull
    public final TextView title;

    /**
     * Private, so instances come only from bind. Eight TextView parameters and five ImageView
     * parameters share types, so reordering any of them compiles but binds fields to the wrong
     * views.
     */
    private ItemTransactionBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView amount,
            @NonNull TextView bnplInstallmentStatus,
            @NonNull LinearLayout content,
            @NonNull TextView date,
            @NonNull EmojiAppCompatTextView description,
            @NonNull LinearLayout details,
            @NonNull TextView fromBank,
            @NonNull ImageView gif,
            @NonNull ImageView image,
            @NonNull FrameLayout imageContainer,
            @NonNull TextView investmentDetailsMultipleOperationsTitle,
            @NonNull TextView paymentStatePending,
            @NonNull ImageView reaction,
            @NonNull ImageView recurring,
            @NonNull TextView sign,
            @NonNull ImageView status,
            @NonNull TextView title
    ) {
        this.rootView = rootView;
        this.amount = amount;
        this.bnplInstallmentStatus = bnplInstallmentStatus;
        this.content = content;
        this.date = date;
        this.description = description;
        this.details = details;
        this.fromBank = fromBank;
        this.gif = gif;
        this.image = image;
        this.imageContainer = imageContainer;
        this.investmentDetailsMultipleOperationsTitle = investmentDetailsMultipleOperationsTitle;
        this.paymentStatePending = paymentStatePending;
        this.reaction = reaction;
        this.recurring = recurring;
        this.sign = sign;
        this.status = status;
        this.title = title;
    }

    /**
     * Returns the root that bind received, the same object every time.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root receives no container-derived layout params and stays
     * unattached.
     */
    @NonNull
    public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With a parent and attachToParent false, the root gets layout params from that parent yet is
     * left for the caller to add.
     */
    @NonNull
    public static ItemTransactionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is always false, so this returns the layout root rather than the parent,
        // letting bind work on the right view.
        View root = inflater.inflate(R.layout.item_transaction, parent, false);
        // parent must be non-null here, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose tree holds all seventeen ids and whose root is a LinearLayout,
     * whether freshly inflated or already in use.
     */
    @NonNull
    public static ItemTransactionBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup and never after a failure, so when the nested checks
        // fall through it holds the id that failed. Lookups follow the written order: if gif and
        // title were both absent, gif would be reported, as it is checked eighth and title last.
        int id;
        id = R.id.amount;
        TextView amount = ViewBindings.findChildViewById(rootView, id);
        if (amount != null) {
            id = R.id.bnpl_installment_status;
            TextView bnplInstallmentStatus = ViewBindings.findChildViewById(rootView, id);
            if (bnplInstallmentStatus != null) {
                id = R.id.content;
                LinearLayout content = ViewBindings.findChildViewById(rootView, id);
                if (content != null) {
                    id = R.id.date;
                    TextView date = ViewBindings.findChildViewById(rootView, id);
                    if (date != null) {
                        id = R.id.description;
                        EmojiAppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
                        if (description != null) {
                            id = R.id.details;
                            LinearLayout details = ViewBindings.findChildViewById(rootView, id);
                            if (details != null) {
                                id = R.id.fromBank;
                                TextView fromBank = ViewBindings.findChildViewById(rootView, id);
                                if (fromBank != null) {
                                    id = R.id.gif;
                                    ImageView gif = ViewBindings.findChildViewById(rootView, id);
                                    if (gif != null) {
                                        id = R.id.image;
                                        ImageView image = ViewBindings.findChildViewById(rootView, id);
                                        if (image != null) {
                                            id = R.id.image_container;
                                            FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
                                            if (imageContainer != null) {
                                                id = R.id.investment_details_multiple_operations_title;
                                                TextView investmentDetailsMultipleOperationsTitle = ViewBindings.findChildViewById(rootView, id);
                                                if (investmentDetailsMultipleOperationsTitle != null) {
                                                    id = R.id.payment_state_pending;
                                                    TextView paymentStatePending = ViewBindings.findChildViewById(rootView, id);
                                                    if (paymentStatePending != null) {
                                                        id = R.id.reaction;
                                                        ImageView reaction = ViewBindings.findChildViewById(rootView, id);
                                                        if (reaction != null) {
                                                            id = R.id.recurring;
                                                            ImageView recurring = ViewBindings.findChildViewById(rootView, id);
                                                            if (recurring != null) {
                                                                id = R.id.sign;
                                                                TextView sign = ViewBindings.findChildViewById(rootView, id);
                                                                if (sign != null) {
                                                                    id = R.id.status;
                                                                    ImageView status = ViewBindings.findChildViewById(rootView, id);
                                                                    if (status != null) {
                                                                        id = R.id.title;
                                                                        TextView title = ViewBindings.findChildViewById(rootView, id);
                                                                        if (title != null) {
                                                                            // Runs only after all seventeen lookups succeed; the
                                                                            // cast throws ClassCastException if rootView is not
                                                                            // a LinearLayout.
                                                                            return new ItemTransactionBinding((LinearLayout) rootView, amount, bnplInstallmentStatus, content, date, description, details, fromBank, gif, image, imageContainer, investmentDetailsMultipleOperationsTitle, paymentStatePending, reaction, recurring, sign, status, title);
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
        }
        // Resolves the failed id to its package:type/entry name; a missing image_container, for
        // example, puts its full id name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
