/*
 * Binds one service row in the services list. The row has an icon, a new-item badge, a title
 * inside its own container, a cashback pill, a loyalty multiplier tag, a not-available label, a
 * favourite button and a divider. bind looks up these nine children in a fixed order, one nested
 * check per view. If any lookup fails it throws, so a binding only exists when all nine views are
 * present.
 */
package com.ralvivel.consumer.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.ralvivel.consumer.services.R;
import com.ralvivel.consumer.views.loyalty.LoyaltyTagView;

public final class ItemServiceRowBinding implements ViewBinding {
    public final TextView cashbackPill;
    public final MaterialDivider divider;
    public final MaterialButton favIcon;
    public final ImageView icon;
    public final ImageView isNew;
    public final LoyaltyTagView loyaltyMultiplier;
    /**
     * The root is kept private and exposed only through getRoot, which returns it typed as
     * LinearLayout.
     */
    private final LinearLayout rootView;
    public final TextView serviceNotAvailable;
    public final TextView title;
    public final LinearLayout titleContainer;

    /**
     * Only bind calls this constructor, after every argument has been checked for null, so none of
     * these fields can hold null.
     */
    private ItemServiceRowBinding(LinearLayout rootView, TextView cashbackPill, MaterialDivider divider, MaterialButton favIcon, ImageView icon, ImageView isNew, LoyaltyTagView loyaltyMultiplier, TextView serviceNotAvailable, TextView title, LinearLayout titleContainer) {
        this.rootView = rootView;
        this.cashbackPill = cashbackPill;
        this.divider = divider;
        this.favIcon = favIcon;
        this.icon = icon;
        this.isNew = isNew;
        this.loyaltyMultiplier = loyaltyMultiplier;
        this.serviceNotAvailable = serviceNotAvailable;
        this.title = title;
        this.titleContainer = titleContainer;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemServiceRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemServiceRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, so the returned root is the row itself. For a
        // list item a parent is usually passed with attachToParent false, which keeps the parent's
        // layout params and leaves adding the row to the list.
        View root = inflater.inflate(R.layout.item_service_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemServiceRowBinding bind(View rootView) {
        // The lookups run in the order cashbackPill, divider, fav_icon, icon, isNew,
        // loyaltyMultiplier, service_not_available, title, title_container. id is updated just
        // before each one, so if the first six succeed and service_not_available is absent, id
        // holds R.id.service_not_available when control reaches the throw.
        int id = R.id.cashbackPill;
        TextView cashbackPill = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (cashbackPill != null) {
            id = R.id.divider;
            MaterialDivider divider = (MaterialDivider) ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
                id = R.id.fav_icon;
                MaterialButton favIcon = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                if (favIcon != null) {
                    id = R.id.icon;
                    ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (icon != null) {
                        id = R.id.isNew;
                        ImageView isNew = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (isNew != null) {
                            id = R.id.loyaltyMultiplier;
                            // This cast relies on the view with this ID being a LoyaltyTagView.
                            // Any other view class throws ClassCastException instead of the
                            // NullPointerException used for missing views.
                            LoyaltyTagView loyaltyMultiplier = (LoyaltyTagView) ViewBindings.findChildViewById(rootView, id);
                            if (loyaltyMultiplier != null) {
                                id = R.id.service_not_available;
                                TextView serviceNotAvailable = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (serviceNotAvailable != null) {
                                    id = R.id.title;
                                    TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (title != null) {
                                        id = R.id.title_container;
                                        LinearLayout titleContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (titleContainer != null) {
                                            // This point is reached only when all nine lookups are
                                            // non-null. The root is then cast to LinearLayout.
                                            return new ItemServiceRowBinding((LinearLayout) rootView, cashbackPill, divider, favIcon, icon, isNew, loyaltyMultiplier, serviceNotAvailable, title, titleContainer);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed branch in the chain ends here. getResourceName turns the numeric ID into
        // its readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
