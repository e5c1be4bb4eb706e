/*
 * Shows a modal, ticket-shaped dialog that confirms a finished flexben action. TicketDialog turns
 * the TicketDialogType into a title, a message and an image, then passes them to DialogContent
 * inside a Compose Dialog. DialogContent stacks the image, title and message in a fixed-width
 * centered column drawn on a Ticket. It tags each text for UI tests by matching the shown text
 * back against the same string resources. A tap anywhere on the ticket closes the dialog and then
 * runs the caller's action.
 */
package com.ralvivel.consumer.flexben.presentation.home.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.ticket.Ticket
import com.ralvivel.consumer.flexben.presentation.models.TicketDialogType
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun TicketDialog(
    type: TicketDialogType,
    backgroundColor: Color,
    onClick: () -> Unit,
    onDismissRequest: () -> Unit
) {
    // This when has no else branch, so as an expression it must cover every TicketDialogType
    // value. Only REIMBURSEMENT gets its own title; PENSION_FUND, CONVERSION and NONE all show the
    // payment-done title.
    val title = when (type) {
        TicketDialogType.REIMBURSEMENT -> stringResource(R.string.account_verification_resend_notification_title)
        TicketDialogType.PENSION_FUND -> stringResource(R.string.payment_done_title)
        TicketDialogType.CONVERSION,
        TicketDialogType.NONE ->
            stringResource(R.string.payment_done_title)
    }

    // REIMBURSEMENT and PENSION_FUND each get their own message, while CONVERSION and NONE share
    // the generic payment-success message.
    val description = when (type) {
        TicketDialogType.REIMBURSEMENT -> stringResource(R.string.flexben_reimbursement_request_sent)
        TicketDialogType.PENSION_FUND -> stringResource(R.string.flexben_deposit_pension_fund_message)
        TicketDialogType.CONVERSION,
        TicketDialogType.NONE ->
            stringResource(R.string.flexben_payment_success_message)
    }

    // CONVERSION and NONE share the welfare-payment image, the same way they share the text above.
    val image = when (type) {
        TicketDialogType.REIMBURSEMENT -> painterResource(R.drawable.img_request_sent)
        TicketDialogType.PENSION_FUND -> painterResource(R.drawable.img_pension_fund)
        TicketDialogType.CONVERSION,
        TicketDialogType.NONE -> painterResource(R.drawable.img_payment_welfare)
    }

    Dialog(onDismissRequest = onDismissRequest) {
        // onDismissRequest runs before onClick, so the dialog is asked to close before the
        // caller's action runs.
        DialogContent(
            title = title,
            description = description,
            image = image,
            backgroundColor = backgroundColor,
            onClick = {
                onDismissRequest()
                onClick()
            }
        )
    }
}

@Composable
private fun DialogContent(
    title: String,
    description: String,
    image: Painter,
    backgroundColor: Color,
    onClick: () -> Unit
) {
    // clickableWithoutRipple makes the whole ticket act as the button, with no ripple feedback.
    // Both radii come from dimension resources rather than fixed dp values.
    Ticket(
        modifier = Modifier.clickableWithoutRipple(onClick = onClick),
        cornerRadius = dimensionResource(R.dimen.border_radius_4),
        horizontalRadius = dimensionResource(R.dimen.border_radius_5),
        color = backgroundColor,
        content = {
            val modifier = Modifier
                .width(193.dp)
                .padding(start = 29.dp, top = 51.dp, end = 29.dp, bottom = 0.dp)

            Column(
                modifier = modifier,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // With a null contentDescription, accessibility services treat the image as
                // decorative, so only the two texts are announced.
                Image(
                    painter = image,
                    contentDescription = null
                )

                Spacer(Modifier.height(21.dp))

                // The tag is chosen from the text itself, not from the dialog type. For example,
                // PENSION_FUND shows the payment-done title, which fails this check and gets the
                // tag "payment_done_title". Any title that is not the reimbursement one falls back
                // to that same tag.
                val titleTag = when {
                    title.contains(stringResource(R.string.account_verification_resend_notification_title)) -> "account_verification_resend_notification_title"
                    else -> "payment_done_title"
                }
                Text(
                    text = title,
                    modifier = Modifier.maestroTag(titleTag),
                    style = SatisTheme.typography.headlineSmall,
                    textAlign = TextAlign.Center
                )

                Spacer(Modifier.height(21.dp))

                // The checks run in order: reimbursement, then pension fund. For example,
                // CONVERSION matches neither and ends up with "flexben_payment_success_message".
                val descriptionTag = when {
                    description.contains(stringResource(R.string.flexben_reimbursement_request_sent)) -> "flexben_reimbursement_request_sent"
                    description.contains(stringResource(R.string.flexben_deposit_pension_fund_message)) -> "flexben_deposit_pension_fund_message"
                    else -> "flexben_payment_success_message"
                }
                Text(
                    text = description,
                    modifier = Modifier.maestroTag(descriptionTag),
                    style = SatisTheme.typography.labelMedium,
                    textAlign = TextAlign.Center
                )

                // The column's bottom padding is 0.dp, so this 19.dp spacer is the only gap below
                // the message.
                Spacer(Modifier.height(19.dp))
            }
        }
    )
}

/**
 * Renders the PENSION_FUND variant in both light and dark modes with no-op callbacks. It is
 * wrapped in SatisTheme so the theme's typography is available.
 */
@PreviewLightDark
@Composable
private fun TicketDialogPreview() {
    SatisTheme {
        TicketDialog(
            type = TicketDialogType.PENSION_FUND,
            backgroundColor = Color.White,
            onClick = {},
            onDismissRequest = {}
        )
    }
}
