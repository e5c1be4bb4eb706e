/*
 * Renders a modal bottom sheet for one BNPL transaction. It shows a header with the merchant image
 * and a subtitle that depends on the payment type, then the date, the signed amount and a status
 * tag, then a funding or balance block, any comments, and the action buttons.
 * BnplTransactionBottomSheet only wraps the sheet and forwards its arguments to
 * BottomSheetContent, which the preview also calls directly. BottomSheetContent picks the primary
 * action in two parallel `when` blocks: one chooses the label and test tag, the other chooses the
 * callback. The two blocks must stay in step. Every click goes to a caller-supplied lambda, and
 * the only thing remembered here is the image painter in TransactionHeader.
 */
package com.ralvivel.consumer.transactions.presentation.detail.bnpl

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.ralvivel.bnpl.api.models.BnplDetails
import com.ralvivel.bnpl.api.models.BnplTransaction
import com.ralvivel.bnpl.api.models.createMockBnplTransaction
import com.ralvivel.consumer.composables.bottomsheet.StandardModalBottomSheet
import com.ralvivel.consumer.composables.bottomsheet.TransactionDetails
import com.ralvivel.consumer.composables.button.SecondaryButton
import com.ralvivel.consumer.composables.button.StandardTertiaryButton
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.tag.ConfirmedTransactionTag
import com.ralvivel.consumer.composables.tag.FailedTransactionTag
import com.ralvivel.consumer.composables.tag.ScheduledTransactionTag
import com.ralvivel.consumer.composables.text.LargeAmountText
import com.ralvivel.consumer.composables.text.MediumAmountText
import com.ralvivel.consumer.composables.text.OperationSymbol
import com.ralvivel.consumer.extensions.isNotNullOrEmpty
import com.ralvivel.consumer.extensions.mask
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.utils.toFormattedString

/**
 * The caller owns sheetState, the loading flags and every callback, and this function passes them
 * down unchanged. The only layout choices made here are the horizontal and vertical padding and a
 * maxHeightFraction of 0.8f handed to StandardModalBottomSheet.
 */
@Composable
fun BnplTransactionBottomSheet(
    sheetState: SheetState,
    transaction: BnplTransaction,
    shareButtonIsLoading: Boolean,
    receiptButtonIsLoading: Boolean,
    onDismiss: () -> Unit,
    onShareClick: () -> Unit,
    onDetailClick: () -> Unit,
    onReceiptClick: () -> Unit,
    onCancelClick: () -> Unit,
    onReportProblem: () -> Unit,
    onSplitPayment: () -> Unit,
    onPayClick: () -> Unit
) {
    StandardModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = onDismiss,
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(R.dimen.spacing_4),
                    vertical = dimensionResource(R.dimen.spacing_3)
                ),
        maxHeightFraction = 0.8f
    ) {
        BottomSheetContent(
            transaction = transaction,
            shareButtonIsLoading = shareButtonIsLoading,
            receiptButtonIsLoading = receiptButtonIsLoading,
            onShareClick = onShareClick,
            onDetailClick = onDetailClick,
            onReceiptClick = onReceiptClick,
            onCancelClick = onCancelClick,
            onPayClick = onPayClick,
            onSplitPayment = onSplitPayment,
            onReportProblem = onReportProblem
        )
    }
}

/**
 * Lays out the body in a fixed top-to-bottom order: header, divider, amount, funding block,
 * divider, comments, receipt button, report button, split button, then the primary action. Its
 * parameter order differs from the wrapper's (onReceiptClick comes before onDetailClick), so both
 * call sites pass the callbacks by name.
 */
@Composable
private fun BottomSheetContent(
    transaction: BnplTransaction,
    shareButtonIsLoading: Boolean,
    receiptButtonIsLoading: Boolean,
    onShareClick: () -> Unit,
    onReceiptClick: () -> Unit,
    onDetailClick: () -> Unit,
    onCancelClick: () -> Unit,
    onPayClick: () -> Unit,
    onSplitPayment: () -> Unit,
    onReportProblem: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The same drawable serves as the loading placeholder, the error image and the fallback
        // for a null imageUrl.
        TransactionHeader(
            transaction = transaction,
            imageUrl = transaction.imageUrl,
            placeholderRes = R.drawable.ic_placeholder_store,
            modifier = Modifier
        )

        SatisDivider(
            modifier = Modifier.padding(
                vertical = dimensionResource(R.dimen.spacing_3)
            )
        )

        // A null insertDate becomes an empty string, and TransactionAmount then skips the date row
        // and its spacer entirely.
        val transactionDate =
            transaction.insertDate
                ?.toFormattedString("dd MMM yyyy - HH:mm") ?: ""

        TransactionAmount(
            modifier = Modifier.fillMaxWidth(),
            dateText = transactionDate,
            amountUnit = transaction.amountUnit,
            currency = transaction.currency,
            status = transaction.status,
            direction = transaction.direction
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))

        // Only an IBAN-sourced top-up takes this branch. If bnplDetails or source is null, the
        // safe-call chain yields null, the comparison with IBAN is false, and the else branch
        // renders instead.
        if (transaction.bnplDetails?.source?.type == BnplDetails.Type.IBAN &&
            transaction.bnplPaymentType == BnplTransaction.BnplPaymentType.TOPUP
        ) {
            Text(
                text = stringResource(R.string.generic_key_from),
                modifier = Modifier.maestroTag("generic_key_from"),
                style = SatisTheme.typography.labelLarge.copy(
                    color = colorResource(R.color.txt_copy_paragraph)
                )
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_1)))
            // The bank name goes through the project's mask extension with arguments 4 and 2, and
            // the result is wrapped in parentheses.
            Text(
                text = "(${transaction.bankName?.mask(4, 2)})",
                style = SatisTheme.typography.bodySmall.copy(
                    color = colorResource(R.color.txt_copy_title)
                )
            )
        } else {
            // Refunds skip the "balance used" row. Every other payment type shows amountUnit here
            // a second time, under that label.
            if (transaction.bnplPaymentType != BnplTransaction.BnplPaymentType.REFUND) {
                Text(
                    text = stringResource(R.string.profile_transaction_single_balance_used),
                    modifier = Modifier.maestroTag(
                        "profile_transaction_single_balance_used"
                    ),
                    style = SatisTheme.typography.labelLarge.copy(
                        color = colorResource(R.color.txt_copy_paragraph)
                    )
                )
                MediumAmountText(
                    amount = transaction.amountUnit,
                    currency = transaction.currency
                )
            }

            // This spacer is drawn even when neither the balance-used row nor the balance row
            // appears.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))

            // The remaining-balance row appears only when balanceAmountUnit is non-null, and it
            // uses the transaction's currency.
            transaction.balanceAmountUnit?.let {
                Text(
                    text = stringResource(R.string.profile_transaction_single_balance),
                    modifier = Modifier.maestroTag(
                        "profile_transaction_single_balance"
                    ),
                    style = SatisTheme.typography.labelLarge.copy(
                        color = colorResource(R.color.txt_copy_paragraph)
                    )
                )
                MediumAmountText(
                    amount = it,
                    currency = transaction.currency
                )
            }
        }

        SatisDivider(
            modifier = Modifier.padding(
                vertical = dimensionResource(R.dimen.spacing_3)
            )
        )

        // takeIf turns a null or empty comment list into null, so the label and entries appear
        // only when there is at least one comment.
        transaction.comments.takeIf { it.isNotNullOrEmpty() }?.let {
            Text(
                text = stringResource(R.string.generic_comment),
                modifier = Modifier.maestroTag("generic_comment"),
                style = SatisTheme.typography.labelLarge.copy(
                    color = colorResource(R.color.txt_copy_paragraph)
                )
            )

            // Vertical padding on an empty Spacer applies to both top and bottom, so the gap is
            // twice spacing_1 high.
            Spacer(
                modifier = Modifier.padding(
                    vertical = dimensionResource(R.dimen.spacing_1)
                )
            )

            // Each comment is followed by its own divider. A comment with null text renders as an
            // empty line but still gets a divider.
            it.forEach { feedback ->
                Text(
                    text = feedback.text ?: "",
                    style = SatisTheme.typography.labelMedium.copy(
                        color = colorResource(R.color.txt_copy_title)
                    )
                )

                SatisDivider(
                    modifier = Modifier.padding(
                        vertical = dimensionResource(R.dimen.spacing_3)
                    )
                )
            }
        }

        // The receipt button depends only on receiptAvailable, and its spinner state comes from
        // the caller's receiptButtonIsLoading.
        if (transaction.receiptAvailable) {
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))
            StandardTertiaryButton(
                text = stringResource(R.string.generic_receipt),
                modifier = Modifier
                    .fillMaxWidth()
                    .maestroTag("generic_receipt"),
                loading = receiptButtonIsLoading,
                onClick = onReceiptClick
            )
        }

        // Picks the primary button's text and test tag. COMPLETED, SCHEDULED and FAILED always go
        // to detail. PENDING shows pay_cancel for instalments, and CANCELED shows button_pay_title
        // for instalments; other payment types in those two states go to detail. For example,
        // PENDING with INSTALMENT yields the pay_cancel string with tag "pay_cancel". Because the
        // callback block lists exactly five statuses plus null with no else, the else here is
        // reached only for a null status. That produces no label and therefore no button.
        val (label, tag) =
            when (transaction.status) {
                BnplTransaction.Status.COMPLETED ->
                    Pair(
                        stringResource(R.string.bnpl_transaction_go_to_detail),
                        "bnpl_transaction_go_to_detail"
                    )

                BnplTransaction.Status.PENDING -> {
                    if (transaction.bnplPaymentType == BnplTransaction.BnplPaymentType.INSTALMENT) {
                        Pair(
                            stringResource(R.string.pay_cancel),
                            "pay_cancel"
                        )
                    } else {
                        Pair(
                            stringResource(R.string.bnpl_transaction_go_to_detail),
                            "bnpl_transaction_go_to_detail"
                        )
                    }
                }

                BnplTransaction.Status.SCHEDULED, BnplTransaction.Status.FAILED ->
                    Pair(
                        stringResource(R.string.bnpl_transaction_go_to_detail),
                        "bnpl_transaction_go_to_detail"
                    )

                BnplTransaction.Status.CANCELED -> {
                    if (transaction.bnplPaymentType == BnplTransaction.BnplPaymentType.INSTALMENT) {
                        Pair(
                            stringResource(R.string.button_pay_title),
                            "button_pay_title"
                        )
                    } else {
                        Pair(
                            stringResource(R.string.bnpl_transaction_go_to_detail),
                            "bnpl_transaction_go_to_detail"
                        )
                    }
                }

                else -> Pair(null, null)
            }

        // Must mirror the label table row for row, or a button would show one text and run another
        // action. For example, CANCELED with INSTALMENT pairs button_pay_title with onPayClick,
        // and PENDING with INSTALMENT pairs pay_cancel with onCancelClick. A null status gives a
        // null callback, but the button is already hidden because its label is null.
        val onClick =
            when (transaction.status) {
                BnplTransaction.Status.COMPLETED -> onDetailClick
                BnplTransaction.Status.PENDING -> {
                    if (transaction.bnplPaymentType == BnplTransaction.BnplPaymentType.INSTALMENT) {
                        onCancelClick
                    } else {
                        onDetailClick
                    }
                }

                BnplTransaction.Status.SCHEDULED, BnplTransaction.Status.FAILED -> onDetailClick
                BnplTransaction.Status.CANCELED -> {
                    if (transaction.bnplPaymentType == BnplTransaction.BnplPaymentType.INSTALMENT) {
                        onPayClick
                    } else {
                        onDetailClick
                    }
                }

                null -> null
            }

        // The report-issue button appears only for cancelled instalments, always with loading
        // false. It sits above the primary pay button in that case.
        if (transaction.status == BnplTransaction.Status.CANCELED &&
            transaction.bnplPaymentType == BnplTransaction.BnplPaymentType.INSTALMENT
        ) {
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))
            StandardTertiaryButton(
                text = stringResource(R.string.store_detail_report_issue),
                modifier = Modifier
                    .fillMaxWidth()
                    .maestroTag("store_detail_report_issue"),
                loading = false,
                onClick = onReportProblem
            )
        }

        // The split-expense button appears only for completed transactions and, unlike its
        // neighbours, carries no maestro tag.
        if (transaction.status == BnplTransaction.Status.COMPLETED) {
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))
            StandardTertiaryButton(
                text = stringResource(R.string.split_expense_text),
                modifier = Modifier.fillMaxWidth(),
                loading = false,
                onClick = onSplitPayment
            )
        }

        // The primary button is drawn last and only when a label was chosen. If the tag is null,
        // the modifier chain falls back to a plain Modifier. The callback is invoked through a
        // safe call because its derived value is nullable.
        label?.let {
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))
            SecondaryButton(
                text = it,
                modifier = Modifier
                    .fillMaxWidth()
                    .then(tag?.let { t -> Modifier.maestroTag(t) } ?: Modifier),
                onClick = { onClick?.invoke() }
            )
        }
    }
}

/**
 * Shows a circular merchant image beside the transaction label and a subtitle chosen by
 * bnplPaymentType.
 */
@Composable
private fun TransactionHeader(
    transaction: BnplTransaction,
    imageUrl: String?,
    @DrawableRes placeholderRes: Int,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // The painter is remembered across recompositions. Coil shows the placeholder while loading,
    // the error image if the request fails, and the fallback when imageUrl is null, crossfading
    // once the real image arrives.
    val painter =
        rememberAsyncImagePainter(
            ImageRequest
                .Builder(context)
                .data(imageUrl)
                .crossfade(true)
                .placeholder(placeholderRes)
                .error(placeholderRes)
                .fallback(placeholderRes)
                .build()
        )

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // No explicit size is set, so the image is clipped to a circle and cropped at the
        // painter's size. It has no content description.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.clip(CircleShape),
            contentScale = ContentScale.Crop
        )

        Spacer(
            modifier =
                Modifier
                    .width(dimensionResource(R.dimen.spacing_2))
        )

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = transaction.label,
                style = SatisTheme.typography.titleSmall
            )

            // Only INSTALMENT, REFUND and TOPUP are handled. Because this is a statement rather
            // than an expression, any other payment type simply renders no subtitle.
            @Suppress("ElseCaseInsteadOfExhaustiveWhen")
            when (transaction.bnplPaymentType) {
                BnplTransaction.BnplPaymentType.INSTALMENT -> {
                    // The format string gets installmentNumber and then installmentTotalNumber, so
                    // values 2 and 6 fill its first and second placeholders in that order.
                    Text(
                        text =
                            String.format(
                                stringResource(R.string.bnpl_installment_phase),
                                transaction.bnplDetails?.installmentNumber,
                                transaction.bnplDetails?.installmentTotalNumber
                            ),
                        modifier = Modifier.maestroTag("bnpl_installment_phase"),
                        style = SatisTheme.typography.labelMedium
                    )
                }

                BnplTransaction.BnplPaymentType.REFUND -> {
                    Text(
                        text = stringResource(R.string.bnpl_transaction_instalments_refunded),
                        modifier = Modifier.maestroTag("bnpl_transaction_instalments_refunded"),
                        style = SatisTheme.typography.labelMedium
                    )
                }

                BnplTransaction.BnplPaymentType.TOPUP -> {
                    Text(
                        text = transaction.bnplDetails?.description ?: "",
                        style = SatisTheme.typography.labelMedium
                    )
                }
            }
        }
    }
}

/**
 * Shows the optional date above a row holding the signed amount and a status tag.
 */
@Composable
private fun TransactionAmount(
    modifier: Modifier = Modifier,
    dateText: String?,
    amountUnit: Long,
    currency: String,
    status: BnplTransaction.Status?,
    direction: BnplTransaction.Direction?
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // isNullOrEmpty covers both a null date and the empty string that BottomSheetContent
        // passes when insertDate is null.
        if (!dateText.isNullOrEmpty()) {
            Text(
                text = dateText,
                style = SatisTheme.typography.labelLarge
            )
            Spacer(
                modifier =
                    Modifier
                        .height(dimensionResource(R.dimen.spacing_0_5))
            )
        }

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The sign depends on direction and status together. IN with any status except PENDING
            // gets a Plus in g_sys_1. OUT with any status except PENDING gets a Minus in the error
            // colour. So OUT with COMPLETED shows a minus, OUT with PENDING shows no symbol, and a
            // null direction always shows none.
            val symbol =
                when {
                    direction == BnplTransaction.Direction.IN &&
                        status != BnplTransaction.Status.PENDING ->
                        OperationSymbol.Plus(
                            colorResource(R.color.g_sys_1)
                        )

                    direction == BnplTransaction.Direction.OUT &&
                        status != BnplTransaction.Status.PENDING ->
                        OperationSymbol.Minus(
                            colorResource(R.color.txt_states_error)
                        )

                    else -> OperationSymbol.None
                }

            // weight(1f) lets the amount take all the free width in the row, which pushes the
            // status tag to the end.
            LargeAmountText(
                amount = amountUnit,
                currency = currency,
                modifier = Modifier.weight(1f),
                symbol = symbol
            )

            // Maps status to a tag: COMPLETED is confirmed, PENDING and SCHEDULED share the
            // scheduled tag, and FAILED and CANCELED share the failed tag. The null branch only
            // evaluates a value and draws nothing.
            when (status) {
                BnplTransaction.Status.COMPLETED -> ConfirmedTransactionTag()
                BnplTransaction.Status.PENDING,
                BnplTransaction.Status.SCHEDULED -> ScheduledTransactionTag()

                BnplTransaction.Status.FAILED,
                BnplTransaction.Status.CANCELED -> FailedTransactionTag()

                null -> TransactionDetails.Status.NONE
            }
        }
    }
}

/**
 * Renders the body without the modal sheet, using a mock transaction and no-op callbacks, so
 * sheet-level behaviour such as dismissal and the height limit does not appear in the preview.
 */
@Preview
@Composable
private fun Preview_BnplTransactionBottomSheet() {
    val mockTransaction = createMockBnplTransaction()
    SatisTheme {
        BottomSheetContent(
            transaction = mockTransaction,
            shareButtonIsLoading = true,
            receiptButtonIsLoading = false,
            onShareClick = {},
            onDetailClick = {},
            onReceiptClick = {},
            onCancelClick = {},
            onPayClick = {},
            onSplitPayment = {},
            onReportProblem = {}
        )
    }
}
