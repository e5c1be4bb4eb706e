/*
 * Renders the detail bottom sheet for one flexben transaction. The public entry point wraps
 * everything in the standard sheet container and passes the transaction and callbacks to a
 * dispatcher. The dispatcher picks a header, content and optional footer composable according to
 * the transaction's product type. Any other type falls through to a generic layout, which stacks
 * three parts: icon and label, the signed amount with a status tag, and a date/time block. No
 * state is kept here; everything drawn comes from the transaction argument and the two callbacks
 * passed down.
 */
package com.ralvivel.consumer.transactions.presentation.detail.flexben

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.ralvivel.consumer.composables.bottomsheet.StandardBottomSheetContent
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.tag.BeneficiaryStatusTag
import com.ralvivel.consumer.composables.tag.BeneficiaryStatusTagDefaults
import com.ralvivel.consumer.composables.tag.ConfirmedTransactionTag
import com.ralvivel.consumer.composables.tag.ScheduledTransactionTag
import com.ralvivel.consumer.composables.text.LargeAmountText
import com.ralvivel.consumer.composables.text.OperationSymbol
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.flexben.api.models.FlexbenTransaction
import com.ralvivel.shared.flexben.ui.components.bottomsheet.ConversionToFringeDetailsBottomSheetContent
import com.ralvivel.shared.flexben.ui.components.bottomsheet.ConversionToFringeDetailsBottomSheetFooter
import com.ralvivel.shared.flexben.ui.components.bottomsheet.ConversionToFringeDetailsBottomSheetHeader
import com.ralvivel.shared.flexben.ui.components.bottomsheet.PensionFundDetailsBottomSheetContent
import com.ralvivel.shared.flexben.ui.components.bottomsheet.PensionFundDetailsBottomSheetHeader
import com.ralvivel.shared.flexben.ui.components.bottomsheet.ProviderDetailsBottomSheetContent
import com.ralvivel.shared.flexben.ui.components.bottomsheet.ProviderDetailsBottomSheetHeader
import com.ralvivel.shared.flexben.ui.components.bottomsheet.ReimbursementDetailsBottomSheetContent
import com.ralvivel.shared.flexben.ui.components.bottomsheet.ReimbursementDetailsBottomSheetFooter
import com.ralvivel.shared.flexben.ui.components.bottomsheet.ReimbursementDetailsBottomSheetHeader
import com.ralvivel.shared.flexben.ui.components.bottomsheet.TopUpDetailsBottomSheetContent
import com.ralvivel.shared.flexben.ui.components.bottomsheet.TopUpDetailsBottomSheetHeader
import com.ralvivel.shared.flexben.ui.extensions.formattedDate
import com.ralvivel.shared.flexben.ui.extensions.formattedExpirationDate
import com.ralvivel.shared.flexben.ui.extensions.formattedTime

/**
 * Public entry point. Of the callbacks, only the reimbursement footer uses onViewDocuments and
 * isLoadingDocuments, and only the conversion-to-fringe footer uses goToBenefitSection; the other
 * types ignore them.
 */
@Composable
fun FlexbenTransactionBottomSheet(
    transaction: FlexbenTransaction?,
    modifier: Modifier = Modifier,
    isLoadingDocuments: Boolean = false,
    onViewDocuments: () -> Unit,
    goToBenefitSection: () -> Unit
) {
    StandardBottomSheetContent(modifier, false) {
        TransactionContainer(
            transaction = transaction,
            isLoadingDocuments = isLoadingDocuments,
            goToBenefitSection = goToBenefitSection,
            onViewDocuments = onViewDocuments
        )
    }
}

@Composable
private fun TransactionContainer(
    transaction: FlexbenTransaction?,
    isLoadingDocuments: Boolean = false,
    goToBenefitSection: () -> Unit,
    onViewDocuments: () -> Unit
) {
    // With a null transaction nothing is emitted inside the sheet container, so the sheet shows
    // only its own chrome.
    if (transaction != null) {
        // Each dedicated branch places its header without extra padding and insets its content and
        // footer horizontally by spacing_4. Only REIMBURSEMENT and CONVERSION_TO_FRINGE add a
        // footer.
        when (transaction.type) {
            FlexbenTransaction.ProductType.PENSION_FUND -> {
                PensionFundDetailsBottomSheetHeader(transaction = transaction)
                PensionFundDetailsBottomSheetContent(
                    modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4)),
                    transaction = transaction
                )
            }

            FlexbenTransaction.ProductType.PROVIDER -> {
                ProviderDetailsBottomSheetHeader(transaction = transaction)
                ProviderDetailsBottomSheetContent(
                    modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4)),
                    transaction = transaction
                )
            }

            FlexbenTransaction.ProductType.REIMBURSEMENT -> {
                ReimbursementDetailsBottomSheetHeader(transaction = transaction)
                ReimbursementDetailsBottomSheetContent(
                    modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4)),
                    transaction = transaction
                )
                // The footer gets the documents callback together with the loading flag, so it can
                // reflect an in-progress document load.
                ReimbursementDetailsBottomSheetFooter(
                    modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4)),
                    onViewDocuments = onViewDocuments,
                    isLoading = isLoadingDocuments
                )
            }

            FlexbenTransaction.ProductType.CONVERSION_TO_FRINGE -> {
                ConversionToFringeDetailsBottomSheetHeader(transaction = transaction)
                ConversionToFringeDetailsBottomSheetContent(
                    modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4)),
                    transaction = transaction
                )
                // This footer is the only consumer of goToBenefitSection in this sheet.
                ConversionToFringeDetailsBottomSheetFooter(
                    modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4)),
                    goToBenefitSection = goToBenefitSection
                )
            }

            FlexbenTransaction.ProductType.TOPUP -> {
                TopUpDetailsBottomSheetHeader(transaction = transaction)
                TopUpDetailsBottomSheetContent(
                    modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4)),
                    transaction = transaction
                )
            }

            else -> {
                // Reached for every ProductType not matched above; the whole generic layout is
                // padded as one block, unlike the split header and content of the dedicated
                // branches.
                FallbackBottomSheet(
                    modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4)),
                    transaction = transaction
                )
            }
        }
    }
}

@Composable
private fun FallbackBottomSheet(
    modifier: Modifier = Modifier,
    transaction: FlexbenTransaction
) {
    Column(modifier = modifier) {
        // The type check decides whether the description line under the label may appear.
        TransactionHeaderInfo(
            isReimbursement = transaction.type == FlexbenTransaction.ProductType.REIMBURSEMENT,
            imageUrl = transaction.imageUrl,
            label = transaction.label,
            description = transaction.description
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))

        // The amount block emits directly into this Column and starts with its own top spacer, so
        // the gap above the amount is spacing_4 plus spacing_2.
        TransactionAmountDetails(
            amountUnit = transaction.amountUnit,
            currency = transaction.currency,
            direction = transaction.direction,
            status = transaction.status
        )

        SatisDivider(modifier = Modifier.padding(top = dimensionResource(R.dimen.spacing_4)))

        // This flag swaps both the titles and the values of the two date columns below.
        val isTopUp = transaction.type == FlexbenTransaction.ProductType.TOPUP
        TransactionDateTimeDetails(
            date = transaction.formattedDate,
            time = transaction.formattedTime,
            expirationDate = transaction.formattedExpirationDate,
            isTopUp = isTopUp
        )
    }
}

/**
 * Builds a circular avatar beside the label. Placeholder, error and fallback all use the same
 * drawable, so the withdrawal arrow icon appears in three cases: while the image loads, when
 * loading fails, and when imageUrl is null.
 */
@Composable
private fun TransactionHeaderInfo(
    isReimbursement: Boolean,
    imageUrl: String?,
    label: String,
    description: String?
) {
    val context = LocalContext.current
    val imagePainter = rememberAsyncImagePainter(
        ImageRequest.Builder(context)
            .data(imageUrl)
            .crossfade(true)
            .placeholder(R.drawable.ic_arrow_withdrawal_48)
            .error(R.drawable.ic_arrow_withdrawal_48)
            .fallback(R.drawable.ic_arrow_withdrawal_48)
            .build()
    )

    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Width is capped at 48dp rather than fixed, and the clip makes any loaded image round.
        Image(
            painter = imagePainter,
            contentDescription = null,
            modifier = Modifier
                .widthIn(max = 48.dp)
                .clip(CircleShape)
        )

        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_2)))

        // weight(1f) gives the text column all the width left after the image and spacer, so long
        // labels wrap instead of pushing the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = label,
                style = SatisTheme.typography.titleSmall
            )

            // The description appears only when it is non-null, non-empty and the transaction is a
            // reimbursement. The null check also smart-casts description to String for the Text
            // below.
            if (!description.isNullOrEmpty() && isReimbursement) {
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_0_25)))
                Text(
                    text = description,
                    style = SatisTheme.typography.labelLarge
                )
            }
        }
    }
}

/**
 * Has no container of its own. Its spacers, title and row are placed directly into the caller's
 * Column.
 */
@Composable
private fun TransactionAmountDetails(
    amountUnit: Long,
    currency: String,
    direction: FlexbenTransaction.Direction?,
    status: FlexbenTransaction.Status?
) {
    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))

    // Kotlin's uppercase() without arguments uses invariant-locale rules, so the casing does not
    // follow the device locale.
    val amountTitle = stringResource(R.string.generic_amount).uppercase()

    Text(
        text = amountTitle,
        modifier = Modifier.maestroTag("generic_amount"),
        style = SatisTheme.typography.labelLarge
    )

    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_1)))

    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only Direction.OUT yields a minus in the error colour. IN, a null direction or any other
        // value shows a plus in g_sys_1. For example, a null direction with amountUnit 1500 is
        // drawn with a plus sign.
        val operationSymbol = if (direction == FlexbenTransaction.Direction.OUT) {
            OperationSymbol.Minus(colorResource(R.color.txt_states_error))
        } else {
            OperationSymbol.Plus(colorResource(R.color.g_sys_1))
        }

        // The raw Long is passed through unchanged; formatting it with the currency is left to
        // LargeAmountText. The weight pushes any status tag to the right edge.
        LargeAmountText(
            modifier = Modifier.weight(1f),
            amount = amountUnit,
            currency = currency,
            symbol = operationSymbol,
        )

        // PENDING shows the scheduled tag. REJECTED and CANCELED share the same rejected tag with
        // failed colours, so the two cannot be told apart here. APPROVED shows the confirmed tag.
        // A null or other status shows no tag, and the amount takes the full row.
        when (status) {
            FlexbenTransaction.Status.PENDING -> {
                ScheduledTransactionTag(
                    modifier = Modifier.maestroTag("generic_scheduled"),
                    text = stringResource(R.string.generic_scheduled)
                )
            }

            FlexbenTransaction.Status.REJECTED, FlexbenTransaction.Status.CANCELED -> {
                BeneficiaryStatusTag(
                    modifier =
                       Modifier
                           .maestroTag("generic_rejected"),
                    title = stringResource(R.string.generic_rejected),
                    colors = BeneficiaryStatusTagDefaults.failedColors,
                ) {
                }
            }

            FlexbenTransaction.Status.APPROVED -> {
                ConfirmedTransactionTag()
            }

            else -> {}
        }
    }
}

/**
 * Draws a title row and a value row with two columns each, followed by a divider. For a top-up,
 * the left column is the expiration-date title over expirationDate and the right column is the
 * top-up-date title over date. Otherwise, the left column is the date title over date and the
 * right column is the hour title over time.
 */
@Composable
private fun TransactionDateTimeDetails(
    date: String,
    time: String,
    expirationDate: String,
    isTopUp: Boolean
) {
    // Adds spacing_4 below the divider that the caller places above this block.
    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))

    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The test tag string is chosen by the same isTopUp condition as the text, so UI tests
        // target whichever title is actually shown.
        Text(
            modifier = Modifier
                .weight(1f)
                .then(
                    Modifier.maestroTag(
                        if (isTopUp) "welfare_fringe_expiration_date_title" else "generic_date"
                    )
                ),
            text = stringResource(
                if (isTopUp) R.string.welfare_fringe_expiration_date_title
                else R.string.generic_date
            ).uppercase(),
            style = SatisTheme.typography.labelLarge
        )

        // The right-hand title has no weight, so it hugs the end of the row while the left title
        // takes the remaining width.
        Text(
            modifier = Modifier
                .maestroTag(
                    if (isTopUp) "meal_vouchers_topup_date_title" else "flexben_activities_hour"
                ),
            text = stringResource(
                if (isTopUp) R.string.meal_vouchers_topup_date_title
                else R.string.flexben_activities_hour
            ).uppercase(),
            style = SatisTheme.typography.labelLarge
        )
    }

    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_1)))

    // Top-ups show the expiration date first and the top-up date second
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The value columns use the same weight layout as the title row above, so each value lines
        // up under its title.
        Text(
            modifier = Modifier.weight(1f),
            text = if (isTopUp) expirationDate else date,
            style = SatisTheme.typography.bodySmall.copy(
                color = colorResource(R.color.txt_copy_title),
                fontWeight = FontWeight.Medium
            )
        )

        // The right-hand value keeps its intrinsic width, which keeps it flush right under its
        // title.
        Text(
            text = if (isTopUp) date else time,
            style = SatisTheme.typography.bodySmall.copy(
                color = colorResource(R.color.txt_copy_title),
                fontWeight = FontWeight.Medium
            )
        )
    }

    // The block closes with spacing and a divider, so the generic layout always ends on a divider
    // after the dates.
    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
    SatisDivider()
}

@Preview(showBackground = true)
@Composable
private fun FlexbenTransactionBottomSheetPreview() {
    SatisTheme {
    }
}
