/*
 * Displays one FlexbenTransaction in a modal bottom sheet. The public composable hands
 * StandardModalBottomSheet two slots built from the same transaction. The header slot shows the
 * image and label above a divider. The content slot shows a padded column with the amount and
 * status, the date and time, and the order description. The caller owns the sheet state and the
 * dismiss callback, and a preview renders the sheet open with a sample transaction.
 */
package com.ralvivel.shared.flexben.ui.components.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.composables.bottomsheet.StandardModalBottomSheet
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.utils.toLocalDateTime
import com.ralvivel.shared.flexben.api.models.FlexbenTransaction
import com.ralvivel.shared.flexben.ui.components.FlexbenTransactionsAmountDetails
import com.ralvivel.shared.flexben.ui.components.FlexbenTransactionsDateTimeDetails
import com.ralvivel.shared.flexben.ui.components.FlexbenTransactionsHeader
import com.ralvivel.shared.flexben.ui.components.FlexbenTransactionsInfo
import com.ralvivel.shared.flexben.ui.extensions.formattedDate
import com.ralvivel.shared.flexben.ui.extensions.formattedTime

import java.util.Date

/**
 * The caller creates and keeps sheetState, and onDismiss is passed straight through as the sheet's
 * dismiss request. The same transaction feeds both slots, so the header and the body always
 * describe one record. Horizontal spacing_4 padding is applied inside each slot rather than on the
 * sheet modifier, which adds only vertical padding.
 */
@Composable
fun ProviderDetailsBottomSheet(
    sheetState: SheetState,
    onDismiss: () -> Unit,
    transaction: FlexbenTransaction,
) {
    StandardModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = onDismiss,
        maxHeightFraction = 0.8f,
        header = {
            ProviderDetailsBottomSheetHeader(transaction = transaction)
        },
        content = {
            ProviderDetailsBottomSheetContent(
                modifier = Modifier.padding(
                    horizontal = dimensionResource(R.dimen.spacing_4)
                ),
                transaction = transaction,
            )
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = dimensionResource(R.dimen.spacing_3))
    )
}

/**
 * Only FlexbenTransactionsHeader gets horizontal padding. The divider after it has no padding
 * here, so it is not inset from the sheet's sides the way the header is.
 */
@Composable
internal fun ProviderDetailsBottomSheetHeader(
    transaction: FlexbenTransaction,
) {
    FlexbenTransactionsHeader(
        imageUrl = transaction.imageUrl,
        label = transaction.label,
        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4))
    )
    // Puts spacing_4 of vertical space between the header row and the divider that closes the
    // header.
    Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))
    SatisDivider()
}

/**
 * The modifier is applied to the outer Column, which is how the sheet's horizontal padding reaches
 * the whole body. Children render top to bottom in the order written.
 */
@Composable
internal fun ProviderDetailsBottomSheetContent(
    modifier: Modifier = Modifier,
    transaction: FlexbenTransaction,
) {
    // This is true only for Direction.IN. Every other direction counts as not incoming.
    val isIncoming = (transaction.direction == FlexbenTransaction.Direction.IN)


    Column(
        modifier = modifier,
    ) {
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))

        FlexbenTransactionsAmountDetails(
            amount = transaction.amountUnit,
            currency = transaction.currency,
            direction = transaction.direction,
            status = transaction.status
        )

        // The top padding gives spacing_4 between the amount block and this divider, matching the
        // spacer above the amount.
        SatisDivider(modifier = Modifier.padding(top = dimensionResource(R.dimen.spacing_4)))


        // Both labels come from string resources and are uppercased before display. The date and
        // time values come from the formattedDate and formattedTime extension properties on the
        // transaction.
        FlexbenTransactionsDateTimeDetails(
            dateTimeLabel1 = stringResource(R.string.generic_date).uppercase(),
            dateTime1 = transaction.formattedDate,
            dateTimeLabel2 = stringResource(R.string.flexben_activities_hour).uppercase(),
            dateTime2 = transaction.formattedTime
        )

        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))

        // Because showCard is the negation of isIncoming, the card appears for every transaction
        // except IN ones.
        FlexbenTransactionsInfo(
            description = transaction.orderDescription,
            showCard = isIncoming.not()
        )
    }
}

/**
 * Renders the full sheet with a hard-coded PENDING PROVIDER transaction. Both dates are set to the
 * current moment.
 */
@Composable
@Preview(showBackground = true, showSystemUi = true)
private fun ReimbursementDetailsContentBottomSheetPreview() {
    // The sheet starts Expanded, and skipHiddenState = true means it cannot take the hidden state,
    // so the preview shows the content open.
    val sheetState = rememberStandardBottomSheetState(
        initialValue = SheetValue.Expanded,
        skipHiddenState = true
    )
    SatisTheme {
        Column(
            modifier = Modifier
                .background(colorResource(R.color.bg_app_bottomsheet))
        ) {
            ProviderDetailsBottomSheet(
                sheetState = sheetState,
                onDismiss = {},
                transaction = FlexbenTransaction(
                    id = "1",
                    transactionPaymentId = "payment123",
                    amountUnit = 1500L,
                    currency = "EUR",
                    label = "Buono Pasto",
                    orderDescription = "Utilizzato presso Ristorante",
                    description = "Attivit\u00e0",
                    status = FlexbenTransaction.Status.PENDING,
                    imageUrl = "https://example.com/image.png",
                    type = FlexbenTransaction.ProductType.PROVIDER,
                    nameFund = "Fondo cometa",
                    beneficiaryName = "Luca Verdi",
                    insertDate = Date().toLocalDateTime(),
                    paymentDate = Date().toLocalDateTime(),
                )
            )
        }
    }
}
