/*
 * Drives the gift view models and activities under Robolectric against the back end, which is
 * started once for the class, and checks the results in session.store and in the wallet balances
 * rather than only on screen. Each test gets a new SignedInUser, closed after it, plus a contact
 * user created in the same store. The helpers send and listed wait through session.until for a
 * final event or state, so the checks that follow see finished work. Tests that seed envelopes put
 * them in session.store.redEnvelopes before any screen is built, so the first load already holds
 * them.
 */
package com.ralvivel.consumer.gifts

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.SavedStateHandle
import androidx.recyclerview.widget.RecyclerView
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.gifts.create.CreateOrEditActivity
import com.ralvivel.consumer.gifts.create.CreateOrEditViewModel
import com.ralvivel.consumer.gifts.create.models.CreateOrEditAction
import com.ralvivel.consumer.gifts.create.models.CreateOrEditEvent
import com.ralvivel.consumer.gifts.create.models.CreateOrEditState
import com.ralvivel.consumer.gifts.create.theme.ThemeSelectionAction
import com.ralvivel.consumer.gifts.create.theme.ThemeSelectionViewModel
import com.ralvivel.consumer.gifts.list.EnvelopListItems
import com.ralvivel.consumer.gifts.list.RedEnvelopInOrOutListViewModel
import com.ralvivel.consumer.gifts.list.RedEnvelopeActivity
import com.ralvivel.consumer.gifts.list.RedEnvelopeInOrOutListFragment
import com.ralvivel.consumer.gifts.list.action.RedEnvelopListAction
import com.ralvivel.consumer.gifts.list.state.RedEnvelopListState
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.gifts.RedEnvelopeResponse
import com.ralvivel.consumer.settings.SignedInUser
import com.ralvivel.customer.appdata.RalvivelBucket
import com.ralvivel.customer.receipts.ReceiptViewModel
import com.ralvivel.customer.receipts.model.ReceiptAction
import com.ralvivel.customer.receipts.model.ReceiptState
import com.ralvivel.host.BackEnd
import com.ralvivel.server.RedEnvelope
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.UUID
import kotlin.random.Random
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Gifts: an envelope is sent to a contact (its money leaves at once), listed among the sent ones,
 * its message changed and deleted (the money comes back); a received one opens from its date on,
 * and not before.
 */
@RunWith(RobolectricTestRunner::class)
class GiftsTest {
    /**
     * Created again for every test instance, so each test starts from its own signed-in user and
     * store. The assertions take this user's wallet to be 12_550 before any gift is sent.
     */
    private val session = SignedInUser()
    /**
     * Every view model built here reports its failures into this list. Only the over-balance test
     * reads it.
     */
    private val errors = mutableListOf<BaseViewModel.ExceptionData>()
    /**
     * The recipient of every gift here. The random phone digits and email number differ from run
     * to run. A balance of 1_000 lets the delete test show that a canceled gift never reached this
     * user.
     */
    private val luca = session.store.user("+3938" + Random.nextInt(1_000_000, 9_999_999), "luca.${Random.nextInt()}@example.com", "Luca", "Bianchi", "24680", balance = 1_000)

    /**
     * Runs after every test, so the session opened by the field initializer never outlives its
     * test.
     */
    @After
    fun close() = session.close()

    /** The create (or, for [item], the edit) screen, its form given [arguments] and [changes], then sent. */
    private fun send(arguments: Map<String, Any?>, vararg changes: CreateOrEditAction): RedEnvelopeResponse {
        // The arguments stand in for the screen's saved state. A map with "ITEM" makes the form
        // edit that envelope, while THEME, CONTACT, AMOUNT and COMMENT make it create a new one.
        val screen = CreateOrEditViewModel(session.app.appComponent, { errors += it }, SavedStateHandle(arguments))
        // Collection starts before any action, so the FinishWithResult event cannot be emitted
        // before anyone is listening.
        val events = session.collect(screen.events)
        // OnCreate comes first so the form loads from the saved state before the changes are
        // applied on top of it.
        screen.onUser(CreateOrEditAction.OnCreate)
        changes.forEach(screen::onUser)
        screen.onUser(CreateOrEditAction.SendGift)
        session.until("the gift") { events.any { it is CreateOrEditEvent.FinishWithResult } }
        // single() fails the test if the screen finished more than once.
        return events.filterIsInstance<CreateOrEditEvent.FinishWithResult>().single().response
    }

    /**
     * Returns the list view model together with the envelopes it shows, so a caller can tap the
     * very items the screen holds.
     */
    private fun listed(direction: String): Pair<RedEnvelopInOrOutListViewModel, List<RedEnvelopeResponse>> {
        val list = RedEnvelopInOrOutListViewModel(session.app.appComponent, { errors += it }, SavedStateHandle(mapOf("DIRECTION" to direction)))
        // Reads the state the flow last replayed. Any state other than RedenvelopData counts as an
        // empty list.
        fun items() = (list.state.replayCache.lastOrNull() as? RedEnvelopListState.RedenvelopData)?.list.orEmpty()
        // Waits until rows exist and no loader row is left. A half-loaded page would otherwise
        // pass with only some of the envelopes.
        session.until("the $direction list") { items().isNotEmpty() && items().none { it is EnvelopListItems.LoaderItem } }
        // Loader and any other non-transaction rows are dropped, leaving only the envelopes
        // themselves.
        return list to items().filterIsInstance<EnvelopListItems.EnvelopTransactionItem>().map { it.redEnvelopeResponse }
    }

    @Test
    fun aGiftIsSentListedChangedAndDeleted() {
        // Contact ties the address-book entry to luca's account through ralvivelId, so the gift
        // reaches a real user in the store.
        val contact = Contact(contactId = "1", ralvivelId = luca.id, phone = luca.phone, localName = "Luca Bianchi", hasRalvivel = true)
        // The opening date is set to now, so the gift is valid to send at once.
        val sent = send(mapOf("THEME" to "birthday", "CONTACT" to contact, "AMOUNT" to 1_000L, "COMMENT" to "Buon compleanno"), CreateOrEditAction.SetDate(Date()))
        // The money leaves when the gift is created, not when it is opened: 12_550 − 1_000 =
        // 11_550.
        assertEquals(12_550L - 1_000, session.user.balanceWallet)
        // The sent list shows exactly this one envelope, matched by id.
        assertEquals(listOf(sent.id), listed("out").second.map { it.id })

        // Passing the response back as ITEM takes the form's edit path. Only the message changes.
        send(mapOf("ITEM" to sent), CreateOrEditAction.SetMessage("Auguri!"))
        val envelope = session.store.redEnvelopes.getValue(sent.id)
        // The edit kept the theme ("birthday") and left the status at CREATED.
        assertEquals(listOf("Auguri!", "birthday", "CREATED"), listOf(envelope.message, envelope.layout, envelope.status))

        // The delete starts from the receipt screen. Its saved state is empty because the gift is
        // handed in with the action.
        val receipt = ReceiptViewModel(session.app.appComponent, { errors += it }, SavedStateHandle())
        receipt.onUser(ReceiptAction.DeleteGift(sent))
        // Waits for the exact DeleteSuccess state, not just any last state.
        session.until("the delete") { receipt.state.replayCache.lastOrNull() == ReceiptState.DeleteSuccess }
        // envelope is the store's own object, so the status written by the delete can be read from
        // it directly.
        assertEquals("CANCELED", envelope.status)
        // The 1_000 comes back to the sender, so the balance returns to 12_550.
        assertEquals(12_550L, session.user.balanceWallet)
        // luca is still at his starting 1_000, so the money never reached him.
        assertEquals(1_000L, luca.balanceWallet)
    }

    @Test
    fun theGiftsScreenShowsTheSentAndTheReceivedOnesOnTheirPages() {
        // Two envelopes go into the store before the activity loads: one the user sent to luca and
        // one luca sent to the user.
        listOf(RedEnvelope(UUID.randomUUID().toString(), session.user, luca, 700, "Auguri", "party", Instant.now(), Instant.now()),
            RedEnvelope(UUID.randomUUID().toString(), luca, session.user, 400, "Grazie", "thanks", Instant.now(), Instant.now()))
            .forEach { session.store.redEnvelopes[it.id] = it }
        val activity = Robolectric.buildActivity(RedEnvelopeActivity::class.java).setup().get()
        // The pages are the list fragments the activity itself added.
        val pages = activity.supportFragmentManager.fragments.filterIsInstance<RedEnvelopeInOrOutListFragment>()
        // Only the rows the RecyclerView has laid out are read. Each title comes from that row's
        // title TextView.
        fun titles(page: RedEnvelopeInOrOutListFragment) = page.requireView().findViewById<RecyclerView>(com.ralvivel.consumer.gifts.R.id.recyclerView)!!.let { rows ->
            (0 until rows.childCount).mapNotNull { rows.getChildAt(it).findViewById<TextView>(com.ralvivel.consumer.gifts.R.id.title)?.text?.toString() }
        }
        // Waits until both pages exist and both show at least one row, since they load on their
        // own.
        session.until("both pages' rows") { pages.size == 2 && pages.all { titles(it).isNotEmpty() } }
        // Each page has exactly one row, and on both the title is the other party, luca, whether
        // he sent or received.
        assertEquals(listOf(listOf("Luca Bianchi"), listOf("Luca Bianchi")), pages.map { titles(it) })
    }

    @Test
    fun theDeleteDialogThatTheSystemRecreatesClosesRatherThanTakeAnAnswerThatReachesNoOne() {
        // The controller is kept so the activity can be recreated later. get() then returns the
        // new instance.
        val screen = Robolectric.buildActivity(RedEnvelopeActivity::class.java).setup()
        // Both callbacks do nothing. The test only follows whether the dialog, tagged "DELETE",
        // survives a recreation.
        DeleteDialogFragment.show(screen.get().supportFragmentManager, {}, {})
        session.until("the dialog") { screen.get().supportFragmentManager.findFragmentByTag("DELETE") != null }
        // Recreation restores the dialog fragment from saved state without the callbacks passed to
        // show.
        screen.recreate()
        // Running the main looper's pending work lets the restored dialog act before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(screen.get().supportFragmentManager.findFragmentByTag("DELETE"))
    }

    /** The opening date's picker open when the system recreates the gift's form: the copy restored closes. */
    @Test
    fun theDatePickerThatTheSystemRecreatesClosesRatherThanCrashTheForm() {
        val contact = Contact(contactId = "1", ralvivelId = luca.id, phone = luca.phone, localName = "Luca Bianchi", hasRalvivel = true)
        // The real create-or-edit intent, with the extras the form needs to start with a theme,
        // contact and amount.
        val intent = Junction(session.app).gifts.createOrEdit.putExtra("THEME", "birthday").putExtra("CONTACT", contact).putExtra("AMOUNT", 1_000L)
        val screen = Robolectric.buildActivity(CreateOrEditActivity::class.java, intent).setup()
        // A click on the date field is what opens the picker under the tag "DATE".
        screen.get().findViewById<View>(com.ralvivel.consumer.gifts.R.id.date).performClick()
        session.until("the picker") { screen.get().supportFragmentManager.findFragmentByTag("DATE") != null }
        val state = Bundle()
        // The state is saved before the old activity is destroyed, as the system does when it
        // kills a screen.
        screen.saveInstanceState(state).pause().stop().destroy()
        // The new activity gets the same intent and the saved bundle, so the form is rebuilt with
        // the picker fragment restored.
        val again = Robolectric.buildActivity(CreateOrEditActivity::class.java, intent).setup(state)
        // Pending main-looper work runs before the check, so the restored picker has had time to
        // close.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(again.get().supportFragmentManager.findFragmentByTag("DATE"))
    }

    @Test
    fun aGiftOverTheBalanceIsRefusedAndItsFormTakesItsControlsBack() {
        val contact = Contact(contactId = "1", ralvivelId = luca.id, phone = luca.phone, localName = "Luca Bianchi", hasRalvivel = true)
        // 20_000 is more than the 12_550 the user holds, so sending must be refused.
        val screen = CreateOrEditViewModel(session.app.appComponent, { errors += it },
            SavedStateHandle(mapOf("THEME" to "birthday", "CONTACT" to contact, "AMOUNT" to 20_000L)))
        // States are collected before any action so the final Failure state is seen.
        val states = session.collect(screen.state)
        screen.onUser(CreateOrEditAction.OnCreate)
        screen.onUser(CreateOrEditAction.SetDate(Date()))
        screen.onUser(CreateOrEditAction.SendGift)
        // Waits for both signals: an error reported to the errors list and a last state of
        // Failure.
        session.until("the refusal") { errors.isNotEmpty() && states.lastOrNull() is CreateOrEditState.Failure }

        // The refusal leaves the wallet untouched and stores no envelope sent by the user.
        assertEquals(12_550L, session.user.balanceWallet)
        assertTrue(session.store.redEnvelopes.values.none { it.sender == session.user })
    }

    @Test
    fun theThemesAreTheConfiguredOnesAndThePickedOneDressesTheGift() {
        // The configuration is fetched and installed before the theme view model is built. Its
        // state is read right after construction with no wait.
        SessionVariables.instance.config = session.await("the configuration") { RalvivelBucket.getConfiguration(null) }
        val themes = ThemeSelectionViewModel(session.app.appComponent, { errors += it }, SavedStateHandle())
        // The offered themes, in order, are those of the configuration.
        assertEquals(listOf("birthday", "party", "thanks"), themes.state.value.items.map { it.id })
        // The continue button stays off until a theme card is picked.
        assertFalse(themes.state.value.isButtonEnabled)
        themes.onUser(ThemeSelectionAction.ThemeCardSelected("party"))
        assertTrue(themes.state.value.isButtonEnabled)

        val contact = Contact(contactId = "1", ralvivelId = luca.id, phone = luca.phone, localName = "Luca Bianchi", hasRalvivel = true)
        // The form starts with "birthday" from its arguments. SetTheme then replaces it with the
        // theme picked on the selection screen.
        val sent = send(mapOf("THEME" to "birthday", "CONTACT" to contact, "AMOUNT" to 500L),
            CreateOrEditAction.SetDate(Date()), CreateOrEditAction.SetTheme(themes.state.value.selectedTheme))
        // The stored envelope's layout is the picked theme, "party", not the argument.
        assertEquals("party", session.store.redEnvelopes.getValue(sent.id).layout)
    }

    @Test
    fun aReceivedGiftOpensFromItsDateAndNotBefore() {
        // Opens two days from now, so tapping it today must be refused.
        val later = RedEnvelope(UUID.randomUUID().toString(), luca, session.user, 300, "Presto!", "party", Instant.now().plus(2, ChronoUnit.DAYS), Instant.now())
        // Opened a minute ago, so it can be opened now.
        val now = RedEnvelope(UUID.randomUUID().toString(), luca, session.user, 500, "Per te", "party", Instant.now().minusSeconds(60), Instant.now())
        // Both go into the store before the received list loads, so listed waits for both.
        listOf(later, now).forEach { session.store.redEnvelopes[it.id] = it }
        // listed also returns the view model, which is needed to tap rows.
        val (list, received) = listed("in")

        // Items are picked by id from what the screen shows, not from the seeded objects.
        list.onUser(RedEnvelopListAction.TapOnItem(received.single { it.id == later.id }))
        session.until("the refusal") { list.state.replayCache.lastOrNull() is RedEnvelopListState.ErrorTooEarly }
        list.onUser(RedEnvelopListAction.TapOnItem(received.single { it.id == now.id }))
        session.until("the opening") { list.state.replayCache.lastOrNull() is RedEnvelopListState.ShowEnvelopDetails }

        // The refused envelope stays CREATED and only the due one becomes OPENED.
        assertEquals(listOf("CREATED", "OPENED"), listOf(later.status, now.status))
        // Opening moves the 500 into the user's wallet: 12_550 + 500 = 13_050.
        assertEquals(12_550L + 500, session.user.balanceWallet)
        // Exactly one transfer comes from luca, so the refused envelope moved no money. That
        // transfer goes to the user.
        assertEquals(session.user.id, session.store.transactions.single { it.from == luca.id }.to)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            BackEnd.start()
        }
    }
}
