/*
 * Builds the Compose UI for the add-money payment screen. It reads two state flows from the
 * activity's view model and forwards one-off effects to an activity collector. User actions go to
 * the view model. A saveable flag, raised by the activity's event handler, decides whether the
 * IBAN selection sheet is shown.
 */
package com.ralvivel.consumer.budget.presentation.add_money

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralvivel.consumer.budget.presentation.add_money.models.AddMoneyAction
import com.ralvivel.shared.core.ui.OnLifecycleEvent

@Suppress("CyclomaticComplexMethod", "LongMethod")
class AddMoneyPaymentContent(private val activity: AddMoneyPaymentActivity) {

    @Composable
    fun Content() {
        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
        // state stops updating while the screen is in the background.
        val uiState by activity.viewModel.uiState.collectAsStateWithLifecycle()
        val paymentUiState by activity.viewModel.paymentUiState.collectAsStateWithLifecycle()
        // Kept with rememberSaveable so an open IBAN sheet stays open after the activity is
        // recreated; only the event handler callback below changes it.
        val showIbanBottomSheet = rememberSaveable { mutableStateOf(false) }

        // Keyed on Unit, so the effect collector starts once when Content enters composition and
        // is not restarted on recomposition.
        LaunchedEffect(Unit) {
            activity.viewModel.effect.collect(activity.AddMoneyPaymentEffect())
        }

        // Sends the reset action on every resume, including the first one and each return from
        // another screen.
        OnLifecycleEvent(Lifecycle.Event.ON_RESUME) {
            activity.viewModel.onUser(AddMoneyAction.OptionalResetTopUpMethod)
        }

        activity.AddMoneyEventHandler(activity.viewModel) { showIbanBottomSheet.value = it }

        if (showIbanBottomSheet.value) {
            SelectIbanBottomSheet(uiState, activity.viewModel::selectIbanHandler)
        }

        activity.AddMoneyPaymentScreen(
            uiState = uiState,
            paymentUiState = paymentUiState,
            onAction = { action ->
                if (action == AddMoneyAction.InfoButtonPressed) {
                    // The info button is handled by the activity itself and never reaches the view
                    // model; every other action is forwarded.
                    activity.showInfoMethodBottomSheetBottomSheet()
                } else {
                    activity.viewModel.onUser(action)
                }
            },
            screenHandler = activity.viewModel::addMoneyScreenHandler,
        )
    }
}
