/*
 * Shows the details of one flexben top-up transaction in a modal bottom sheet.
 * TopUpDetailsBottomSheet hands the sheet state and dismiss callback to StandardModalBottomSheet.
 * It fills the sheet's header slot with TopUpDetailsBottomSheetHeader and its body with
 * TopUpDetailsBottomSheetContent, and both read the same transaction. The header shows the
 * transaction's image and label above a divider. The body stacks the amount details, a divider and
 * then the expiration and top-up dates. A preview wraps the sheet, fully expanded, around a sample
 * transaction.
 */
package com.ralvivel.shared.flexben.ui.components.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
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
import com.ralvivel.shared.flexben.ui.extensions.formattedDate
import com.ralvivel.shared.flexben.ui.extensions.formattedExpirationDate

import java.util.Date

/**
 * Emits the header, spacer and divider as siblings with no container of its own, so how they stack
 * depends on the layout scope of the caller's header slot.
 */
@Composable
fun TopUpDetailsBottomSheetHeader(transaction: FlexbenTransaction) {
    FlexbenTransactionsHeader(
        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4)),
        imageUrl = transaction.imageUrl,
        label = transaction.label
    )
    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
    // Unlike the header above it, the divider gets no horizontal padding, so it spans the full
    // width the slot gives it.
    SatisDivider()
}

/**
 * Any padding comes from the caller's modifier. Inside the sheet that modifier adds horizontal
 * spacing_4 padding, which lines the body up with the padded header.
 */
@Composable
fun TopUpDetailsBottomSheetContent(
    modifier: Modifier = Modifier,
    transaction: FlexbenTransaction
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))

        // Passes the raw Long amountUnit with currency, direction and status, and leaves all
        // formatting to FlexbenTransactionsAmountDetails.
        FlexbenTransactionsAmountDetails(
            transaction.amountUnit,
            transaction.currency,
            transaction.direction,
            transaction.status
        )

        // Top padding on the divider plus the spacer after it leave an equal spacing_4 gap above
        // and below the divider.
        SatisDivider(modifier = Modifier.padding(top = dimensionResource(R.dimen.spacing_4)))
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))

        // The arguments are positional title/value pairs: the expiration title goes with
        // formattedExpirationDate, then the top-up title with formattedDate. Reordering them would
        // put the wrong label on each date.
        FlexbenTransactionsDateTimeDetails(
            stringResource(R.string.welfare_fringe_expiration_date_title),
            transaction.formattedExpirationDate,
            stringResource(R.string.meal_vouchers_topup_date_title),
            transaction.formattedDate
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopUpDetailsBottomSheet(
    sheetState: SheetState,
    onDismiss: () -> Unit,
    transaction: FlexbenTransaction
) {
    // The vertical spacing_3 padding applies to the whole sheet, while the header and body each
    // add their own horizontal spacing_4 padding. The height fraction passed is 0.8.
    StandardModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = onDismiss,
        modifier = Modifier.fillMaxWidth().padding(vertical = dimensionResource(R.dimen.spacing_3)),
        maxHeightFraction = 0.8f,
        header = {
            TopUpDetailsBottomSheetHeader(transaction = transaction)
        },
    ) {
        TopUpDetailsBottomSheetContent(
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4)),
            transaction = transaction
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Preview
@Composable
private fun TopUpDetailsContentBottomSheetPreview() {
    // The sheet starts expanded, and skipHiddenState is set so the state has no hidden value.
    val sheetState = rememberStandardBottomSheetState(
        initialValue = SheetValue.Expanded,
        skipHiddenState = true
    )

    SatisTheme {
        Column(
            modifier = Modifier.background(colorResource(R.color.bg_app_bottomsheet)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TopUpDetailsBottomSheet(
                sheetState = sheetState,
                onDismiss = remember { { } },
                transaction = FlexbenTransaction(
                    id = "1",
                    label = "Buono Pasto",
                    description = "Utilizzato presso Ristorante",
                    imageUrl = "https://example.com/image.png",
                    transactionPaymentId = "payment123",
                    amountUnit = 1500L,
                    currency = "EUR",
                    insertDate = Date().toLocalDateTime(),
                    expirationDate = Date().toLocalDateTime(),
                    type = FlexbenTransaction.ProductType.REIMBURSEMENT,
                    status = FlexbenTransaction.Status.PENDING,
                    nameFund = "Fondo cometa",
                    beneficiaryName = "Mario Rossi"
                ),
            )
        }
    }
}
