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

    @Test
    fun aChargeLinkOpensItsPaymentAndPayingItMovesTheMoney() {
        val user = store.user("+393401110037", "sara.galli@example.com", "Sara", "Galli", pin = "11223", balance = 5_000)
        val shop = store.shops.values.first { it.name == "Libreria Dante" }
        val charge = store.charge(shop, user, 1_990, "Ordine 2001")
        val takings = shop.balance
        screens.login("340 111 0037", "11223")

        val link = LinkActivity.handle(Uri.parse("https://online.wallet.example/pay/${charge.id}"), Junction(screens.app))!!
        // the handler's own answer: Robolectric records no activity that a TaskStackBuilder starts
        val handler = Robolectric.buildActivity(ChargeLinkHandlerActivity::class.java, link).create().get()
        val payment = runBlocking { handler.handle(link, handler, this) }!!.lastIntent!!
        assertEquals(ChargePaymentActivity::class.java.name, payment.component?.className)
        val info = payment.getSerializableExtra("PAYMENT_INFO") as PaymentInfo
        assertEquals(1_990L, info.options.amountCent)

        val viewModel = ChargePaymentViewModel(screens.app.appComponent, screens::fail, SavedStateHandle())
        val states = screens.collect(viewModel.uiData)
        viewModel.onViewCreated(info)
        runBlocking { viewModel.uiAction.emit(PaymentAction.SendPayment(info.options.amountCent, Location("test"))) }
        screens.until("the payment") { states.any { it is PaymentState.PaymentDone } }

        assertEquals("SUCCESS", charge.status)
        assertEquals(5_000L - 1_990, user.balanceWallet)
        assertEquals(takings + 1_990, shop.balance)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            BackEnd.start()
        }
    }
}
