/*
 * Opens WithdrawMoneyActivity under Robolectric for a signed-in user whose IBANs are added
 * straight into the back end's data, then drives the screen with text taps and polls it with
 * session.until. The first test checks the masked active IBAN, then the sheet's list, then the
 * confirmation alert: "not now" keeps the IBAN and confirm takes the new one. The second test
 * recreates the activity while the sheet is open and expects no IBAN_LIST fragment afterwards. The
 * back end starts once for the class, and each test's session is closed after it.
 */
package com.ralvivel.customer

import android.os.Looper
import android.widget.TextView
import androidx.emoji2.text.EmojiCompat
import com.ralvivel.consumer.budget.presentation.withdraw_money.WithdrawMoneyActivity
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.models.payment.PaymentData
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.PaymentOptions
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.SignedInUser
import com.ralvivel.host.BackEnd
import com.ralvivel.host.Screen
import com.ralvivel.server.Iban
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The IBAN list sheet of the withdrawal: the user's IBANs from the server, another one taken once the change is confirmed. */
@RunWith(RobolectricTestRunner::class)
class IbanListSheetTest {
    /**
     * A new signed-in user for each test, since JUnit builds the class once per test; close() ends
     * it after each one.
     */
    private val session = SignedInUser()

    @After
    fun close() = session.close()

    /**
     * Finds the view that shows the text through Screen, failing with the missing text in the
     * message, and expects the tap's result to be null.
     */
    private fun WithdrawMoneyActivity.tap(text: String) = assertNull(Screen(this).let { it.tap(it.find(text) ?: error("no '$text' on screen")) })

    @Test
    fun theSheetListsTheIbansAndTheConfirmedOneIsTaken() {
        // The session number keeps these IBAN ids apart from those of other sessions on the back
        // end that all tests share; only this one is active, so the screen shows it first.
        session.user.ibans += Iban("iban-a-${session.number}", "IT37X0306909606100000063411", active = true)
        session.user.ibans += Iban("iban-b-${session.number}", "IT60X0542811101000000123456", active = false)
        // on a device, androidx.startup's provider initializes EmojiCompat, which the payment screen's text views use (with no emoji font here)
        EmojiCompat.init(object : EmojiCompat.Config(EmojiCompat.MetadataRepoLoader { it.onFailed(null) }) {})
        val info = PaymentInfo(PaymentType.Withdraw, PaymentOptions(), PaymentData(session.user.id, "", "", null, null))
        // setup() takes the activity through create, start and resume before the screen is read.
        val activity = Robolectric.buildActivity(WithdrawMoneyActivity::class.java, Junction(session.app).budget.withdrawMoney.putExtra("PAYMENT_INFO", info)).setup().get()
        val iban = activity.findViewById<TextView>(com.ralvivel.customer.R.id.tvIban)
        // The active IBAN shows masked: its first four and last two characters around dots, so
        // "IT37X…63411" reads "IT37••••11".
        session.until("the active IBAN") { iban.text.toString() == "IT37••••11" }

        activity.tap(activity.getString(R.string.budget_modify_iban_hint))
        session.until("the sheet's IBANs") { Screen(activity).texts().contains("IT60X0542811101000000123456") }
        // not now: the withdrawal keeps its IBAN
        activity.tap("IT60X0542811101000000123456")
        activity.tap(activity.getString(R.string.generic_not_now))
        // Two windows are left, the activity's and the sheet's, which stays open for the second
        // tap below.
        session.until("the alert closed") { Screen(activity).windows.size == 2 }
        assertEquals("IT37••••11", iban.text.toString())

        // past the row's throttle, which drops a second tap within a second
        Thread.sleep(1_100)
        activity.tap("IT60X0542811101000000123456")
        activity.tap(activity.getString(R.string.generic_confirm))
        session.until("the other IBAN taken") { iban.text.toString() == "IT60X0542811101000000123456" }
        // Only the activity's window is left, so confirming also closed the sheet.
        assertEquals(1, Screen(activity).windows.size)
    }

    @Test
    fun theSheetThatTheSystemRecreatesClosesRatherThanCrashTheScreen() {
        session.user.ibans += Iban("iban-a-${session.number}", "IT37X0306909606100000063411", active = true)
        EmojiCompat.init(object : EmojiCompat.Config(EmojiCompat.MetadataRepoLoader { it.onFailed(null) }) {})
        val info = PaymentInfo(PaymentType.Withdraw, PaymentOptions(), PaymentData(session.user.id, "", "", null, null))
        // The controller is kept so the activity can be recreated below.
        val screen = Robolectric.buildActivity(WithdrawMoneyActivity::class.java, Junction(session.app).budget.withdrawMoney.putExtra("PAYMENT_INFO", info)).setup()
        val activity = screen.get()
        session.until("the active IBAN") { activity.findViewById<TextView>(com.ralvivel.customer.R.id.tvIban).text.toString() == "IT37••••11" }
        activity.tap(activity.getString(R.string.budget_modify_iban_hint))
        session.until("the sheet") { activity.supportFragmentManager.findFragmentByTag("IBAN_LIST") != null }
        screen.recreate()
        // Runs what the recreation posted to the main looper before the new activity's fragments
        // are checked.
        shadowOf(Looper.getMainLooper()).idle()
        // screen.get() now returns the recreated activity, whose fragment manager must not hold
        // the sheet.
        assertNull(screen.get().supportFragmentManager.findFragmentByTag("IBAN_LIST"))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            // Started once before any test of the class; every session then works against the same
            // back end.
            BackEnd.start()
        }
    }
}
