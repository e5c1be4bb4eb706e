/*
 * Renders the body of the interest withdraw payment screen as one vertical column inside a
 * ConstraintLayout. A caller builds WithdrawContentLambda with the withdraw screen state, the
 * shared payment state and two callbacks, then invokes it with the padding its container supplies.
 * Each of the seven children is pinned below the one before it, so the order of the references
 * sets the order on screen. Within this code, only the receipt's full-amount switch sends an event
 * back out, through onPaymentAction.
 */
package com.ralvivel.consumer.savings.presentation.payment.interest.withdraw

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout

import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.payment.base.model.NewPaymentAction
import com.ralvivel.consumer.payment.base.model.NewPaymentState
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.savings.presentation.payment.interest.withdraw.models.InvestmentsWithdrawPaymentAction
import com.ralvivel.consumer.savings.presentation.payment.interest.withdraw.models.InvestmentsWithdrawPaymentState

/**
 * Keeps the states and callbacks in an object whose invoke takes only the padding, so it can be
 * used like a composable lambda of PaddingValues.
 */
internal class WithdrawContentLambda(
    private val uiState: InvestmentsWithdrawPaymentState,
    private val paymentUiState: NewPaymentState,
    private val onUser: (InvestmentsWithdrawPaymentAction) -> Unit,
    private val onPaymentAction: (NewPaymentAction) -> Unit
) {

    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // The container's inner padding is applied first and a spacing_4 gutter on each side
        // second, so every child sits inside both insets.
        val modifier: Modifier =
            Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(horizontal = dimensionResource(R.dimen.spacing_4))
        ConstraintLayout(modifier = modifier) {
            // There is one reference per child, in the order they stack: header, gap, icon, gap,
            // description, receipt and move box.
            val (component1, component2, component3, component4, component5, component6, component7) = createRefs()
            val spacing4 = dimensionResource(R.dimen.spacing_4)
            val spacing6 = dimensionResource(R.dimen.spacing_6)
            // Only the header gets spacing_6 start and end margins, which are added to the outer
            // gutter, while it is still centered between the parent edges.
            ReceiptTopHeader(
                modifier = Modifier.constrainAs(component1) {
                    top.linkTo(parent.top)
                    linkTo(
                        start = parent.start,
                        end = parent.end,
                        startMargin = spacing6,
                        endMargin = spacing6
                    )
                },
                uiState = uiState.headerUiState
            )
            // This spacer has no content, so its spacing_6 height alone sets the distance between
            // the header and the icon row.
            Spacer(
                modifier = Modifier
                    .height(spacing6)
                    .constrainAs(component2) {
                        top.linkTo(component1.bottom)
                        linkTo(start = parent.start, end = parent.end)
                    }
            )
            InvestmentIconDescription(
                modifier = Modifier.constrainAs(component3) {
                    top.linkTo(component2.bottom)
                    linkTo(start = parent.start, end = parent.end)
                },
                uiState = uiState.investmentIconDescriptionUiState
            )
            Spacer(
                modifier = Modifier
                    .height(spacing6)
                    .constrainAs(component4) {
                        top.linkTo(component3.bottom)
                        linkTo(start = parent.start, end = parent.end)
                    }
            )
            Text(
                text = uiState.descriptionText,
                modifier = Modifier.constrainAs(component5) {
                    top.linkTo(component4.bottom)
                    linkTo(start = parent.start, end = parent.end)
                },
                style = AppTheme.typography.subhead,
                color = AppTheme.colors.typography.textSecondary,
                textAlign = TextAlign.Center
            )
            // The receipt reads paymentUiState.receiptState, so the amount it shows changes only
            // after that state is updated by whoever handles the action sent from the switch.
            TransactionReceiptWrapper(
                modifier = Modifier.constrainAs(component6) {
                    top.linkTo(component5.bottom)
                    linkTo(start = parent.start, end = parent.end)
                },
                onFullAmountSwitchChange = { nextAmount: Money? ->
                    onPaymentAction.invoke(
                        DescribableNewPaymentAction(
                            NewPaymentAction.ChangeAmount(
                                nextAmount
                            )
                        )
                    )
                },
                uiState = paymentUiState.receiptState
            )
            MoveTransferredBox(
                modifier = Modifier.constrainAs(component7) {
                    top.linkTo(component6.bottom)
                    // The start and end links with spacing_4 margins are added only when
                    // hasVisibleInformationMoveBox is true. When it is false, the box keeps just
                    // its top link below the receipt and has no start or end constraint.
                    if (uiState.hasVisibleInformationMoveBox) {
                        linkTo(
                            start = parent.start,
                            end = parent.end,
                            startMargin = spacing4,
                            endMargin = spacing4
                        )
                    }
                },
                description = stringResource(R.string.r_ralvivel_sparplu_savingdownload_transfertobalance_box_label),
                iconRes = R.drawable.ic_savings_arrow_down,
                backgroundView = {
                    val (icon) = createRefs()
                    Illustration(
                        modifier = Modifier.constrainAs(icon) {
                            // The illustration gets its own reference inside the background scope
                            // and is centered vertically and horizontally there, apart from the
                            // outer column.
                            centerVerticallyTo(parent)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        },
                        model = IllustrationModel(
                            resourceId = R.drawable.ic_savings_arrow_down,
                            size = IllustrationSize.SMALL,
                            contentDescription = stringResource(
                                R.string.r_ralvivel_sparplu_savingdownload_transfertobalance_box_label
                            )
                        )
                    )
                }
            )
        }
    }
}
