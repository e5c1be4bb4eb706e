/*
 * Tests the split-payment view model and the calculator view against a signed-in session. split
 * builds the view model with a saved amount of 3_000 cents, a request origin and a comment, and
 * collects its states. It then sends one MakeRequest for the given shares and waits for its
 * completion callback. Tests check the store's payment requests, the local request table for
 * refused shares, and the NotifyPayment total. A separate test clicks the calculator view's
 * buttons and reads the base amounts it reports.
 */
package com.ralvivel.consumer.contacts

import android.text.Spanned
import android.view.ContextThemeWrapper
import android.view.animation.TranslateAnimation
import android.widget.Button
import androidx.lifecycle.SavedStateHandle
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.contacts.action.SplitPaymentAction
import com.ralvivel.consumer.contacts.split.ContactSplitPaymentItem
import com.ralvivel.consumer.contacts.split.SplitPaymentViewModel
import com.ralvivel.consumer.contacts.state.SplitPaymentState
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.settings.SignedInUser
import com.ralvivel.consumer.views.R as ViewsR
import com.ralvivel.consumer.views.calculator.CalculatorEventListener
import com.ralvivel.consumer.views.calculator.CalculatorView
import com.ralvivel.host.BackEnd
import com.ralvivel.server.User
import java.math.BigDecimal
import kotlin.random.Random
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Splitting a bill (a store receipt's split): each contact is asked for their share with the
 * bill's comment and the screen hears the total; a share that the server refuses is kept on the
 * device as a failed request, for the requests list to retry.
 */
@RunWith(RobolectricTestRunner::class)
class SplitBillTest {
    private val session = SignedInUser()
    private val errors = mutableListOf<BaseViewModel.ExceptionData>()

    @After
    fun close() = session.close()

    /**
     * Random numbers and emails make it unlikely that users made by different tests collide.
     */
    private fun friend(name: String): User = session.store.user("+3937" + Random.nextInt(1_000_000, 9_999_999), "$name.${Random.nextInt()}@example.com", name, "Bianchi", "24680")

    /**
     * A null user gives a contact with no ralvivelId, hasRalvivel false and a fixed name. That is
     * the share the refusal tests use.
     */
    private fun share(user: User?, phone: String, amount: Int) =
        ContactSplitPaymentItem(Contact(contactId = phone, ralvivelId = user?.id, phone = phone, localName = user?.name ?: "Anna Neri", hasRalvivel = user != null), amount = amount)

    /** The split screen of a 30 EUR bill, its requests sent for [shares]. */
    private fun split(vararg shares: ContactSplitPaymentItem): List<SplitPaymentState> {
        val screen = SplitPaymentViewModel(session.app.appComponent, { errors += it },
            SavedStateHandle(mapOf("amount" to 3_000L, "requestFrom" to "C2B", "requestComment" to "Bar Centrale - 12/12/2026 20:30")))
        // States are collected before the request, so the NotifyPayment and error states emitted
        // during it are kept.
        val states = session.collect(screen.state)
        var sent = false
        screen.onUser(SplitPaymentAction.MakeRequest(shares.toList(), "", { sent = true }))
        // The MakeRequest callback only sets sent. split returns once it has fired, while later
        // states keep landing in the returned list.
        session.until("the requests") { sent }
        return states
    }

    @Test
    fun eachContactIsAskedForTheirShare() {
        val luca = friend("Luca")
        val giulia = friend("Giulia")
        val states = split(share(luca, luca.phone, 1_000), share(giulia, giulia.phone, 1_000))
        session.until("the total") { states.any { it is SplitPaymentState.NotifyPayment } }

        val asked = session.store.paymentRequests.values.filter { it.creditor == session.user }
        assertEquals(setOf(luca to 1_000L, giulia to 1_000L), asked.map { it.debtor to it.amount }.toSet())
        assertEquals(setOf("Bar Centrale - 12/12/2026 20:30"), asked.map { it.comment }.toSet())
        // The total heard is the bill's 3_000 cents, not the 2_000 that the two shares add up to.
        assertEquals(3_000, states.filterIsInstance<SplitPaymentState.NotifyPayment>().single().amount)
    }

    @Test
    fun aShareTheServerRefusesIsKeptAsAFailedRequest() {
        val states = split(share(null, "+39320" + Random.nextInt(1_000_000, 9_999_999), 1_500))
        session.until("the refusal") { states.any { it == SplitPaymentState.RequestPaymentError } }

        val stored = session.app.appComponent.requestPaymentDao()
        // The row may appear after the error state, so the table is polled until it is non-empty.
        session.until("the failed request kept") { runBlocking { stored.getRequests() }.isNotEmpty() }
        val failed = runBlocking { stored.getRequests() }
        // Expects one row, marked FAILED locally, with the refused share's 1_500 cents. The store
        // holds no request from the user.
        assertEquals(listOf("FAILED" to 1_500L), failed.map { it.toModel().local_state to it.amountUnit })
        assertEquals(emptyList<Any>(), session.store.paymentRequests.values.filter { it.creditor == session.user })
    }

    @Test
    fun aTotalTypedWithCentsIsHeardWhole() {
        val luca = friend("Luca")
        val screen = SplitPaymentViewModel(session.app.appComponent, { errors += it },
            SavedStateHandle(mapOf("amount" to 3_000L, "requestFrom" to "C2B", "requestComment" to "")))
        val states = session.collect(screen.state)
        // the calculator's 30.50, in cents
        screen.onUser(SplitPaymentAction.SetAmount(3_050L))
        screen.onUser(SplitPaymentAction.MakeRequest(listOf(share(luca, luca.phone, 3_050)), "", {}))
        session.until("the total") { states.any { it is SplitPaymentState.NotifyPayment } }

        assertEquals(3_050, states.filterIsInstance<SplitPaymentState.NotifyPayment>().single().amount)
    }

    @Test
    fun twoRefusedSharesEndTheBatchOnce() {
        val screen = SplitPaymentViewModel(session.app.appComponent, { errors += it },
            SavedStateHandle(mapOf("amount" to 3_000L, "requestFrom" to "C2B", "requestComment" to "")))
        val states = session.collect(screen.state)
        var sent = 0
        screen.onUser(SplitPaymentAction.MakeRequest(listOf(
            share(null, "+39320" + Random.nextInt(1_000_000, 9_999_999), 1_500),
            share(null, "+39320" + Random.nextInt(1_000_000, 9_999_999), 700)), "", { sent++ }))

        session.until("both refusals") { states.count { it == SplitPaymentState.RequestPaymentError } == 2 }
        // After both errors the test waits another 500 ms of wall time. A late second completion
        // call would still be counted before sent is checked against 1.
        val settled = System.currentTimeMillis() + 500
        session.until("a moment") { System.currentTimeMillis() > settled }
        assertEquals(1, sent)
    }

    @Test
    fun aShareDividedByADecimalDivisorIsHeardAsItsQuotient() {
        val amounts = mutableListOf<BigDecimal>()
        // The view is built on a Material Components light theme wrapped around the app context.
        val calculator = CalculatorView(ContextThemeWrapper(session.app, com.google.android.material.R.style.Theme_MaterialComponents_Light))
        calculator.bindEventListener(session.app, "EUR", object : CalculatorEventListener {
            override fun onText(text: Spanned) {}
            override fun onSubText(text: String) {}
            override fun onDivideByZero() {}
            override fun onNegativeResult() {}
            override fun onMaxSupportedReached(amountRefused: BigDecimal, shakeError: TranslateAnimation, maxAmountSupported: BigDecimal) {}
            // Only base amounts are recorded; the other callbacks do nothing.
            override fun onBaseAmount(amount: BigDecimal) { amounts += amount }
        })
        // the split screen's keypad on a share of 12: 12 ÷ 0,05
        calculator.setValues(mutableListOf("12"))
        // Clicks divide, comma, 0 and 5 in order, entering 12 ÷ 0,05. Since 12 / 0.05 = 240, the
        // value is reported with two decimals as 240.00. The last amount is checked because
        // earlier clicks may report others.
        listOf(ViewsR.id.calc_divide, ViewsR.id.calc_comma, ViewsR.id.calc_0, ViewsR.id.calc_5)
            .forEach { calculator.findViewById<Button>(it).performClick() }

        assertEquals(BigDecimal("240.00"), amounts.last())
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            BackEnd.start()
        }
    }
}
