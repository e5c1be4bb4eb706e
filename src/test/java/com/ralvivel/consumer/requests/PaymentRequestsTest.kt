/*
 * Exercises payment requests between the signed-in user and a contact through the accept, receipt
 * and search view models, and through one recreated activity. Requests are written straight into
 * the store's paymentRequests map. The request helper stores a request under a new UUID.
 * failedRequest writes a FAILED item into the screen's local request database before states are
 * collected. The assertions read status and balanceWallet from the same request and user objects
 * the tests created, so those objects reflect what the server changed. The signed-in user is
 * assumed to start with 12_550 cents, and the contact is given 1_000.
 */
package com.ralvivel.consumer.requests

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.ralvivel.commons.db.entity.RequestPaymentDB
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.contacts.action.RequestReceiptAction
import com.ralvivel.consumer.contacts.action.SearchRequestAction
import com.ralvivel.consumer.contacts.state.RequestReceiptState
import com.ralvivel.consumer.contacts.state.SearchRequestState
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.models.RequestPaymentItem
import com.ralvivel.consumer.models.payment.PaymentData
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.PaymentOptions
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.payment.base.model.PaymentAction
import com.ralvivel.consumer.payment.base.model.PaymentState
import com.ralvivel.consumer.requests.receipts.RequestReceiptViewModel
import com.ralvivel.consumer.settings.SignedInUser
import com.ralvivel.host.BackEnd
import com.ralvivel.server.PaymentRequest
import com.ralvivel.server.User
import java.time.Instant
import java.util.UUID
import kotlin.random.Random
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Requests that a contact sent the user: the pay screen accepts one (the money moves), its receipt
 * declines another (nothing moves), and the requests screen lists the pending ones and reminds the
 * contact of the user's own, once a day.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentRequestsTest {
    private val session = SignedInUser()
    private val errors = mutableListOf<BaseViewModel.ExceptionData>()
    /**
     * The contact's opening balance of 1_000 cents makes its takings checkable: after a 1_500
     * payment it holds 2_500.
     */
    private val luca: User = session.store.user("+3936" + Random.nextInt(1_000_000, 9_999_999), "luca.${Random.nextInt()}@example.com", "Luca", "Bianchi", "24680", balance = 1_000)

    @After
    fun close() = session.close()

    /** A request of [amount] cents that [creditor] sent [debtor], as the server keeps it. */
    private fun request(creditor: User, debtor: User, amount: Long) =
        PaymentRequest(UUID.randomUUID().toString(), creditor, debtor, amount, "Pizza", Instant.now()).also { session.store.paymentRequests[it.id] = it }

    /** A request to Luca that the user's phone could not send, kept on the device as FAILED. */
    private fun failedRequest(screen: SearchRequestViewModel) =
        RequestPaymentItem(id = "failed-${UUID.randomUUID()}", amount_unit = 800, operation_direction = "IN", debtor_id = luca.id,
            debtor_phone_number = luca.phone, local_state = "FAILED")
            .also { session.await("the failed request") { screen.requestsDB.setRequest(RequestPaymentDB.from(it)) } }

    @Test
    fun anIncomingRequestIsAcceptedAndPaid() {
        val request = request(luca, session.user, 1_500)
        val screen = AcceptRequestPaymentViewModel(session.app.appComponent, { errors += it }, SavedStateHandle())
        val states = session.collect(screen.uiData)
        // The amount is locked to the request's 1_500 cents, and the request's id goes in as
        // transactionId, so the payment settles this request.
        screen.onViewCreated(PaymentInfo(PaymentType.Contact, PaymentOptions(amountCent = 1_500, amountLocked = true, transactionId = request.id),
            PaymentData(luca.id, "Luca Bianchi", luca.phone, dataObject = null)))
        // uiAction is emitted to directly, and runBlocking is needed because emit suspends.
        runBlocking { screen.uiAction.emit(PaymentAction.AcceptRequest("ACCEPT")) }
        // The wait also ends on any reported error, and the first assert then shows that error.
        session.until("the payment") { states.any { it is PaymentState.PaymentDone } || errors.isNotEmpty() }

        assertEquals(emptyList<Any>(), errors)
        assertEquals("DONE", request.status)
        // The user pays 1_500 out of 12_550, leaving 11_050, and the contact's 1_000 becomes
        // 2_500.
        assertEquals(12_550L - 1_500, session.user.balanceWallet)
        assertEquals(1_000L + 1_500, luca.balanceWallet)
    }

    @Test
    fun aDeclinedRequestMovesNothingAndCanNoLongerBePaid() {
        val request = request(luca, session.user, 700)
        val receipt = RequestReceiptViewModel(session.app.appComponent, { errors += it }, SavedStateHandle())
        val states = session.collect(receipt.state)
        receipt.onUser(RequestReceiptAction.Delete(request.id))
        session.until("the decline") { states.isNotEmpty() }
        assertEquals(RequestReceiptState.Deleted, states.single())
        // Declining from the receipt sets the stored request to CANCELED.
        assertEquals("CANCELED", request.status)

        // A second decline of the same request must fail, because it is no longer pending.
        receipt.onUser(RequestReceiptAction.Delete(request.id))
        session.until("the refusal") { states.size > 1 }
        assertEquals(RequestReceiptState.Failed, states[1])
        // The balance is still 12_550: neither the decline nor the refused second try moved money.
        assertEquals(12_550L, session.user.balanceWallet)
    }

    /** A request's receipt open when the phone turns: the copy restored, whose pay would launch through the destroyed screen, closes. */
    @Test
    fun theReceiptThatTheSystemRecreatesClosesRatherThanPayThroughTheDestroyedScreen() {
        val request = request(luca, session.user, 1_500)
        // The requests activity opens with open_last_transaction set to the request's id, which
        // this test expects to show the receipt fragment tagged DETAIL.
        val screen = Robolectric.buildActivity(SearchRequestActivity::class.java, Junction(session.app).contacts.requests.putExtra("open_last_transaction", request.id)).setup()
        session.until("the receipt") { screen.get().supportFragmentManager.findFragmentByTag("DETAIL") != null }
        screen.recreate()
        // Idling the main looper runs the work that recreate queued before the fragment manager is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(screen.get().supportFragmentManager.findFragmentByTag("DETAIL"))
    }

    @Test
    fun theRequestsScreenListsThePendingOnesAndRemindsOnceADay() {
        val incoming = request(luca, session.user, 300)
        val outgoing = request(session.user, luca, 400)
        // A third request is canceled at once, and it must not appear in the list.
        request(luca, session.user, 500).status = "CANCELED"
        val screen = SearchRequestViewModel(session.app.appComponent, { errors += it }, SavedStateHandle())
        val states = session.collect(screen.state)
        // This test treats tab index 0 as the pending list, while the failed-request tests use 1.
        screen.onUser(SearchRequestAction.GetRequestsPayments(0, false))
        session.until("the list") { states.any { it is SearchRequestState.NotifyListOfRequests } }
        val listed = states.filterIsInstance<SearchRequestState.NotifyListOfRequests>().single().listOfPayments
        // The set has exactly two pairs, so the canceled request is absent. The contact's request
        // to the user is listed as OUT, and the user's own request to the contact as IN.
        assertEquals(setOf(incoming.id to "OUT", outgoing.id to "IN"), listed.map { it.id to it.operation_direction }.toSet())

        screen.onUser(SearchRequestAction.SendReminder(outgoing.id))
        // The same request is reminded twice in a row. Under the once-a-day rule, one reminder
        // succeeds and the other is refused.
        screen.onUser(SearchRequestAction.SendReminder(outgoing.id))
        session.until("the reminders") { states.count { it is SearchRequestState.ReminderSent } == 2 }
        // Sorting the two results makes the check independent of which reminder finished first.
        assertEquals(listOf(false, true), states.filterIsInstance<SearchRequestState.ReminderSent>().map { it.result }.sorted())
        // The accepted reminder stamps lastReminder on the stored request.
        assertTrue(outgoing.lastReminder != null)
    }

    @Test
    fun aRetriedFailedRequestIsSentAndNoLongerListedAsFailed() {
        val screen = SearchRequestViewModel(session.app.appComponent, { errors += it }, SavedStateHandle())
        // The failed row is written before collection starts, so the screen's first list can
        // already include it.
        val failed = failedRequest(screen)
        val states = session.collect(screen.state)
        screen.onUser(SearchRequestAction.RetryRequestPayment(failed))
        session.until("the retry") { states.any { it is SearchRequestState.SuccessfulRetryRequest || it is SearchRequestState.FailedRetryRequest } }
        assertTrue(states.any { it is SearchRequestState.SuccessfulRetryRequest })

        // After a successful retry, tab 1 must show no item still marked FAILED.
        screen.onUser(SearchRequestAction.GetRequestsPayments(1, false))
        session.until("the list") { states.any { it is SearchRequestState.NotifyListOfRequests } }
        val listed = states.filterIsInstance<SearchRequestState.NotifyListOfRequests>().single().listOfPayments
        assertEquals(emptyList<String?>(), listed.filter { it.local_state == "FAILED" }.map { it.id })
    }

    @Test
    fun aFailedRequestIsListedOnceWhenTheCanceledTabOpensAgain() {
        val screen = SearchRequestViewModel(session.app.appComponent, { errors += it }, SavedStateHandle())
        val failed = failedRequest(screen)
        val states = session.collect(screen.state)
        screen.onUser(SearchRequestAction.GetRequestsPayments(1, false))
        session.until("the list") { states.any { it is SearchRequestState.NotifyListOfRequests } }
        // Opening the same tab a second time must not add the failed row again.
        screen.onUser(SearchRequestAction.GetRequestsPayments(1, false))
        session.until("the list again") { states.count { it is SearchRequestState.NotifyListOfRequests } == 2 }
        val lists = states.filterIsInstance<SearchRequestState.NotifyListOfRequests>().map { list -> list.listOfPayments.count { it.id == failed.id } }
        // Each of the two lists contains the failed item exactly once.
        assertEquals(listOf(1, 1), lists)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            // Starts the back end once for the class.
            BackEnd.start()
        }
    }
}
