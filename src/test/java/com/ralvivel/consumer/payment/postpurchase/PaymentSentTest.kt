package com.ralvivel.consumer.payment.postpurchase

import android.os.Looper
import com.ralvivel.consumer.models.stores.Store
import com.ralvivel.consumer.resources.R
import com.ralvivel.host.AndroidKeyStoreStandIn
import com.ralvivel.host.Screen
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** The payment sent sheet says the amount paid, or, for a purchase in instalments, in how many. */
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
}
