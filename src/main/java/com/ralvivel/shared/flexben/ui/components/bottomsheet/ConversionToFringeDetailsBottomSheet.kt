/*
 * Renders a modal bottom sheet that shows the details of a single FlexbenTransaction and offers
 * one button that leads to the benefits section. The public sheet composable passes a header, a
 * footer and a body slot to StandardModalBottomSheet, and each slot is filled by one of the three
 * helper composables here. The caller owns the sheet state and both callbacks, and this code only
 * forwards them. The header pads itself, while the footer and body receive their horizontal
 * padding from the sheet through their modifier parameter. A preview renders the sheet already
 * expanded with a sample transaction.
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
import com.ralvivel.consumer.composables.button.ButtonSize
import com.ralvivel.consumer.composables.button.SecondaryButton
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
 * Draws the transaction's image and label, followed by a spacer and a divider, so the header ends
 * with a separator line before the body slot.
 */
@Composable
fun ConversionToFringeDetailsBottomSheetHeader(
    transaction: FlexbenTransaction,
) {
    // The header applies its own horizontal padding because its function takes no modifier, unlike
    // the footer and content, which get padding from the caller.
    FlexbenTransactionsHeader(
        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4)),
        imageUrl = transaction.imageUrl,
        label = transaction.label,
    )

    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))

    // The divider gets no padding modifier here, so it is not inset by the header's padding.
    SatisDivider()
}

@Composable
fun ConversionToFringeDetailsBottomSheetFooter(
    modifier: Modifier = Modifier,
    goToBenefitSection: () -> Unit,
) {
    // The caller's modifier is applied only to the Column, so any padding passed in wraps both the
    // spacer and the button.
    Column(modifier = modifier) {
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))

        SecondaryButton(
            text = stringResource(R.string.flexben_go_to_benefits_section),
            modifier =
                Modifier
                    .fillMaxWidth()
                    .maestroTag("flexben_go_to_benefits_section"),
            size = ButtonSize.Standard,
            onClick = { goToBenefitSection() },
        )
    }
}

@Composable
fun ConversionToFringeDetailsBottomSheetContent(
    modifier: Modifier = Modifier,
    transaction: FlexbenTransaction,
) {
    Column(modifier = modifier) {
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))

        // The arguments are positional, so their order must match the parameter order of
        // FlexbenTransactionsAmountDetails.
        FlexbenTransactionsAmountDetails(
            transaction.amountUnit,
            transaction.currency,
            transaction.direction,
            transaction.status,
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))

        SatisDivider()

        // Both labels are uppercased with Kotlin's locale-invariant uppercase(), and the values
        // come from the formattedDate and formattedTime extensions on the transaction.
        FlexbenTransactionsDateTimeDetails(
            dateTimeLabel1 = stringResource(R.string.generic_date).uppercase(),
            dateTime1 = transaction.formattedDate,
            dateTimeLabel2 = stringResource(R.string.flexben_activities_hour).uppercase(),
            dateTime2 = transaction.formattedTime,
        )
    }
}

/**
 * Bottom sheet component for displaying conversion-to-fringe benefit details.
 *
 * Shows information about a fringe benefit transaction including amount details,
 * status, date and time.
 *
 * @param state Sheet state for controlling visibility
 * @param onDismiss Callback when the sheet is dismissed
 * @param transaction The flexben transaction to display
 * @param goToBenefitSection Callback when the button to the benefits section is pressed
 */
@Composable
fun ConversionToFringeDetailsBottomSheet(
    state: SheetState,
    onDismiss: () -> Unit,
    transaction: FlexbenTransaction,
    goToBenefitSection: () -> Unit,
) {
    // The caller's SheetState and onDismiss are forwarded unchanged, so whether the sheet is shown
    // and how dismissal is handled both stay with the caller.
    StandardModalBottomSheet(
        sheetState = state,
        onDismissRequest = onDismiss,
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(vertical = dimensionResource(R.dimen.spacing_3)),
        maxHeightFraction = 0.8f,
        header = { ConversionToFringeDetailsBottomSheetHeader(transaction = transaction) },
        footer = {
            ConversionToFringeDetailsBottomSheetFooter(
                modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4)),
                goToBenefitSection = goToBenefitSection,
            )
        },
    ) {
        ConversionToFringeDetailsBottomSheetContent(
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4)),
            transaction = transaction,
        )
    }
}

@Preview
@Composable
private fun ConversionToFringeDetailsContentBottomSheetPreview() {
    // Starting Expanded with skipHiddenState = true means the preview state has no hidden value,
    // so the sheet always renders open.
    val state = rememberStandardBottomSheetState(initialValue = SheetValue.Expanded, skipHiddenState = true)

    SatisTheme {
        Column(
            modifier = Modifier.background(colorResource(R.color.bg_app_bottomsheet)),
        ) {
            // The state and the transaction are passed positionally around the named onDismiss,
            // which Kotlin allows because each one still sits in its declared parameter position.
            ConversionToFringeDetailsBottomSheet(
                state,
                onDismiss = { },
                FlexbenTransaction(
                    id = "1",
                    amountUnit = 1500,
                    label = "Buono Pasto",
                    description = "Utilizzato presso Ristorante",
                    imageUrl = "https://example.com/image.png",
                    transactionPaymentId = "payment123",
                    currency = "EUR",
                    insertDate = Date().toLocalDateTime(),
                    status = FlexbenTransaction.Status.PENDING,
                    paymentDate = Date().toLocalDateTime(),
                    type = FlexbenTransaction.ProductType.REIMBURSEMENT,
                    nameFund = "Fondo cometa",
                    beneficiaryName = "Mario Rossi",
                ),
                goToBenefitSection = { },
            )
        }
    }
}
