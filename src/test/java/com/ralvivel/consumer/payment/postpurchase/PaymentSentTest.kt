package com.ralvivel.consumer.payment.postpurchase

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.work.Configuration
import androidx.work.WorkManager
import com.ralvivel.consumer.donations.payment.DonationPaymentViewModel
import com.ralvivel.consumer.models.payment.PaymentData
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.PaymentOptions
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.models.stores.Store
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.App
import com.ralvivel.host.AndroidKeyStoreStandIn
import com.ralvivel.host.Screen
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** The payment sent sheet says the amount paid, or, for a purchase in instalments, in how many; and the undo sheet comes before a payment from a threshold on. */
@RunWith(RobolectricTestRunner::class)
class PaymentSentTest {
    private val context = RuntimeEnvironment.getApplication()

    /** The texts of the sheet that the shop's payment opens. */
    private fun sheet(instalments: Int?): String {
        AndroidKeyStoreStandIn.install()
        ShadowChoreographer.setPaused(true)
        val intent = StorePaymentSentActivity.newIntent(context, "€4.20", "t1", Store(id = "s1", name = "Bar Centrale"), null, instalments)
        val activity = Robolectric.buildActivity(StorePaymentSentActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return Screen(activity).texts()
    }

    @Test
    fun theSheetSaysTheAmountOrTheInstalments() {
        val paid = sheet(null)
        assertTrue(paid, context.getString(R.string.payment_sent_v3, "€4.20") in paid)
        assertTrue(context.getString(R.string.bnpl_paid_in, "3") in sheet(3))
    }

    /** The undo sheet comes before a shop's or a donation's payment of €50 or more within what may be spent, and before no other. */
    @Test
    fun theUndoSheetIsOfferedFromTheThresholdWithinWhatMayBeSpent() {
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
        val viewModel = DonationPaymentViewModel((context as App).appComponent, {}, SavedStateHandle())
        viewModel.paymentInfo = PaymentInfo(PaymentType.Donation, PaymentOptions(), PaymentData("croce-verde", "Croce Verde", null, null, null))
        assertEquals(listOf(false, true, true, false), listOf(4_999L, 5_000L, 15_000L, 15_001L).map { viewModel.showUndo(it, 15_000) })
        assertEquals(false, viewModel.showUndo(6_000, null))
        viewModel.paymentInfo = viewModel.paymentInfo.copy(type = PaymentType.PayPending)
        assertEquals(false, viewModel.showUndo(6_000, 15_000))
    }
}
