/*
 * Runs the fundraising view models end to end against a back end started once per class. A
 * signed-in session's store holds the server-side records. Each view model gets the session's app
 * component, a callback that appends to the shared errors list, and a SavedStateHandle naming the
 * collection where needed. Helpers chain creation, details and the payment screen as the app does,
 * sequencing each step with session.until on conditions over collected events, state flows or
 * store records. Each test ends by asserting that errors holds what it expects.
 */
package com.ralvivel.consumer.fundraising

import android.graphics.Bitmap
import android.location.Location
import com.ralvivel.commons.tools.buildQrCodeBitmap
import com.ralvivel.commons.tools.qrCodeWithLogo
import androidx.lifecycle.SavedStateHandle
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.fundraising.archive.FundsArchiveViewModel
import com.ralvivel.consumer.fundraising.archive.model.FundsArchiveAction
import com.ralvivel.consumer.fundraising.contribute.ContributeAction
import com.ralvivel.consumer.fundraising.contribute.ContributeEvent
import com.ralvivel.consumer.fundraising.contribute.ContributeViewModel
import com.ralvivel.consumer.fundraising.creation.CreateFundViewModel
import com.ralvivel.consumer.fundraising.creation.model.CreateFundAction
import com.ralvivel.consumer.fundraising.detail.DetailsFundraisingViewModel
import com.ralvivel.consumer.fundraising.detail.model.DetailsFundraisingAction
import com.ralvivel.consumer.fundraising.detail.model.DetailsGroupCollectionEvent
import com.ralvivel.consumer.fundraising.home.HomeViewModel
import com.ralvivel.consumer.fundraising.model.UiFund
import com.ralvivel.consumer.fundraising.payment.FundPaymentViewModel
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.payment.base.model.PaymentAction
import com.ralvivel.consumer.payment.base.model.PaymentState
import com.ralvivel.consumer.settings.SignedInUser
import com.ralvivel.host.BackEnd
import com.ralvivel.server.GroupCollection
import com.ralvivel.shared.core.ui.errors.ApiError
import com.ralvivel.shared.core.ui.errors.WallyError
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Group collections: one made on the creation's pages is kept with its goal and privacy and listed
 * on the fundraising home; money put in from its details leaves the balance and is listed among its
 * contributions, more than the balance is refused; archived, it moves to the archive and back.
 */
@RunWith(RobolectricTestRunner::class)
class FundraisingTest {
    /**
     * One signed-in session per test instance, closed after each test; its store, user and app
     * back every helper.
     */
    private val session = SignedInUser()
    /**
     * Filled through the error callback of every view model built here. Tests assert it is empty,
     * except the refusal test, which expects exactly one entry.
     */
    private val errors = mutableListOf<BaseViewModel.ExceptionData>()
    /**
     * A getter rather than a stored value, so each read goes through session.app.
     */
    private val component get() = session.app.appComponent

    @After
    fun close() = session.close()

    /** A collection made on the creation's pages: no occasion, its name and goal, the contributions' amounts hidden. */
    private fun create(name: String, goal: String): UiFund {
        val create = CreateFundViewModel(component, { errors += it }, SavedStateHandle())
        // Collected before the first action so no navigation event is lost; the page conditions
        // below count its entries.
        val events = session.collect(create.uiEvents)
        create.onUser(CreateFundAction.OccasionSkipped)
        // The setup page's actions are sent only after the first event following the skip has
        // arrived.
        session.until("the setup page") { events.isNotEmpty() }
        create.onUser(CreateFundAction.NameChanged(name))
        create.onUser(CreateFundAction.GoalChanged(goal))
        create.onUser(CreateFundAction.SetupFinished)
        create.onUser(CreateFundAction.HideContributorsAmountChecked(true))
        create.onUser(CreateFundAction.PrivacySettingsFinished)
        // Three events match the three page-ending actions sent above. The condition also holds
        // once an error is reported, so the assertion after it can show that error.
        session.until("the share page") { events.size == 3 || errors.isNotEmpty() }
        assertEquals(emptyList<Any>(), errors)
        // The returned fund is what the view model holds at the share page, carrying the id, link
        // and code that the later checks use.
        return create.uiState.value.fund
    }

    /**
     * Returns only once the group state shows the same id, so callers act on details that have
     * loaded this fund.
     */
    private fun details(fund: UiFund): DetailsFundraisingViewModel =
        DetailsFundraisingViewModel(component, { errors += it }, SavedStateHandle(mapOf("FUND_ID" to fund.id))).also { details ->
            session.until("the collection's details") { details.groupState.value.uiFund.id == fund.id }
        }

    /** Add money on the details, then [cents] on the payment screen; its states. */
    private fun addMoney(details: DetailsFundraisingViewModel, cents: Long): List<PaymentState> {
        // Collected before the button press. Its single event must be the navigation carrying the
        // payment info, or the cast fails.
        val events = session.collect(details.events)
        details.onUser(DetailsFundraisingAction.AddMoneyButtonPressed)
        session.until("the payment screen") { events.isNotEmpty() }
        return pay((events.single() as DetailsGroupCollectionEvent.NavigateToPaymentScreen).paymentInfo, cents)
    }

    /** [cents] on the payment screen of [paymentInfo]'s collection; its states. */
    private fun pay(paymentInfo: PaymentInfo, cents: Long): List<PaymentState> {
        val payment = FundPaymentViewModel(component, { errors += it }, SavedStateHandle())
        // States and collection updates are both collected before onViewCreated, so the first
        // emissions are kept.
        val states = session.collect(payment.uiData)
        val shown = session.collect(payment.fundDetails.successUpdates())
        payment.onViewCreated(paymentInfo)
        // the payment screen shows the collection as the server gives it
        session.until("the collection on the payment screen") { shown.isNotEmpty() }
        assertEquals(paymentInfo.data.id, shown.single().first.id)
        // The payment action is emitted on uiAction from a blocking coroutine; the Location
        // carries only a provider name.
        runBlocking { payment.uiAction.emit(PaymentAction.SendPayment(cents, Location("network"))) }
        // Holds on a PaymentDone state or on any reported error. The full state list is returned,
        // so each caller checks the outcome it expects.
        session.until("the payment") { states.any { it is PaymentState.PaymentDone } || errors.isNotEmpty() }
        return states
    }

    @Test
    fun aCollectionMadeOnItsPagesIsListedAndTakesMoneyFromItsDetails() {
        val fund = create("Regalo per Anna", "50")
        // The store's record is read once here and its amount checked again after the payment, so
        // the payment updates this same object.
        val kept = session.store.groupCollections.single { it.id == fund.id }
        assertEquals(listOf("Regalo per Anna", session.user.id), listOf(kept.name, kept.owner.id))
        // The goal "50" is kept in cents: 50 × 100 = 5_000.
        assertEquals(5_000L, kept.target)
        // This follows from the contributors' amounts being hidden on the privacy page.
        assertEquals(false, kept.transactionsPublic)
        assertTrue(fund.savingAppLink.contains(fund.qrCodeIdentifier))

        val home = HomeViewModel(component, { errors += it }, SavedStateHandle())
        session.until("the list") { home.uiState.value.funds.isNotEmpty() }
        assertEquals(listOf("Regalo per Anna"), home.uiState.value.funds.map { it.title })

        val details = details(fund)
        assertTrue(addMoney(details, 2_000).any { it is PaymentState.PaymentDone })
        // 12_550 is the session's starting balance, which the refusal test finds untouched; paying
        // 2_000 leaves 10_550.
        assertEquals(12_550L - 2_000, session.user.balanceWallet)
        assertEquals(2_000L, kept.amount)
        // The details loaded before the payment, so they are refreshed before the contribution can
        // be listed.
        details.onUser(DetailsFundraisingAction.Refresh())
        session.until("the contribution") { details.transactionState.value.transactions.isNotEmpty() }
        assertEquals(listOf(2_000L), details.transactionState.value.transactions.map { it.amount })
        // 2_000 of a 5_000 target gives 2_000 / 5_000 = 0.4.
        assertEquals(0.4f, details.groupState.value.uiFund.targetProgress)
        assertEquals(emptyList<Any>(), errors)
    }

    @Test
    fun moneyOverTheBalanceIsRefusedAndTheScreenSaysSo() {
        val fund = create("Cena di classe", "")
        // 20_000 is more than the 12_550 balance. The returned states are ignored, and the outcome
        // is read from errors instead.
        addMoney(details(fund), 20_000)
        // the payment screen shows the refusal's dialog (insufficient availability)
        assertEquals(WallyError.SAVING_OPERATION_DENIED_INSUFFICIENT_AVAILABILITY, (errors.single().exception as ApiError).wallyError)
        assertEquals(12_550L, session.user.balanceWallet)
        assertEquals(0L, session.store.groupCollections.single { it.id == fund.id }.amount)
    }

    @Test
    fun anArchivedCollectionLeavesTheListForTheArchiveAndComesBack() {
        val fund = create("Viaggio a Lisbona", "300")
        // A second collection, so the home still has a fund to list once the first is archived,
        // letting the condition below hold.
        val other = create("Calcetto", "")
        val details = details(fund)
        // Collected before ArchivePressed; its first event is taken as the details closing.
        val events = session.collect(details.events)
        details.onUser(DetailsFundraisingAction.ArchivePressed)
        session.until("the details closed") { events.isNotEmpty() }
        assertEquals(true, session.store.groupCollections.single { it.id == fund.id }.archived)
        val home = HomeViewModel(component, { errors += it }, SavedStateHandle())
        val archive = FundsArchiveViewModel(component, { errors += it }, SavedStateHandle())
        // Both lists must be non-empty before the ids are compared: the archive showing the
        // archived collection and the home showing the other one.
        session.until("the archive and the list") { archive.uiState.value.funds.isNotEmpty() && home.uiState.value.funds.isNotEmpty() }
        assertEquals(listOf(fund.id), archive.uiState.value.funds.map { it.id })
        assertEquals(listOf(other.id), home.uiState.value.funds.map { it.id })

        // Unarchives the single fund as the archive lists it; success is judged on the store's
        // archived flag.
        archive.onUser(FundsArchiveAction.UnarchiveFund(archive.uiState.value.funds.single()))
        session.until("the collection back") { !session.store.groupCollections.single { it.id == fund.id }.archived }
        assertEquals(emptyList<Any>(), errors)
    }

    @Test
    fun whoOpensACollectionsLinkPutsMoneyInUnderTheirOwnPrivacyAndTakesPart() {
        // Another user owns the collection, so the session user takes part as a contributor rather
        // than the owner.
        val chiara = session.store.user("+393200000003", "chiara@example.com", "Chiara", "Gallo", "33333")
        val collection = GroupCollection("regalo-prof", chiara, "Regalo per la prof", Instant.now())
        // Added straight to the store, so the view model reaches it only through the id in its
        // saved state.
        session.store.groupCollections += collection
        // the link's screen, as the link handler opens it with the collection's code
        val contribute = ContributeViewModel(component, { errors += it }, SavedStateHandle(mapOf("FUND_ID" to collection.id)))
        session.until("the collection") { contribute.uiState.value.fund.id == collection.id || errors.isNotEmpty() }
        contribute.onUser(ContributeAction.StayAnonymous(true))
        // StayAnonymous(true) is kept as false in publicName under the session user's id; an error
        // also satisfies the condition.
        session.until("the privacy kept") { collection.publicName[session.user.id] == false || errors.isNotEmpty() }
        val events = session.collect(contribute.events)
        contribute.onUser(ContributeAction.Contribute)
        session.until("the payment screen") { events.isNotEmpty() }
        assertTrue(pay((events.single() as ContributeEvent.Contribute).paymentInfo, 500).any { it is PaymentState.PaymentDone })
        // The collection object added above is the one whose amount becomes 500.
        assertEquals(500L, collection.amount)
        val home = HomeViewModel(component, { errors += it }, SavedStateHandle())
        // The home lists the collection after the contribution, even though the session user does
        // not own it.
        session.until("the list") { home.uiState.value.funds.isNotEmpty() }
        assertEquals(listOf("Regalo per la prof"), home.uiState.value.funds.map { it.title })
        assertEquals(emptyList<Any>(), errors)
    }

    @Test
    fun aPrivacyChoiceOnACollectionsLinkEndsItsLoadingOnceKept() {
        val luca = session.store.user("+393200000004", "luca@example.com", "Luca", "Neri", "44444")
        val collection = GroupCollection("festa-ufficio", luca, "Festa in ufficio", Instant.now())
        session.store.groupCollections += collection
        val contribute = ContributeViewModel(component, { errors += it }, SavedStateHandle(mapOf("FUND_ID" to collection.id)))
        session.until("the collection") { contribute.uiState.value.fund.id == collection.id || errors.isNotEmpty() }
        contribute.onUser(ContributeAction.HideAmount(true))
        session.until("the amount hidden") { collection.publicAmount[session.user.id] == false || errors.isNotEmpty() }
        session.until("the loading ended") { !contribute.uiState.value.isLoading || errors.isNotEmpty() }
        // The second choice is sent only after the first one's loading has ended, and both end up
        // checked.
        contribute.onUser(ContributeAction.StayAnonymous(true))
        session.until("the name hidden") { collection.publicName[session.user.id] == false || errors.isNotEmpty() }
        session.until("the loading ended") { !contribute.uiState.value.isLoading || errors.isNotEmpty() }
        assertEquals(true, contribute.uiState.value.hideChecked && contribute.uiState.value.anonymousChecked)
        assertEquals(emptyList<Any>(), errors)
    }

    @Test
    fun theLogoPutOnAPrintedCodeCanBeDrawnAgain() {
        val logo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)
        // buildQrCodeBitmap returns a nullable bitmap, unwrapped here. The logo drawn onto the
        // code must still be usable afterwards.
        qrCodeWithLogo(buildQrCodeBitmap("fund-1")!!, logo)
        assertFalse(logo.isRecycled)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            // Started once before any test of the class; every session built here works against
            // it.
            BackEnd.start()
        }
    }
}
