package com.ralvivel.consumer.budget

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.lifecycle.SavedStateHandle
import com.ralvivel.consumer.budget.presentation.add_money.models.AddMoneyAction
import com.ralvivel.consumer.budget.presentation.add_money.AddMoneyPaymentActivity
import com.ralvivel.consumer.budget.presentation.add_money.AddMoneyPaymentViewModel
import com.ralvivel.consumer.budget.presentation.add_money.change_topup.TopUpMethod
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.models.payment.PaymentData
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.PaymentOptions
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.SignedInUser
import com.ralvivel.host.BackEnd
import com.ralvivel.host.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer

/**
 * The add-money screen driven as a user drives it: the methods' info sheet, the standard top-up picked on the change
 * sheet. Its own JVM (screen-tests): after another add-money screen in the same JVM its content stopped
 * recomposing while the choreographer is paused (cause not found); alone it passes.
 */
@RunWith(RobolectricTestRunner::class)
class StandardTopUpTest {
    private val context = RuntimeEnvironment.getApplication()
    private val signedIn = lazy { SignedInUser() }
    private val session by signedIn

    @After
    fun close() {
        if (signedIn.isInitialized()) session.close()
    }

    /** The methods' info sheet from the title; the standard top-up picked by its radio button on the change sheet and sent, kept pending. */
    @Test
    fun theInfoSheetAndAStandardTopUpPickedByItsRadioAndKeptPending() {
        // a user who has closed the change tooltip before (under the test host its shape's arrow finds no room: coerceIn throws)
        session.addIban()
        val info = PaymentInfo(PaymentType.InstantTopUp, PaymentOptions(), PaymentData(session.user.id, "", "", null, null))
        val viewModel = AddMoneyPaymentViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle(mapOf("PAYMENT_INFO" to info)))
        session.until("the top-up limits") { viewModel.uiState.value.maxAmountValue > 0 }
        viewModel.onUser(AddMoneyAction.TooltipChangeMethodDismissed)
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(AddMoneyPaymentActivity::class.java, Junction(session.app).budget.addMoney.putExtra("PAYMENT_INFO", info)).setup().get()
        val standard = context.getString(R.string.generic_standard_topup)
        fun tap(text: String, beside: Boolean = false) = assertNull(Screen(activity).let {
            val target = it.find(text) ?: error("no '$text' on screen")
            if (beside) it.tapBeside(target) else it.tap(target)
        })
        session.until("the method") { context.getString(R.string.generic_change) in Screen(activity).texts() }
        tap(context.getString(R.string.budget_add_money))
        val help = context.getString(R.string.wallet_to_iban_standard_help_message, "").trim()
        session.until("the info sheet") { Screen(activity).describe().substringAfter("texts of InfoTopUpBottomSheet", "").contains(help) }
        Screen(activity).back()
        tap(context.getString(R.string.generic_change))
        session.until("the change sheet") { standard in Screen(activity).texts() }
        tap(standard, beside = true)
        session.until("the standard top-up picked") { activity.viewModel.uiState.value.selectedTopUpMethod?.topUpMethod == TopUpMethod.STANDARD_TOP_UP }
        Screen(activity).back()
        session.until("the keypad on") { Screen(activity).find("5")?.node?.config?.contains(SemanticsProperties.Disabled) == false }
        tap("5")
        tap("0")
        val topUp = context.getString(R.string.top_up)
        session.until("the top-up's button on") { Screen(activity).find(topUp)?.node?.config?.contains(SemanticsProperties.Disabled) == false }
        tap(topUp)
        session.until("the pending top-up") { session.user.budget.pendingTopUps.isNotEmpty() }
        assertEquals(listOf(5_000L), session.user.budget.pendingTopUps.values.toList())
        assertEquals(12_550L, session.user.balanceWallet)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            BackEnd.start()
        }
    }
}
