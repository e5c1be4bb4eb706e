/*
 * A bottom sheet whose Compose content explains that points can't be redeemed; its single button
 * dismisses the sheet. Analytics is injected on attach, and the dismissal event is sent from
 * onDismiss. So the button, a swipe and back all reach tracking through the same path. The layout
 * lives in a private composable, so it can be previewed without the fragment.
 */
package com.ralvivel.consumer.loyalty.ui.bottomsheet

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.compose.content
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvivel.consumer.composables.bottomsheet.StandardBottomSheetContent
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.loyalty.di.DaggerLoyaltyComponent
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App
import com.ralvivel.shared.loyalty.api.LoyaltyAnalytics
import javax.inject.Inject

/**
 * Tells that loyalty points can't be used for this payment. The router shows it from the payment
 * screens' loyalty info button; closing it is tracked.
 */
class LoyaltyRedeemNotAllowedBottomSheet : BottomSheetDialogFragment() {

    @Inject
    lateinit var loyaltyAnalytics: LoyaltyAnalytics

    /**
     * The component must be built here, before onDismiss can run, because loyaltyAnalytics is
     * lateinit and reading it unset throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        DaggerLoyaltyComponent
            .factory()
            .create((context.applicationContext as App).appComponent)
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        content {
            SatisTheme {
                LoyaltyRedeemNotAllowedContent(onGotIt = { dismiss() })
            }
        }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after super, so the dialog's own dismissal completes before the event is tracked.
        loyaltyAnalytics.pointsNotRedeemableDismissed()
    }
}

/**
 * Stateless content that receives its only action as a lambda, which lets the preview below pass a
 * no-op.
 */
@Composable
private fun LoyaltyRedeemNotAllowedContent(onGotIt: () -> Unit) {
    StandardBottomSheetContent {
        Column(
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))
            // The maestroTag modifiers give UI tests stable handles on the title, the description
            // and the button.
            Text(
                text = stringResource(R.string.loyalty_redeem_not_allowed_title),
                style = SatisTheme.typography.titleMedium,
                modifier = Modifier.maestroTag("loyalty_redeem_not_allowed_title"),
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))
            Text(
                text = stringResource(R.string.loyalty_redeem_not_allowed_description),
                style = SatisTheme.typography.bodySmall,
                modifier = Modifier.maestroTag("loyalty_redeem_not_allowed_description"),
            )
            // The text and the full-width button are separated by spacing_5, a larger gap than the
            // spacing_2 between title and description.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_5)))
            StandardPrimaryButton(
                text = stringResource(R.string.button_got_it_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .maestroTag("button_got_it_title"),
                onClick = onGotIt,
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun LoyaltyRedeemNotAllowedContentPreview() = SatisTheme {
    // The preview renders the content with an empty callback, so tapping the button does nothing
    // here.
    LoyaltyRedeemNotAllowedContent(onGotIt = {})
}
