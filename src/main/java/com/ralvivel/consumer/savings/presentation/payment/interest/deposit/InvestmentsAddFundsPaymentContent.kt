/*
 * Builds the add-funds payment screen for an activity. It creates the view model through a factory
 * carrying an exception handler, collects both of its state flows with lifecycle awareness, and
 * passes them with a shared snackbar host to the activity's content composable. Back presses and
 * dialog buttons reach the view model as NavigateBack or DismissDialog actions. A denial dialog
 * appears from a saveable flag that only the activity's event handler changes, through the setter
 * handed to it.
 */
package com.ralvivel.consumer.savings.presentation.payment.interest.deposit

import androidx.activity.compose.BackHandler
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.composables.dialog.SatisDialog
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.savings.presentation.payment.interest.deposit.models.InvestmentsAddFundsPaymentAction

/**
 * Holds the activity to build the exception handler, call its composable extensions and launch the
 * address screen.
 */
internal class InvestmentsAddFundsPaymentContent(
    private val activity: InvestmentsAddFundsPaymentActivity
) {
    @Composable
    fun Content() {
        // Remembered so the factory gets the same exception handler on every recomposition.
        val createViewModel = remember(activity) { InvestmentsAddFundsPaymentActivityArchExceptionHandler(activity) }
        val viewModel = viewModel<InvestmentsAddFundsPaymentViewModel>(
            factory = DefaultViewModelFactory(createViewModel, InvestmentsAddFundsPaymentViewModel::class.java),
        )

        val uiState = viewModel.uiState.collectAsStateWithLifecycle()
        val newPaymentUiState = viewModel.paymentUiState.collectAsStateWithLifecycle()
        val snackbarHostState = remember { SnackbarHostState() }
        // rememberSaveable keeps the dialog open across configuration changes such as rotation,
        // where plain remember would reset it to false.
        val isDenialDialogVisible = rememberSaveable { mutableStateOf(false) }
        // Rebuilt on each recomposition as the bold warning, one space, then the unstyled
        // description.
        val denialWarning = buildAnnotatedString {
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                append(stringResource(R.string.saving_operation_denied_plan_not_active_warning))
            }

            append(" ")

            append(stringResource(R.string.saving_operation_denied_plan_not_active_description))
        }

        if (isDenialDialogVisible.value) {
            SatisDialog(
                title = AnnotatedString(stringResource(R.string.error_generic_title)),
                description = denialWarning,
                dismissText = stringResource(android.R.string.cancel),
                confirmationText = stringResource(android.R.string.ok),
                onDismiss = remember(viewModel) {
                    {
                        viewModel.onUser(
                            InvestmentsAddFundsPaymentAction.DismissDialog
                        )
                    }
                },
                onConfirmation = remember(viewModel, activity) {
                    {
                        // Sends DismissDialog first, then opens the address-editing target from
                        // the activity's junction settings.
                        viewModel.onUser(
                            InvestmentsAddFundsPaymentAction.DismissDialog
                        )
                        activity.startActivity(activity.junction.settings.editAddress)
                    }
                }
            )
        }

        BackHandler(
            onBack = remember(viewModel) {
                {
                    viewModel.onUser(InvestmentsAddFundsPaymentAction.NavigateBack)
                }
            }
        )

        // The event handler receives the flag's setter, so showing or hiding the denial dialog is
        // decided there, not by the dialog buttons.
        activity.AddFundsEventHandler(
            model = viewModel,
            state = snackbarHostState,
            message = uiState.value.snackbarTitle,
            onDialogVisible = remember(isDenialDialogVisible) {
                { value: Boolean -> isDenialDialogVisible.value = value }
            },
        )

        // Keyed on viewModel, so AddFundsContent gets the same callback instance across
        // recompositions until the view model changes.
        val onAmountChange = remember(viewModel) { InvestmentsAddFundsPaymentActivityOnUserReference(viewModel) }

        val onPaymentAction = remember(viewModel) { InvestmentsAddFundsPaymentActivityOnPaymentActionReference(viewModel) }

        activity.AddFundsContent(
            uiState = uiState.value,
            newPaymentState = newPaymentUiState.value,
            snackbarHostState = snackbarHostState,
            onUser = onAmountChange,
            payUser = onPaymentAction
        )
    }
}
