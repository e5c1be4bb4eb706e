/*
 * Runs the screen for adding funds to a savings plan as a Compose activity, after building a
 * Dagger savings component from the application's app component and injecting into it. The view
 * model's event stream is handled in AddFundsEventHandler. A finished payment returns an OK
 * result, closes the screen and posts a payment-sent notification. A payment error opens an error
 * dialog, and a third event type shows a snackbar. AddFundsContent builds a scaffold whose top bar
 * shows the state's subtitle and whose snackbar host shares its SnackbarHostState with the event
 * handler, then passes both action callbacks to the body content.
 */
package com.ralvivel.consumer.savings.presentation.payment.regular.deposit

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ralvivel.base.BaseActivity
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.payment.base.model.NewPaymentAction
import com.ralvivel.consumer.payment.base.model.NewPaymentState
import com.ralvivel.consumer.payment.base.model.PaymentResultEvents
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.savings.di.DaggerSavingsComponent
import com.ralvivel.consumer.savings.presentation.payment.regular.deposit.models.SavingsAddFundsPaymentAction
import com.ralvivel.consumer.savings.presentation.payment.regular.deposit.models.SavingsAddFundsPaymentEvents
import com.ralvivel.consumer.savings.presentation.payment.regular.deposit.models.SavingsAddFundsPaymentState
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.ErrorDialogFragment
import com.ralvivel.customer.newpayment.notification.notificationPaymentSent
import com.ralvivel.shared.payment.ui.composables.topbar.PaymentTopBar
import kotlinx.coroutines.launch

class SavingsAddFundsPaymentActivity : BaseActivity(true) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast assumes the application object is App; any other Application class makes this
        // throw a ClassCastException before any UI is set.
        DaggerSavingsComponent.factory()
            .create((applicationContext as App).appComponent)
            .inject(this)
        // Injection above runs before setContent, so it has finished before the first composition
        // starts.
        setContent {
            SatisTheme {
                OnCreateContent()
            }
        }
    }

    @Composable
    internal fun AddFundsEventHandler(
        viewModel: SavingsAddFundsPaymentViewModel,
        snackbarHostState: SnackbarHostState
    ) {
        val coroutineScope = rememberCoroutineScope()
        // stringResource is composable and cannot be called inside the event lambda, so the text
        // is resolved here during composition and captured for the snackbar branch.
        val fundsAddedToastText = stringResource(R.string.plans_invest_first_deposit_title)
        viewModel.events.CollectEventsWithLifecycle {
            // The when is a statement with no else, so any event that matches none of these
            // branches is ignored.
            when (it) {
                is PaymentResultEvents.PaymentDone -> {
                    // The result is set before finish so the calling screen receives RESULT_OK
                    // with REFRESH_DETAILS set to true.
                    setResult(RESULT_OK, Intent().putExtra("REFRESH_DETAILS", true))
                    this.finish()
                    // finish does not stop this block, so the notification is still posted. It
                    // uses the application context, which outlives the closing activity.
                    applicationContext.notificationPaymentSent(
                        it.transactionId,
                        paymentType = it.paymentType,
                        paymentFrom = it.paymentFrom,
                    )
                }

                is PaymentResultEvents.PaymentError -> {
                    // Every payment error shows the same generic title and message, whatever the
                    // event carries, in a dialog added under the tag "ERROR".
                    val textMessage = getString(R.string.error_generic)
                    ErrorDialogFragment.newInstance(
                        message = textMessage,
                        title = getString(R.string.error_generic_title)
                    ).show(this.supportFragmentManager, "ERROR")
                }

                is SavingsAddFundsPaymentEvents.ShowMoneyBoxCreatedToast -> {
                    // showSnackbar suspends until the snackbar is dismissed, so it runs in the
                    // composition's scope instead of holding up the event collector.
                    coroutineScope.launch {
                        snackbarHostState.showSnackbar(fundsAddedToastText)
                    }
                }
            }
        }
    }

    @Composable
    internal fun AddFundsContent(
        uiState: SavingsAddFundsPaymentState,
        paymentUiState: NewPaymentState,
        snackbarHostState: SnackbarHostState,
        onUserAction: (SavingsAddFundsPaymentAction) -> Unit,
        onUserPaymentAction: (NewPaymentAction) -> Unit
    ) {
        // This must be given the same SnackbarHostState as AddFundsEventHandler, or that handler's
        // snackbar requests would not show here.
        Scaffold(
            topBar = {
                AddFundsTopBar(uiState)
            },
            snackbarHost = {
                SnackbarHost(
                    hostState = snackbarHostState,
                    snackbar = ComposableSingletonsSavingsAddFundsPaymentActivity.firstDepositSnackbar,
                )
            },
            containerColor = SatisTheme.colorScheme.background
        ) { paddingValues ->
            SavingsAddFundsPaymentActivityAddFundsContent(
                paymentUiState = paymentUiState,
                uiState = uiState,
                onUser = onUserAction,
                onPaymentAction = onUserPaymentAction,
            )(paddingValues)
        }
    }

    @Composable
    private fun AddFundsTopBar(state: SavingsAddFundsPaymentState) {
        PaymentTopBar(
            title = stringResource(R.string.investment_details_add_funds_button),
            onBackClick = { finish() },
            modifier = Modifier.maestroTag("investment_details_add_funds_button"),
            subtitle = state.subtitle,
        )
    }

    @Suppress("UnusedPrivateMember")
    @Composable
    private fun AddFundsContentPreview() {
        SatisTheme {
            // Descendants that read LocalContentColor get the icon-over-background color resource
            // here instead of the default.
            CompositionLocalProvider(LocalContentColor provides colorResource(R.color.icn_over_background)) {
                AddFundsContentPreviewContent()
            }
        }
    }
}
