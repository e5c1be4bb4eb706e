/*
 * Drives the add-money and withdraw view models against the back end that BackEnd.start brings up.
 * Each session test adds an IBAN and builds a view model on the session's app component. It
 * collects the model's events or states, presses keypad keys or emits actions, waits with until,
 * and then checks the server-side balance. Preselection is checked without the server, by building
 * the method map from a hand-made TopUpDetailsResponse. Amounts sent are in cents, and the balance
 * tests start from a wallet of 12,550.
 */
package com.ralvivel.consumer.budget

import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.SavedStateHandle
import com.ralvivel.consumer.budget.banktransfertopup.BankTransferTopUpIBANListAction
import com.ralvivel.consumer.budget.banktransfertopup.BankTransferTopUpIBANListViewModel
import com.ralvivel.consumer.budget.banktransfertopup.BankTransferTopupIBANListState
import com.ralvivel.consumer.budget.banktransfertopup.IbanItem
import com.ralvivel.consumer.budget.presentation.add_money.AddMoneyPaymentViewModel
import com.ralvivel.consumer.budget.presentation.add_money.AddMoneyPaymentActivity
import com.ralvivel.consumer.budget.presentation.add_money.change_topup.TopUpMethod
import com.ralvivel.consumer.budget.presentation.add_money.change_topup.TopUpMethod.Companion.isAvailable
import com.ralvivel.consumer.budget.presentation.add_money.change_topup.TopUpMethod.Companion.isVisible
import com.ralvivel.consumer.budget.presentation.add_money.findPreSelectedAddMoneyTopUpMethod
import com.ralvivel.consumer.budget.presentation.add_money.models.AddMoneyAction
import com.ralvivel.consumer.budget.presentation.add_money.models.AddMoneyEvent
import com.ralvivel.consumer.budget.presentation.add_money.models.AddMoneyTopUpMethod
import com.ralvivel.consumer.budget.presentation.home.BudgetHomeViewModel
import com.ralvivel.consumer.linking.routing.BudgetRouter
import com.ralvivel.consumer.models.IbanToWallet
import com.ralvivel.consumer.models.IbanToWalletInstant
import com.ralvivel.consumer.models.IbanToWalletStandard
import com.ralvivel.consumer.models.TopUpDetailsResponse
import com.ralvivel.consumer.models.payment.PaymentData
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.PaymentOptions
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.budget.presentation.withdraw_money.WithdrawMoneyViewModel
import com.ralvivel.consumer.payment.base.model.NewPaymentAction
import com.ralvivel.consumer.payment.base.model.PaymentAction
import com.ralvivel.consumer.payment.base.model.PaymentState
import com.ralvivel.shared.core.ui.errors.ApiError
import android.location.Location
import kotlinx.coroutines.runBlocking
import com.ralvivel.consumer.settings.SignedInUser
import com.ralvivel.host.BackEnd
import com.ralvivel.host.Screen
import androidx.compose.ui.semantics.SemanticsProperties
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.resources.R
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowChoreographer
import com.ralvivel.shared.payment.ui.composables.keypad.KeypadButtonType
import org.junit.After
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Add money opens from the budget route, preselects the first top-up method shown and available,
 * tops the wallet up from the user's IBAN and gives the details of a bank transfer to it; withdraw
 * moves money from the wallet to the IBAN, up to the balance; the stand-in server keeps the balance
 * and the transfer's remittance code.
 */
@RunWith(RobolectricTestRunner::class)
class AddMoneyTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Lazy, so tests that never touch the session, such as the router and preselection tests, do
     * not create one.
     */
    private val signedIn = lazy { SignedInUser() }
    private val session by signedIn

    @After
    fun close() {
        // Closes only a session that a test actually created, since reading session here would
        // otherwise create one just to close it.
        if (signedIn.isInitialized()) session.close()
    }

    /** The add-money screen as the budget's home opens it, once its top-up details are loaded. */
    private fun addMoney(): AddMoneyPaymentViewModel {
        session.addIban()
        val home = BudgetHomeViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle())
        session.until("the budget's home") { !home.uiState.value.isLoading }
        // The payment info carries the user id and the InstantTopUp type; its other fields are
        // empty or null.
        val info = PaymentInfo(PaymentType.InstantTopUp, PaymentOptions(), PaymentData(session.user.id, "", "", null, null))
        // The info is passed under the PAYMENT_INFO key, the same extra the activity is started
        // with in the tooltip test.
        val viewModel = AddMoneyPaymentViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle(mapOf("PAYMENT_INFO" to info)))
        // Waits on both the limit and the balance, so the tests below start with both already
        // loaded.
        session.until("the top-up limits") { viewModel.uiState.value.maxAmountValue > 0 && viewModel.paymentUiState.value.balance.toCents() > 0 }
        return viewModel
    }

    private fun AddMoneyPaymentViewModel.type(digits: String) =
        digits.forEach { onUser(NewPaymentAction.KeypadButtonPressed(KeypadButtonType.Number(it.digitToInt()))) }

    // The methods as the add money view model builds them from the top-up details.
    private fun preselected(instant: String, standard: String): TopUpMethod? {
        // Only the instant and standard statuses vary between calls; every other field is fixed.
        val details = TopUpDetailsResponse(
            IbanToWallet("AVAILABLE", null, "EUR", 0, 50000),
            null,
            IbanToWalletInstant(instant, "EUR", 100, 100000),
            null,
            IbanToWalletStandard(standard, 0, 100000),
            null,
        )
        // A method is built for every TopUpMethod entry, with visibility and availability worked
        // out from the details, and the preselection picks from that map.
        return TopUpMethod.entries.associateWith {
            AddMoneyTopUpMethod(it, it.isVisible(details), it.isAvailable(details), "", "", AnnotatedString(""))
        }.findPreSelectedAddMoneyTopUpMethod()?.topUpMethod
    }

    @Test
    fun theRouterOpensAddMoney() {
        val screen = context.packageManager.resolveActivity(BudgetRouter(context).addMoney, 0)
        assertEquals(AddMoneyPaymentActivity::class.java.name, screen?.activityInfo?.name)
    }

    @Test
    fun instantWinsThenStandardThenBankTransfer() {
        // With both available, instant is taken.
        assertEquals(TopUpMethod.INSTANT_TOP_UP, preselected("AVAILABLE", "AVAILABLE"))
        // An instant status of NOT_AVAILABLE passes over instant, while a standard status of
        // IN_PROGRESS is still enough for standard to be picked.
        assertEquals(TopUpMethod.STANDARD_TOP_UP, preselected("NOT_AVAILABLE", "IN_PROGRESS"))
        // With both hidden, the bank transfer is what remains.
        assertEquals(TopUpMethod.BANK_TRANSFER, preselected("HIDDEN", "HIDDEN"))
    }

    @Test
    fun anInstantTopUpMovesMoneyFromTheIbanToTheWallet() {
        val viewModel = addMoney()
        assertEquals(TopUpMethod.INSTANT_TOP_UP, viewModel.uiState.value.selectedTopUpMethod?.topUpMethod)
        val events = session.collect(viewModel.events)
        // Keys 2 then 5 enter 25 euros, sent as 2,500 cents.
        viewModel.type("25")
        viewModel.onUser(AddMoneyAction.SendPayment)
        session.until("the top-up") { events.isNotEmpty() }
        assertEquals(AddMoneyEvent.PaymentSuccess(2_500, "EUR", PaymentType.InstantTopUp), events.single())
        // 12,550 + 2,500 = 15,050 cents in the wallet afterwards.
        assertEquals(12_550L + 2_500, session.user.balanceWallet)
    }

    @Test
    fun aTopUpWithCentsSendsTheCents() {
        val viewModel = addMoney()
        val events = session.collect(viewModel.events)
        viewModel.type("12")
        // The separator starts the decimal part, so 1, 2, separator, 5 reads 12.5, sent as 1,250
        // cents.
        viewModel.onUser(NewPaymentAction.KeypadButtonPressed(KeypadButtonType.DecimalSeparator))
        viewModel.type("5")
        viewModel.onUser(AddMoneyAction.SendPayment)
        session.until("the top-up") { events.isNotEmpty() }
        assertEquals(AddMoneyEvent.PaymentSuccess(1_250, "EUR", PaymentType.InstantTopUp), events.single())
        assertEquals(12_550L + 1_250, session.user.balanceWallet)
    }

    @Test
    fun noAmountAndAnAmountOverTheLimitAreShownAndNotSent() {
        val viewModel = addMoney()
        val events = session.collect(viewModel.events)
        // Sending with nothing typed is answered with an error event and no request.
        viewModel.onUser(AddMoneyAction.SendPayment)
        session.until("the refusal") { events.isNotEmpty() }
        assertEquals(AddMoneyEvent.PaymentError("Amount must be greater than zero"), events.single())
        // The fourth digit would take the amount past the limit, so the keypad keeps 100 and shows
        // the limit's message instead of appending it.
        viewModel.type("1001")
        session.until("the limit's message") { viewModel.uiState.value.showMaxAmountExceededMessage }
        assertEquals(100L, viewModel.paymentUiState.value.amount.amount.toLong())
        // Neither attempt reached the server, so the balance is still 12,550.
        assertEquals(12_550L, session.user.balanceWallet)
    }

    @Test
    fun aBankTransferToTheWalletGetsItsRemittanceCode() {
        // The IBAN's id keys the remittance code the server keeps for it.
        val ibanId = session.addIban()
        val viewModel = BankTransferTopUpIBANListViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle())
        val states = session.collect(viewModel.state)
        viewModel.onUser(BankTransferTopUpIBANListAction.LoadIbanList(cleanList = true))
        session.until("the IBAN list") { states.isNotEmpty() }
        // The first state is the list; items of other kinds are filtered out, leaving the single
        // IBAN added.
        val item = (states.single() as BankTransferTopupIBANListState.AvailableIbanList).ibanList.filterIsInstance<IbanItem>().single()
        viewModel.onUser(BankTransferTopUpIBANListAction.IBANSelected(item.iban))
        // Selecting the IBAN pushes a second state carrying the inbound transfer's details.
        session.until("the transfer's details") { states.size > 1 }
        val code = (states[1] as BankTransferTopupIBANListState.InboundDetailsDownloaded).inbound?.inboundTopUpCode
        assertEquals(session.user.budget.remittanceCodes[ibanId], code?.remittanceCode)
        // The beneficiary IBAN shown must be an Italian one.
        assertTrue(code?.beneficiary?.iban.orEmpty().startsWith("IT"))
    }

    @Test
    @Config(qualifiers = "w411dp-h914dp")
    fun aBankTransferChosenGivesWayToThePreselectedMethodOnReturn() {
        session.addIban()
        // the change-method tooltip seen before (its shape can't be drawn narrower than its arrow)
        session.app.appComponent.preferencesDataSource().changeTopUpMethodTooltipShown = true
        // Choreographer callbacks are paused, so frames run only as Robolectric's clock advances.
        ShadowChoreographer.setPaused(true)
        val info = PaymentInfo(PaymentType.InstantTopUp, PaymentOptions(), PaymentData(session.user.id, "", "", null, null))
        // setup takes the activity through create, start and resume with PAYMENT_INFO in its
        // intent, so the real screen builds its own view model.
        val screen = Robolectric.buildActivity(AddMoneyPaymentActivity::class.java, BudgetRouter(context).addMoney.putExtra("PAYMENT_INFO", info)).setup()
        val viewModel = screen.get().viewModel
        session.until("the top-up methods") { viewModel.uiState.value.selectedTopUpMethod != null }
        // The bank-transfer method comes from the screen's own method map; getValue throws if it
        // is missing.
        viewModel.onUser(AddMoneyAction.TopUpMethodOptionClicked(viewModel.uiState.value.topUpMethods.getValue(TopUpMethod.BANK_TRANSFER)))
        session.until("the bank transfer chosen") { viewModel.uiState.value.selectedTopUpMethod?.topUpMethod == TopUpMethod.BANK_TRANSFER }
        // back from the bank transfer's details
        screen.pause().resume()
        assertEquals(TopUpMethod.INSTANT_TOP_UP, viewModel.uiState.value.selectedTopUpMethod?.topUpMethod)
        // The activity is torn down so it does not outlive the test.
        screen.pause().stop().destroy()
    }

    /** The withdraw screen as the budget's home opens it, its limit loaded, then [cents] sent; its states and errors. */
    private fun withdraw(cents: Long): Pair<List<PaymentState>, List<BaseViewModel.ExceptionData>> {
        session.addIban()
        val errors = mutableListOf<BaseViewModel.ExceptionData>()
        // Errors go into a list rather than to the session's screens, so the refusal test can read
        // the error code.
        val viewModel = WithdrawMoneyViewModel(session.app.appComponent, { errors += it }, SavedStateHandle())
        val states = session.collect(viewModel.uiData)
        // The Withdraw payment info is handed over before any action is emitted.
        viewModel.onViewCreated(PaymentInfo(PaymentType.Withdraw, PaymentOptions(), PaymentData(session.user.id, "", "", null, null)))
        // The details request comes before the send, so the limit is known and checked first.
        runBlocking { viewModel.uiAction.emit(PaymentAction.CheckTopUpDetails) }
        session.until("the withdrawal's limit") { states.any { it is PaymentState.TopUpDetails } }
        // The limit for a wallet-to-IBAN instant transfer equals the wallet's whole balance.
        val limit = states.filterIsInstance<PaymentState.TopUpDetails>().single().topUpDetails.wallet_to_iban_instant?.max_amount_unit
        assertEquals(session.user.balanceWallet, limit)
        // A Location built from a provider name alone goes along with the payment.
        runBlocking { viewModel.uiAction.emit(PaymentAction.SendPayment(cents, Location("network"))) }
        // Waits for either outcome, so a refusal ends the wait as well as a success does.
        session.until("the withdrawal") { states.any { it is PaymentState.PaymentDone } || errors.isNotEmpty() }
        return states to errors
    }

    @Test
    fun aWithdrawalMovesMoneyFromTheWalletToTheIban() {
        // 4,000 cents out of 12,550 leaves 8,550.
        val (states, errors) = withdraw(4_000)
        assertEquals(emptyList<Any>(), errors)
        assertEquals(4_000L, states.filterIsInstance<PaymentState.PaymentDone>().single().paymentResponse.amountUnit)
        assertEquals(12_550L - 4_000, session.user.balanceWallet)
    }

    @Test
    fun aWithdrawalOverTheBalanceIsRefused() {
        // 12,551 is one cent over both the 12,550 balance and the limit read before sending.
        val (_, errors) = withdraw(12_551)
        // The server answers with code 100, and the balance is left as it was.
        assertEquals(100, (errors.single().exception as ApiError).wltInfo?.code)
        assertEquals(12_550L, session.user.balanceWallet)
    }

    companion object {
        /**
         * Starts the back end once, before any test of the class.
         */
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            BackEnd.start()
        }
    }
}
