/*
 * Builds the add-funds screen for a savings deposit. It shows a centred balance chip and amount
 * display above a primary button and a numeric keypad. Two state snapshots feed it: the shared
 * payment state supplies balance, amount, raw input and keypad flags, while the savings state
 * supplies only the loading flag. Input leaves through two callbacks. Keypad presses go to
 * onPaymentAction as NewPaymentAction events, and the button press goes to onUser as
 * AddFundsButtonPressed. The class keeps no state of its own, so callers must build a new instance
 * to show changed state.
 */
package com.ralvivel.consumer.savings.presentation.payment.regular.deposit

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.payment.base.model.NewPaymentAction
import com.ralvivel.consumer.payment.base.model.NewPaymentState
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.savings.presentation.payment.regular.deposit.models.SavingsAddFundsPaymentAction
import com.ralvivel.consumer.savings.presentation.payment.regular.deposit.models.SavingsAddFundsPaymentState
import com.ralvivel.shared.payment.ui.composables.amount_display.EditableWalletAmount
import com.ralvivel.shared.payment.ui.composables.chips.MosaicoPaymentChip
import com.ralvivel.shared.payment.ui.composables.keypad.PaymentKeypad

/**
 * All four values are fixed at construction, and invoke reads nothing else.
 */
internal class SavingsAddFundsPaymentActivityAddFundsContent(
    private val paymentUiState: NewPaymentState,
    private val uiState: SavingsAddFundsPaymentState,
    private val onUser: (SavingsAddFundsPaymentAction) -> Unit,
    private val onPaymentAction: (NewPaymentAction) -> Unit,
) {
    /**
     * As an operator, invoke lets a caller write content(innerPadding) inside a composable scope.
     */
    @Composable
    operator fun invoke(
        innerPadding: PaddingValues,
    ) {
        // The scaffold's inner padding is applied first, then the horizontal spacing inside it, so
        // the side spacing adds to any system insets.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(horizontal = dimensionResource(id = R.dimen.spacing_4)),
        ) {
            // weight(1f) gives this box all the height the bottom column leaves free. The chip and
            // amount stay centred in that space while the button and keypad sit at the bottom.
            Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
                Column(
                    modifier = Modifier.align(Alignment.Center),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The title joins the label, a bullet and the formatted balance.
                    // animateContentSize smooths the width change as the balance text changes, and
                    // the warning style follows isMaxAmountReached.
                    MosaicoPaymentChip(
                        icon = {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_wallet),
                                contentDescription = null,
                            )
                        },
                        title = stringResource(id = R.string.from_balance) + " • " + paymentUiState.balance.toStringWithDecimalsIfAny(),
                        modifier = Modifier
                            .animateContentSize()
                            .maestroTag("from_balance"),
                        warning = paymentUiState.isMaxAmountReached,
                    )
                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_1)))
                    // The highlight colour depends on isPlaceholder. When it is true the paragraph
                    // colour is used, otherwise the title colour.
                    EditableWalletAmount(
                        money = paymentUiState.amount,
                        userInputString = paymentUiState.rawInputString,
                        showCurrencySymbol = true,
                        highlightColor = if (paymentUiState.isPlaceholder) {
                            colorResource(id = R.color.txt_copy_paragraph)
                        } else {
                            colorResource(id = R.color.txt_copy_title)
                        },
                        defaultColor = colorResource(id = R.color.txt_copy_placeholder),
                    )
                }
            }
            Column(modifier = Modifier.fillMaxWidth()) {
                // The button is enabled only when the amount is above zero and nothing is loading.
                // A zero amount, or an amount of 5 while loading, leaves it disabled; while
                // loading it also shows its loading state.
                StandardPrimaryButton(
                    text = stringResource(id = R.string.investment_details_add_money_button),
                    modifier = Modifier
                        .fillMaxWidth()
                        .maestroTag("investment_details_add_money_button"),
                    enabled = paymentUiState.amount.isMoreThanZero() && !uiState.isLoading,
                    loading = uiState.isLoading,
                    onClick = { onUser(SavingsAddFundsPaymentAction.AddFundsButtonPressed) },
                )
                // The keypad is disabled while loading, so the amount cannot change during
                // submission. Each short or long press is passed on as the matching
                // NewPaymentAction wrapping the pressed key, and the decimal and cancel keys
                // follow the payment state's flags.
                PaymentKeypad(
                    modifier = Modifier
                        .fillMaxWidth(),
                    enabled = !uiState.isLoading,
                    decimalEnabled = paymentUiState.isDecimalSeparatorEnabled,
                    cancelEnabled = paymentUiState.isCancelEnabled,
                    onButtonPressed = {
                        onPaymentAction(NewPaymentAction.KeypadButtonPressed(it))
                    },
                    onLongButtonPressed = {
                        onPaymentAction(NewPaymentAction.KeypadButtonLongPressed(it))
                    },
                )
            }
        }
    }
}
