/*
 * Exercises the stores feature against a back end started once per class, with a SignedInUser that
 * is created lazily for each test. Tests that never read session log no one in, and close() shuts
 * only a session that was made. Most tests place the phone with position(), open the stores' tab
 * through storesTab and follow what a tapped row opens into payment, detail, contacts or template
 * view models. Their results are read both from collected events or states and from the server's
 * store, where balances, settlements and reviews change. The remaining tests build activities or
 * single views through Robolectric and drive them by text or view id.
 */
package com.ralvivel.consumer.stores

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.main.presentation.qrcode.QrCodeViewModel
import com.ralvivel.consumer.main.presentation.qrcode.model.QrCodeAction
import com.ralvivel.consumer.main.presentation.qrcode.model.QrCodeEvent
import com.ralvivel.consumer.main.presentation.qrcode.model.QrCodePosition
import com.ralvivel.consumer.main.presentation.qrcode.model.QrCodeTab
import com.ralvivel.consumer.models.CampaignIncrementalPayload
import com.ralvivel.consumer.models.dto.store.StoreContactDto
import com.ralvivel.consumer.models.payment.BnplDetailsRequestDto
import com.ralvivel.consumer.models.payment.LoyaltyRedeem
import com.ralvivel.consumer.models.stores.Store
import com.ralvivel.consumer.payment.base.model.NewPaymentAction
import com.ralvivel.consumer.payment.bnpl.BnplPaymentViewModel
import com.ralvivel.consumer.payment.satispayplus.PlusViewModel
import com.ralvivel.consumer.payment.postpurchase.PaymentSentAction
import com.ralvivel.consumer.payment.postpurchase.PaymentSentDialogFragment
import com.ralvivel.consumer.payment.postpurchase.PaymentSentViewModel
import com.ralvivel.consumer.settings.SignedInUser
import com.ralvivel.consumer.stores.actiontemplate.booking.StoreBookingTemplateAction
import com.ralvivel.consumer.stores.actiontemplate.booking.TemplateBookingActivity
import com.ralvivel.consumer.stores.actiontemplate.booking.TemplateBookingViewModel
import com.ralvivel.consumer.stores.actiontemplate.delivery.StoreDeliveryTemplateAction
import com.ralvivel.consumer.stores.actiontemplate.delivery.StoreDeliveryTemplateState
import com.ralvivel.consumer.stores.actiontemplate.delivery.TemplateDeliveryViewModel
import com.ralvivel.consumer.stores.actiontemplate.takeaway.StoreTakeAwayTemplateAction
import com.ralvivel.consumer.stores.actiontemplate.takeaway.StoreTakeAwayTemplateState
import com.ralvivel.consumer.stores.actiontemplate.takeaway.TemplateTakeAwayViewModel
import com.ralvivel.consumer.stores.databinding.ItemIncrementalCampaignBinding
import com.ralvivel.consumer.stores.detail.CampaignListItem
import com.ralvivel.consumer.stores.detail.CampaignsAdapter
import com.ralvivel.consumer.stores.detail.StoreDetailAction
import com.ralvivel.consumer.stores.detail.StoreDetailState
import com.ralvivel.consumer.stores.detail.StoreDetailsEvent
import com.ralvivel.consumer.stores.detail.StoresDetailViewModel
import com.ralvivel.consumer.stores.home.StoreAction
import com.ralvivel.consumer.stores.home.StoreEvent
import com.ralvivel.consumer.stores.home.StoresViewModel
import com.ralvivel.consumer.stores.presentation.payment.StorePaymentActivity
import com.ralvivel.consumer.stores.presentation.payment.StorePaymentViewModel
import com.ralvivel.consumer.stores.presentation.payment.models.StorePaymentAction
import com.ralvivel.consumer.stores.presentation.payment.models.StorePaymentEvent
import com.ralvivel.consumer.stores.search.StoreSearchViewModel
import com.ralvivel.consumer.stores.search.models.StoreSearchAction
import com.ralvivel.consumer.stores.search.models.StoreSearchEvent
import com.ralvivel.consumer.stores.storedetailcontacts.StoreDetailContactsAction
import com.ralvivel.consumer.stores.storedetailcontacts.StoreDetailContactsState
import com.ralvivel.consumer.stores.storedetailcontacts.StoresDetailContactsViewModel
import com.ralvivel.consumer.views.button.CustomButton
import com.ralvivel.consumer.views.button.CustomChipButton
import com.ralvivel.customer.search.map.MapsSearchStoreActivity
import com.ralvivel.host.BackEnd
import com.ralvivel.host.HostGeocoder
import com.ralvivel.host.Screen
import com.ralvivel.host.position
import com.ralvivel.server.LoyaltyMember
import com.ralvivel.server.LoyaltyMovement
import com.ralvivel.server.PlusSubscription
import com.ralvivel.shared.core.ui.errors.ApiError
import com.ralvivel.shared.core.ui.errors.WallyError
import com.ralvivel.shared.payment.ui.composables.keypad.KeypadButtonType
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import com.ralvivel.consumer.resources.R as ResourcesR
import com.ralvivel.consumer.stores.R as StoresR
import com.ralvivel.customer.R as CustomerR

/**
 * The stores near the phone, from the stand-in server's directory: listed nearest first, searched by
 * name and category, a store's page with its services and the contacts that the phone can open, and
 * the take-away template that writes to the store's e-mail.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostGeocoder::class])
class StoresTest {
    /**
     * The back end is started once before any test of the class; each test's session talks to it.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            BackEnd.start()
        }
    }

    /**
     * The Lazy object is kept apart from the delegated property so close() can ask isInitialized()
     * without creating a session just to close it.
     */
    private val signedIn = lazy { SignedInUser() }
    private val session by signedIn

    @After
    fun close() {
        // Tests that never read session, such as the view-only ones, skip the log-in and this
        // close.
        if (signedIn.isInitialized()) session.close()
    }

    /** The stores' tab once it listed the first page of the stores near Porta Ticinese, in Milan. */
    private fun storesTab(): Pair<StoresViewModel, List<StoreEvent>> {
        // The listing order asserted later is by distance from these coordinates, so moving them
        // changes every expected list that builds on storesTab.
        position(session.app, 45.4580, 9.1810)
        val tab = StoresViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle())
        val events = session.collect(tab.events)
        // Resume makes the tab read the position; LoadMore is sent only once the state shows the
        // permission, so the first page is asked for with a location.
        tab.onUser(StoreAction.Resume)
        session.until("the location") { tab.uiState.value.locationPermissionGranted }
        // The wait ends on the first non-empty list, so only the first page is read.
        tab.onUser(StoreAction.LoadMore)
        session.until("the stores") { tab.uiState.value.stores.isNotEmpty() }
        return tab to events
    }

    /** What a tap on the row of the store of the tab that reads [name] opens. */
    private fun tapped(name: String): StoreEvent {
        // Each call builds a fresh tab and collector, so events holds only this tap's result, and
        // single() fails if the row opened more than one thing.
        val (tab, events) = storesTab()
        // first throws if no listed store has that name, which fails the test before any tap.
        tab.onUser(StoreAction.StoreItemClicked(tab.uiState.value.stores.first { it.name == name }))
        session.until("what the row opens") { events.isNotEmpty() }
        return events.single()
    }

    /** The page of the store of the tab that reads [name], as a tap on its row opens it. */
    private fun storePage(name: String): Store = (tapped(name) as StoreEvent.GoToStoreDetail).store

    @Test
    fun theStoresNearThePhoneAreListedNearestFirst() {
        val stores = storesTab().first.uiState.value.stores
        // Six stores in distance order from the tab's position.
        assertEquals(listOf("Pizzeria Da Gino", "Palestra Fit", "Bar Centrale", "Farmacia Brera", "Libreria Dante", "Elettronica Sud"), stores.map { it.name })
        val gino = stores.first()
        assertTrue(gino.address, gino.address.contains("Corso di Porta Ticinese"))
        // uppercase makes the comparison independent of how the category text is cased.
        assertEquals("FOOD AND DRINKS", gino.categories.uppercase())
    }

    @Test
    fun withoutThePhonesPositionTheTabAsksForIt() {
        // No position() call here, so the tab finds no location; the state is read only after
        // loading ends.
        val tab = StoresViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle())
        tab.onUser(StoreAction.Resume)
        session.until("the tab's state") { !tab.uiState.value.isLoading }
        assertFalse(tab.uiState.value.locationPermissionGranted)
        assertTrue(tab.uiState.value.stores.isEmpty())
    }

    @Test
    fun theSearchFindsStoresByNameAndCategoryAndOneOfThemIsPaid() {
        position(session.app, 45.4580, 9.1810)
        // The same coordinates go to the phone through position() and to the search as its
        // LAST_LOCATION argument.
        val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = 45.4580; longitude = 9.1810 }
        val search = StoreSearchViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle(mapOf("LAST_LOCATION" to here)))
        val events = session.collect(search.events)
        search.onAction(StoreSearchAction.Init)
        search.onAction(StoreSearchAction.OnResume)
        session.until("the stores near the address") { search.state.value.stores.any { it.name == "Farmacia Brera" } }
        // The address shown comes from reverse geocoding through HostGeocoder, the shadow named in
        // @Config.
        assertEquals("58 Corso di Porta Ticinese", search.state.value.address)
        assertEquals("Pizzeria Da Gino", search.state.value.stores.first().name)

        // The partial query "farm" narrows the list to the one store whose name matches.
        search.onAction(StoreSearchAction.OnStoreOrCategorySearchQueryChanged("farm"))
        session.until("the stores named so") { search.state.value.stores.size == 1 }
        assertEquals("Farmacia Brera", search.state.value.stores.single().name)

        search.onAction(StoreSearchAction.OnStoreOrCategorySearchClear)
        // The query is cleared first so the category filter alone decides; picking the FOOD tag
        // and confirming leaves two stores.
        search.onAction(StoreSearchAction.OnCategoryClick(search.state.value.categories.first { it.tag == "FOOD" }))
        search.onAction(StoreSearchAction.OnConfirmCategoriesClick)
        session.until("the restaurants and bars") { search.state.value.stores.size == 2 }
        assertEquals(setOf("Pizzeria Da Gino", "Bar Centrale"), search.state.value.stores.map { it.name }.toSet())

        search.onAction(StoreSearchAction.OnStoreClick(search.state.value.stores.first { it.name == "Bar Centrale" }))
        session.until("the payment") { events.isNotEmpty() }
        // The search hands on a PaymentInfo for the store, which the payment view model takes
        // under PAYMENT_INFO.
        val info = (events.single() as StoreSearchEvent.GoToPayStore).paymentInfo
        assertEquals("Bar Centrale", info.data.title)

        val errors = mutableListOf<BaseViewModel.ExceptionData>()
        // The error lambda collects reported exceptions, so refusals can be asserted instead of
        // ending up in screens::fail.
        val payment = StorePaymentViewModel(session.app.appComponent, { errors += it }, SavedStateHandle(mapOf("PAYMENT_INFO" to info)))
        val paid = session.collect(payment.events)
        val bar = session.store.shops.getValue(info.data.id)
        val takings = bar.balance
        // Amounts are in cents: 450 is taken from the 12_550 the user started with and added to
        // the shop's balance.
        payment.onUser(StorePaymentAction.SendPayment(450, here))
        session.until("the payment") { paid.any { it is StorePaymentEvent.PaymentSuccess } || errors.isNotEmpty() }
        assertEquals(emptyList<Any>(), errors)
        assertEquals(12_550L - 450, session.user.balanceWallet)
        assertEquals(takings + 450, bar.balance)

        // more than the balance: the server refuses it
        payment.onUser(StorePaymentAction.SendPayment(20_000, here))
        session.until("the refusal") { errors.isNotEmpty() }
        // The refusal arrives as an ApiError carrying INVALID_AMOUNT, and the next assertion shows
        // the balance did not move.
        assertEquals(WallyError.INVALID_AMOUNT, (errors.single().exception as ApiError).wallyError)
        assertEquals(12_550L - 450, session.user.balanceWallet)
    }

    @Test
    fun aStoreThatOffersInstalmentsIsPaidInThreeAndOnlyWithinItsRange() {
        // The electronics store's row opens a payment straight away, and the PaymentInfo is taken
        // from that event.
        val info = (tapped("Elettronica Sud") as StoreEvent.GoToPayStore).paymentInfo
        val errors = mutableListOf<BaseViewModel.ExceptionData>()
        val payment = StorePaymentViewModel(session.app.appComponent, { errors += it }, SavedStateHandle(mapOf("PAYMENT_INFO" to info)))
        val paid = session.collect(payment.events)

        // below the shop's least amount for instalments: refused
        payment.onUser(StorePaymentAction.SendPayment(3_000, null, bnplDetailsRequest = BnplDetailsRequestDto(3, "bnpl-terms-1")))
        session.until("the refusal") { errors.isNotEmpty() }
        assertEquals(WallyError.BNPL_NOT_AVAILABLE, (errors.single().exception as ApiError).wallyError)

        payment.onUser(StorePaymentAction.SendPayment(30_000, null, bnplDetailsRequest = BnplDetailsRequestDto(3, "bnpl-terms-1")))
        // The wait also ends on a second error, so a refusal of this payment fails the size check
        // instead of hanging.
        session.until("the purchase") { paid.any { it is StorePaymentEvent.PaymentSuccess } || errors.size > 1 }
        assertEquals(1, errors.size)
        // Only the first instalment, a third of 30_000, leaves the wallet: 12_550 − 10_000.
        assertEquals(12_550L - 10_000, session.user.balanceWallet)
        val settlement = session.store.settlements.single { it.user == session.user }
        // The server records the full amount with its three instalments against this user.
        assertEquals(30_000L to 3, settlement.amount to settlement.instalments)
    }

    /** The store payment's screen hands the store on to its instalments, which it offers within the store's range. */
    @Test
    fun theStorePaymentScreenOffersTheStoresInstalments() {
        // The user is marked for instalments in the store before the screen is built.
        session.user.bnpl = true
        val info = (tapped("Elettronica Sud") as StoreEvent.GoToPayStore).paymentInfo
        val screen = Robolectric.buildActivity(StorePaymentActivity::class.java,
            Intent(session.app, StorePaymentActivity::class.java).putExtra("PAYMENT_INFO", info)).setup().get()
        // The activity's ViewModelProvider returns the same BnplPaymentViewModel instance the
        // screen uses, so its state shows what the screen passed on.
        val bnpl = ViewModelProvider(screen)[BnplPaymentViewModel::class.java]
        session.until("the store's instalments") { bnpl.state.value.isBnplPaymentEnabled }
        // The store's range in cents, 50.00 to 2,000.00 euros.
        assertEquals(5_000L to 200_000L, bnpl.state.value.minAmountForStore to bnpl.state.value.maxAmountForStore)
    }

    /** On the store payment's pay-in-3 tab, as the user taps it, the send asks for the instalments' preview, whose confirmation pays in three. */
    @Test
    fun theStorePaymentsPayIn3TabPaysInThreeOnceThePreviewIsConfirmed() {
        session.user.bnpl = true
        val info = (tapped("Elettronica Sud") as StoreEvent.GoToPayStore).paymentInfo
        val screen = Robolectric.buildActivity(StorePaymentActivity::class.java,
            Intent(session.app, StorePaymentActivity::class.java).putExtra("PAYMENT_INFO", info)).setup().get()
        val bnpl = ViewModelProvider(screen)[BnplPaymentViewModel::class.java]
        session.until("the store's instalments") { bnpl.state.value.isBnplPaymentEnabled }
        // frames as a device draws them, one each 16 ms of the clock
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        // tap() is expected to return null; when a label is missing, the error lists every text on
        // the screen.
        fun tap(text: String) = Screen(screen).run { assertNull(tap(find(text) ?: error("no '$text' in ${texts()}"))) }
        // Taps the tab, the digits 9 and 0 and the send button, advancing the paused clock 200 ms
        // after each so frames can run; 90 euros typed is 9_000 cents.
        listOf("Pay in 3", "9", "0", "Generic send title").forEach { tap(it); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }
        session.until("the instalments' preview") { Screen(screen).find("Bnpl pay in 3 title") != null }
        tap("Bnpl pay in 3 title")
        session.until("the purchase") { session.store.settlements.any { it.user == session.user } }
        val settlement = session.store.settlements.single { it.user == session.user }
        assertEquals(9_000L to 3, settlement.amount to settlement.instalments)
        // A third of 9_000 leaves the wallet: 12_550 − 3_000.
        assertEquals(12_550L - 3_000, session.user.balanceWallet)
    }

    @Test
    fun theMaxSpendSheetThatTheSystemRecreatesClosesRatherThanShowALearnMoreThatDoesNothing() {
        ShadowChoreographer.setPaused(true)
        val info = (tapped("Bar Centrale") as StoreEvent.GoToPayStore).paymentInfo
        val intent = Intent(session.app, StorePaymentActivity::class.java).putExtra("PAYMENT_INFO", info)
        val screen = Robolectric.buildActivity(StorePaymentActivity::class.java, intent).setup()
        // The info tap is sent through the activity's own view model, and the sheet is then found
        // by its tag.
        screen.get().viewModel.onUser(StorePaymentAction.MaxSpendInfoClicked)
        session.until("the sheet") { screen.get().supportFragmentManager.findFragmentByTag("PaymentOptionsInfoBottomSheet") != null }
        // the system ends the app in the background and restores the screen from its saved state
        val state = Bundle()
        // saveInstanceState fills the bundle before pause, stop and destroy, and a new activity is
        // then set up from it, as after the system ends the process.
        screen.saveInstanceState(state).pause().stop().destroy()
        val again = Robolectric.buildActivity(StorePaymentActivity::class.java, intent).setup(state).get()
        // Idling the main looper lets the restored fragments run before the check.
        shadowOf(Looper.getMainLooper()).idle()
        // No sheet may be left under that tag after the restore.
        assertNull(again.supportFragmentManager.findFragmentByTag("PaymentOptionsInfoBottomSheet"))
    }

    /** A Plus subscriber's payment past the balance shows the free top-up instead of the fee, and the server takes it, up to its exposure. */
    @Test
    fun aPlusSubscriberPaysPastTheBalanceWithTheFreeTopUp() {
        // A subscription started a month ago; the profile is refreshed so the app has it before
        // the payment is built.
        session.user.plus = PlusSubscription("plus-1", "PLUS_MONTHLY", LocalDate.now().minusMonths(1))
        session.await("the profile") { session.app.appComponent.activeRepository().getProfileMe(forceRefresh = true) }
        val info = (tapped("Bar Centrale") as StoreEvent.GoToPayStore).paymentInfo
        val errors = mutableListOf<BaseViewModel.ExceptionData>()
        val payment = StorePaymentViewModel(session.app.appComponent, { errors += it }, SavedStateHandle(mapOf("PAYMENT_INFO" to info)))
        val events = session.collect(payment.events)
        // the screen hands the Plus state on to the payment, as StorePaymentContent does
        val plus = PlusViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle())
        session.until("the Plus state") { plus.isPlusPlanActivated.value }
        // The payment gets the Plus state only through this action, passing the value read once
        // the Plus view model reports it active.
        payment.onUser(StorePaymentAction.PlusStatusChanged(plus.isPlusPlanActivated.value))

        "150".forEach { payment.onUser(NewPaymentAction.KeypadButtonPressed(KeypadButtonType.Number(it.digitToInt()))) }
        session.until("the free top-up") { payment.uiState.value.chipState.showFreeTopUp }
        assertFalse(payment.uiState.value.chipState.showFeeOverpayment)
        payment.onUser(StorePaymentAction.SendPayment(15_000, null))
        session.until("the payment") { events.any { it is StorePaymentEvent.PaymentSuccess } || errors.isNotEmpty() }
        assertEquals(emptyList<Any>(), errors)
        // The balance goes below zero: 12_550 − 15_000 = −2_450 cents.
        assertEquals(12_550L - 15_000, session.user.balanceWallet)

        // what is left of the exposure is 25.50 euros: 30 is refused
        payment.onUser(StorePaymentAction.SendPayment(3_000, null))
        session.until("the refusal") { errors.isNotEmpty() }
        assertEquals(WallyError.INVALID_AMOUNT, (errors.single().exception as ApiError).wallyError)
    }

    /** A store paid at its till's code opens the QR reader, which offers its payment with the amount typed in instead. */
    @Test
    fun aStorePaidAtItsTillsCodeOpensTheReaderThatOffersTheAmountTypedIn() {
        // This store's row opens the QR reader with the store rather than a payment.
        val store = (tapped("Farmacia Brera") as StoreEvent.GoToQrScannerWithStore).storeItem

        // the reader as RootActivity hands it the store and shows its scanner
        val reader = QrCodeViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle())
        val opened = session.collect(reader.events)
        reader.onUser(QrCodeAction.StoreItemSelected(store))
        // The manual entry is checked only after the scanner tab is selected.
        reader.onUser(QrCodeAction.LeftPageSelected(QrCodePosition.MAIN_PAGER_LEFT, QrCodeTab.SCANNER))
        assertTrue(reader.scannerState.value.insertManuallyVisible)
        reader.onUser(QrCodeAction.ScannerInsertManuallyPressed)
        // Manual entry leads to the payment for the store handed in earlier.
        session.until("the payment") { opened.isNotEmpty() }
        assertEquals("Farmacia Brera", (opened.single() as QrCodeEvent.GoToPayment).store.name)
    }

    @Test
    fun theMapPinsThePhonesPositionAndItsAddressPlacesTheSearch() {
        // A different position, whose reverse geocoding gives the street asserted below.
        position(session.app, 45.4745, 9.1855)
        val map = Robolectric.buildActivity(MapsSearchStoreActivity::class.java).setup().get()
        // the GPS's next fix moves the pin there
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val confirm = map.findViewById<CustomButton>(CustomerR.id.generic_confirm)
        assertEquals(map.getString(ResourcesR.string.generic_confirm), confirm.text.toString())
        // The button's clickable part is its single touchable child, and that child is clicked.
        confirm.touchables.single().performClick()
        assertTrue(map.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(map).resultCode)
        // The map returns an Address under "address" with RESULT_OK.
        val address = shadowOf(map).resultIntent.getParcelableExtra("address", Address::class.java)!!
        assertEquals("Via Solferino", address.thoroughfare)

        val search = StoreSearchViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle())
        search.onAction(StoreSearchAction.Init)
        search.onAction(StoreSearchAction.OnResume)
        // The returned address replaces the phone's position for the search, so isManualLocation
        // is set and the nearest store changes.
        search.onAction(StoreSearchAction.ManualLocationChanged(address))
        session.until("the stores near the address") { search.state.value.stores.any { it.name == "Farmacia Brera" } }
        assertTrue(search.state.value.isManualLocation)
        assertEquals("Farmacia Brera", search.state.value.stores.first().name)
    }

    @Test
    fun aStoresPageOffersItsServicesAndTheContactsThatThePhoneCanOpen() {
        val gino = storePage("Pizzeria Da Gino")
        // The page takes the store under STORE; states keeps every state in order, the first being
        // InitUi.
        val page = StoresDetailViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle(mapOf("STORE" to gino)))
        val states = session.collect(page.state)
        page.onUser(StoreDetailAction.Init)
        session.until("the store's page") { states.any { it is StoreDetailState.DataLoaded } }
        val loaded = states.filterIsInstance<StoreDetailState.DataLoaded>().single()
        // The store has three action templates, and the page shows them.
        assertEquals(3, loaded.actionTemplateList.size)
        assertTrue(loaded.showActionTemplate)
        // no messaging app is installed: the WhatsApp contact is left out
        assertEquals(listOf("PUBLIC_EMAIL", "PUBLIC_PHONE", "WEBSITE"), loaded.contacts.map { it.name })
        assertEquals("Food and drinks", loaded.categoriesTags)
        assertTrue((states.first() as StoreDetailState.InitUi).isPayVisible)
    }

    /** The arguments of the template of the [service] that Pizzeria Da Gino's e-mail contact opens, as its contacts' sheet opens it. */
    private fun template(service: String): SavedStateHandle {
        // The contacts for the service are opened, the e-mail contact is tapped, and the resulting
        // OpenTemplateActivity becomes the arguments a template view model reads: STORE_ID,
        // service_type and ARG_CONTACT_ITEM.
        val gino = storePage("Pizzeria Da Gino")
        val contacts = StoresDetailContactsViewModel(session.app.appComponent, session.screens::fail,
            SavedStateHandle(mapOf("STORE_ID" to gino.id, "service_type" to service)))
        val states = session.collect(contacts.state)
        session.until("the contacts") { states.any { it is StoreDetailContactsState.DataLoaded } }
        // The contact is built by hand with the same fields as the store's e-mail contact.
        contacts.onUser(StoreDetailContactsAction.ContactStore(StoreContactDto("PUBLIC_EMAIL", "PUBLIC_EMAIL", "EMAIL", "ordini@dagino.example", null)))
        session.until("the template") { states.any { it is StoreDetailContactsState.OpenTemplateActivity } }
        val open = states.filterIsInstance<StoreDetailContactsState.OpenTemplateActivity>().single()
        // The store id and contact come from the emitted state, so the template sees what the
        // contacts' sheet passed.
        return SavedStateHandle(mapOf("STORE_ID" to open.storeId, "service_type" to service, "ARG_CONTACT_ITEM" to open.contactItem))
    }

    @Test
    fun theTakeAwayTemplateWritesToTheStoresEmailInTheUsersName() {
        val template = TemplateTakeAwayViewModel(session.app.appComponent, session.screens::fail, template("TAKEAWAY"))
        val sent = session.collect(template.state)
        template.onUser(StoreTakeAwayTemplateAction.ChangedOrder("2 margherite"))
        template.onUser(StoreTakeAwayTemplateAction.DateSelected(2027, 0, 15, 20, 30))
        // Both order and date are set before waiting for ShowFab with show true.
        session.until("the send button") { sent.any { it is StoreTakeAwayTemplateState.ShowFab && it.show } }
        template.onUser(StoreTakeAwayTemplateAction.ClickFab)
        session.until("the e-mail") { sent.any { it is StoreTakeAwayTemplateState.OpenEmail } }
        val email = sent.filterIsInstance<StoreTakeAwayTemplateState.OpenEmail>().single()
        assertEquals("ordini@dagino.example", email.value)
        assertEquals("2 margherite", email.order)
        // The name is the first name followed by the surname's initial and a dot.
        assertEquals("Maria R.", email.nameAndSurname)
    }

    /** A reservation's note typed and then cleared: the send button goes away again, so no message carries the note that the user took back. */
    @Test
    fun theBookingTemplatesNoteClearedHidesTheSendButtonAgain() {
        val args = template("BOOKING")
        val screen = Robolectric.buildActivity(TemplateBookingActivity::class.java,
            TemplateBookingActivity.newIntent(session.app, args["STORE_ID"], "BOOKING", args["ARG_CONTACT_ITEM"]!!)).setup().get()
        val send = screen.findViewById<View>(StoresR.id.fab)
        val note = screen.findViewById<EditText>(StoresR.id.order)
        // The fields are set through their views, so the activity's listeners pass them on; the
        // date goes straight to the same view model through ViewModelProvider.
        screen.findViewById<EditText>(StoresR.id.number_people).setText("4")
        note.setText("Tavolo vicino alla finestra")
        ViewModelProvider(screen)[TemplateBookingViewModel::class.java].onUser(StoreBookingTemplateAction.DateSelected(2027, 0, 15, 20, 30))
        session.until("the send button") { send.visibility == View.VISIBLE }

        // Clearing only the note must be enough to hide the button again.
        note.setText("")
        // past the fields' 300 ms pause
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // GONE, not INVISIBLE, is what the button must end in.
        assertEquals(View.GONE, send.visibility)
    }

    @Test
    fun theDeliveryTemplateFindsTheAddressTypedAndWritesItToTheStore() {
        val template = TemplateDeliveryViewModel(session.app.appComponent, session.screens::fail, template("DELIVERY"))
        val sent = session.collect(template.state)
        template.onUser(StoreDeliveryTemplateAction.DateSelected(2027, 0, 15, 20, 30))
        template.onUser(StoreDeliveryTemplateAction.ChangedOrder("1 capricciosa"))
        // a street that the phone's geocoder does not know: no address is offered, and with none the mail can't be sent
        template.onUser(StoreDeliveryTemplateAction.SearchAddressPredictions("via inesistente"))
        // An AddressList arrives even when it is empty, and that is what ends the wait.
        session.until("no address") { sent.any { it is StoreDeliveryTemplateState.AddressList } }
        assertTrue(sent.filterIsInstance<StoreDeliveryTemplateState.AddressList>().single().listAddress.isEmpty())
        assertFalse(sent.any { it is StoreDeliveryTemplateState.ShowFab && it.show })

        template.onUser(StoreDeliveryTemplateAction.SearchAddressPredictions("via toledo"))
        // The second AddressList is the answer to the second query.
        session.until("the addresses") { sent.filterIsInstance<StoreDeliveryTemplateState.AddressList>().size == 2 }
        val offered = sent.filterIsInstance<StoreDeliveryTemplateState.AddressList>().last().listAddress
        // One prediction, with commas between its parts.
        assertEquals(listOf("Via Toledo, 256, 80134 Napoli"), offered)
        // Picking the prediction by its text looks up the full address, after which the send
        // button shows.
        template.onUser(StoreDeliveryTemplateAction.ExtractIdAndRetrieveAddress(offered.single()))
        session.until("the send button") { sent.any { it is StoreDeliveryTemplateState.ShowFab && it.show } }
        template.onUser(StoreDeliveryTemplateAction.ClickFab)
        session.until("the e-mail") { sent.any { it is StoreDeliveryTemplateState.OpenEmail } }
        val email = sent.filterIsInstance<StoreDeliveryTemplateState.OpenEmail>().single()
        // The address in the mail drops the commas: "Via Toledo, 256, 80134 Napoli" becomes "Via
        // Toledo 256 80134 Napoli".
        assertEquals("ordini@dagino.example" to "Via Toledo 256 80134 Napoli", email.value to email.addressSelected)
        assertEquals("1 capricciosa", email.order)
    }

    /** The points pay part of a payment at a shop that gives twice them: the server tells what they take off, and takes it. */
    @Test
    fun theLoyaltyPointsPayPartOfAPaymentAtAShopThatGivesTwiceThem() {
        // 55 points, past the first level's 50, from which they pay 10 cents each
        session.user.loyalty = LoyaltyMember(session.user, "ENABLED").apply {
            // Membership two hours old and points earned one hour ago, both before the payment.
            since = Instant.now().minusSeconds(7_200)
            movements += LoyaltyMovement("earned", "EARN", 55, Instant.now().minusSeconds(3_600))
        }
        val page = StoresDetailViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle(mapOf("STORE" to storePage("Pizzeria Da Gino"))))
        val opened = session.collect(page.events)
        // SendMoney on the page emits the PaymentInfo for paying in the store.
        page.onUser(StoreDetailAction.SendMoney)
        session.until("the payment") { opened.any { it is StoreDetailsEvent.GoToPayInStore } }
        val info = opened.filterIsInstance<StoreDetailsEvent.GoToPayInStore>().single().paymentInfo

        val errors = mutableListOf<BaseViewModel.ExceptionData>()
        val payment = StorePaymentViewModel(session.app.appComponent, { errors += it }, SavedStateHandle(mapOf("PAYMENT_INFO" to info)))
        val events = session.collect(payment.events)
        "12".forEach { payment.onUser(NewPaymentAction.KeypadButtonPressed(KeypadButtonType.Number(it.digitToInt()))) }
        session.until("the points' part") { events.any { it is StorePaymentEvent.LoyaltyDiscountFetched && it.amount == 1_200L } }
        val points = events.filterIsInstance<StorePaymentEvent.LoyaltyDiscountFetched>().single { it.amount == 1_200L }.discount!!
        // Multiplier 200 is the doubled rate; 55 points at 10 cents give 550, and 1_200 − 550 =
        // 650 is the amount left to pay.
        assertEquals(listOf(200L, 55L, 550L, 650L), listOf(points.multiplier, points.satispoints, points.discountAmountUnit, points.discountedAmountUnit))

        // The redeem flag makes the server take the points; the next check shows 650 leaving the
        // wallet, and the refreshed profile then reads 24 points: 0 left plus 12 euros earning
        // twice.
        payment.onUser(StorePaymentAction.SendPayment(1_200, null, LoyaltyRedeem(redeemEnabled = true)))
        session.until("the payment") { events.any { it is StorePaymentEvent.PaymentSuccess } || errors.isNotEmpty() }
        assertEquals(emptyList<Any>(), errors)
        assertEquals(12_550L - 650, session.user.balanceWallet)
        // the 55 points are spent, and the 12 euros earn twice their points
        assertEquals(24, session.await("the points") { session.app.appComponent.activeRepository().getProfileMe(forceRefresh = true).loyalty?.balance })
    }

    /** After a payment the sheet asks for stars, and the rating with its comment goes to the store, once a payment. */
    @Test
    fun aPaymentsSheetSendsItsStarsAndCommentToTheStoreOnce() {
        val gino = storePage("Pizzeria Da Gino")
        // The payment is made directly in the store, so the sheet has a transaction id to rate.
        val payment = session.store.pay(session.user, session.store.shops.getValue(gino.id!!), 2_400, "Cena")
        // A helper, so the second sheet is a new view model for the same store and transaction
        // that shares the same error list.
        fun sheet(errors: MutableList<BaseViewModel.ExceptionData>) = PaymentSentViewModel(session.app.appComponent, { errors += it },
            SavedStateHandle(mapOf(PaymentSentDialogFragment.ARG_STORE to gino, PaymentSentDialogFragment.ARG_TRANSACTION to payment.id)))
        val errors = mutableListOf<BaseViewModel.ExceptionData>()
        val rated = sheet(errors)
        assertTrue(rated.uiState.value.isReviewForStoreAvailable)
        rated.onUser(PaymentSentAction.SetStarsReview(3))
        rated.onUser(PaymentSentAction.SetCommentReview("pizza fredda"))
        rated.onUser(PaymentSentAction.DoneButtonClick(true))
        val reviews = session.store.shops.getValue(gino.id!!).place!!.reviews
        session.until("the review") { reviews.isNotEmpty() || errors.isNotEmpty() }
        // Three stars are recorded as 60, together with the comment.
        assertEquals(listOf(60 to "pizza fredda"), reviews.map { it.rating to it.comment })

        // the same payment rated again: refused
        val again = sheet(errors)
        again.onUser(PaymentSentAction.SetStarsReview(5))
        again.onUser(PaymentSentAction.DoneButtonClick(true))
        session.until("the refusal") { errors.isNotEmpty() }
        // The second rating for the same payment leaves the single review in place.
        assertEquals(1, reviews.size)
    }

    /** A store's incremental campaign of a single step: its row on the store's page shows that step. */
    @Test
    fun anIncrementalCampaignOfOneStepIsDrawn() {
        // A bare activity is only needed as the context to inflate the row's layout.
        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val row = ItemIncrementalCampaignBinding.inflate(LayoutInflater.from(page))
        // bind is called on the holder directly, with no adapter, using a payload of one step "5".
        CampaignsAdapter.IncrementalViewHolder(row) {}.bind(CampaignListItem.IncrementalViewItem(CampaignIncrementalPayload(listOf("5"), "0")))
        // The row is measured 1080 px wide with unconstrained height, so the campaign view builds
        // its children.
        row.campaign.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        // Each child's text view is read in order; the single step reads "5%".
        assertEquals(listOf("5%"), row.campaign.children.mapNotNull { it.findViewById<TextView>(StoresR.id.editText)?.text?.toString() }.toList())
    }

    /** A store's incremental campaign of few steps takes half the row's width at every measure, not only the first. */
    @Test
    fun anIncrementalCampaignOfFewStepsKeepsHalfTheWidthWhenMeasuredAgain() {
        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val row = ItemIncrementalCampaignBinding.inflate(LayoutInflater.from(page))
        CampaignsAdapter.IncrementalViewHolder(row) {}.bind(CampaignListItem.IncrementalViewItem(CampaignIncrementalPayload(listOf("5", "10"), "0")))
        val width = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY)
        row.campaign.measure(width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        // requestLayout between the two measures makes the second one a full remeasure and not a
        // cached result.
        row.campaign.requestLayout()
        row.campaign.measure(width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        // 540 is half of the 1080 given, kept on the second pass.
        assertEquals(540, row.campaign.measuredWidth)
    }

    /** A search filter's chip that its layout marks checked is drawn checked. */
    @Test
    fun aChipCheckedInItsLayoutStartsChecked() {
        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The attribute's id is looked up by name in the app's package, and an attribute set with
        // true for it is passed to the constructor.
        val checked = page.resources.getIdentifier("isChipChecked", "attr", page.packageName)
        assertTrue(CustomChipButton(page, Robolectric.buildAttributeSet().addAttribute(checked, "true").build()).isChecked)
    }
}
