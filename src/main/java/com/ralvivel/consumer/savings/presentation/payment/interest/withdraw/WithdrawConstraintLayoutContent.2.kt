package com.ralvivel.consumer.savings.presentation.payment.interest.withdraw

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.payment.base.model.NewPaymentState
import com.ralvivel.consumer.savings.presentation.payment.interest.withdraw.models.InvestmentsWithdrawPaymentState
import com.ralvivel.shared.payment.ui.composables.amount_display.EditableWalletAmount
import com.ralvivel.shared.payment.ui.composables.chips.MosaicoPaymentChip
import com.ralvivel.shared.payment.ui.composables.info_box.InfoBoxPayment
import com.ralvivel.shared.payment.ui.composables.keypad.PaymentKeypad

internal class WithdrawConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val uiState: InvestmentsWithdrawPaymentState,
    private val paymentUiState: NewPaymentState,
    private val onUser: (Any) -> Unit,
    private val onPaymentAction: (Any) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Writing this state marks the content as recomposed so that whatever observes it measures
        // again.
        this.contentTracker.value = Unit
        // Remember the helpers' hash so a change can be reported after layout content is emitted
        val helpersHashCode = this.scope.helpersHashCode
        // Clears refs and constraints from the previous composition, so createRefs below hands out
        // refs in the same order each time instead of accumulating them.
        this.scope.reset()
        // Two refs: component1 for the amount box and component2 for the action column.
        val createRefs = this.scope.createRefs()
        val component1 = createRefs.component1()
        val component2 = createRefs.component2()
        val modifier = Modifier
            .fillMaxWidth()
        // The box's constraints reference the column's ref, so they are rebuilt only when
        // component2 changes.
        val component3 = remember(component2) { withdrawContentAnchor(component2) }
        Box(
            modifier = with(scope) { modifier.constrainAs(component1, component3) },
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = Modifier.align(Alignment.Center),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The source chip is hidden while the balance is still loading; the amount is
                // always shown.
                if (!uiState.isLoadingBalance) {
                    Spacer(
                        modifier = Modifier.height(
                            dimensionResource(
                                id = com.ralvivel.consumer.resources.R.dimen.spacing_1,
                            ),
                        ),
                    )
                    val modifier2 = Modifier
                        .animateContentSize()
                        .maestroTag("generic_key_from")
                    val icon = savingsGenericKeyIcon()
                    val string = stringResource(
                        id = com.ralvivel.consumer.resources.R.string.generic_key_from,
                    )
                    val subtitle = uiState.subtitle
                    val isMaxAmountReached = paymentUiState.isMaxAmountReached
                    // The label is the "from" text, a single space, then the subtitle.
                    MosaicoPaymentChip(
                        icon,
                        string + " " + subtitle,
                        modifier2,
                        isMaxAmountReached,
                    )
                }
                // A placeholder amount uses the paragraph color; a typed amount uses the title
                // color.
                EditableWalletAmount(
                    paymentUiState.amount,
                    paymentUiState.rawInputString,
                    null,
                    true,
                    false,
                    if (paymentUiState.isPlaceholder) {
                        colorResource(
                            id = com.ralvivel.consumer.resources.R.color.txt_copy_paragraph,
                        )
                    } else {
                        colorResource(
                            id = com.ralvivel.consumer.resources.R.color.txt_copy_title,
                        )
                    },
                    colorResource(
                        id = com.ralvivel.consumer.resources.R.color.txt_copy_placeholder,
                    ),
                )
            }
        }
        val modifier3 = Modifier
            .fillMaxWidth()
        // Not keyed because these constraints reference no other ref, so they are built once.
        val component4 = remember { withdrawContentEmptyAnchor() }
        Column(
            modifier = with(scope) { modifier3.constrainAs(component2, component4) },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The info box is shown only for non-standard plans.
            if (!uiState.isStandardPlan) {
                val modifier4 = Modifier
                val subtitle2 = uiState.infoBoxDescription
                // Keyed on onUser so a new callback replaces the stored action instead of calling
                // a stale one.
                val component5 = remember(onUser) { withdrawInfoBoxAction(onUser) }
                InfoBoxPayment(
                    modifier4,
                    withdrawInfoBoxIcon(),
                    subtitle2,
                    component5,
                )
            }
            Spacer(
                modifier = Modifier.height(
                    dimensionResource(
                        id = com.ralvivel.consumer.resources.R.dimen.spacing_3,
                    ),
                ),
            )
            val string2 = stringResource(
                id = com.ralvivel.consumer.resources.R.string.button_review_order_title,
            )
            val modifier5 = Modifier
                .fillMaxWidth()
                .maestroTag("button_review_order_title")
            // Review stays disabled for a zero amount or once the maximum is reached, e.g. 0.00
            // disables it even when below the maximum.
            val isEnabled = !paymentUiState.isMaxAmountReached && paymentUiState.amount.isMoreThanZero()
            val isLoading = uiState.isLoading
            val component6 = remember(onUser) { withdrawReviewAction(onUser) }
            StandardPrimaryButton(
                string2,
                modifier5,
                null,
                null,
                isLoading,
                isEnabled,
                component6,
            )
            val modifier6 = Modifier
                .fillMaxWidth()
            // The keypad takes no input while isLoading is true.
            val isEnabled2 = !uiState.isLoading
            val isDecimalSeparatorEnabled = paymentUiState.isDecimalSeparatorEnabled
            val isCancelEnabled = paymentUiState.isCancelEnabled
            val component7 = remember(onPaymentAction) { withdrawKeypadDigitAction(onPaymentAction) }
            val component8 = remember(onPaymentAction) { withdrawKeypadDeleteAction(onPaymentAction) }
            PaymentKeypad(
                modifier6,
                isEnabled2,
                isDecimalSeparatorEnabled,
                isCancelEnabled,
                false,
                false,
                component7,
                component8,
            )
        }
        val helpersHashCode2 = this.scope.helpersHashCode
        // Notify the layout when helpers changed during this composition
        if (helpersHashCode != helpersHashCode2) {
            // SideEffect runs only after this composition is applied, so the callback never fires
            // for a composition that is discarded.
            SideEffect(onHelpersChanged)
        }
    }
}
