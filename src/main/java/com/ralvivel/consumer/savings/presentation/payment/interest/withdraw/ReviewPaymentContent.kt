/*
 * Shows the review bottom sheet for an investment withdrawal and decides what pressing proceed
 * does. Both screen states arrive as Compose State, so reading their values here makes the sheet
 * recompose when either one changes. On proceed, confirmOrAuthenticate either opens the PIN screen
 * through the caller's launcher or sends the confirm action to the view model. The PIN result is
 * handled wherever that launcher was registered, not in this code.
 */
package com.ralvivel.consumer.savings.presentation.payment.interest.withdraw

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.ralvivel.consumer.payment.base.model.NewPaymentState
import com.ralvivel.consumer.savings.presentation.payment.interest.withdraw.models.InvestmentsWithdrawPaymentAction
import com.ralvivel.consumer.savings.presentation.payment.interest.withdraw.models.InvestmentsWithdrawPaymentState
import com.ralvivel.customer.auth.checkpin.CheckPinActivity
import com.ralvivel.customer.auth.checkpin.PinType
import com.ralvivel.shared.payment.ui.composables.review.ReviewPaymentBottomSheet

@Composable
internal fun ColumnScope.ReviewPaymentContent(
    viewModel: InvestmentsWithdrawPaymentViewModel,
    activity: InvestmentsWithdrawPaymentActivity,
    paymentUiState: State<NewPaymentState>,
    checkPinLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    uiState: State<InvestmentsWithdrawPaymentState>,
) {
    // The amount comes from the shared payment state, and the other fields come from the withdraw
    // state. canWithdraw is fed from isStandardPlan. The after-taxes info callback only forwards
    // an action to the view model.
    ReviewPaymentBottomSheet(
        isLoading = uiState.value.isLoading,
        amount = paymentUiState.value.amount,
        hasTax = uiState.value.isTaxPayer,
        withdrawIsFromMMF = uiState.value.isMoneyMarketFund,
        canWithdraw = uiState.value.isStandardPlan,
        imageUrl = uiState.value.imageUrl,
        text = uiState.value.name,
        processingTimeBusinessDays = uiState.value.processingTimeBusinessDays,
        onTransferAutoFunding = {
            viewModel.onUser(InvestmentsWithdrawPaymentAction.AfterTaxesInfoTapped)
        },
        onProceed = {
            with(activity) {
                confirmOrAuthenticate(
                    activity = activity,
                    launcher = checkPinLauncher,
                    model = viewModel,
                    state = paymentUiState,
                )
            }
        },
    )
}

// Asks for the PIN when strong authentication is required, otherwise confirms the order directly
private fun confirmOrAuthenticate(
    activity: InvestmentsWithdrawPaymentActivity,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    model: InvestmentsWithdrawPaymentViewModel,
    state: State<NewPaymentState>
) {
    // The amount is passed through toCents before the strong-authentication check, so the counter
    // decides on the converted value.
    if (activity.scaCounter.isInvestWithdrawAuthenticationNeeded(amount = state.value.amount.toCents())) {
        // The PIN screen allows fingerprint unlock and shows forgot-PIN. REORDER_TO_FRONT brings
        // an already running instance forward instead of stacking a new one, and NO_ANIMATION
        // skips the transition.
        val intent = CheckPinActivity.newIntent(
            context = activity,
            unlockWithFingerprint = true,
            showForgotPin = true,
            pinType = PinType.ScaPaymentLocked
        ).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        launcher.launch(intent)
    } else {
        model.onUser(InvestmentsWithdrawPaymentAction.OrderConfirmButtonPressed)
    }
}
