/*
 * Runs a screen for withdrawing money from a savings plan. It injects its dependencies and builds
 * a view model, then collects two state flows from it: the screen state (subtitle, loading) and
 * the payment state (amount, raw input, limits, keypad flags). It renders a chip, the amount, a
 * withdraw button and a keypad, and sends every user action to the view model's onUser. One-off
 * events come back through the view model's event stream. A successful payment returns RESULT_OK
 * with a refresh flag, finishes the activity and posts a notification. A payment error shows a
 * generic error dialog.
 */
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
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.models.Money
import com.ralvivel.shared.payment.ui.composables.amount_display.EditableWalletAmount
import com.ralvivel.shared.payment.ui.composables.chips.MosaicoPaymentChip
import com.ralvivel.shared.payment.ui.composables.keypad.PaymentKeypad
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
 * Each instance requires the PIN (isPinRequired = true); the handling of that flag lives in
 * BaseActivity.
 */
internal class SavingsWithdrawPaymentActivity : BaseActivity(true) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs after super.onCreate and before setContent, so injected members already
        // exist when composition first runs. The cast throws ClassCastException if the application
        // object is not an App.
        DaggerSavingsComponent.factory()
            .create((applicationContext as App).appComponent)
            .inject(this)

        // The screen is wrapped in SatisTheme so that SatisTheme.colorScheme inside the Scaffold
        // resolves to this theme.
        setContent {
            SatisTheme {
                WithdrawScreen()
            }
        }
    }

    @Composable
    internal fun WithdrawEventHandler(model: SavingsWithdrawPaymentViewModel) {
        // Keyed on the activity, so the same callback instance is kept across recompositions and
        // CollectEventsWithLifecycle is not handed a new lambda each time.
        val onEvent: (PaymentEvents) -> Unit = remember(this) {
            { event ->
                when (event) {
                    is PaymentResultEvents.PaymentDone -> {
                        // Tells the caller to reload its details after a successful withdrawal
                        setResult(
                            Activity.RESULT_OK,
                            Intent().putExtra("REFRESH_DETAILS", true),
                        )
                        // finish() only schedules teardown, so the notification call below still
                        // runs on the application context after it.
                        finish()
                        applicationContext.notificationPaymentSent(
                            event.transactionId,
                            savingId = event.savingId,
                            paymentType = event.paymentType,
                            paymentFrom = event.paymentFrom,
                        )
                    }
                    is PaymentResultEvents.PaymentError -> {
                        // The dialog always uses the generic error strings; nothing from the
                        // PaymentError event is shown to the user.
                        ErrorDialogFragment.newInstance(
                            message = getString(R.string.error_generic),
                            title = getString(R.string.error_generic_title),
                        ).show(supportFragmentManager, "ERROR")
                    }
                    else -> Unit
                }
            }
        }
        CollectEventsWithLifecycle(model.events, onEvent)
    }

    /**
     * Stateless: it receives both states and both callbacks as parameters, which lets the preview
     * below render it with fixed data and no view model.
     */
    @Composable
    internal fun WithdrawContent(
        uiState: SavingsWithdrawPaymentState,
        paymentUiState: NewPaymentState,
        onUser: (SavingsWithdrawPaymentAction) -> Unit,
        onPaymentAction: (NewPaymentAction) -> Unit,
    ) {
        Scaffold(
            topBar = { WithdrawTopBar(state = uiState) },
            containerColor = SatisTheme.colorScheme.background,
        ) { innerPadding ->
            WithdrawBody(uiState, paymentUiState, onUser, onPaymentAction, innerPadding)
        }
    }

    /**
     * The view model, its states and its events; the same instance for this activity's store.
     */
    @Composable
    private fun WithdrawScreen() {
        // The view model is scoped to this activity's ViewModelStore, so the same instance and its
        // state survive configuration changes.
        val viewModel: SavingsWithdrawPaymentViewModel =
            viewModel(factory = DefaultViewModelFactory(::archExceptionHandler, SavingsWithdrawPaymentViewModel::class.java))
        // Collection pauses while the lifecycle is below STARTED, so no recompositions are driven
        // while the screen is in the background.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        val paymentUiState by viewModel.paymentUiState.collectAsStateWithLifecycle()
        WithdrawEventHandler(viewModel)
        // Both callbacks reference viewModel::onUser. The explicit function type on each remember
        // selects which onUser signature the reference binds to. Keying on viewModel keeps the
        // lambdas stable.
        WithdrawContent(
            uiState = uiState,
            paymentUiState = paymentUiState,
            onUser = remember<(SavingsWithdrawPaymentAction) -> Unit>(viewModel) { viewModel::onUser },
            onPaymentAction = remember<(NewPaymentAction) -> Unit>(viewModel) { viewModel::onUser },
        )
    }

    /**
     * The amount area on top, centred in the space left above the button and the keypad.
     */
    @Composable
    private fun WithdrawBody(
        uiState: SavingsWithdrawPaymentState,
        paymentUiState: NewPaymentState,
        onUser: (SavingsWithdrawPaymentAction) -> Unit,
        onPaymentAction: (NewPaymentAction) -> Unit,
        innerPadding: PaddingValues,
    ) {
        // Scaffold's innerPadding is applied first, so the horizontal spacing is added inside the
        // area left by the top bar.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
        ) {
            // The weighted Box is measured after the unweighted button and keypad column, so it
            // gets whatever height they leave.
            Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
                Column(
                    modifier = Modifier.align(Alignment.Center),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The title is the localized "from" label, a space, then uiState.subtitle;
                    // with subtitle "Road Tax" it reads "<from> Road Tax". The chip is flagged as
                    // a warning while the maximum amount is reached.
                    MosaicoPaymentChip(
                        icon = SavingsWithdrawPaymentActivityLambda,
                        title = "${stringResource(R.string.generic_key_from)} ${uiState.subtitle}",
                        modifier = Modifier
                            .animateContentSize()
                            .maestroTag("generic_key_from"),
                        warning = paymentUiState.isMaxAmountReached,
                    )
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_1)))
                    // The highlight color depends on isPlaceholder. A placeholder amount is drawn
                    // in the paragraph color; a typed amount is drawn in the title color.
                    EditableWalletAmount(
                        money = paymentUiState.amount,
                        userInputString = paymentUiState.rawInputString,
                        showCurrencySymbol = true,
                        highlightColor = if (paymentUiState.isPlaceholder) {
                            colorResource(R.color.txt_copy_paragraph)
                        } else {
                            colorResource(R.color.txt_copy_title)
                        },
                        defaultColor = colorResource(R.color.txt_copy_placeholder),
                    )
                }
            }
            Column(modifier = Modifier.fillMaxWidth()) {
                // The button is enabled only when the amount is above zero and the maximum is not
                // reached. An amount of zero disables it, and so does any amount once
                // isMaxAmountReached is true. While isLoading it shows its loading state.
                StandardPrimaryButton(
                    text = stringResource(R.string.saving_plan_operation_withdraw_button),
                    modifier = Modifier
                        .fillMaxWidth()
                        .maestroTag("saving_plan_operation_withdraw_button"),
                    enabled = !paymentUiState.isMaxAmountReached && paymentUiState.amount.isMoreThanZero(),
                    loading = uiState.isLoading,
                    onClick = remember(onUser) { WithdrawContentButtonClick(onUser) },
                )
                // The keypad is disabled while loading, so the amount cannot change during a
                // pending withdrawal. Its handlers are remembered per onPaymentAction so they keep
                // their identity between recompositions.
                PaymentKeypad(
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !uiState.isLoading,
                    decimalEnabled = paymentUiState.isDecimalSeparatorEnabled,
                    cancelEnabled = paymentUiState.isCancelEnabled,
                    onButtonPressed = remember(onPaymentAction) { KeypadButtonPressedHandler(onPaymentAction) },
                    onLongButtonPressed = remember(onPaymentAction) { KeypadButtonLongPressedHandler(onPaymentAction) },
                )
            }
        }
    }

    @Composable
    private fun WithdrawTopBar(state: SavingsWithdrawPaymentState) {
        // Back calls finish() without setResult, so the caller receives the default
        // RESULT_CANCELED and no refresh flag.
        PaymentTopBar(
            title = stringResource(id = R.string.plans_invest_withdraw_funds_title),
            onBackClick = remember(this) { { finish() } },
            modifier = Modifier.maestroTag("plans_invest_withdraw_funds_title"),
            subtitle = "${stringResource(id = R.string.generic_key_to)} ${stringResource(id = R.string.balance_title)}",
            trailingIcon = { WithdrawTopBarLambda(state)() },
        )
    }

    /**
     * Renders WithdrawContent with a fixed state (amount Money(10000L, "EUR") against a maximum of
     * Money(20000L, "EUR")) and no-op callbacks. LocalContentColor is set because no activity
     * theme setup runs here.
     */
    @Composable
    private fun WithdrawContentPreview() {
        SatisTheme {
            CompositionLocalProvider(
                LocalContentColor provides colorResource(R.color.icn_over_background),
            ) {
                WithdrawContent(
                    uiState = SavingsWithdrawPaymentState(
                        iconResId = com.ralvivel.consumer.savings.R.drawable.ic_placeholder_regular_saving,
                        subtitle = "Road Tax",
                    ),
                    paymentUiState = NewPaymentState(amount = Money(10000L, "EUR"), maxAmount = Money(20000L, "EUR")),
                    onUser = {},
                    onPaymentAction = {},
                )
            }
        }
    }
}
