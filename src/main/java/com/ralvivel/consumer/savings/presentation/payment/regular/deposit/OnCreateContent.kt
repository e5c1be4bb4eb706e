/*
 * Connects the add-funds screen to its view model and feeds its state into the layout. A factory
 * passes view-model exceptions to the activity's archExceptionHandler. The view model's two state
 * flows are collected with lifecycle awareness. One snackbar host is shared by the event handler
 * and the content, and the action callbacks are remembered.
 */
package com.ralvivel.consumer.savings.presentation.payment.regular.deposit

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.payment.base.model.NewPaymentAction
import com.ralvivel.consumer.savings.presentation.payment.regular.deposit.models.SavingsAddFundsPaymentAction

@Composable
internal fun SavingsAddFundsPaymentActivity.OnCreateContent() {
    val activity = this
    // Remembered per activity, so the factory gets the same handler reference on each
    // recomposition.
    val onArchReceive: (BaseViewModel.ExceptionData) -> Unit = remember(activity) {
        activity::archExceptionHandler
    }
    val vmFactory = DefaultViewModelFactory(
        onArchReceive,
        SavingsAddFundsPaymentViewModel::class.java
    )
    // viewModel returns the instance already held by the current owner, so the factory only runs
    // when none exists yet.
    val vm: SavingsAddFundsPaymentViewModel = viewModel(factory = vmFactory)

    // Collection pauses while the lifecycle is below STARTED and resumes with the latest value.
    val uiState by vm.uiState.collectAsStateWithLifecycle()
    val paymentUiState by vm.paymentUiState.collectAsStateWithLifecycle()

    val snackBarHostState: SnackbarHostState = remember { SnackbarHostState() }
    // Uses the same host passed to the content, so snackbars started by events appear in the shown
    // layout.
    AddFundsEventHandler(vm, snackBarHostState)

    AddFundsContent(
        uiState = uiState,
        paymentUiState = paymentUiState,
        snackbarHostState = snackBarHostState,
        onUserAction = remember<(SavingsAddFundsPaymentAction) -> Unit>(vm) { vm::onUser },
        onUserPaymentAction = remember<(NewPaymentAction) -> Unit>(vm) { vm::onUser }
    )
}
