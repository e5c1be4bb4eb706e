/*
 * Hosts the screen for adding funds to an investment as a Compose activity. onCreate injects
 * dependencies and then sets a themed composition whose content object gets this activity. That
 * content object calls back into AddFundsEventHandler, AddFundsContent and getDisclaimerText. The
 * event handler turns view-model events into activity results, navigation, dialogs and snackbars.
 * Some events go back through the view model as NavigateBack, which later comes back to the same
 * handler and finishes the activity. The layout pieces build a scaffold with a payment top bar and
 * a snackbar host and pass user actions on through callbacks.
 */
package com.ralvivel.consumer.savings.presentation.payment.interest.deposit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.base.BaseActivity
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.icon.RegularRocketIcon
import com.ralvivel.consumer.composables.snackbar.PrimarySnackbar
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.invest.presentation.InvestAnalytics
import com.ralvivel.consumer.payment.base.model.NewPaymentAction
import com.ralvivel.consumer.payment.base.model.NewPaymentState
import com.ralvivel.consumer.payment.base.model.PaymentEvents
import com.ralvivel.consumer.payment.base.model.PaymentResultEvents
import com.ralvivel.consumer.savings.di.DaggerSavingsComponent
import com.ralvivel.consumer.savings.presentation.payment.interest.deposit.models.InvestmentsAddFundsPaymentAction
import com.ralvivel.consumer.savings.presentation.payment.interest.deposit.models.InvestmentsAddFundsPaymentEvents
import com.ralvivel.consumer.savings.presentation.payment.interest.deposit.models.InvestmentsAddFundsPaymentState
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.ErrorDialogFragment
import com.ralvivel.shared.payment.ui.composables.topbar.PaymentTopBar
import kotlinx.coroutines.launch
import java.io.Serializable
import javax.inject.Inject

class InvestmentsAddFundsPaymentActivity : BaseActivity(true) {

    @Inject
    lateinit var analytics: InvestAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs after super.onCreate and before setContent, so lateinit fields such as
        // analytics are assigned before any composition can read them. The cast assumes the
        // application object is App and throws ClassCastException otherwise.
        DaggerSavingsComponent.factory().create((applicationContext as App).appComponent).inject(this)

        setContent {
            SatisTheme {
                InvestmentsAddFundsPaymentContent(this).Content()
            }
        }
    }

    @Composable
    internal fun AddFundsEventHandler(
        model: InvestmentsAddFundsPaymentViewModel,
        state: SnackbarHostState,
        message: String,
        onDialogVisible: (Boolean) -> Unit
    ) {
        val coroutine = rememberCoroutineScope()
        val events = model.events
        // The lambda is remembered with every value it captures as a key, so a new message, scope
        // or dialog callback builds a fresh handler instead of keeping stale ones.
        val onEvents = remember(this, model, coroutine, onDialogVisible, state, message) {
            { event: PaymentEvents ->
                when (event) {
                    is PaymentResultEvents.PaymentDone -> {
                        // A finished payment returns RESULT_OK with refresh, bottom-sheet title
                        // and transaction id extras. It then asks the view model to navigate back
                        // rather than calling finish here, so closing goes through the
                        // NavigateBack branch below.
                        val returnIntent = Intent()
                        returnIntent.putExtra("REFRESH_DETAILS", true)
                        returnIntent.putExtra("SHOW_ORDER_BOTTOM_SHEET", true)
                        returnIntent.putExtra(
                            "ORDER_BOTTOM_SHEET_TITLE",
                            event.bottomSheetTitle
                        )
                        returnIntent.putExtra("TRANSACTION_ID", event.transactionId)
                        setResult(Activity.RESULT_OK, returnIntent)
                        model.onUser(InvestmentsAddFundsPaymentAction.NavigateBack)
                    }

                    is PaymentResultEvents.PaymentError -> {
                        // The error event's contents are not read; the dialog always shows the
                        // generic message and title, and the fragment is tagged ERROR in the
                        // support fragment manager.
                        ErrorDialogFragment.newInstance(
                            getString(com.ralvivel.consumer.resources.R.string.error_generic),
                            title = getString(com.ralvivel.consumer.resources.R.string.error_generic_title)
                        ).show(
                            supportFragmentManager,
                            "ERROR"
                        )
                    }

                    InvestmentsAddFundsPaymentEvents.OpenLearnMore -> {
                        // The FAQ intent comes from junction and gets the entry id added with
                        // putExtra before it is started.
                        val intent = junction.faqRouter.detail
                        // id of the FAQ entry opened by "learn more"
                        intent.putExtra("UID", 25794226637597L)
                        startActivity(intent)
                    }

                    is InvestmentsAddFundsPaymentEvents.ShowMoneyBoxCreatedToast -> {
                        // showSnackbar suspends until the snackbar is dismissed, so it runs in the
                        // remembered composition scope instead of blocking event handling.
                        coroutine.launch {
                            state.showSnackbar(message)
                        }
                    }

                    is InvestmentsAddFundsPaymentEvents.NavigateBack -> {
                        // Only a first deposit sets RESULT_OK here, using the overload without a
                        // data intent. In every other case any result set earlier, for example by
                        // PaymentDone or AddFundSkipped, stays as it was when finish is called.
                        if (event.isFirstDeposit) {
                            setResult(Activity.RESULT_OK)
                        }
                        finish()
                    }

                    is InvestmentsAddFundsPaymentEvents.NavigateToDocument -> {
                        // The document viewer intent carries the product id and the document type;
                        // the type is passed as a Serializable extra so it can go into the Intent.
                        startActivity(
                            junction.invest.documentViewer.apply {
                                putExtra(
                                    "SAVING_PRODUCT_ID",
                                    event.productId
                                )
                                putExtra(
                                    "DOCUMENT_TYPE",
                                    event.documentType as Serializable
                                )
                            }
                        )
                    }

                    is InvestmentsAddFundsPaymentEvents.AddFundSkipped -> {
                        // A skipped deposit also returns RESULT_OK, but only with the refresh
                        // flag, so the caller reloads details without showing an order bottom
                        // sheet.
                        setResult(
                            Activity.RESULT_OK,
                            Intent().putExtra("REFRESH_DETAILS", true)
                        )
                        model.onUser(InvestmentsAddFundsPaymentAction.NavigateBack)
                    }

                    is InvestmentsAddFundsPaymentEvents.HideDialog -> {
                        // Dialog visibility is held by the caller. These two events just flip it
                        // through onDialogVisible: hidden here, shown for an inactive saving plan.
                        onDialogVisible(false)
                    }

                    is InvestmentsAddFundsPaymentEvents.ErrorSavingPlanNotActive -> {
                        onDialogVisible(true)
                    }

                    is InvestmentsAddFundsPaymentEvents.NavigateToBankTransfer -> {
                        // The isIbanActive flag on the event decides between opening the personal
                        // IBAN detail screen and the budget bank-transfer screen.
                        if (event.isIbanActive) {
                            startActivity(junction.personalIban.personalDetail)
                        } else {
                            startActivity(junction.budget.bankTransfer)
                        }
                    }
                }
            }
        }

        // The view model's events flow is collected here and each event is passed to the
        // remembered onEvents handler above.
        CollectEventsWithLifecycle(
            events,
            onEvents,
        )
    }

    @Composable
    internal fun AddFundsContent(
        uiState: InvestmentsAddFundsPaymentState,
        newPaymentState: NewPaymentState,
        snackbarHostState: SnackbarHostState,
        onUser: (InvestmentsAddFundsPaymentAction) -> Unit,
        payUser: (NewPaymentAction) -> Unit,
    ) {
        // The scaffold's content slot gets the padding values. The content lambda is built from
        // the state, both action callbacks and this activity, and is then called with that
        // padding.
        Scaffold(
            topBar = { AddFundsTopBar(uiState, onUser) },
            snackbarHost = {
                // The snackbar's text is the message it was shown with; the description comes
                // from the state.
                SnackbarHost(hostState = snackbarHostState) { snackbarData ->
                    PrimarySnackbar(
                        title = snackbarData.visuals.message,
                        description = uiState.snackbarDescription,
                        icon = { RegularRocketIcon(color = colorResource(com.ralvivel.consumer.resources.R.color.icn_over_confirm)) },
                    )
                }
            },
            containerColor = SatisTheme.colorScheme.background,
        ) { paddingValues ->
            InvestmentsAddFundsPaymentActivityAddFundsContentLambda(
                onUser = onUser,
                uiState = uiState,
                paymentUiState = newPaymentState,
                activity = this,
                onPaymentAction = payUser,
            )(paddingValues)
        }
    }

    @Composable
    private fun AddFundsTopBar(
        state: InvestmentsAddFundsPaymentState,
        onUser: (InvestmentsAddFundsPaymentAction) -> Unit
    ) {
        // The back arrow is disabled while isFirstDeposit is true. When enabled, it calls finish
        // directly and sets no result, unlike the NavigateBack event path.
        PaymentTopBar(
            title = stringResource(com.ralvivel.consumer.resources.R.string.investment_details_add_funds_button),
            onBackClick = remember(this) {
                {
                    finish()
                }
            },
            modifier = Modifier.maestroTag("investment_details_add_funds_button"),
            subtitle = state.subtitle,
            centerAligned = false,
            backEnabled = !state.isFirstDeposit,
            showInfoIcon = true,
            onInfoClick = remember(onUser) {
                {
                    onUser(InvestmentsAddFundsPaymentAction.InfoBoxLearnMoreTapped)
                }
            },
            trailingIcon = {
                InvestmentsAddFundsPaymentActivityAddFundsTopBarTrailingIcon(uiState = state, onUser = onUser)()
            },
        )
    }

    /**
     * For isGetSatisUser true, the tax-withholding disclaimer string is parsed as HTML so its
     * markup becomes styled text. Otherwise the no-withholding string is wrapped as plain text
     * with no styling.
     */
    @Composable
    fun getDisclaimerText(isGetSatisUser: Boolean): AnnotatedString {
        return if (isGetSatisUser) {
            AnnotatedString.fromHtml(
                htmlString = stringResource(com.ralvivel.consumer.resources.R.string.plan_invest_creation_scheduled_buy_order_disclaimer)
            )
        } else {
            AnnotatedString(stringResource(id = com.ralvivel.consumer.resources.R.string.plan_invest_creation_scheduled_buy_order_disclaimer_no_tax_withholding))
        }
    }

    @Preview(showBackground = true)
    @Composable
    private fun AddFundsContentPreview() {
        // The preview sets the content color the real screen would inherit. It fills
        // AddFundsContent with fixed state and no-op callbacks, so no view model or injection is
        // needed.
        SatisTheme {
            CompositionLocalProvider(
                LocalContentColor provides colorResource(
                    id = com.ralvivel.consumer.resources.R.color.icn_over_background
                )
            ) {
                AddFundsContent(
                    uiState = InvestmentsAddFundsPaymentState(subtitle = "Invested Money Box"),
                    newPaymentState = NewPaymentState(
                        amount = Money(10000L, "EUR"),
                        balance = Money(20000L, "EUR"),
                    ),
                    snackbarHostState = remember { SnackbarHostState() },
                    onUser = {},
                    payUser = {},
                )
            }
        }
    }
}
