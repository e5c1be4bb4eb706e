/*
 * Builds the withdraw payment screen by getting a view model from a factory that pairs it with a
 * ViewModelExceptionHandler for the activity, then collecting its two state flows. The main
 * content sits under a modal bottom sheet that starts hidden, and the sheet holds the review
 * content. That review content gets a launcher for an activity result, and a RESULT_OK result
 * sends OrderConfirmButtonPressed back to the view model.
 */
package com.ralvivel.consumer.savings.presentation.payment.interest.withdraw

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.composables.bottomsheet.StandardBottomSheet
import com.ralvivel.consumer.savings.presentation.payment.interest.withdraw.models.InvestmentsWithdrawPaymentAction

@ExperimentalMaterialApi
@Composable
internal fun InvestmentsWithdrawPaymentScreen(
    activity: InvestmentsWithdrawPaymentActivity
) {
    // viewModel() returns the same instance for this owner across recompositions, so the factory
    // only runs when no instance exists yet.
    val viewModel: InvestmentsWithdrawPaymentViewModel = viewModel(
        factory = DefaultViewModelFactory(
            ViewModelExceptionHandler(activity),
            InvestmentsWithdrawPaymentViewModel::class.java
        )
    )
    // Each flow is collected only while the lifecycle is at least STARTED; the State holders, not
    // their values, are passed down.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val paymentUiState = viewModel.paymentUiState.collectAsStateWithLifecycle()
    // With skipHalfExpanded set to true, the sheet moves only between Hidden and Expanded.
    val sheetState =
        rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            // Only a RESULT_OK from the launched activity confirms the order.
            Activity.RESULT_OK -> viewModel.onUser(InvestmentsWithdrawPaymentAction.OrderConfirmButtonPressed)
            // A canceled result leaves the state unchanged, and any other code matches no branch.
            Activity.RESULT_CANCELED -> { /* NO OP */
            }
        }
    }

    // Runs on every composition with the same sheetState the sheet below uses.
    activity.WithdrawEventHandler(
        model = viewModel,
        state = sheetState
    )

    StandardBottomSheet(
        sheetState = sheetState,
        sheetContent = {
            ReviewPaymentContent(
                viewModel = viewModel,
                activity = activity,
                paymentUiState = paymentUiState,
                checkPinLauncher = launcher,
                uiState = uiState
            )
        },
        screenContent = {
            WithdrawContentHost(
                activity = activity,
                viewModel = viewModel,
                uiState = uiState,
                paymentUiState = paymentUiState
            )
        }
    )
}
