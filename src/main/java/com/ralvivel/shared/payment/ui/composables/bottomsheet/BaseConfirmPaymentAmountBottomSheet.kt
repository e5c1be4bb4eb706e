/*
 * Renders the body of a bottom sheet that asks the user to confirm a payment amount, stacking a
 * title, a centred subtitle, an optional description and an optional warning, and a timed progress
 * button inside StandardBottomSheetContent. The caller supplies all of the text and both
 * callbacks. The button's animation finish is wired to onComplete and its click to onDismiss. A
 * light and dark preview shows the sheet with every optional text filled in.
 */
package com.ralvivel.shared.payment.ui.composables.bottomsheet

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.ralvivel.consumer.composables.bottomsheet.StandardBottomSheetContent
import com.ralvivel.consumer.composables.button.SecondaryProgressButton
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * A null description or warning drops that text and the spacer after it, so a sheet without either
 * goes title, subtitle, one spacing_4 gap, then the button. The caller's modifier is not passed to
 * StandardBottomSheetContent; it is chained onto every spacer and onto the button, so any padding
 * or size passed in appears on each of them.
 */
@Composable
fun BaseConfirmPaymentAmountBottomSheet(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    description: String? = null,
    warning: String? = null,
    buttonLabel: String,
    onDismiss: () -> Unit,
    onComplete: () -> Unit,
    duration: Long
) {
    StandardBottomSheetContent {
        Spacer(modifier.height(dimensionResource(R.dimen.spacing_1)))
        Text(
            text = title,
            style = SatisTheme.typography.titleMedium
        )
        Spacer(modifier.height(dimensionResource(R.dimen.spacing_1_5)))
        // The subtitle and both optional texts use a fresh Modifier with full width and spacing_8
        // horizontal padding, so their centred lines wrap within the same column whatever the
        // caller's modifier holds.
        Text(
            text = subtitle,
            style = SatisTheme.typography.bodySmall.copy(
                color = colorResource(R.color.txt_copy_title),
                fontWeight = FontWeight.SemiBold
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.spacing_8)),
            textAlign = TextAlign.Center
        )
        Spacer(modifier.height(dimensionResource(R.dimen.spacing_4)))
        // The let block runs only for a non-null value, so an empty string still renders a blank
        // Text and its spacer.
        description?.let {
            Text(
                text = it,
                style = SatisTheme.typography.bodySmall,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.spacing_8)),
                textAlign = TextAlign.Center
            )
            Spacer(modifier.height(dimensionResource(R.dimen.spacing_4)))
        }
        warning?.let {
            // The warning reuses bodySmall with SemiBold weight, like the subtitle, but without
            // the txt_copy_title colour the subtitle applies.
            Text(
                text = it,
                style = SatisTheme.typography.bodySmall.copy(fontWeight = FontWeight.SemiBold),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.spacing_8)),
                textAlign = TextAlign.Center
            )
            Spacer(modifier.height(dimensionResource(R.dimen.spacing_4)))
        }
        // duration is in milliseconds; the preview's 5_000 is five seconds. The button confirms
        // when its fill runs out; tapping it calls onDismiss, so the sheet has no separate close
        // control.
        SecondaryProgressButton(
            text = buttonLabel,
            duration = duration,
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.spacing_3)),
            onAnimationFinished = onComplete,
            icon = { Icon(imageVector = Icons.Default.Close, contentDescription = null) },
            onClick = onDismiss
        )
    }
}

/**
 * PreviewLightDark renders this twice, once in light mode and once in dark mode, with both
 * callbacks left empty.
 */
@Composable
@PreviewLightDark
private fun BaseConfirmPaymentAmountBottomSheetPreview() {
    SatisTheme {
        BaseConfirmPaymentAmountBottomSheet(
            title = "Payment confirmation",
            subtitle = "Are you sure you really want to proceed with the payment of EUR 28,50 to ACME STORE?",
            description = "You will not be able to undo this action.",
            warning = "If you confirm this payment, the merchant will immediately bill the payment mandate.",
            buttonLabel = "Confirm payment",
            onDismiss = {},
            onComplete = {},
            duration = 5_000
        )
    }
}
