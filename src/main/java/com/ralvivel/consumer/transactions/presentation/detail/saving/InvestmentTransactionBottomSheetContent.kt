/*
 * Renders the body of a bottom sheet for one investment transaction: a fixed-height loading box,
 * or a column of detail sections. The class keeps the transaction, its grouped transactions, the
 * loading flags and the click callbacks as constructor state, and Content reads them on every
 * composition. The sections appear in a fixed order: header, divider, amount, then optional
 * scheduled info, grouped list, source bank account, compensation link, order confirmation button,
 * withdraw disclaimer and failed-order link. Each optional section is gated by the transaction's
 * status, type or flags, or by isRegularPlan, and every tap is handed back through a callback
 * instead of being handled here.
 */
package com.ralvivel.consumer.transactions.presentation.detail.saving

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.composables.bottomsheet.TransactionDetails
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.progress.OldLoadingBox
import com.ralvivel.consumer.extensions.mask
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.shared.invest.api.model.InvestTransaction
import com.ralvivel.consumer.shared.invest.api.model.InvestTransactionDetail
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.invest.ui.extensions.formattedDateTimeWithYear
import com.ralvivel.shared.invest.ui.extensions.subtitle
import com.ralvivel.shared.invest.ui.extensions.title

/**
 * All values are private vals, so showing different data means building a new instance.
 * onTaxFaqClick is the only nullable callback. When it is null, the compensation text still
 * renders and still takes taps, but a tap does nothing.
 */
internal class InvestmentTransactionBottomSheetContent(
    private val isLoading: Boolean,
    private val transaction: InvestTransactionDetail,
    private val filteredGroupedTransactions: List<InvestTransactionDetail>,
    private val onSeeAllMultipleTransactionsClick: () -> Unit,
    private val onCapitalGainTaxClick: () -> Unit,
    private val onTaxFaqClick: (() -> Unit)?,
    private val isRegularPlan: Boolean,
    private val onViewOrderConfirmationClick: (InvestTransactionDetail) -> Unit,
    private val isLoadingOrderConfirmation: Boolean,
    private val onLearnMoreClick: () -> Unit,
    private val onOrderFailed: () -> Unit,
) {


    /**
     * Content is a member extension on ColumnScope, so callers need both this instance and a
     * ColumnScope receiver in scope. An example is calling it inside a Column through
     * with(instance) { Content() }.
     */
    @Composable
    fun ColumnScope.Content() {
        // While isLoading is true, no field of transaction is read. Only a full-width placeholder
        // is drawn, with its height fixed at 200dp.
        if (isLoading) {
            OldLoadingBox(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp),
            )
        } else {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                val title = transaction.title
                val subtitle = transaction.subtitle
                val imageUrl = transaction.imageUrl
                // The icon goes to the header as its placeholder. WITHDRAW gets the withdrawal
                // arrow, and every other type, including DEPOSIT and COMPENSATION, falls to the
                // plus icon.
                val iconRes = when (transaction.type) {
                    InvestTransaction.Type.WITHDRAW -> R.drawable.ic_arrow_withdrawal_tertiary_48
                    else -> R.drawable.ic_add_plus_tertiary_48
                }
                TransactionHeader(
                    counterParty = title,
                    description = subtitle,
                    imageUrl = imageUrl,
                    placeholderResId = iconRes,
                    modifier = Modifier.fillMaxWidth(),
                )
                // The vertical padding spacing_3 puts space above and below the divider that
                // separates the header from the amount block.
                SatisDivider(modifier = Modifier.padding(vertical = dimensionResource(R.dimen.spacing_3)))
                val dateFormatted = transaction.formattedDateTimeWithYear
                // isRefunded receives transaction.showIban, the same flag that decides further
                // down whether the bank account block is shown.
                TransactionAmount(
                    modifier = Modifier.fillMaxWidth(),
                    title = dateFormatted,
                    amount = transaction.amountUnit,
                    currency = transaction.currency,
                    balance = transaction.balanceAmountUnit,
                    status = transaction.status,
                    isRefunded = transaction.showIban,
                    direction = when (transaction.direction) {
                        // An explicit IN or OUT direction takes priority. Any other direction
                        // value falls back to the type. For example, a transaction whose direction
                        // is neither IN nor OUT and whose type is WITHDRAW maps to OUT. A type
                        // other than DEPOSIT or WITHDRAW, such as COMPENSATION, passes null as the
                        // direction.
                        InvestTransactionDetail.Direction.IN -> TransactionDetails.Direction.IN
                        InvestTransactionDetail.Direction.OUT -> TransactionDetails.Direction.OUT
                        else -> when (transaction.type) {
                            InvestTransaction.Type.DEPOSIT -> TransactionDetails.Direction.IN
                            InvestTransaction.Type.WITHDRAW -> TransactionDetails.Direction.OUT
                            else -> null
                        }
                    },
                )

                // Only the SCHEDULED status adds the extra scheduled info. Every other status
                // skips it.
                if (transaction.status == InvestTransaction.Status.SCHEDULED) {
                    ScheduledTransactionInfo()
                }

                // The grouped section needs at least two entries. An empty list or a single entry
                // shows nothing. onDismiss receives the see-all callback and onClick receives the
                // capital gain tax callback.
                if (filteredGroupedTransactions.size > 1) {
                    GroupedTransactionSection(
                        transaction = transaction,
                        list = filteredGroupedTransactions,
                        onDismiss = onSeeAllMultipleTransactionsClick,
                        onClick = onCapitalGainTaxClick
                    )
                }

                // This block is gated by showIban alone. It shows a "from" label followed by the
                // source bank, and its end padding of spacing_4 keeps the text off the right edge.
                if (transaction.showIban) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                end = dimensionResource(R.dimen.spacing_4),
                            ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))
                        Text(
                            text = stringResource(R.string.generic_key_from),
                            style = SatisTheme.typography.labelLarge,
                            modifier = Modifier.maestroTag("generic_key_from")
                        )

                        // The IBAN is passed through mask with prefixLength 4 and suffixLength 2.
                        // The result is then wrapped in parentheses after bankName, so the line
                        // reads as the bank name followed by the masked IBAN in brackets.
                        Text(
                            text = "${transaction.bankName} (${
                                transaction.iban.mask(
                                    prefixLength = 4,
                                    suffixLength = 2
                                )
                            })",
                            style = SatisTheme.typography.bodySmall.copy(
                                color = colorResource(id = R.color.txt_copy_title)
                            ),
                        )
                    }
                }

                // This section appears only for the COMPENSATION type, and its text is built from
                // an HTML string resource through AnnotatedString.fromHtml.
                if (transaction.type == InvestTransaction.Type.COMPENSATION) {
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_1)))
                    // clickableWithoutRipple comes before padding in the chain, so the padded
                    // margin around the text is part of the tap area too.
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickableWithoutRipple {
                                // The safe call means a null onTaxFaqClick turns the tap into a
                                // no-op rather than a crash.
                                onTaxFaqClick?.invoke()
                            }
                            .padding(
                                horizontal = dimensionResource(R.dimen.spacing_8),
                                vertical = dimensionResource(R.dimen.spacing_2)
                            )
                            .maestroTag("invest_taxes_compensation"),
                        text = AnnotatedString.fromHtml(
                            htmlString = stringResource(R.string.invest_taxes_compensation),
                        ),
                        style = SatisTheme.typography.labelSmall,
                        textAlign = TextAlign.Center,
                    )
                }

                // Both conditions must hold: the transaction is not on a regular plan and has a
                // receipt. While isLoadingOrderConfirmation is true, showOrderConfirmation is
                // false. The button still gets the transaction, which is passed back to
                // onViewOrderConfirmationClick when tapped.
                if (!isRegularPlan && transaction.isReceiptAvailable) {
                    OrderConfirmationButton(
                        transaction = transaction,
                        onClick = onViewOrderConfirmationClick,
                        showOrderConfirmation = !isLoadingOrderConfirmation,
                    )
                }

                // The withdraw disclaimer is hidden for regular plans even when the transaction
                // asks for it. Each tap anywhere in the padded full-width area calls
                // onLearnMoreClick.
                if (transaction.showWithdrawDisclaimer && !isRegularPlan) {
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_1)))
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickableWithoutRipple {
                                onLearnMoreClick()
                            }
                            .padding(
                                horizontal = dimensionResource(R.dimen.spacing_8),
                                vertical = dimensionResource(R.dimen.spacing_2)
                            )
                            .maestroTag("investment_details_learn_more"),
                        text = AnnotatedString.fromHtml(
                            htmlString = stringResource(R.string.investment_details_learn_more),
                        ),
                        style = SatisTheme.typography.labelSmall,
                        textAlign = TextAlign.Center,
                    )
                }

                // This is keyed only on the FAILED status, so it can appear together with the
                // compensation text or the disclaimer above. The sections stack in this fixed
                // order, each preceded by a spacing_1 spacer.
                if (transaction.status == InvestTransaction.Status.FAILED) {
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_1)))
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickableWithoutRipple {
                                onOrderFailed()
                            }
                            .padding(
                                horizontal = dimensionResource(R.dimen.spacing_8),
                                vertical = dimensionResource(R.dimen.spacing_2)
                            )
                            .maestroTag("investment_detail_order_failed"),
                        text = AnnotatedString.fromHtml(
                            htmlString = stringResource(R.string.investment_detail_order_failed),
                        ),
                        style = SatisTheme.typography.labelSmall,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}
