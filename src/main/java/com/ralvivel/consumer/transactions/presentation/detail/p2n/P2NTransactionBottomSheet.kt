/*
 * Renders the detail bottom sheet for one transaction: a header, amount and status block built
 * from the transaction, then a comment section and a column of reminder buttons. The two private
 * extension mappers turn the transaction model into the header and details types that
 * TransactionBottomSheetContent draws, and the composable lambda passed to it supplies everything
 * below those blocks. The caller owns all behaviour: taps on the comment and on any share button
 * are passed back through the two callbacks, and this code keeps no state of its own.
 */
package com.ralvivel.consumer.transactions.presentation.detail.p2n

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.composables.bottomsheet.HeaderDetails
import com.ralvivel.consumer.composables.bottomsheet.TransactionBottomSheetContent
import com.ralvivel.consumer.composables.bottomsheet.TransactionDetails
import com.ralvivel.consumer.composables.button.StandardTertiaryButton
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.consumer.transactions.presentation.detail.p2n.model.P2NTransaction
import com.ralvivel.consumer.transactions.presentation.detail.p2n.model.P2NTransactionShareOption

import java.time.LocalDateTime

@Composable
fun P2NTransactionBottomSheet(
    transaction: P2NTransaction,
    isLoading: Boolean,
    onCommentClick: () -> Unit,
    shareOptions: List<P2NTransactionShareOption>,
    onShareOptionClick: (P2NTransactionShareOption) -> Unit,
) {
    // The trailing lambda is the slot drawn under the header and details blocks; isLoading is
    // handed through unchanged, so this code does not decide how loading looks.
    TransactionBottomSheetContent(
        header = transaction.getHeaderDetails(),
        transaction = transaction.getTransactionDetails(),
        isLoading = isLoading,
    ) {
        // This divider and the one after the comment box the comment section, keeping it apart
        // from the details above and the buttons below.
        SatisDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(id = R.dimen.spacing_4),
                    vertical = dimensionResource(id = R.dimen.spacing_3),
                ),
        )

        Text(
            text = stringResource(id = R.string.generic_comment),
            style = SatisTheme.typography.labelLarge,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(id = R.dimen.spacing_4)),
        )

        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_1)))

        // The comment is parsed as HTML, so bold or coloured spans in it are kept as styled text.
        // Because clickable comes before padding, the whole padded width is the tap target, and a
        // tap reports no position or link, only onCommentClick.
        Text(
            text = AnnotatedString.fromHtml(transaction.comment),
            style = SatisTheme.typography.bodySmall.copy(color = colorResource(id = R.color.txt_copy_title)),
            modifier = Modifier
                .fillMaxWidth()
                .clickableWithoutRipple { onCommentClick() }
                .padding(horizontal = dimensionResource(id = R.dimen.spacing_4)),
        )

        SatisDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(id = R.dimen.spacing_4),
                    vertical = dimensionResource(id = R.dimen.spacing_3),
                ),
        )

        // Buttons appear in the list's order, and each one hands back its own option through the
        // same onShareOptionClick callback.
        shareOptions.forEachIndexed { index, shareOption ->
            ShareOptionButton(
                shareOption = shareOption,
                onClick = onShareOptionClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(id = R.dimen.spacing_4))
            )

            // Gaps go only between buttons. For three options, lastIndex is 2, so spacers follow
            // indexes 0 and 1 only, and nothing trails the last button.
            if (index != shareOptions.lastIndex) {
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
            }
        }

        // Without share options, a single reminder button falls back to the generic share
        if (shareOptions.isEmpty()) {
            // The label is the reminder text, not the more-options text, yet the callback gets
            // OTHER just as the more-options button sends it, so the caller cannot tell the two
            // taps apart.
            StandardTertiaryButton(
                text = stringResource(R.string.invites_details_btn_send_reminder),
                onClick = {
                    onShareOptionClick(P2NTransactionShareOption.OTHER)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(id = R.dimen.spacing_4))
            )
        }
    }
}

@Composable
private fun ShareOptionButton(
    shareOption: P2NTransactionShareOption,
    onClick: (P2NTransactionShareOption) -> Unit,
    modifier: Modifier = Modifier,
) {
    // WhatsApp and Telegram share one format string filled with the app name, plus a leading icon.
    // OTHER gets its own label and no icon.
    when (shareOption) {
        P2NTransactionShareOption.WHATSAPP -> {
            // The icon's contentDescription is null because the button text already names the app.
            StandardTertiaryButton(
                text = stringResource(R.string.pre_activation_payment_send_reminder_format, "WhatsApp"),
                modifier = modifier,
                iconStart = {
                    Image(
                        painter = painterResource(id = R.drawable.ic_whatsapp),
                        contentDescription = null,
                    )
                },
                onClick = {
                    onClick(shareOption)
                },
            )
        }
        P2NTransactionShareOption.TELEGRAM -> {
            StandardTertiaryButton(
                text = stringResource(R.string.pre_activation_payment_send_reminder_format, "Telegram"),
                modifier = modifier,
                iconStart = {
                    Image(
                        painter = painterResource(id = R.drawable.ic_telegram),
                        contentDescription = null,
                    )
                },
                onClick = {
                    onClick(shareOption)
                },
            )
        }
        P2NTransactionShareOption.OTHER -> StandardTertiaryButton(
            text = stringResource(R.string.generic_more_options),
            modifier = modifier,
            onClick = {
                onClick(shareOption)
            },
        )
    }
}

@Composable
private fun P2NTransaction.getHeaderDetails(): HeaderDetails {
    // The subtitle moves up when the title is empty, so the header never leaves a blank title
    // line. With title "" and subtitle "S", the header is "S" over "". With title "T", it is "T"
    // over "S".
    val headerTitle = if (title.isEmpty()) subtitle else title
    // This mirrors the check above, so the subtitle is never shown twice when it has moved up into
    // the title slot.
    val headerSubtitle = if (title.isNotEmpty()) subtitle else ""

    // The image URL stays empty, so the fixed disabled-user placeholder shows.
    return HeaderDetails(
        title = headerTitle,
        subtitle = headerSubtitle,
        imageUrl = "",
        placeholderRes = R.drawable.ic_user_disabled_48,
    )
}

@Composable
private fun P2NTransaction.getTransactionDetails(): TransactionDetails {
    // The date shown comes from formattedDateTimeWithYear, not from the raw transactionDate.
    return TransactionDetails(
        amountUnit = amountUnit,
        currency = currency,
        date = formattedDateTimeWithYear,
        status = when (status) {
            // A missing status maps to NONE, and COMPLETED is renamed CONFIRMED. Since this when
            // is an expression, every status value must be covered here.
            null -> TransactionDetails.Status.NONE
            P2NTransaction.Status.COMPLETED -> TransactionDetails.Status.CONFIRMED
            P2NTransaction.Status.SCHEDULED -> TransactionDetails.Status.SCHEDULED
            P2NTransaction.Status.FAILED -> TransactionDetails.Status.FAILED
        },
        direction = when (direction) {
            // Only OUT is drawn as outgoing. Any other direction value falls to IN through else.
            P2NTransaction.Direction.OUT -> TransactionDetails.Direction.OUT
            else -> TransactionDetails.Direction.IN
        },
        balanceAmountUnit = balanceAmountUnit
    )
}

/**
 * The preview passes all three share options, so it shows the button list with its two gaps and
 * not the single-reminder fallback.
 */
@Preview
@Composable
private fun P2NTransactionBottomSheetPreview() {
    SatisTheme {
        Box(modifier = Modifier.background(colorResource(R.color.bg_app_bottomsheet))) {
            // The date is fixed to 12 February but keeps the current year and time, so the
            // preview's date text changes from year to year. Setting the month first is harmless,
            // because day 12 exists in every February.
            P2NTransactionBottomSheet(
                transaction = P2NTransaction(
                    id = "1",
                    title = "Sofia Russo",
                    subtitle = "+39 333 123 4567",
                    transactionDate = LocalDateTime.now().withMonth(2).withDayOfMonth(12),
                    amountUnit = 5000,
                    currency = "EUR",
                    status = P2NTransaction.Status.COMPLETED,
                    comment = "<b>Sofia Russo ha ancora 7 giorni per iscriversi.</b> Se non si iscrive in tempo, l’importo verrà riaccreditato immediatamente sulla tua disponibilità. Se vuoi annullare il pagamento effettuato, <font color=\"#FF3D00\">contattaci</font>.",
                ),
                isLoading = false,
                onCommentClick = {},
                shareOptions = listOf(
                    P2NTransactionShareOption.WHATSAPP,
                    P2NTransactionShareOption.TELEGRAM,
                    P2NTransactionShareOption.OTHER
                ),
                onShareOptionClick = {}
            )
        }
    }
}
