package com.ralvivel.consumer.payment.charge

import android.location.Location
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import com.ralvivel.consumer.linking.LinkActivity
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.login.presentation.dh.DhScreens
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.payment.base.model.PaymentAction
import com.ralvivel.consumer.payment.base.model.PaymentState
import com.ralvivel.host.BackEnd
import com.ralvivel.universallinks.ChargeLinkHandlerActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A shop's charge link opens its payment, and paying it moves the money from the user to the shop. */
@RunWith(RobolectricTestRunner::class)
class ChargePaymentTest {
    private val screens = DhScreens()
    private val store = screens.server.store

    @After
    fun close() = screens.close()

    /** The charge's link, followed as the app follows it: the payment that its handler opens. */
    private fun openLink(chargeId: String): PaymentInfo {
        val link = LinkActivity.handle(Uri.parse("https://online.wallet.example/pay/$chargeId"), Junction(screens.app))!!
        // the handler's own answer: Robolectric records no activity that a TaskStackBuilder starts
        val handler = Robolectric.buildActivity(ChargeLinkHandlerActivity::class.java, link).create().get()
        val payment = runBlocking { handler.handle(link, handler, this) }!!.lastIntent!!
        assertEquals(ChargePaymentActivity::class.java.name, payment.component?.className)
        return payment.getSerializableExtra("PAYMENT_INFO") as PaymentInfo
    }

    private fun screen(info: PaymentInfo): Pair<ChargePaymentViewModel, List<PaymentState>> {
        val viewModel = ChargePaymentViewModel(screens.app.appComponent, screens::fail, SavedStateHandle())
        val states = screens.collect(viewModel.uiData)
        viewModel.onViewCreated(info)
        return viewModel to states
    }

    private fun pay(viewModel: ChargePaymentViewModel, amount: Long) =
        runBlocking { viewModel.uiAction.emit(PaymentAction.SendPayment(amount, Location("test"))) }

    @Test
    fun aChargeLinkOpensItsPaymentAndPayingItMovesTheMoney() {
        val user = store.user("+393401110037", "sara.galli@example.com", "Sara", "Galli", pin = "11223", balance = 5_000)
        val shop = store.shops.values.first { it.name == "Libreria Dante" }
        val charge = store.charge(shop, user, 1_990, "Ordine 2001")
        val takings = shop.balance
        screens.login("340 111 0037", "11223")

        val info = openLink(charge.id)
        assertEquals(1_990L to "Libreria Dante", info.options.amountCent to info.data.title)
        val (viewModel, states) = screen(info)
        pay(viewModel, info.options.amountCent)
        screens.until("the payment") { states.any { it is PaymentState.PaymentDone } }

        assertEquals("SUCCESS", charge.status)
        assertEquals(5_000L - 1_990, user.balanceWallet)
        assertEquals(takings + 1_990, shop.balance)
    }

    @Test
    fun aChargeOverTheBalanceIsRefusedAndADeclinedOneStaysUnpaid() {
        val user = store.user("+393401110038", "marco.ferri@example.com", "Marco", "Ferri", pin = "33445", balance = 1_000)
        val shop = store.shops.values.first { it.name == "Libreria Dante" }
        val tooMuch = store.charge(shop, user, 1_500, "Ordine 2002")
        val declined = store.charge(shop, user, 700, "Ordine 2003")
        screens.login("340 111 0038", "33445")

        val (overBalance, refused) = screen(openLink(tooMuch.id))
        pay(overBalance, 1_500)
        // without an IBAN to top up from, the screen warns that the balance is not enough
        screens.until("the refusal") { refused.any { it is PaymentState.ShowWarningAmountForNoIban } }
        assertEquals("REQUIRED" to 1_000L, tooMuch.status to user.balanceWallet)

        val (decline, canceled) = screen(openLink(declined.id))
        decline.refuseCharge("DECLINED_BY_PAYER")
        screens.until("the refusal") { canceled.any { it is PaymentState.PaymentCanceled } }
        assertEquals(listOf("FAILURE", "DECLINED_BY_PAYER"), listOf(declined.status, declined.reason))
        assertEquals(1_000L, user.balanceWallet)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            BackEnd.start()
        }
    }
}
