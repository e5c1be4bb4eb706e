/*
 * Hosts a Compose screen for withdrawing money out of an investment plan, with a top bar subtitle
 * built from the "to" and balance title strings. onCreate injects dependencies through the savings
 * Dagger component and then sets the themed screen content. Two state and action pairs run side by
 * side: the screen's own InvestmentsWithdrawPaymentState and InvestmentsWithdrawPaymentAction, and
 * the shared NewPaymentState and NewPaymentAction that hold the amount and keypad input.
 * WithdrawContent lays these out as an amount area, an optional info box, a review button and a
 * keypad, while WithdrawEventHandler turns one-off view model events into activity results,
 * dialogs, bottom sheet moves or FAQ navigation.
 */
package com.ralvivel.consumer.savings.presentation.payment.interest.withdraw

import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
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
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.base.BaseActivity
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.icon.RegularInfoCircleIcon
import com.ralvivel.consumer.composables.icon.SmallSavingsFeatureIcon
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.payment.base.model.NewPaymentAction
import com.ralvivel.consumer.payment.base.model.NewPaymentState
import com.ralvivel.consumer.payment.base.model.PaymentResultEvents
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.savings.di.DaggerSavingsComponent
import com.ralvivel.consumer.savings.presentation.payment.interest.withdraw.models.InvestmentsWithdrawPaymentAction
import com.ralvivel.consumer.savings.presentation.payment.interest.withdraw.models.InvestmentsWithdrawPaymentEvents
import com.ralvivel.consumer.savings.presentation.payment.interest.withdraw.models.InvestmentsWithdrawPaymentState
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.ErrorDialogFragment
import com.ralvivel.shared.payment.ui.composables.amount_display.EditableWalletAmount
import com.ralvivel.shared.payment.ui.composables.chips.MosaicoPaymentChip
import com.ralvivel.shared.payment.ui.composables.info_box.InfoBoxPayment
import com.ralvivel.shared.payment.ui.composables.keypad.PaymentKeypad
import com.ralvivel.shared.payment.ui.composables.topbar.PaymentTopBar

import kotlinx.coroutines.launch

/**
 * Activity for withdrawing funds from investments
 */
class InvestmentsWithdrawPaymentActivity : BaseActivity(true) {

    @OptIn(ExperimentalMaterialApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs after super.onCreate but before setContent, so anything injected is ready
        // before the composition first reads it. The cast throws ClassCastException if the
        // application object is not an App.
        DaggerSavingsComponent
            .factory()
            .create((applicationContext as App).appComponent)
            .inject(this)

        setContent {
            SatisTheme {
                InvestmentsWithdrawPaymentScreen(this)
            }
        }
    }

    /**
     * Collects the view model's event stream and maps each event to one side effect. Navigation
     * and dialogs use the activity's own members (setResult, finish, supportFragmentManager,
     * startActivity), which is why this composable is a member of the activity.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    internal fun WithdrawEventHandler(
        model: InvestmentsWithdrawPaymentViewModel,
        state: ModalBottomSheetState,
    ) {
        // ModalBottomSheetState.show and hide are suspend functions that animate, so they need a
        // coroutine scope. This one is remembered with the composition and is cancelled when the
        // composition leaves, which also stops an animation still running.
        val scope = rememberCoroutineScope()
        CollectEventsWithLifecycle(model.events) { event ->
            when (event) {
                is PaymentResultEvents.PaymentDone -> {
                    // The result tells the caller to refresh its details and to open an order
                    // bottom sheet with the given title and transaction id. The keys are plain
                    // string literals, so the receiving screen must read exactly the same strings.
                    val intent = Intent().apply {
                        putExtra("REFRESH_DETAILS", true)
                        putExtra("SHOW_ORDER_BOTTOM_SHEET", true)
                        putExtra("ORDER_BOTTOM_SHEET_TITLE", event.bottomSheetTitle)
                        putExtra("TRANSACTION_ID", event.transactionId)
                    }
                    // The result must be set before finish, or the caller would not receive
                    // RESULT_OK or these extras.
                    setResult(RESULT_OK, intent)
                    finish()
                }

                is PaymentResultEvents.PaymentError -> {
                    // The dialog always shows the generic error title and text and reads nothing
                    // from the event itself.
                    ErrorDialogFragment.newInstance(
                        getString(R.string.error_generic),
                        title = getString(R.string.error_generic_title),
                    ).show(supportFragmentManager, "ERROR")
                }

                is InvestmentsWithdrawPaymentEvents.ShowReviewOrder -> {
                    scope.launch {
                        state.show()
                    }
                }

                is InvestmentsWithdrawPaymentEvents.HideReviewOrder -> {
                    scope.launch {
                        state.hide()
                    }
                }

                is InvestmentsWithdrawPaymentEvents.OpenLearnMore -> {
                    // Both learn-more and after-taxes open the same FAQ detail screen. They differ
                    // only in the article id passed under the "UID" extra.
                    startActivity(junction.faqRouter.detail.putExtra("UID", event.articleId))
                }

                is InvestmentsWithdrawPaymentEvents.OpenAfterTaxes -> {
                    startActivity(junction.faqRouter.detail.putExtra("UID", event.articleId))
                }
            }
        }
    }

    /**
     * Stateless: it gets both states and both callbacks from its caller, so the preview below can
     * render it with fixed values.
     */
    @Composable
    internal fun WithdrawContent(
        uiState: InvestmentsWithdrawPaymentState,
        sharedUiState: NewPaymentState,
        onAction: (InvestmentsWithdrawPaymentAction) -> Unit,
        onSharedAction: (NewPaymentAction) -> Unit,
    ) {
        // The Scaffold's padding values are passed into the body so the content is laid out below
        // the top bar and not under it.
        Scaffold(
            topBar = {
                WithdrawTopBar(uiState = uiState)
            },
            containerColor = SatisTheme.colorScheme.background,
        ) { paddingValues ->
            WithdrawBody(
                uiState = uiState,
                paymentUiState = sharedUiState,
                onUser = onAction,
                onPaymentAction = onSharedAction,
                innerPadding = paddingValues,
            )
        }
    }

    /**
     * The amount area on top, centred in the space left above the info box, the review button and
     * the keypad.
     */
    @Composable
    private fun WithdrawBody(
        uiState: InvestmentsWithdrawPaymentState,
        paymentUiState: NewPaymentState,
        onUser: (InvestmentsWithdrawPaymentAction) -> Unit,
        onPaymentAction: (NewPaymentAction) -> Unit,
        innerPadding: PaddingValues,
    ) {
        // The screen padding is applied first and the horizontal spacing inside it, so the side
        // margins add to any Scaffold insets.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
        ) {
            // weight(1f) gives this box whatever height is left after the bottom column has been
            // measured. When the info box appears or disappears, the amount is centred again in
            // the new space.
            Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
                Column(
                    modifier = Modifier.align(Alignment.Center),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The "from" chip appears once the balance has loaded.
                    if (!uiState.isLoadingBalance) {
                        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_1)))
                        // The title joins the "from" string, a space and the plan subtitle. The
                        // chip switches to its warning look while the shared state reports that
                        // the maximum amount is reached. animateContentSize smooths the size
                        // change when the title length changes.
                        MosaicoPaymentChip(
                            icon = { SmallSavingsFeatureIcon() },
                            title = stringResource(R.string.generic_key_from) + " " + uiState.subtitle,
                            modifier = Modifier
                                .animateContentSize()
                                .maestroTag("generic_key_from"),
                            warning = paymentUiState.isMaxAmountReached,
                        )
                    }
                    // Placeholder amounts use the paragraph colour, real input the title colour.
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
            // This column takes only the height of its children, so everything it shows is pinned
            // to the bottom of the screen.
            Column(modifier = Modifier.fillMaxWidth()) {
                // The info box is shown only for plans that are not standard.
                if (!uiState.isStandardPlan) {
                    // remember(onUser) keeps one handler instance across recompositions and builds
                    // a new one only when the onUser lambda itself changes. The keypad and button
                    // handlers below follow the same rule.
                    InfoBoxPayment(
                        icon = { RegularInfoCircleIcon() },
                        text = uiState.infoBoxDescription,
                        onClick = remember(onUser) { InfoBoxLearnMoreTapHandler(onUser) },
                    )
                }
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))
                // Both conditions must hold. A zero amount keeps the button disabled even though
                // it is under the maximum, and any amount above zero stays disabled once the
                // maximum is reached.
                StandardPrimaryButton(
                    text = stringResource(R.string.button_review_order_title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .maestroTag("button_review_order_title"),
                    enabled = !paymentUiState.isMaxAmountReached && paymentUiState.amount.isMoreThanZero(),
                    loading = uiState.isLoading,
                    onClick = remember(onUser) { WithdrawButtonPressHandler(onUser) },
                )
                // The keypad is disabled while uiState.isLoading is true, so the amount cannot
                // change while the order is being processed. Its presses go to the shared payment
                // actions, not to the screen's own actions, and the decimal and cancel keys follow
                // flags in the shared state.
                PaymentKeypad(
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !uiState.isLoading,
                    decimalEnabled = paymentUiState.isDecimalSeparatorEnabled,
                    cancelEnabled = paymentUiState.isCancelEnabled,
                    onButtonPressed = remember(onPaymentAction) { KeypadButtonPressHandler(onPaymentAction) },
                    onLongButtonPressed = remember(onPaymentAction) { KeypadButtonLongPressHandler(onPaymentAction) },
                )
            }
        }
    }

    /**
     * Both title and subtitle are fixed strings; only the image slot depends on uiState.
     */
    @Composable
    private fun WithdrawTopBar(
        uiState: InvestmentsWithdrawPaymentState,
    ) {
        val title: String = stringResource(id = R.string.plans_invest_withdraw_funds_title)
        val subtitle: String =
            stringResource(id = R.string.generic_key_to) + " " + stringResource(R.string.balance_title)
        PaymentTopBar(
            title,
            {
                // finish is called without setResult, so a caller waiting for a result receives
                // RESULT_CANCELED with no extras.
                finish()
            },
            Modifier.maestroTag("plans_invest_withdraw_funds_title"),
            subtitle,
            backEnabled = false,
        ) {
            // The trailing lambda fills the top bar's image slot, drawn from the screen state.
            WithdrawTopBarImage(uiState = uiState)
        }
    }

    /**
     * Renders the screen with fixed states and no-op callbacks. Because isLoadingBalance is false,
     * the "from" chip is shown with the sample subtitle. LocalContentColor is provided so that
     * content reading it picks up the icon colour used over the background.
     */
    @Composable
    @Preview
    private fun WithdrawContentPreview() {
        SatisTheme {
            CompositionLocalProvider(
                LocalContentColor provides colorResource(id = R.color.icn_over_background),
            ) {
                // The continue button shows its loading state; the amount to pay is below the
                // maximum, so both amounts are visible.
                WithdrawContent(
                    uiState = InvestmentsWithdrawPaymentState(
                        isLoadingBalance = false,
                        subtitle = "Invested Money Box",
                        infoBoxDescription = "It will take one business day to receive the money after you confirm the withdraw",
                    ),
                    sharedUiState = NewPaymentState(amount = Money(10000L, "EUR"), maxAmount = Money(20000L, "EUR")),
                    onAction = {},
                    onSharedAction = {},
                )
            }
        }
    }
}
