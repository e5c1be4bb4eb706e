/*
 * Shows the details of one reimbursement FlexbenTransaction in a modal bottom sheet.
 * ReimbursementDetailsBottomSheet hands three slot lambdas (header, content and footer) to
 * StandardModalBottomSheet, and each slot reads the same transaction. The header shows the image,
 * label and description. The content shows the amount, the date and time, a beneficiary and
 * payment-date table, and a panel that depends on status. The footer is a button that calls
 * onViewDocuments. None of these functions hold state: sheet state, dismissal, the documents
 * callback and the loading flag all come from the caller.
 */
package com.ralvivel.shared.flexben.ui.components.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.composables.bottomsheet.StandardModalBottomSheet
import com.ralvivel.consumer.composables.button.ButtonSize
import com.ralvivel.consumer.composables.button.SecondaryButton
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.utils.toFormattedString
import com.ralvivel.customer.utils.toLocalDateTime
import com.ralvivel.shared.flexben.api.models.FlexbenTransaction
import com.ralvivel.shared.flexben.ui.SummaryTable
import com.ralvivel.shared.flexben.ui.components.FlexbenTransactionsAmountDetails
import com.ralvivel.shared.flexben.ui.components.FlexbenTransactionsDateTimeDetails
import com.ralvivel.shared.flexben.ui.components.FlexbenTransactionsHeader
import com.ralvivel.shared.flexben.ui.extensions.formattedDate
import com.ralvivel.shared.flexben.ui.extensions.formattedTime
import com.ralvivel.shared.flexben.ui.models.SummaryTableItem

import java.util.Date

/**
 * Preview with a pending transaction, so the content takes the PENDING branch of its status
 * switch. The sheet state is created directly because the sheet needs a SheetState from its
 * caller.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Preview
@Composable
private fun ReimbursementDetailsContentBottomSheetPreview() {
    // Starting Expanded with skipHiddenState = true keeps the Material3 sheet state from moving to
    // Hidden, so the preview renders the sheet open.
    val sheetState = rememberStandardBottomSheetState(
        initialValue = SheetValue.Expanded,
        skipHiddenState = true,
    )
    SatisTheme {
        Column(
            Modifier.background(colorResource(R.color.bg_app_bottomsheet))
        ) {
            ReimbursementDetailsBottomSheet(
                sheetState = sheetState,
                onDismiss = {},
                transaction = FlexbenTransaction(
                    id = "1",
                    label = "Buono Pasto",
                    description = "Utilizzato presso Ristorante",
                    imageUrl = "https://example.com/image.png",
                    amountUnit = 15_00,
                    currency = "EUR",
                    insertDate = Date().toLocalDateTime(),
                    paymentDate = Date().toLocalDateTime(),
                    type = FlexbenTransaction.ProductType.REIMBURSEMENT,
                    activityId = "payment123",
                    status = FlexbenTransaction.Status.PENDING,
                    beneficiaryName = "Mario Rossi",
                    nameFund = "Fondo cometa",
                ),
                onViewDocuments = {},
                isLoadingDocuments = false,
            )
        }
    }
}

/**
 * Emits the header, a spacer and a divider straight into whatever layout the header slot provides,
 * with no wrapping Column. Only the header component gets the horizontal padding, so the divider
 * is not inset by it.
 */
@Composable
fun ReimbursementDetailsBottomSheetHeader(
    transaction: FlexbenTransaction,
) {
    FlexbenTransactionsHeader(
        Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4)),
        transaction.imageUrl,
        transaction.label,
        transaction.description,
    )
    Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))
    SatisDivider()
}

/**
 * Lays out the transaction body in a Column that takes the caller's modifier. The sheet passes
 * horizontal padding through it so the body lines up with the header. Text labels are resolved
 * with stringResource during composition, while the table labels are resolved inside the
 * remembered list.
 */
@Composable
fun ReimbursementDetailsBottomSheetContent(
    modifier: Modifier = Modifier,
    transaction: FlexbenTransaction,
) {
    val context = LocalContext.current
    // Rebuilt whenever transaction or context changes while this call stays in the composition.
    // Labels come from context.getString because the remember block is not
    // composable, so stringResource cannot be called inside it.
    val payoutSummaryItems = remember(transaction, context) {
        // Two rows in a fixed order, beneficiary and then payment date. Each labelTag is a literal
        // that matches its string resource name. A null paymentDate becomes an empty value rather
        // than a missing row, so the table always has two entries.
        listOf(
            SummaryTableItem(
                label = context.getString(R.string.flexben_generic_beneficiary),
                value = transaction.beneficiaryName,
                labelTag = "flexben_generic_beneficiary",
            ),
            SummaryTableItem(
                label = context.getString(R.string.flexben_payment_date),
                value = transaction.paymentDate?.toFormattedString(
                    "dd/MM/yyyy",
                ) ?: "",
                labelTag = "flexben_payment_date",
            ),
        )
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))
        // The arguments are positional, so their order must match the parameter order of
        // FlexbenTransactionsAmountDetails: amount, currency, direction, status.
        FlexbenTransactionsAmountDetails(
            transaction.amountUnit,
            transaction.currency,
            transaction.direction,
            transaction.status,
        )
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))
        SatisDivider()
        // Both labels are uppercased with Kotlin's String.uppercase(), which uses the root locale
        // rather than the device locale. The values come from the transaction's formattedDate and
        // formattedTime extensions.
        FlexbenTransactionsDateTimeDetails(
            dateTimeLabel1 = stringResource(R.string.generic_date).uppercase(),
            dateTime1 = transaction.formattedDate,
            dateTimeLabel2 = stringResource(R.string.flexben_activities_hour).uppercase(),
            dateTime2 = transaction.formattedTime,
        )
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))
        // maestroTag attaches the literal tag that identifies this heading. The style copies
        // bodySmall and overrides only the colour and the weight.
        Text(
            text = stringResource(R.string.flexben_reimbursement_detail),
            modifier = Modifier.maestroTag("flexben_reimbursement_detail"),
            style = SatisTheme.typography.bodySmall.copy(
                color = colorResource(R.color.txt_copy_title),
                fontWeight = FontWeight.Medium,
            ),
        )
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_2)))
        // Positional arguments: the modifier, the remembered rows, then the table background
        // colour.
        SummaryTable(
            Modifier.fillMaxWidth(),
            payoutSummaryItems,
            colorResource(R.color.bg_app_dashboard),
        )
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))
        // The status chooses the trailing panel. PENDING draws a rounded Surface in the dashboard
        // background colour. CANCELED and REJECTED draw the same shape in the alert colour.
        // APPROVED and a null status draw nothing, so the Column ends after the spacer.
        when (transaction.status) {
            FlexbenTransaction.Status.PENDING -> {
                Surface(
                    shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_2)),
                    color = colorResource(R.color.bg_app_dashboard),
                ) {}
            }

            FlexbenTransaction.Status.CANCELED, FlexbenTransaction.Status.REJECTED -> {
                Surface(
                    shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_2)),
                    color = colorResource(R.color.bg_states_alert),
                ) {}
            }

            FlexbenTransaction.Status.APPROVED, null -> Unit
        }
    }
}

/**
 * Shows a full-width secondary button that forwards its click straight to onViewDocuments.
 * isLoading is passed unchanged as the button's loading flag, so the caller decides when loading
 * starts and stops.
 */
@Composable
fun ReimbursementDetailsBottomSheetFooter(
    modifier: Modifier = Modifier,
    onViewDocuments: () -> Unit,
    isLoading: Boolean,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))
        SecondaryButton(
            stringResource(R.string.flexben_view_documents),
            modifier = Modifier
                .fillMaxWidth()
                .maestroTag("flexben_view_documents"),
            size = ButtonSize.Standard,
            loading = isLoading,
            onClick = onViewDocuments,
        )
    }
}

/**
 * Connects the three slot composables to StandardModalBottomSheet. Content and footer get the same
 * spacing_4 horizontal padding that the header applies to its own header component, so all three
 * edges align. The sheet itself fills the width, gets spacing_3 vertical padding, and is passed
 * 0.8 as maxHeightFraction. Dismiss requests go straight to onDismiss, and nothing here changes
 * sheetState.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReimbursementDetailsBottomSheet(
    sheetState: SheetState,
    onDismiss: () -> Unit,
    transaction: FlexbenTransaction,
    onViewDocuments: () -> Unit,
    isLoadingDocuments: Boolean,
) {
    StandardModalBottomSheet(
        sheetState = sheetState,
        header = { ReimbursementDetailsBottomSheetHeader(transaction) },
        content = {
            ReimbursementDetailsBottomSheetContent(
                Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4)),
                transaction = transaction,
            )
        },
        footer = {
            ReimbursementDetailsBottomSheetFooter(
                modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4)),
                onViewDocuments = onViewDocuments,
                isLoading = isLoadingDocuments,
            )
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = dimensionResource(R.dimen.spacing_3)),
        maxHeightFraction = .8f,
        onDismissRequest = onDismiss,
    )
}
