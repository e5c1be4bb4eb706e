/*
 * Drives a charge payment on a simulated device. A signed-in user with a balance of 1,000 and an
 * overdraft of 5,000 opens a charge's link, which brings up the charge payment screen. Tapping Pay
 * there shows the insufficient funds sheet, and confirming the sheet pays. The store's charge
 * status and the user's wallet balance are checked after each step, so the test also shows that
 * the sheet alone moves no money.
 */
package com.ralvivel.consumer.payment

import android.content.Intent
import android.net.Uri
import androidx.emoji2.text.EmojiCompat
import com.ralvivel.consumer.login.presentation.dh.DhScreens
import com.ralvivel.consumer.overpayment.insufficent_funds.InsufficientFundsBottomSheetFragment
import com.ralvivel.consumer.payment.charge.ChargePaymentActivity
import com.ralvivel.consumer.resources.R
import com.ralvivel.host.BackEnd
import com.ralvivel.host.Device
import com.ralvivel.host.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** A charge over the balance, within the user's overdraft at a shop that allows it, is confirmed on the insufficient funds sheet and paid. */
@RunWith(RobolectricTestRunner::class)
class InsufficientFundsTest {
    private val screens = DhScreens()
    private val store = screens.server.store

    @After
    fun close() = screens.close()

    @Test
    @Config(qualifiers = "w411dp-h914dp")
    fun aChargeOverTheBalanceIsConfirmedOnTheSheetAndPaidFromTheOverdraft() {
        // Balance 1,000 plus overdraft 5,000 allows up to 6,000, so the 3,000 charge is over the
        // balance but within the overdraft.
        val user = store.user("+393401130037", "irene.sala@example.com", "Irene", "Sala", pin = "44551", balance = 1_000).apply { overdraft = 5_000 }
        // Only a shop with availabilityOverride set is picked; first throws if the store holds
        // none.
        val shop = store.shops.values.first { it.availabilityOverride }
        val charge = store.charge(shop, user, 3_000, "Caricabatterie")
        screens.login("340 113 0037", "44551")
        // The handshake is finished, reading the configuration too, before any payment screen
        // opens.
        screens.finishHandshake(readConfiguration = true)

        // on a device, androidx.startup's provider initializes EmojiCompat, which the payment screen's text views use (with no emoji font here)
        EmojiCompat.init(object : EmojiCompat.Config(EmojiCompat.MetadataRepoLoader { it.onFailed(null) }) {})
        // With the choreographer paused, frames wait until the looper is advanced.
        ShadowChoreographer.setPaused(true)
        // The device's screen state is the top activity's texts, or an empty string when no
        // activity is open.
        val device = Device(screens.app).also { d -> d.screenState = { d.top?.let { Screen(it).texts() }.orEmpty() } }
        // The charge's web link arrives as a new task, as another app would send it; the next line
        // requires that it lands on the charge payment screen.
        device.open(Intent(Intent.ACTION_VIEW, Uri.parse("https://online.wallet.example/pay/${charge.id}")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        assertEquals(ChargePaymentActivity::class.java, device.top!!.javaClass)
        // Finds the view by its visible text, fails with the screen's texts when it is missing,
        // then settles the device so the next check sees the result.
        fun tap(text: String) {
            Screen(device.top!!).run { tap(find(text) ?: error("no '$text' in ${texts()}")) }
            device.settle()
        }
        tap("Pay")
        // single fails unless exactly one insufficient funds sheet is among the activity's
        // fragments.
        val sheet = (device.top as ChargePaymentActivity).supportFragmentManager.fragments.filterIsInstance<InsufficientFundsBottomSheetFragment>().single()
        assertTrue(sheet.isAdded)
        // The sheet alone moves nothing: the charge is still REQUIRED and the balance still 1,000.
        assertEquals("REQUIRED" to 1_000L, charge.status to user.balanceWallet)

        tap(screens.app.getString(R.string.free_top_up_bottom_sheet_confirmation_confirm))
        // Confirming pays the full 3,000: 1,000 − 3,000 = −2,000, taken from the overdraft.
        assertEquals("SUCCESS" to -2_000L, charge.status to user.balanceWallet)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            BackEnd.start()
        }
    }
}
