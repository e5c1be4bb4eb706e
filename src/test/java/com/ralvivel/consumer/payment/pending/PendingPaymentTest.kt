package com.ralvivel.consumer.payment.pending

import androidx.lifecycle.SavedStateHandle
import com.ralvivel.consumer.linking.LinkActivity
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.login.presentation.dh.DhScreens
import com.ralvivel.consumer.main.presentation.qrcode.QrLinkHandlerActivity
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.payment.base.model.PaymentAction
import com.ralvivel.consumer.payment.base.model.PaymentState
import com.ralvivel.consumer.scanner.camerax.BarCodeWrapper
import com.ralvivel.host.BackEnd
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The code that a shop's POS shows, read by the QR reader, opens its pending payment; approving it pays the shop. */
@RunWith(RobolectricTestRunner::class)
class PendingPaymentTest {
    private val screens = DhScreens()
    private val store = screens.server.store

    @After
    fun close() = screens.close()

    @Test
    fun aPosCodeOpensItsPendingPaymentAndApprovingItPaysTheShop() {
        val user = store.user("+393401120037", "paolo.conti@example.com", "Paolo", "Conti", pin = "22334", balance = 2_000)
        val shop = store.shops.values.first { it.name == "Bar Centrale" }
        val charge = store.charge(shop, user, 420, "Due caffè e un cornetto")
        val takings = shop.balance
        screens.login("340 112 0037", "22334")

        // the reader's text as RootActivity turns it into the code's link
        val code = BarCodeWrapper.qrPATTERN.find(charge.id)!!.groupValues[1]
        val link = LinkActivity.handle(LinkActivity.uriDownLoadQrCode(code), Junction(screens.app))!!
        val handler = Robolectric.buildActivity(QrLinkHandlerActivity::class.java, link).create().get()
        val payment = runBlocking { handler.handle(link, handler, this) }!!.lastIntent!!
        assertEquals(PendingPaymentActivity::class.java.name, payment.component?.className)
        val info = payment.getSerializableExtra("PAYMENT_INFO") as PaymentInfo
        assertEquals(420L to "Bar Centrale", info.options.amountCent to info.data.title)

        val viewModel = PendingPaymentViewModel(screens.app.appComponent, screens::fail, SavedStateHandle())
        val states = screens.collect(viewModel.uiData)
        viewModel.onViewCreated(info)
        runBlocking { viewModel.uiAction.emit(PaymentAction.ApprovePayment()) }
        screens.until("the payment") { states.any { it is PaymentState.PaymentDone } }

        assertEquals("SUCCESS", charge.status)
        assertEquals(2_000L - 420, user.balanceWallet)
        assertEquals(takings + 420, shop.balance)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            BackEnd.start()
        }
    }
}
