/*
 * Shows one FlexbenTransaction as a pension fund entry inside a modal bottom sheet.
 * PensionFundDetailsBottomSheet passes the caller's SheetState and dismiss callback to
 * StandardModalBottomSheet. It fills the sheet's header and content slots with the two composables
 * above it, both built from the same transaction. No state is kept here: the caller owns the
 * sheet's visibility through sheetState and onDismiss. A light/dark preview renders the sheet
 * expanded with a sample transaction.
 */
package com.ralvivel.shared.flexben.ui.components.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.ralvivel.consumer.composables.bottomsheet.StandardModalBottomSheet
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.utils.toLocalDateTime
import com.ralvivel.shared.flexben.api.models.FlexbenTransaction
import com.ralvivel.shared.flexben.ui.components.FlexbenTransactionsAmountDetails
import com.ralvivel.shared.flexben.ui.components.FlexbenTransactionsDateTimeDetails
import com.ralvivel.shared.flexben.ui.components.FlexbenTransactionsHeader
import com.ralvivel.shared.flexben.ui.extensions.formattedDate
import com.ralvivel.shared.flexben.ui.extensions.formattedTime

import java.util.Date

/**
 * Header slot: the transaction's image and label, a gap, then a divider that closes the header.
 */
@Composable
fun PensionFundDetailsBottomSheetHeader(transaction: FlexbenTransaction) {
    // Horizontal padding is applied to the header alone, because the content slot pads its own
    // column separately.
    FlexbenTransactionsHeader(
        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4)),
        imageUrl = transaction.imageUrl,
        label = transaction.label
    )
    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
    SatisDivider()
}

/**
 * Content slot, laid out top to bottom: amount with status, date and hour, the fund caption and
 * name, then a rounded surface.
 */
@Composable
fun PensionFundDetailsBottomSheetContent(
    modifier: Modifier = Modifier,
    transaction: FlexbenTransaction,
) {
    // The caller's modifier goes on this column, so every row below shares the horizontal inset
    // set in PensionFundDetailsBottomSheet.
    Column(modifier) {
        // The amount is passed as the raw amountUnit together with currency, direction and status,
        // so any formatting happens inside FlexbenTransactionsAmountDetails.
        FlexbenTransactionsAmountDetails(
            amount = transaction.amountUnit,
            currency = transaction.currency,
            direction = transaction.direction,
            status = transaction.status
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
        SatisDivider()

        // Both labels are read from string resources and uppercased during composition. The values
        // come from the formattedDate and formattedTime extensions on the transaction.
        FlexbenTransactionsDateTimeDetails(
            dateTimeLabel1 = stringResource(R.string.generic_date).uppercase(),
            dateTime1 = transaction.formattedDate,
            dateTimeLabel2 = stringResource(R.string.flexben_activities_hour).uppercase(),
            dateTime2 = transaction.formattedTime
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))

        // The caption and the fund name are separate Text nodes, so the maestroTag marks only the
        // caption.
        Text(
            text = stringResource(R.string.flexben_fund).uppercase(),
            modifier = Modifier.maestroTag("flexben_fund"),
            style = SatisTheme.typography.labelLarge
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_1)))
        // The bodySmall style is copied with only its color and weight changed, so its size and
        // other settings stay the same.
        Text(
            text = transaction.nameFund,
            style = SatisTheme.typography.bodySmall.copy(
                color = colorResource(R.color.txt_copy_title),
                fontWeight = FontWeight.Medium
            ),
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))

        Surface(
            shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_2)),
            color = colorResource(R.color.bg_app_dashboard)
        ) {
        }
    }
}

/**
 * Public entry point. Showing or hiding the sheet is driven by the caller's sheetState, and
 * onDismiss is wired straight to the sheet's dismiss request.
 */
@Composable
fun PensionFundDetailsBottomSheet(
    sheetState: SheetState,
    onDismiss: () -> Unit,
    transaction: FlexbenTransaction,
) {
    // Vertical padding is set on the sheet itself, while horizontal insets are supplied by the
    // header and content separately.
    StandardModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = onDismiss,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = dimensionResource(R.dimen.spacing_3)),
        maxHeightFraction = 0.8f,
        header = { PensionFundDetailsBottomSheetHeader(transaction = transaction) },
        content = {
            PensionFundDetailsBottomSheetContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
                transaction = transaction
            )
        }
    )
}

@Composable
@PreviewLightDark
private fun PensionFundDetailsContentBottomSheetPreview() {
    // Starting in Expanded with skipHiddenState set means the sheet cannot go hidden, so the
    // preview renders it open.
    val sheetState = rememberStandardBottomSheetState(
        initialValue = SheetValue.Expanded,
        skipHiddenState = true
    )

    SatisTheme {
        // The bottomsheet background colour sits behind the sheet, so both PreviewLightDark
        // variants show it on the matching backdrop.
        Column(modifier = Modifier.background(colorResource(R.color.bg_app_bottomsheet))) {
            // Sample data: amountUnit 1500 with currency EUR and a PENDING status. Both dates come
            // from the current time, so the shown date and hour change on every render.
            PensionFundDetailsBottomSheet(
                sheetState = sheetState,
                onDismiss = {},
                transaction = FlexbenTransaction(
                    label = "Buono Pasto",
                    description = "Utilizzato presso Ristorante",
                    amountUnit = 1500,
                    currency = "EUR",
                    beneficiaryName = "Mario Rossi",
                    imageUrl = "https://example.com/image.png",
                    transactionPaymentId = "payment123",
                    status = FlexbenTransaction.Status.PENDING,
                    insertDate = Date().toLocalDateTime(),
                    type = FlexbenTransaction.ProductType.REIMBURSEMENT,
                    paymentDate = Date().toLocalDateTime(),
                    id = "1",
                    nameFund = "Fondo cometa",
                )
            )
        }
    }
}
