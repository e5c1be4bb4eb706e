/*
 * Draws the add-funds payment screen as an object that implements a composable function of the
 * scaffold's inner padding. From top to bottom it shows a selected-wallet row that can open a
 * wallet picker sheet, a centred amount area with a status chip and an optional limit warning, and
 * then a bottom block with the add-funds button, the disclaimer and the numeric keypad. Every
 * value shown is read from two state objects given at construction. User input leaves in two ways:
 * screen events go through onUser, and keypad presses go through onPaymentAction. The only state
 * held here is the sheet's open flag, and the activity is used only to build the disclaimer text.
 */
package com.ralvivel.consumer.savings.presentation.payment.interest.deposit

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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.invest.presentation.components.SelectedWallet
import com.ralvivel.consumer.invest.presentation.components.WalletBottomSheet
import com.ralvivel.consumer.payment.base.model.NewPaymentAction
import com.ralvivel.consumer.payment.base.model.NewPaymentState
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.savings.presentation.payment.interest.deposit.models.InvestmentsAddFundsPaymentAction
import com.ralvivel.consumer.savings.presentation.payment.interest.deposit.models.InvestmentsAddFundsPaymentState
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.payment.ui.composables.amount_display.EditableWalletAmount
import com.ralvivel.shared.payment.ui.composables.chips.MosaicoPaymentChip
import com.ralvivel.shared.payment.ui.composables.keypad.KeypadButtonType
import com.ralvivel.shared.payment.ui.composables.keypad.PaymentKeypad

/**
 * Because it implements the function type directly, an instance can be passed wherever a
 * PaddingValues content lambda is expected. The state objects are constructor vals, so new state
 * reaches the screen only through a new instance.
 */
class InvestmentsAddFundsPaymentActivityAddFundsContentLambda(
    private val onUser: (InvestmentsAddFundsPaymentAction) -> Unit,
    private val uiState: InvestmentsAddFundsPaymentState,
    private val paymentUiState: NewPaymentState,
    private val activity: InvestmentsAddFundsPaymentActivity,
    private val onPaymentAction: (NewPaymentAction) -> Unit,
) : @Composable (PaddingValues) -> Unit {
    /**
     * Several click handlers are wrapped in remember keyed on the callback they call. The lambda
     * is then rebuilt only when that callback changes, not on every recomposition.
     */
    @Composable
    override fun invoke(innerPadding: PaddingValues) {
                    // This uses remember, not rememberSaveable, so the sheet's open flag lasts
                    // across recompositions but is not saved with instance state. Only this method
                    // writes it: a multi-wallet row click sets it to true, and dismiss or confirm
                    // sets it back to false.
                    val showBottomSheet = remember { mutableStateOf(false) }
                    if (showBottomSheet.value) {
                        // This is sent from an effect, so it goes out once each time the
                        // sheet opens, not on every recomposition while it stays open.
                        LaunchedEffect(Unit) {
                            onUser(InvestmentsAddFundsPaymentAction.ShowBottomSheet)
                        }
                        // A null wallet list is passed as an empty list. The preselected id is the
                        // first wallet flagged isSelected, or null when there is no list or no
                        // wallet is flagged.
                        WalletBottomSheet(
                            onDismiss = remember { { showBottomSheet.value = false } },
                            walletList = uiState.walletList.orEmpty(),
                            tempSelectedWalletId = uiState.walletList?.firstOrNull { it.isSelected }?.id,
                            showDisclaimer = true,
                            onConfirmAction = remember(onUser) { { walletId: String? ->
                                showBottomSheet.value = false
                                // The sheet is closed locally before the choice is reported. The
                                // walletId, which may be null, goes to the state owner. This
                                // composable never changes walletList itself, so a new selection
                                // appears only through a new uiState.
                                onUser(InvestmentsAddFundsPaymentAction.WalletSelected(walletId))
                            } },
                            businessDaysForInvestTopUp = uiState.businessDaysForInvestTopUp,
                        )
                    }

                    // The inner padding is applied first and the horizontal spacing after it, so
                    // the two add up on each side instead of one replacing the other.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(innerPadding)
                            .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The row is hidden while wallets are loading. It is also skipped when no
                        // wallet is flagged isSelected.
                        if (!uiState.isLoadingWallet) {
                            uiState.walletList?.firstOrNull { it.isSelected }?.let {wallet ->
                                val hasMultipleWallets = (uiState.walletList?.size ?: 0) > 1
                                // The business-days text falls back to the wallet's own
                                // description when uiState.businessDaysForInvestTopUp is an empty
                                // string.
                                SelectedWallet(
                                    modifier = Modifier.fillMaxWidth(),
                                    wallet = wallet,
                                    businessDaysForInvestTopUp = uiState.businessDaysForInvestTopUp.ifEmpty { wallet.description },
                                    fromPaymentView = true,
                                    onClick = remember(hasMultipleWallets) { {
                                        // The lambda is keyed on hasMultipleWallets, so the value
                                        // it captures stays current when the wallet count crosses
                                        // one.
                                        if (hasMultipleWallets) {
                                            showBottomSheet.value = true
                                        }
                                    } },
                                    disabled = !hasMultipleWallets
                                )
                            }
                        }

                        // weight(1f) gives this box all the height left over after the wallet row
                        // and the bottom block. The amount area is centred in that gap, and the
                        // button and keypad stay pinned to the bottom.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f)
                        ) {
                            Column(
                                modifier = Modifier.align(Alignment.Center),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // This repeats the selection lookup from the wallet row, taking
                                // the first wallet with isSelected. It is null when the list is
                                // missing or nothing is selected.
                                val selectedWallet = uiState.walletList?.firstOrNull { it.isSelected }
                                // Both the balance chip and the fallback chip are gated on
                                // isLoadingWallet, so a balance wallet keeps the arrow chip
                                // while an add-funds request is running.
                                val shouldShowBalanceChip = selectedWallet?.isBalance == true && !uiState.isLoadingWallet
                                val shouldShowOtherChip = !uiState.isLoadingWallet && !shouldShowBalanceChip

                                // Cases: if isLoadingWallet is true, no chip is drawn. If a
                                // balance wallet is selected and not loading, the arrow chip is
                                // drawn. If a non-balance wallet is selected, or no wallet is
                                // selected at all, the info chip is drawn. At most one branch
                                // runs.
                                when {
                                    shouldShowBalanceChip -> {
                                        // Only this chip receives the max-amount warning flag. The
                                        // info chip below shows the same title with no warning
                                        // state.
                                        MosaicoPaymentChip(
                                            icon = {
                                                Icon(
                                                    painter = painterResource(R.drawable.ic_arrow),
                                                    contentDescription = null,
                                                    modifier = Modifier.height(16.dp)
                                                )
                                            },
                                            title = uiState.title,
                                            modifier = Modifier.animateContentSize(),
                                            warning = paymentUiState.isMaxAmountReached,
                                        )
                                    }

                                    shouldShowOtherChip -> {
                                        MosaicoPaymentChip(
                                            icon = {
                                                Icon(
                                                    painter = painterResource(R.drawable.ic_info),
                                                    contentDescription = null,
                                                    modifier = Modifier.height(16.dp)
                                                )
                                            },
                                            title = uiState.title,
                                            modifier = Modifier.animateContentSize()
                                        )
                                    }
                                }
                                // This spacer is always drawn, even when neither chip is shown, so
                                // the gap above the amount stays the same during wallet loading.
                                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_1)))
                                // Both the formatted money and the raw typed string come from the
                                // payment state, which keypad actions update elsewhere. The
                                // highlight uses the paragraph colour while the value is a
                                // placeholder and the title colour once a real amount is entered.
                                EditableWalletAmount(
                                    money = paymentUiState.amount,
                                    userInputString = paymentUiState.rawInputString,
                                    highlightColor = if (paymentUiState.isPlaceholder) {
                                        colorResource(id = R.color.txt_copy_paragraph)
                                    } else {
                                        colorResource(id = R.color.txt_copy_title)
                                    },
                                    defaultColor = colorResource(id = R.color.txt_copy_placeholder)
                                )

                                uiState.walletList?.firstOrNull { it.isSelected }?.let {
                                    // The limit warning area applies only to a selected
                                    // non-balance wallet and only after wallets finish loading. A
                                    // balance wallet shows its limit through the arrow chip's
                                    // warning flag instead.
                                    if (!it.isBalance && uiState.isLoadingWallet.not()) {
                                        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_1)))
                                        // A limit applies when the amount has reached the maximum
                                        // or when the maximum itself is zero. For example, with
                                        // maxAmount 0 and nothing typed, this is already true.
                                        val isMaxAmountOrZero =
                                            paymentUiState.isMaxAmountReached || paymentUiState.maxAmount.isZero()
                                        // The alert background and warning text colours are chosen
                                        // when a limit applies. Otherwise the secondary action
                                        // colours are chosen.
                                        val chipColor = if (isMaxAmountOrZero) {
                                            colorResource(R.color.bg_states_alert)
                                        } else {
                                            colorResource(R.color.action_color_secondary_bg_default)
                                        }
                                        val chipContentColor = if (isMaxAmountOrZero) {
                                            colorResource(R.color.text_color_warning_bold)
                                        } else {
                                            colorResource(R.color.action_color_ghost_elements)
                                        }
                                        // The warning chip is only shown when a limit applies and there is text to explain it
                                        if (isMaxAmountOrZero && uiState.maxAmountDescription.isNotEmpty()) {
                                            // This is a full-radius pill whose tap sends
                                            // WarningChipPressed without a ripple, leaving it to
                                            // the action handler to respond.
                                            Surface(
                                                shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_full)),
                                                color = chipColor,
                                                modifier = Modifier.clickableWithoutRipple(onClick = remember(onUser) { {
                                                    onUser(InvestmentsAddFundsPaymentAction.WarningChipPressed)
                                                } })
                                            ) {
                                                Text(
                                                    text = uiState.maxAmountDescription,
                                                    color = chipContentColor
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // This block has no weight, so it takes only the height its content needs,
                        // and the weighted box above absorbs the rest of the screen.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Enabled and loading are separate inputs. While only isLoadingWallet
                            // is true, a positive amount still leaves the button enabled while it
                            // shows loading. An amount of zero disables it in every case.
                            StandardPrimaryButton(
                                text = stringResource(R.string.investment_details_add_funds_button),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .maestroTag("investment_details_add_funds_button"),
                                enabled = paymentUiState.amount.isMoreThanZero() && !uiState.isLoading,
                                loading = uiState.isLoading || uiState.isLoadingWallet,
                                onClick = remember(onUser) { { onUser(InvestmentsAddFundsPaymentAction.AddFundsButtonPressed) } },
                            )
                            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))
                            // The disclaimer text and its test tag switch on the same isTaxPayer
                            // flag, so the tag always matches the text variant shown. Tapping the
                            // text sends InfoDocumentTapped.
                            Text(text = activity.getDisclaimerText(uiState.isTaxPayer),
                                textAlign = TextAlign.Center,
                                style = SatisTheme.typography.labelMedium,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .maestroTag(
                                        if (uiState.isTaxPayer) "plan_invest_creation_scheduled_buy_order_disclaimer"
                                        else "plan_invest_creation_scheduled_buy_order_disclaimer_no_tax_withholding"
                                    )
                                    .clickableWithoutRipple(onClick = remember(onUser) { {
                                        onUser(InvestmentsAddFundsPaymentAction.InfoDocumentTapped)
                                    } }),)
                            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))
                            // The keypad is disabled only while isLoading, not while wallets load.
                            // Presses go to onPaymentAction as NewPaymentAction values, separate
                            // from the screen's onUser actions. Whether the decimal and cancel
                            // keys work is decided by the payment state.
                            PaymentKeypad(
                                modifier = Modifier.fillMaxWidth(),
                                enabled = !uiState.isLoading,
                                decimalEnabled = paymentUiState.isDecimalSeparatorEnabled,
                                cancelEnabled = paymentUiState.isCancelEnabled,
                                onButtonPressed = remember(onPaymentAction) { { it: KeypadButtonType ->
                                    onPaymentAction(
                                        NewPaymentAction.KeypadButtonPressed(
                                            it
                                        )
                                    )
                                } },
                                onLongButtonPressed = remember(onPaymentAction) { { it: KeypadButtonType ->
                                    onPaymentAction(
                                        NewPaymentAction.KeypadButtonLongPressed(
                                            it
                                        )
                                    )
                                } },
                            )
                        }
                    }
                }
}
