/*
 * Builds the amount-entry screen for paying or requesting money from a user as a Compose column,
 * using UI state and callbacks passed into the constructor. Two state objects drive it:
 * UserPaymentUiState controls banners, action buttons, loading and recurring frequency, while
 * NewPaymentState supplies the amount, calculation expression and keypad flags. Banner and row
 * composables are called on the activity instance. User input leaves only through the callbacks:
 * button taps go to the click lambdas, and every keypad press or long press is wrapped in a
 * NewPaymentAction and sent to onKeypadAction. The shake animation is read from shakeOffset on
 * each recomposition and never driven here.
 */
package com.ralvivel.consumer.contacts.payment

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.composables.mosaico.button.ButtonColorsDefault
import com.ralvivel.consumer.composables.mosaico.button.model.IconPosition
import com.ralvivel.consumer.composables.mosaico.button.standard.DynamicButtonType
import com.ralvivel.consumer.composables.mosaico.button.standard.LargeDynamicStandardButton
import com.ralvivel.consumer.composables.mosaico.button.standard.LargePrimaryStandardButton
import com.ralvivel.consumer.composables.skeleton.skeletonable
import com.ralvivel.consumer.payment.base.model.NewPaymentAction
import com.ralvivel.consumer.payment.base.model.NewPaymentState
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.payment.ui.composables.amount_display.EditableWalletAmount
import com.ralvivel.shared.payment.ui.composables.keypad.PaymentKeypad

/**
 * Stateless composable responsible for rendering the main content of [UserPaymentScreen].
 */
internal class UserPaymentScreenContent(
    private val userPaymentUiState: UserPaymentUiState,
    private val activity: UserPaymentActivity,
    private val shakeOffset: Animatable<Float, AnimationVector1D>,
    private val paymentUiState: NewPaymentState,
    private val onCommentGifClick: () -> Unit,
    private val onGiftsClick: () -> Unit,
    private val onRecurringClick: () -> Unit,
    private val onRecurringRemove: () -> Unit,
    private val onSendClick: () -> Unit,
    private val onRequestClick: () -> Unit,
    private val onKeypadAction: (NewPaymentAction) -> Unit,
) {
    /**
     * As an operator, an instance is called like a function with the padding to respect, so the
     * screen builds this object once and invokes it inside its content slot.
     */
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // Modifier order matters: the size is filled first, then innerPadding is applied, and the
        // horizontal spacing_4 inset is added inside that padding rather than replacing it.
        val contentModifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
            .padding(horizontal = dimensionResource(R.dimen.spacing_4))

        // Top to bottom: optional banners, a weighted centre block with balance and amount,
        // optional action row, send buttons, then the keypad; the weighted block pushes everything
        // after it to the bottom.
        Column(modifier = contentModifier) {
            // The banner needs both the flag and a finished initialization, so a true
            // showSatistagBanner stays hidden while isInitializing is true.
            if (userPaymentUiState.showSatistagBanner && !userPaymentUiState.isInitializing) {
                activity.SatistagBanner()
            }

            // Uses the same initializing guard as the banner. Without it, the disclaimer would
            // show for as long as hasRalvivel is false during initialization.
            if (!userPaymentUiState.hasRalvivel && !userPaymentUiState.isInitializing) {
                // The refund day count is passed straight from the UI state; nothing here checks
                // or formats it.
                activity.NoRalvivelUserDisclaimer(daysBeforeRefund = userPaymentUiState.daysBeforeRefund)
            }

            // weight(1f) gives this block all the height the fixed-size rows leave over, and
            // Center keeps the balance and amount in the middle of that space on any screen
            // height.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
            ) {
                // The balance and currency are shown as held in the UI state; this row does not
                // depend on the typed amount.
                activity.WalletInfoRow(
                    walletBalance = userPaymentUiState.walletBalance,
                    walletCurrency = userPaymentUiState.walletCurrency,
                )

                // The expression line appears only while calculationExpression has text, so plain
                // amount entry shows no empty gap above the amount.
                if (paymentUiState.calculationExpression != "") {
                    // The expression is centred in the small body style, placed above the amount
                    // it evaluates to.
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = dimensionResource(R.dimen.spacing_3)),
                        text = paymentUiState.calculationExpression,
                        textAlign = TextAlign.Center,
                        style = SatisTheme.typography.mosaicoBodyXs.copy(
                            color = colorResource(R.color.text_color_body),
                        ),
                    )
                }
                // The amount is shifted horizontally by the shake animation
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .graphicsLayer(translationX = shakeOffset.value),
                    contentAlignment = Alignment.Center
                ) {
                    // Both the parsed money value and the raw input string are passed, so the
                    // amount display can show exactly what was typed; the skeleton minimums
                    // reserve a 150 by 40 dp area.
                    EditableWalletAmount(
                        money = paymentUiState.amount,
                        userInputString = paymentUiState.displayUserInputString,
                        modifier = Modifier.skeletonable(
                            minWidth = 150.dp,
                            minHeight = 40.dp,
                        ),
                        highlightColor = colorResource(R.color.text_color_title),
                        defaultColor = colorResource(R.color.text_color_placeholder),
                    )
                }
            }

            // This fixed gap separates the weighted amount block from whichever button group
            // follows.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))

            // Action buttons Row (comment/gif, gift, recurring)
            if (userPaymentUiState.showActionButtons) {
                // isRecurringActive uses the same frequency != null test that selects the Schedule
                // button below, so the recurring indicator and the button label always agree.
                activity.ActionButtonsRow(
                    currentComment = userPaymentUiState.currentComment,
                    isGifsEnabled = userPaymentUiState.isGifsEnabled,
                    showGiftButton = userPaymentUiState.showGiftButton,
                    showRecurringButton = userPaymentUiState.showRecurringButton,
                    isRecurringActive = userPaymentUiState.frequency != null,
                    onCommentGifClick = onCommentGifClick,
                    onGiftsClick = onGiftsClick,
                    onRecurringClick = onRecurringClick,
                    onRecurringRemove = onRecurringRemove,
                )
                // This spacer sits inside the if, so the gap is removed together with the action
                // row when showActionButtons is false.
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))
            }

            // Send button(s): schedule when recurring is active, split request+send when the
            // request button is shown, full-width send otherwise
            val isSendEnabled = paymentUiState.amount.isMoreThanZero()
            // Branches are checked in order, so frequency wins: with a frequency set and
            // showRequestButton true, only the Schedule button appears. Every branch enables its
            // send action only when the amount is above zero and nothing is loading, so an amount
            // of 0, or any amount while isLoading is true, leaves them disabled.
            when {
                // Scheduling reuses onSendClick; only the label differs from the plain send
                // button.
                userPaymentUiState.frequency != null ->
                    LargePrimaryStandardButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .skeletonable(minWidth = 100.dp, minHeight = 48.dp),
                        text = stringResource(R.string.generic_schedule),
                        loading = userPaymentUiState.isLoading,
                        enabled = isSendEnabled && !userPaymentUiState.isLoading,
                        onClick = onSendClick,
                    )

                // Both buttons take weight(1f), splitting the row into equal halves separated by
                // spacing_2.
                userPaymentUiState.showRequestButton ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_2)),
                    ) {
                        // The request button passes loading as false, so only the send button next
                        // to it shows progress while isLoading is true.
                        LargeDynamicStandardButton(
                            modifier = Modifier
                                .weight(1f)
                                .skeletonable(minWidth = 100.dp, minHeight = 48.dp),
                            text = stringResource(R.string.generic_request),
                            onClick = onRequestClick,
                            loading = false,
                            enabled = isSendEnabled && !userPaymentUiState.isLoading,
                            icon = painterResource(R.drawable.ic_arrow_down_16),
                            iconPosition = IconPosition.Left,
                            type = if (userPaymentUiState.isRequestActive) {
                                // The colour scheme follows isRequestActive, while enabled still
                                // depends only on the amount and loading state.
                                DynamicButtonType.Custom(ButtonColorsDefault.primary)
                            } else {
                                // Choosing disabled colours changes appearance only; clickability
                                // is set by the enabled argument above.
                                DynamicButtonType.Custom(ButtonColorsDefault.disabled)
                            },
                        )
                        // This send button carries the up-arrow icon to pair with the request
                        // button's down arrow, and takes the same onSendClick as the full-width
                        // variant.
                        LargePrimaryStandardButton(
                            modifier = Modifier
                                .weight(1f)
                                .skeletonable(minWidth = 100.dp, minHeight = 48.dp),
                            text = stringResource(R.string.payment_amount_send_button_title),
                            loading = userPaymentUiState.isLoading,
                            enabled = isSendEnabled && !userPaymentUiState.isLoading,
                            icon = painterResource(R.drawable.ic_arrow_up_16),
                            iconPosition = IconPosition.Left,
                            onClick = onSendClick,
                        )
                    }

                else ->
                    LargePrimaryStandardButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .skeletonable(minWidth = 100.dp, minHeight = 48.dp),
                        text = stringResource(R.string.payment_amount_send_button_title),
                        loading = userPaymentUiState.isLoading,
                        enabled = isSendEnabled && !userPaymentUiState.isLoading,
                        onClick = onSendClick,
                    )
            }
            // Add small spacer between button and keyboard
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))

            // Payment Keypad
            PaymentKeypad(
                modifier = Modifier.fillMaxWidth(),
                enabled = !userPaymentUiState.isLoading,
                decimalEnabled = paymentUiState.isDecimalSeparatorEnabled,
                cancelEnabled = paymentUiState.isCancelEnabled,
                showOperators = paymentUiState.isOperatorsVisible,
                operatorsEnabled = paymentUiState.amount.isMoreThanZero() || paymentUiState.isInCalculationMode,
                onButtonPressed = { keypadButton ->
                    onKeypadAction(NewPaymentAction.KeypadButtonPressed(keypadButton))
                },
                onLongButtonPressed = { keypadButton ->
                    onKeypadAction(NewPaymentAction.KeypadButtonLongPressed(keypadButton))
                },
            )
        }
    }
}
