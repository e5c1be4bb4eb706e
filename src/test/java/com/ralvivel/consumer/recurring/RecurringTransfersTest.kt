/*
 * Drives the recurring-transfer view models against the back end that starts once per class, and
 * checks both the states they emit and the records in the session's store. The save helper builds
 * the create screen, or the edit screen when it gets an existing payment. It sets amount,
 * frequency type, day and description in that order, then saves. The listed helper builds the home
 * screen, refreshes it and reads its one content state. Each test gets a new session and a contact
 * with a random phone and email, and close ends the session after every test.
 */
package com.ralvivel.consumer.recurring

import androidx.lifecycle.SavedStateHandle
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.contacts.RecurringPayment
import com.ralvivel.consumer.recurring.create.CreateRecurringP2PAction
import com.ralvivel.consumer.recurring.create.CreateRecurringP2PState
import com.ralvivel.consumer.recurring.create.CreateRecurringP2PViewModel
import com.ralvivel.consumer.recurring.home.RecurringHomeAction
import com.ralvivel.consumer.recurring.home.RecurringHomeState
import com.ralvivel.consumer.recurring.home.RecurringHomeViewModel
import com.ralvivel.consumer.recurring.home.RecurringP2PReceiptAction
import com.ralvivel.consumer.recurring.home.RecurringP2PReceiptState
import com.ralvivel.consumer.recurring.home.RecurringP2PReceiptViewModel
import com.ralvivel.consumer.settings.SignedInUser
import com.ralvivel.host.BackEnd
import com.ralvivel.shared.core.api.models.Frequency
import kotlin.random.Random
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A recurring transfer to a contact: created with its frequency and description, listed, changed
 * and stopped through the recurring screens' view models, with the stand-in server keeping it.
 */
@RunWith(RobolectricTestRunner::class)
class RecurringTransfersTest {
    private val session = SignedInUser()
    /**
     * Every view model here gets a callback that appends its reported exception data to this list.
     */
    private val errors = mutableListOf<BaseViewModel.ExceptionData?>()
    /**
     * The phone is "+3937" followed by a random number in 1_000_000..9_999_999, and the email
     * holds another random int, so each test instance registers a user in the store with a
     * different phone and email.
     */
    private val luca = session.store.user("+3937" + Random.nextInt(1_000_000, 9_999_999), "luca.${Random.nextInt()}@example.com", "Luca", "Bianchi", "24680")
    /**
     * The contact given to the screens refers to that registered user through its id and phone.
     */
    private val contact = Contact(contactId = "1", ralvivelId = luca.id, phone = luca.phone, localName = "Luca Bianchi", hasRalvivel = true)

    @After
    fun close() = session.close()

    /** The create screen (or the edit screen of [existing]) with the form filled in and saved. */
    private fun save(euros: Long, type: Frequency, day: Int, description: String, existing: RecurringPayment? = null): List<CreateRecurringP2PState> {
        // A new transfer gets the contact as PRE_SELECTED_CONTACT. An edit passes the existing
        // payment under RECURRING_PAYMENT, and apply first sets its receiverContact on the
        // caller's own object.
        val arguments = if (existing == null) mapOf("PRE_SELECTED_CONTACT" to contact) else mapOf("RECURRING_PAYMENT" to existing.apply { receiverContact = contact })
        val screen = CreateRecurringP2PViewModel(session.app.appComponent, { errors += it }, SavedStateHandle(arguments))
        val states = session.collect(screen.state)
        // The form's first state must arrive before any action is sent, so the setters act on a
        // loaded form.
        session.until("the form") { states.isNotEmpty() }
        // Amounts are in cents: 50 euros becomes Money(5_000), which the first test reads back as
        // amount 5_000.
        screen.onUser(CreateRecurringP2PAction.SetAmount(Money(euros * 100)))
        screen.onUser(CreateRecurringP2PAction.SetFrequencyType(type))
        screen.onUser(CreateRecurringP2PAction.SetFrequency(day))
        screen.onUser(CreateRecurringP2PAction.SetDescription(description, null))
        screen.onUser(CreateRecurringP2PAction.Save)
        // Either a saved or an error state ends the wait. The caller tells them apart from the
        // returned states, as the refusal test does with Error.
        session.until("the save") { states.any { it is CreateRecurringP2PState.RecurringPaymentSaved || it is CreateRecurringP2PState.Error } }
        return states
    }

    private fun listed(): List<RecurringPayment> {
        val home = RecurringHomeViewModel(session.app.appComponent, { errors += it }, SavedStateHandle())
        val states = session.collect(home.state)
        home.onUser(RecurringHomeAction.Refresh)
        session.until("the list") { states.isNotEmpty() }
        // single() fails if Refresh emitted more than one state. Any state other than OnContent
        // gives an empty list, which is what the tests expect after a stop or a refused save.
        return (states.single() as? RecurringHomeState.OnContent)?.items.orEmpty()
    }

    @Test
    fun aRecurringTransferIsCreatedListedChangedAndStopped() {
        // For a monthly transfer on day 29, the assert below expects lastDayOfTheMonth to be true,
        // along with 5_000 cents and the description as the only comment.
        save(50, Frequency.MONTHLY, 29, "Affitto")
        val created = listed().single()
        assertEquals(listOf(5_000L, Frequency.MONTHLY, true, "Affitto"),
            listOf(created.amount, created.frequency?.frequencyType, created.frequency?.lastDayOfTheMonth, created.comments.data?.single()?.comment))

        // Editing the created payment keeps its id. The amount becomes 2_000 cents, and the weekly
        // day 2 is read from frequency rather than from the month flag.
        save(20, Frequency.WEEKLY, 2, "Spesa", existing = created)
        val changed = listed().single()
        assertEquals(listOf(created.id, 2_000L, Frequency.WEEKLY, 2), listOf(changed.id, changed.amount, changed.frequency?.frequencyType, changed.frequency?.frequency))

        val receipt = RecurringP2PReceiptViewModel(session.app.appComponent, { errors += it }, SavedStateHandle(mapOf("RECURRING_PAYMENT" to changed)))
        val states = session.collect(receipt.state)
        receipt.onUser(RecurringP2PReceiptAction.Delete)
        session.until("the stop") { states.isNotEmpty() }
        // Stopping emits exactly one state, Deleted.
        assertEquals(RecurringP2PReceiptState.Deleted, states.single())
        assertEquals(emptyList<RecurringPayment>(), listed())
        // The home list no longer shows the transfer, but the store still holds the record under
        // its id with status DELETED.
        assertEquals("DELETED", session.store.recurringTransfers.getValue(created.id).status)
    }

    @Test
    fun aFormWithoutAnAmountCantProceedAndADayOutsideTheMonthIsRefused() {
        val screen = CreateRecurringP2PViewModel(session.app.appComponent, { errors += it }, SavedStateHandle(mapOf("PRE_SELECTED_CONTACT" to contact)))
        val states = session.collect(screen.state)
        screen.onUser(CreateRecurringP2PAction.SetFrequencyType(Frequency.WEEKLY))
        screen.onUser(CreateRecurringP2PAction.SetFrequency(3))
        session.until("the form's check") { states.any { it is CreateRecurringP2PState.CanProceed } }
        // No amount has been set, so setting weekly day 3 leaves CanProceed(false) as the last
        // state.
        assertEquals(CreateRecurringP2PState.CanProceed(false), states.last())

        // A weekly day of 9 is refused: the returned states include Error, and the list afterwards
        // is empty.
        assert(save(10, Frequency.WEEKLY, 9, "Spesa").any { it is CreateRecurringP2PState.Error })
        assertEquals(emptyList<RecurringPayment>(), listed())
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            // Runs once, before any test in the class, so every session talks to the same back
            // end.
            BackEnd.start()
        }
    }
}
