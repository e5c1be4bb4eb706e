/*
 * Follows a shop's charge from its link or its POS's QR code, through the app's link routing, to
 * the payment view model. The test then pays, refuses or declines the charge and checks the
 * store's charge, the user's wallet and the shop's balance. openLink turns a charge id or URI into
 * the PaymentInfo that the handler puts in its intent. screen builds a ChargePaymentViewModel and
 * records its states, and pay emits a SendPayment action. Each test makes its own user and charge,
 * signs in, and waits with until for the asynchronous result before asserting.
 */
package com.ralvivel.consumer.payment.charge

import android.app.Activity
import android.location.Location
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import com.ralvivel.consumer.linking.LinkActivity
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.login.presentation.dh.DhScreens
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.bnpl.presentation.detail.BnplDetailViewModel
import com.ralvivel.consumer.main.presentation.qrcode.QrLinkHandlerActivity
import com.ralvivel.consumer.models.ChargeResponse
import com.ralvivel.consumer.models.payment.BnplDetailsRequestDto
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.payment.base.model.PaymentAction
import com.ralvivel.consumer.payment.base.model.PaymentState
import com.ralvivel.consumer.payment.bnpl.BnplPaymentAction
import com.ralvivel.consumer.payment.bnpl.BnplPaymentEvent
import com.ralvivel.consumer.payment.bnpl.BnplPaymentViewModel
import com.ralvivel.consumer.payment.pending.PendingPaymentActivity
import com.ralvivel.consumer.payment.pending.PendingPaymentViewModel
import com.ralvivel.consumer.scanner.camerax.BarCodeWrapper
import com.ralvivel.host.BackEnd
import com.ralvivel.shared.core.ui.errors.ApiError
import com.ralvivel.universallinks.ChargeLinkHandlerActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows

/** A shop's charge, from its link or its POS's code, opens its payment; paying it moves the money from the user to the shop. */
@RunWith(RobolectricTestRunner::class)
class ChargePaymentTest {
    /**
     * Holds the app, the server and the sign-in helpers; store is the server's data, created and
     * altered directly by the tests.
     */
    private val screens = DhScreens()
    private val store = screens.server.store

    @After
    fun close() = screens.close()

    /** The charge's link, followed as the app follows it: the payment that its handler opens. */
    private fun openLink(chargeId: String): PaymentInfo = openLink(Uri.parse("https://online.wallet.example/pay/$chargeId"))

    /**
     * Routes the URI through LinkActivity and has the charge handler handle it directly. It then
     * returns the PaymentInfo from the last intent the handler built. The !! fail the test if the
     * link is not recognized or no intent results.
     */
    private fun openLink(uri: Uri): PaymentInfo {
        val link = LinkActivity.handle(uri, Junction(screens.app))!!
        // the handler's own answer: Robolectric records no activity that a TaskStackBuilder starts
        val handler = Robolectric.buildActivity(ChargeLinkHandlerActivity::class.java, link).create().get()
        // runBlocking lets the handler's suspending work finish before its last intent is read.
        val payment = runBlocking { handler.handle(link, handler, this) }!!.lastIntent!!
        // Any target other than the charge payment screen fails here, before the extra is cast.
        assertEquals(ChargePaymentActivity::class.java.name, payment.component?.className)
        return payment.getSerializableExtra("PAYMENT_INFO") as PaymentInfo
    }

    private fun screen(info: PaymentInfo): Pair<ChargePaymentViewModel, List<PaymentState>> {
        // States are collected before onViewCreated, so those emitted while the charge loads are
        // recorded too.
        val viewModel = ChargePaymentViewModel(screens.app.appComponent, screens::fail, SavedStateHandle())
        val states = screens.collect(viewModel.uiData)
        viewModel.onViewCreated(info)
        return viewModel to states
    }

    /**
     * The location is a bare Location with provider "test"; the outcome shows up later among the
     * collected states.
     */
    private fun pay(viewModel: ChargePaymentViewModel, amount: Long) =
        runBlocking { viewModel.uiAction.emit(PaymentAction.SendPayment(amount, Location("test"))) }

    @Test
    fun aChargeLinkOpensItsPaymentAndPayingItMovesTheMoney() {
        // Balance 5,000 against a charge of 1,990.
        val user = store.user("+393401110037", "sara.galli@example.com", "Sara", "Galli", pin = "11223", balance = 5_000)
        val shop = store.shops.values.first { it.name == "Libreria Dante" }
        val charge = store.charge(shop, user, 1_990, "Ordine 2001")
        // The shop's balance before paying, so the check below measures only this charge.
        val takings = shop.balance
        screens.login("340 111 0037", "11223")

        val info = openLink(charge.id)
        // The link's PaymentInfo carries the amount in cents and the shop's name as its title.
        assertEquals(1_990L to "Libreria Dante", info.options.amountCent to info.data.title)
        val (viewModel, states) = screen(info)
        pay(viewModel, info.options.amountCent)
        // The store's values are read only once PaymentDone has been emitted.
        screens.until("the payment") { states.any { it is PaymentState.PaymentDone } }

        assertEquals("SUCCESS", charge.status)
        // 5,000 − 1,990 = 3,010 left to the user; the shop gains the same 1,990.
        assertEquals(5_000L - 1_990, user.balanceWallet)
        assertEquals(takings + 1_990, shop.balance)
    }

    @Test
    fun aChargeOverTheBalanceIsRefusedAndADeclinedOneStaysUnpaid() {
        val user = store.user("+393401110038", "marco.ferri@example.com", "Marco", "Ferri", pin = "33445", balance = 1_000)
        val shop = store.shops.values.first { it.name == "Libreria Dante" }
        // Against a balance of 1,000, the 1,500 charge is too much; the 700 one below would fit
        // but is declined instead.
        val tooMuch = store.charge(shop, user, 1_500, "Ordine 2002")
        val declined = store.charge(shop, user, 700, "Ordine 2003")
        screens.login("340 111 0038", "33445")

        val (overBalance, refused) = screen(openLink(tooMuch.id))
        pay(overBalance, 1_500)
        // without an IBAN to top up from, the screen warns that the balance is not enough
        screens.until("the refusal") { refused.any { it is PaymentState.ShowWarningAmountForNoIban } }
        // The refusal leaves the charge REQUIRED and the balance untouched.
        assertEquals("REQUIRED" to 1_000L, tooMuch.status to user.balanceWallet)

        val (decline, canceled) = screen(openLink(declined.id))
        // The charge is refused with this reason instead of paid.
        decline.refuseCharge("DECLINED_BY_PAYER")
        screens.until("the refusal") { canceled.any { it is PaymentState.PaymentCanceled } }
        // The server records FAILURE and the reason given, and the balance stays at 1,000.
        assertEquals(listOf("FAILURE", "DECLINED_BY_PAYER"), listOf(declined.status, declined.reason))
        assertEquals(1_000L, user.balanceWallet)
        // a shop's link without a charge opens the first one still to pay
        assertEquals(tooMuch.id, openLink(Uri.parse("wallet://external/shop/charge")).data.id)
    }

    /** A charge gone from the shop by the time its screen loads: the screen reports the error instead of waiting for data. */
    @Test
    fun aChargeGoneBeforeItsScreenLoadsIsReported() {
        val user = store.user("+393401110041", "anna.villa@example.com", "Anna", "Villa", pin = "77889", balance = 1_000)
        val charge = store.charge(store.shops.values.first { it.name == "Libreria Dante" }, user, 900, "Ordine 2004")
        screens.login("340 111 0041", "77889")

        val info = openLink(charge.id)
        // The charge is removed after its link was followed but before the view model loads it.
        store.charges.remove(charge.id)
        // This view model's errors go to this list instead of screens.fail, so the error can be
        // inspected.
        val errors = mutableListOf<BaseViewModel.ExceptionData>()
        ChargePaymentViewModel(screens.app.appComponent, { errors += it }, SavedStateHandle()).onViewCreated(info)
        screens.until("the error") { errors.isNotEmpty() }
        // The cast fails the test unless the error is an ApiError; its error code must be 51.
        assertEquals(51, (errors.single().exception as ApiError).wallyError?.wallyErrorCode)
    }

    /** A charge gone from the shop before its link is followed: the handler answers its caller with a failure, not a success. */
    @Test
    fun aChargeLinkThatFailsAnswersItsCallerWithAFailure() {
        val user = store.user("+393401150080", "giorgio.rizzi@example.com", "Giorgio", "Rizzi", pin = "80808", balance = 1_000)
        val charge = store.charge(store.shops.values.first { it.name == "Libreria Dante" }, user, 900, "Ordine 2005")
        screens.login("340 115 0080", "80808")
        // Removed before the link is followed, so the handler's own request finds no charge.
        store.charges.remove(charge.id)

        val link = LinkActivity.handle(Uri.parse("https://online.wallet.example/pay/${charge.id}"), Junction(screens.app))!!
        val handler = Robolectric.buildActivity(ChargeLinkHandlerActivity::class.java, link).create().get()
        // The handler finishes by itself; until waits for that.
        screens.until("the link handled") { handler.isFinishing }
        // The result it leaves for its caller is RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(handler).resultCode)
    }

    /** Past the user's overdraft a charge at a shop that allows it is refused: the screen offers a top-up with what the balance holds. */
    @Test
    fun aChargePastTheOverdraftIsRefusedWithTheBalance() {
        // Balance 1,000 plus overdraft 2,000 allow 3,000 at most; 3,500 is past both.
        val user = store.user("+393401110040", "dario.neri@example.com", "Dario", "Neri", pin = "66778", balance = 1_000).apply { overdraft = 2_000 }
        val charge = store.charge(store.shops.values.first { it.availabilityOverride }, user, 3_500, "Monitor")
        screens.login("340 111 0040", "66778")
        screens.finishHandshake()

        val info = openLink(charge.id)
        // The link's options carry the shop's override.
        assertTrue(info.options.availabilityOverride == true)
        val (viewModel, states) = screen(info)
        pay(viewModel, 3_500)
        screens.until("the refusal") { states.any { it is PaymentState.ShowAutoTopUpWithBalance } }
        // Exactly one refusal state, carrying the balance of 1,000 and the currency EUR.
        assertEquals(PaymentState.ShowAutoTopUpWithBalance(1_000, "EUR"), states.filterIsInstance<PaymentState.ShowAutoTopUpWithBalance>().single())
        // Nothing is taken: the charge stays REQUIRED and the balance stays 1,000.
        assertEquals("REQUIRED" to 1_000L, charge.status to user.balanceWallet)
    }

    /** The code that a shop's POS shows, read by the QR reader, opens its pending payment; approving it pays the shop. */
    @Test
    fun aPosCodeOpensItsPendingPaymentAndApprovingItPaysTheShop() {
        val user = store.user("+393401120037", "paolo.conti@example.com", "Paolo", "Conti", pin = "22334", balance = 2_000)
        val shop = store.shops.values.first { it.name == "Bar Centrale" }
        val charge = store.charge(shop, user, 420, "Due caffè e un cornetto")
        val takings = shop.balance
        screens.login("340 112 0037", "22334")

        // the reader's text as RootActivity turns it into the code's link
        val code = BarCodeWrapper.qrPATTERN.find(charge.id)!!.groupValues[1]
        // The code becomes the app's QR URI and is routed like any link, reaching the QR handler
        // instead of the charge handler.
        val link = LinkActivity.handle(LinkActivity.uriDownLoadQrCode(code), Junction(screens.app))!!
        val handler = Robolectric.buildActivity(QrLinkHandlerActivity::class.java, link).create().get()
        val payment = runBlocking { handler.handle(link, handler, this) }!!.lastIntent!!
        // A POS code leads to the pending payment screen, not to the charge payment screen.
        assertEquals(PendingPaymentActivity::class.java.name, payment.component?.className)
        val info = payment.getSerializableExtra("PAYMENT_INFO") as PaymentInfo
        assertEquals(420L to "Bar Centrale", info.options.amountCent to info.data.title)

        val viewModel = PendingPaymentViewModel(screens.app.appComponent, screens::fail, SavedStateHandle())
        val states = screens.collect(viewModel.uiData)
        viewModel.onViewCreated(info)
        // A pending payment is paid by approving it, not by SendPayment.
        runBlocking { viewModel.uiAction.emit(PaymentAction.ApprovePayment()) }
        screens.until("the payment") { states.any { it is PaymentState.PaymentDone } }

        assertEquals("SUCCESS", charge.status)
        // 2,000 − 420 = 1,580 left to the user.
        assertEquals(2_000L - 420, user.balanceWallet)
        assertEquals(takings + 420, shop.balance)
    }

    /** At a shop that offers instalments, a charge is paid in three: the first at once, the purchase listed with what is due. */
    @Test
    fun anEligibleShopsChargeIsPaidInThreeInstalments() {
        // Balance 15,000, with the user's bnpl flag set, against a charge of 30,000.
        val user = store.user("+393401110039", "luisa.moro@example.com", "Luisa", "Moro", pin = "55667", balance = 15_000).apply { bnpl = true }
        val shop = store.shops.values.first { it.name == "Elettronica Sud" }
        val charge = store.charge(shop, user, 30_000, "Cuffie")
        screens.login("340 111 0039", "55667")

        val info = openLink(charge.id)
        // The link's options must say that the shop accepts instalments.
        assertTrue(info.options.acceptBnpl == true)
        val bnpl = BnplPaymentViewModel(screens.app.appComponent, screens::fail, SavedStateHandle())
        val previews = screens.collect(bnpl.events)
        // InitBnpl first, then the shop's instalment data from the charge's payload; eligibility
        // is awaited before any preview is asked for.
        bnpl.onUser(BnplPaymentAction.InitBnpl)
        bnpl.onUser(BnplPaymentAction.StoreDataFetched((info.data.dataObject as ChargeResponse).actor!!.payload!!.bnpl!!))
        screens.until("the eligibility") { bnpl.state.value.isBnplPaymentEnabled }
        // A preview for the full 30,000; the plan shown must list three instalments.
        bnpl.onUser(BnplPaymentAction.PerformPaymentPreview(30_000))
        screens.until("the plan") { previews.any { it is BnplPaymentEvent.ShowBnlPaymentPreviewBottomSheet } }
        assertEquals(3, previews.filterIsInstance<BnplPaymentEvent.ShowBnlPaymentPreviewBottomSheet>().single().installmentData.size)

        val (viewModel, states) = screen(info)
        runBlocking {
            // The payment asks for 3 instalments with the term id that the instalment view model
            // holds after its eligibility step.
            viewModel.uiAction.emit(PaymentAction.SendPayment(30_000, Location("test"), bnplDetailsRequest = BnplDetailsRequestDto(3, bnpl.state.value.termId)))
        }
        screens.until("the payment") { states.any { it is PaymentState.PaymentDone } }
        // Only the first third leaves the wallet now: 30,000 / 3 = 10,000, so 15,000 − 10,000 =
        // 5,000 remain.
        assertEquals(15_000L - 10_000, user.balanceWallet)

        // single fails unless exactly one settlement in the store belongs to this user.
        val settlement = store.settlements.single { it.user == user }
        // The detail view model gets the settlement's id through its saved state, under the key
        // "id".
        val detail = BnplDetailViewModel(screens.app.appComponent, screens::fail, SavedStateHandle(mapOf("id" to settlement.id)))
        screens.until("the purchase") { detail.uiState.value.shopTitle.isNotEmpty() }
        // Still due: 30,000 − 10,000 = 20,000, the two instalments left, under the shop's name.
        assertEquals("Elettronica Sud" to 20_000L, detail.uiState.value.shopTitle to detail.uiState.value.dueAmount)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            // Started once for the class, before any test creates its users.
            BackEnd.start()
        }
    }
}
