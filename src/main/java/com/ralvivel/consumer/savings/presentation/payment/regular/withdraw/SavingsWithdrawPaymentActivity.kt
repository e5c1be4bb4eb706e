package com.ralvivel.consumer.savings.presentation.payment.regular.withdraw

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.ralvivel.base.BaseActivity
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.payment.base.model.NewPaymentAction
import com.ralvivel.consumer.payment.base.model.NewPaymentState
import com.ralvivel.consumer.payment.base.model.PaymentEvents
import com.ralvivel.consumer.payment.base.model.PaymentResultEvents
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.savings.di.DaggerSavingsComponent
import com.ralvivel.consumer.savings.presentation.payment.regular.withdraw.models.SavingsWithdrawPaymentAction
import com.ralvivel.consumer.savings.presentation.payment.regular.withdraw.models.SavingsWithdrawPaymentState
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.ErrorDialogFragment
import com.ralvivel.customer.newpayment.notification.notificationPaymentSent
import com.ralvivel.shared.payment.ui.composables.topbar.PaymentTopBar

/**
 * Each instance requires isLoggedProtected = true from BaseActivity; the handling of that flag
 * lives in BaseActivity.
 */
internal class SavingsWithdrawPaymentActivity : BaseActivity(isLoggedProtected = true) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs after super.onCreate and before setContent, so injected members exist
        // before the first composition. The cast fails if the application object is not App.
        DaggerSavingsComponent.factory()
            .create((applicationContext as App).appComponent)
            .inject(this)

        setContent {
            SatisTheme {
                onCreateContent(activity = this@SavingsWithdrawPaymentActivity)
            }
        }
    }

    @Composable
    internal fun WithdrawEventHandler(model: SavingsWithdrawPaymentViewModel) {
        // Keyed on the activity, so the handler is built once per instance and not on every
        // recomposition.
        val onEvent: (PaymentEvents) -> Unit = remember(this) {
            { event ->
                when (event) {
                    is PaymentResultEvents.PaymentDone -> {
                        // Tells the caller to reload its details after a successful withdrawal
                        setResult(
                            Activity.RESULT_OK,
                            Intent().putExtra("REFRESH_DETAILS", true),
                        )
                        // finish() only schedules closing, so the notification call below still
                        // runs. It uses applicationContext, not the closing activity.
                        finish()
                        notificationPaymentSent(
                            context = applicationContext,
                            transactionId = event.transactionId,
                            paymentType = event.paymentType,
                            entityName = event.paymentFrom,
                        )
                    }
                    is PaymentResultEvents.PaymentError -> {
                        // On error the activity stays open and sets no result. Only PaymentDone
                        // returns RESULT_OK.
                        ErrorDialogFragment.newInstance(
                            errorMessage = getString(R.string.error_generic),
                            errorTitle = getString(R.string.error_generic_title),
                        ).show(supportFragmentManager, "ERROR")
                    }
                }
            }
        }
        CollectEventsWithLifecycle(model.events, onEvent)
    }

    @Composable
    internal fun WithdrawContent(
        uiState: SavingsWithdrawPaymentState,
        newPaymentState: NewPaymentState,
        onUser: (SavingsWithdrawPaymentAction) -> Unit,
        onPaymentAction: (NewPaymentAction) -> Unit,
    ) {
        // withdrawContentBody runs at each composition and must return the Scaffold content
        // lambda, which receives the Scaffold padding.
        Scaffold(
            topBar = { WithdrawTopBar(state = uiState) },
            containerColor = SatisTheme.colorScheme.background,
            content = withdrawContentBody(
                uiState = uiState,
                newPaymentState = newPaymentState,
                onUser = onUser,
                onPaymentAction = onPaymentAction,
            ),
        )
    }

    @Composable
    private fun WithdrawTopBar(state: SavingsWithdrawPaymentState) {
        // The back click finishes without setResult, so the caller gets Android's default
        // RESULT_CANCELED and no refresh extra. The title joins two strings with a single space.
        PaymentTopBar(
            label = stringResource(id = R.string.plans_invest_withdraw_funds_title),
            onClick = remember(this) { { finish() } },
            modifier = Modifier.maestroTag("plans_invest_withdraw_funds_title"),
            title = "${stringResource(id = R.string.generic_key_to)} ${stringResource(id = R.string.balance_title)}",
            isLoading = false,
            startContent = { withdrawTopBarContent(state) },
        )
    }

    /**
     * The content colour is provided so previewed composables reading LocalContentColor get the
     * icon colour.
     */
    @Composable
    private fun WithdrawContentPreview() {
        SatisTheme {
            CompositionLocalProvider(
                LocalContentColor provides colorResource(R.color.icn_over_background),
            ) {
                withdrawContentPreviewBody(
                    activity = this@SavingsWithdrawPaymentActivity,
                )
            }
        }
    }
}
