package com.ralvivel.consumer.savings.presentation.payment.regular.withdraw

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.payment.base.model.NewPaymentState
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.savings.presentation.payment.regular.withdraw.models.SavingsWithdrawPaymentState
import com.ralvivel.shared.payment.ui.composables.amount_display.EditableWalletAmount
import com.ralvivel.shared.payment.ui.composables.chips.MosaicoPaymentChip
import com.ralvivel.shared.payment.ui.composables.keypad.PaymentKeypad

/**
 * Content for a ConstraintLayoutScope: the source chip and amount fill the space above, and the
 * confirm button and keypad are pinned to the bottom. Confirm is enabled only while the amount is
 * above zero and the max amount is not reached.
 */
internal class WithdrawConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val uiState: SavingsWithdrawPaymentState,
    private val paymentUiState: NewPaymentState,
    private val onUser: (SavingsWithdrawPaymentUiEvent) -> Unit,
    private val onPaymentAction: (PaymentUiEvent) -> Unit,
) : @Composable (() -> Unit) {
    @Suppress("NAME_SHADOWING", "PARAMETER_NAME_CHANGED_ON_OVERRIDE")
    @Composable
    override fun invoke() {
        // Written on every composition so anything reading contentTracker sees that this content
        // was recomposed.
        contentTracker.value = Unit
        // Remember the helpers hash so helper changes can be reported after composing the children
        val helpersHashCode = scope.helpersHashCode
        // Clears the refs and constraints of the previous pass so they don't pile up across
        // recompositions. It must come after reading the hash above, or the change check below
        // would compare against already reset helpers.
        scope.reset()

        with(scope) {
            // child1 is constrained to child2.top, so both refs are created together before either
            // is used.
            val (child1, child2) = createRefs()

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(child1) {
                        // Stretches the amount area between the parent top and the bottom block,
                        // leaving a 32dp gap above the button.
                        linkTo(
                            top = parent.top,
                            bottom = child2.top,
                            bottomMargin = 32.dp,
                        )
                    },
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier.align(Alignment.Center),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // wallet input copy
                    MosaicoPaymentChip(
                        {},
                        "${stringResource(R.string.generic_key_from)} ${uiState.subtitle}",
                        Modifier
                            .animateContentSize()
                            .maestroTag(tag = "generic_key_from"),
                        paymentUiState.isMaxAmountReached,
                    )
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_1)))
                    // wallet input
                    EditableWalletAmount(
                        amount = paymentUiState.amount,
                        rawInputString = paymentUiState.rawInputString,
                        showCursor = true,
                        textColor = if (paymentUiState.isPlaceholder) {
                            // A placeholder amount uses the paragraph color, while a typed amount
                            // uses the title color.
                            colorResource(R.color.txt_copy_paragraph)
                        } else {
                            colorResource(R.color.txt_copy_title)
                        },
                        symbolColor = colorResource(R.color.txt_copy_placeholder),
                    )

                }

            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(child2) {
                        // Only the bottom is linked, so the column keeps its content height, and
                        // the amount area takes whatever is left above.
                        bottom.linkTo(parent.bottom)
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Confirm button
                StandardPrimaryButton(
                    text = stringResource(R.string.saving_plan_operation_withdraw_button),
                    modifier = Modifier
                        .fillMaxWidth()
                        .maestroTag(
                            tag = "saving_plan_operation_withdraw_button"
                        ),
                    enabled = !paymentUiState.isMaxAmountReached && paymentUiState.amount.isMoreThanZero(),
                    isLoading = uiState.isLoading,
                    onClick = { onUser(SavingsWithdrawPaymentUiEvent.Confirm) },
                )
                // Custom NumPad
                PaymentKeypad(
                    modifier = Modifier.fillMaxWidth(),
                    validateAmountInputString = !uiState.isLoading,
                    isDecimalSeparatorEnabled = paymentUiState.isDecimalSeparatorEnabled,
                    isCancelEnabled = paymentUiState.isCancelEnabled,
                    onKeyClick = { key -> onPaymentAction(PaymentUiEvent.KeyClick(key)) },
                    onCancelClick = { onPaymentAction(PaymentUiEvent.CancelClicked) },
                )
            }

            if (helpersHashCode != scope.helpersHashCode) {
                // Deferred to SideEffect so the callback runs after this composition is applied,
                // not during it.
                SideEffect(onHelpersChanged)
            }

        }

    }
}
