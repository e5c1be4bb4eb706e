/*
 * Renders one lazy-list entry of a purchase detail screen: a top spacer, then, only when the state
 * has installments, a card listing them with a purchase-total row below. The class captures a
 * state snapshot and two callbacks at construction, and its invoke is an extension on
 * LazyItemScope, so it runs inside a lazy list item block. Installment chip taps are turned into
 * BnplDetailAction values for onUser, and the change-IBAN chip also calls onChangeIbanClicked. The
 * total row shows the refund original amount struck through before the current total when both
 * apply.
 */
package com.ralvivel.consumer.bnpl.presentation.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration

import com.ralvivel.bnpl.api.models.Installment
import com.ralvivel.consumer.bnpl.presentation.detail.models.BnplDetailAction
import com.ralvivel.consumer.bnpl.presentation.detail.models.BnplDetailState
import com.ralvivel.consumer.composables.card.SatisCard
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.text.MediumAmountText
import com.ralvivel.consumer.extensions.isNotNullOrEmpty
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.bnpl.ui.composables.DetailSettlement

/** Lazy list item showing the installment settlement card with the purchase total. */
@Suppress("UnusedReceiverParameter")
internal class BnplInstallmentsItem(
    private val uiState: BnplDetailState,
    private val onUser: (BnplDetailAction) -> Unit,
    private val onChangeIbanClicked: () -> Unit
) {

    @Composable
    operator fun LazyItemScope.invoke() {
        // This spacer is emitted even when the card is skipped, so an empty or null installment
        // list still leaves a fixed gap in the list.
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))
        if (uiState.installments.isNotNullOrEmpty()) {
            SatisCard(containerColor = colorResource(R.color.surface_color_base)) {
                Column(
                    modifier = Modifier.padding(dimensionResource(R.dimen.spacing_4)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The elvis fallback only satisfies the nullable type, since the enclosing
                    // check already guarantees a non-empty list here.
                    DetailSettlement(
                        installments = uiState.installments ?: emptyList(),
                        onClick = {
                            when (it) {
                                Installment.Actions.CONTACT_US -> onUser(BnplDetailAction.ContactUsClicked)
                                Installment.Actions.LEARN_MORE -> onUser(BnplDetailAction.LearnMoreClicked)
                                Installment.Actions.INCREASE_BUDGET -> onUser(BnplDetailAction.IncreaseBudgetClicked)
                                // TOP_UP and CHANGE_IBAN pass the same source tag,
                                // "failed_installment_chip", so the receiver can tell these
                                // requests came from an installment chip.
                                Installment.Actions.TOP_UP -> onUser(BnplDetailAction.OnTopUpClicked("failed_installment_chip"))
                                Installment.Actions.CHANGE_IBAN -> {
                                    // The action is sent to onUser before onChangeIbanClicked
                                    // runs, so the IBAN chooser source is recorded before the
                                    // chooser is opened.
                                    onUser(BnplDetailAction.SelectIbanChooserSource(source = "failed_installment_chip"))
                                    onChangeIbanClicked()
                                }
                            }
                        })

                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))

                    SatisDivider()

                    Row(
                        modifier = Modifier.padding(
                            top = dimensionResource(R.dimen.spacing_4),
                            bottom = dimensionResource(R.dimen.spacing_2)
                        ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = stringResource(R.string.bnpl_detail_purchase_total),
                            modifier = Modifier.maestroTag("bnpl_detail_purchase_total"),
                            style = SatisTheme.typography.mosaicoBodySmRegular
                        )
                        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
                        // The weighted spacer takes all remaining row width, pushing the amounts
                        // to the trailing edge after the label.
                        Spacer(modifier = Modifier.weight(1f))
                        // The struck-through original amount appears only for a refund with a
                        // known original amount, and the total on its right is then the amount
                        // after the refund.
                        if (uiState.isRefund && uiState.originalAmount != null) {
                            Text(
                                text = Money(uiState.originalAmount!!.toLong(), uiState.currency).toStringWithoutCurrency(),
                                style = SatisTheme.typography.mosaicoTitleXxs.copy(
                                    color = colorResource(R.color.text_color_placeholder),
                                    textDecoration = TextDecoration.LineThrough
                                )
                            )
                        }
                        // This small horizontal gap is always added, even when no original amount
                        // is drawn before it.
                        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_1)))
                        // With a null total, no amount is drawn, and the row shows only the label.
                        if (uiState.totalAmount != null) {
                            MediumAmountText(Money(uiState.totalAmount!!.toLong(), uiState.currency))
                        }
                    }
                }
            }
        }
    }
}
