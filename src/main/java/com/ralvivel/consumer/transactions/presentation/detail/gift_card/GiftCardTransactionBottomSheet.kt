/*
 * Builds the detail bottom sheet for a gift card transaction in Jetpack Compose. The public
 * composable turns the UI model into header and summary data through two private mappers. It hands
 * that data to a shared sheet container and fills the container's content slot with an expiration
 * block and three full-width action buttons. The isActivated and isExpired flags together choose
 * the expiration label and tag, and also drive the primary button's text, icon and enabled state.
 * Clicks go straight to caller callbacks, and each loading flag is passed to either the container
 * or one button.
 */
package com.ralvivel.consumer.transactions.presentation.detail.gift_card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.composables.bottomsheet.HeaderDetails
import com.ralvivel.consumer.composables.bottomsheet.TransactionBottomSheetContent
import com.ralvivel.consumer.composables.bottomsheet.TransactionDetails
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.button.StandardTertiaryButton
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.icon.RegularNarrowUpIcon
import com.ralvivel.consumer.composables.icon.RegularShareIcon
import com.ralvivel.consumer.composables.tag.ExpirationTag
import com.ralvivel.consumer.composables.tag.ExpiredTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.utils.daysBetweenDates
import com.ralvivel.customer.utils.format
import com.ralvivel.shared.giftcards.ui.models.GiftCardTransactionDetailUI

import java.util.Date

/**
 * isActivated and isExpired have no defaults and follow defaulted parameters, so callers must pass
 * them by name. They are independent flags, giving the four cases handled by the when block below.
 */
@Composable
fun GiftCardTransactionBottomSheet(
    transaction: GiftCardTransactionDetailUI,
    onGenerateGiftCardClick: () -> Unit,
    onShareClick: () -> Unit,
    onPaymentReceiptClick: () -> Unit = { },
    isLoading: Boolean = false,
    isLoadingGiftCardDetails: Boolean = false,
    isLoadingShare: Boolean = false,
    isLoadingReceipt: Boolean = false,
    isActivated: Boolean,
    isExpired: Boolean,
) {
    // The nullable timestamp is wrapped in a Date only when present, so a missing expiration
    // leaves expirationDate null for the next two lines.
    val expirationDate = transaction.expirationDate?.let { Date(it) }
    // When there is no expiration date, the validity text is an empty string, so the value line
    // under the label renders with no text rather than failing.
    val validity =
        expirationDate?.format("dd/MM/yyyy") ?: ""
    // The count is measured from the current time each time this runs, so it can change between
    // recompositions. A null result becomes 0, so ExpirationTag always receives a number.
    val daysLeft = Date().daysBetweenDates(expirationDate) ?: 0L

    // The header and summary come from @Composable mappers because they read string resources. The
    // Column below is the container's trailing content.
    TransactionBottomSheetContent(
        header = getHeaderDetails(transaction),
        transaction = getTransactionDetails(transaction),
        isLoading = isLoading,
    ) {
        Column(
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(id = R.dimen.spacing_4),
                )
                .padding(top = dimensionResource(id = R.dimen.spacing_3)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            SatisDivider()

            Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_3)))

            // Branch order matters because the flags overlap. Activated plus expired must be
            // tested before expired alone; otherwise an expired activated card would show the
            // "activate within" label. For example, isActivated=false and isExpired=true skips the
            // first branch and lands in the second.
            when {
                isActivated && isExpired -> {
                    Text(
                        text = stringResource(id = R.string.gift_card_valid_until),
                        style = SatisTheme.typography.labelMedium,
                    )

                    Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_1)))

                    Text(
                        text = validity,
                        style = SatisTheme.typography.bodyMedium.copy(
                            color = colorResource(id = R.color.txt_copy_title),
                            fontWeight = FontWeight.Medium,
                        ),
                    )

                    Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_1)))

                    ExpiredTag()
                }

                // Here the card is expired but not activated. It shows the same
                // activation-deadline label as the not-expired case, with ExpiredTag in place of a
                // countdown.
                isExpired -> {
                    Text(
                        text = stringResource(id = R.string.date_activate_within),
                        style = SatisTheme.typography.labelMedium,
                    )

                    Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_1)))

                    Text(
                        text = validity,
                        style = SatisTheme.typography.bodyMedium.copy(
                            color = colorResource(id = R.color.txt_copy_title),
                            fontWeight = FontWeight.Medium,
                        ),
                    )

                    Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_1)))

                    ExpiredTag()
                }

                // Here the card is activated and not expired. Only the label and the date appear,
                // with no tag and no trailing spacer.
                isActivated -> {
                    Text(
                        text = stringResource(id = R.string.gift_card_valid_until),
                        style = SatisTheme.typography.labelMedium,
                    )

                    Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_1)))

                    Text(
                        text = validity,
                        style = SatisTheme.typography.bodyMedium.copy(
                            color = colorResource(id = R.color.txt_copy_title),
                            fontWeight = FontWeight.Medium,
                        ),
                    )
                }

                else -> {
                    Text(
                        text = stringResource(id = R.string.date_activate_within),
                        style = SatisTheme.typography.labelMedium,
                    )

                    Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_1)))

                    Text(
                        text = validity,
                        style = SatisTheme.typography.bodyMedium.copy(
                            color = colorResource(id = R.color.txt_copy_title),
                            fontWeight = FontWeight.Medium,
                        ),
                    )

                    Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_1)))

                    // This is the only branch that uses daysLeft: neither flag is set, so the
                    // countdown to the activation deadline is shown.
                    ExpirationTag(daysLeft = daysLeft)
                }
            }

            Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_3)))

            SatisDivider()

            Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_3)))

            // One button serves two actions. When activated it offers "view details"; otherwise it
            // offers "generate", with an upward arrow icon. Any expired card disables it, whether
            // activated or not.
            StandardPrimaryButton(
                onClick = { onGenerateGiftCardClick() },
                text = if (isActivated) {
                    stringResource(id = R.string.gift_card_view_details)
                } else {
                    stringResource(id = R.string.gift_card_pdf_details_btn_generate)
                },
                iconEnd = {
                    if (!isActivated) {
                        RegularNarrowUpIcon()
                    }
                },
                loading = isLoadingGiftCardDetails,
                modifier = Modifier.fillMaxWidth(),
                enabled = !isExpired,
            )

            Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_3)))

            // Share has no enabled condition, so it stays tappable in every expiration state,
            // including expired.
            StandardTertiaryButton(
                onClick = { onShareClick() },
                text = stringResource(id = R.string.generic_share),
                modifier = Modifier.fillMaxWidth(),
                iconEnd = { RegularShareIcon() },
                loading = isLoadingShare,
            )

            Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_3)))

            // Receipt defaults to a no-op callback, so a caller that omits onPaymentReceiptClick
            // still gets a button that does nothing when tapped.
            StandardTertiaryButton(
                onClick = { onPaymentReceiptClick() },
                text = stringResource(id = R.string.generic_receipt),
                modifier = Modifier.fillMaxWidth(),
                loading = isLoadingReceipt,
            )
        }
    }
}

/**
 * Builds the sheet header from the model's name and image. The placeholder icon is chosen by
 * transaction type: deposit gets a plus, withdraw gets a withdrawal arrow, and a null type falls
 * back to a two-way arrow.
 */
@Composable
private fun getHeaderDetails(
    ui: GiftCardTransactionDetailUI,
): HeaderDetails {
    return HeaderDetails(
        title = ui.name,
        subtitle = stringResource(id = R.string.services_gift_cards_service_name),
        imageUrl = ui.imageUrl,
        placeholderRes = when (ui.type) {
            GiftCardTransactionDetailUI.Type.DEPOSIT -> R.drawable.ic_add_plus_48
            GiftCardTransactionDetailUI.Type.WITHDRAW -> R.drawable.ic_arrow_withdrawal_48
            null -> R.drawable.ic_arrow_right_left_48
        },
    )
}

/**
 * Maps the model's status and direction onto TransactionDetails values. Neither when has an else
 * branch, so adding a constant to either source type makes it non-exhaustive and stops compilation
 * until it is mapped. A null status becomes NONE.
 */
@Composable
private fun getTransactionDetails(
    ui: GiftCardTransactionDetailUI,
): TransactionDetails {
    return TransactionDetails(
        date = ui.formattedDateTimeWithYear,
        amountUnit = ui.amountUnit,
        currency = ui.currency,
        balanceAmountUnit = ui.balanceAmountUnit,
        status = when (ui.status) {
            GiftCardTransactionDetailUI.Status.COMPLETED ->
                TransactionDetails.Status.CONFIRMED
            GiftCardTransactionDetailUI.Status.SCHEDULED ->
                TransactionDetails.Status.SCHEDULED
            GiftCardTransactionDetailUI.Status.FAILED ->
                TransactionDetails.Status.FAILED
            null -> TransactionDetails.Status.NONE
        },
        direction = when (ui.direction) {
            GiftCardTransactionDetailUI.Direction.IN ->
                TransactionDetails.Direction.IN
            GiftCardTransactionDetailUI.Direction.OUT ->
                TransactionDetails.Direction.OUT
            // Without an explicit direction, it follows the transaction type
            null ->
                if (ui.type == GiftCardTransactionDetailUI.Type.DEPOSIT) {
                    TransactionDetails.Direction.IN
                } else {
                    // Any type other than DEPOSIT lands here, including a null type, so a WITHDRAW
                    // with no direction is shown as OUT.
                    TransactionDetails.Direction.OUT
                }
        },
    )
}

@Preview
@Composable
private fun TransactionBottomSheetPreview() {
    SatisTheme {

    }
}
