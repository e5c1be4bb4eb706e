/*
 * Drives the services tab three ways under Robolectric, against the back end started once for the
 * class. The first test works through the view models, the second through the real screens after a
 * login and PIN entry, and the third through the row adapter alone. Each test gets a fresh
 * DhScreens, which is closed after it, so logins and collected flows are not shared between tests.
 * The first test passes the country sheet's confirmed country into the services view model by
 * hand, so the sheet must reach its confirmation state before the tab is told to switch.
 */
package com.ralvivel.consumer.services

import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.core.view.isVisible
import androidx.lifecycle.SavedStateHandle
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.login.presentation.dh.DhScreens
import com.ralvivel.consumer.services.domain.models.ServicesListItem
import com.ralvivel.consumer.services.presentation.home.ServicesViewModel
import com.ralvivel.consumer.services.presentation.home.models.ServicesAction
import com.ralvivel.consumer.services.presentation.home.models.ServicesState
import com.ralvivel.customer.appdata.RalvivelBucket
import com.ralvivel.customer.newpayment.giftchooser.ServicesCountryListAction
import com.ralvivel.customer.newpayment.giftchooser.ServicesCountryListState
import com.ralvivel.customer.newpayment.giftchooser.ServicesCountryListViewModel
import com.ralvivel.host.BackEnd
import com.ralvivel.host.Device
import com.ralvivel.host.Screen
import com.ralvivel.shared.services.api.models.Service
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** The services tab: the country's services from the server, a favourite first, and another country from the country sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h914dp")
class ServicesTest {
    /**
     * JUnit builds a new instance of the class for each test method, so every test starts with its
     * own screens; close() releases them after each test.
     */
    private val screens = DhScreens()

    @After
    fun close() = screens.close()

    @Test
    fun theTabListsTheCountrysServicesWithFavouritesFirstAndTheCountrySheetChangesThem() {
        // The user must be stored on the server before the login on the next line, which uses the
        // same PIN.
        screens.server.store.user("+393401150050", "anna.neri@example.com", "Anna", "Neri", pin = "50505", balance = 1_000)
        screens.login("340 115 0050", "50505")
        // what the PIN screen loads after the login: the bucket's configuration
        SessionVariables.instance.config = runBlocking { RalvivelBucket.getConfiguration(null) }
        // Errors the view model raises go to screens::fail instead of becoming a state the test
        // would have to look for.
        val services = ServicesViewModel(screens.app.appComponent, screens::fail, SavedStateHandle())
        val states = screens.collect(services.state)
        // Only the latest state is read. Anything but SuccessServices, such as a loading state,
        // gives an empty list. Items that aren't ServiceRow are dropped, so indices count service
        // rows only.
        fun rows() = (states.lastOrNull() as? ServicesState.SuccessServices)?.data.orEmpty().filterIsInstance<ServicesListItem.ServiceRow>()
        fun shown(): List<String> = rows().map { it.service.id }

        services.onUser(ServicesAction.Resume)
        // The list stays empty until the first successful load, so this waits for the load that
        // Resume starts.
        screens.until("the services") { shown().isNotEmpty() }
        // The server's order for Italy before any favourite is set.
        assertEquals(listOf("PAGO_PA__IT", "ROAD_TAXES__IT", "POSTAL_SLIP__IT", "MOBILE_TOP_UP__IT", "GIFT_CARDS__IT"), shown())

        // Index 2 of the list asserted just above is POSTAL_SLIP__IT.
        val postalSlips = rows()[2].service
        services.onUser(ServicesAction.ToggleFavourite(postalSlips))
        // Marking it as a favourite moves it from third place to first.
        screens.until("the favourite first") { shown().first() == "POSTAL_SLIP__IT" }

        // the country sheet offers the configuration's countries; Germany's list keeps the favourite
        val sheet = ServicesCountryListViewModel(screens.app.appComponent, screens::fail, SavedStateHandle())
        // The sheet's states are collected apart from the tab's states, into their own list.
        val sheetStates = screens.collect(sheet.state)
        sheet.onUser(ServicesCountryListAction.InitData)
        screens.until("the countries") { sheetStates.any { it is ServicesCountryListState.Countries } }
        // single() also asserts that the sheet emitted exactly one Countries state.
        val countries = sheetStates.filterIsInstance<ServicesCountryListState.Countries>().single()
        assertEquals(listOf("IT", "DE", "FR"), countries.countries.map { it.iso })
        // Index 1 in the order asserted above is DE.
        sheet.onUser(ServicesCountryListAction.SetCountry(countries.countries[1]))
        // Only the confirmation emits ConfirmCountry, and its selectedCountry is what the tab
        // receives on the next steps.
        sheet.onUser(ServicesCountryListAction.OnConfirmCountry)
        screens.until("the confirmation") { sheetStates.any { it is ServicesCountryListState.ConfirmCountry } }
        services.onUser(ServicesAction.SetCountry(sheetStates.filterIsInstance<ServicesCountryListState.ConfirmCountry>().single().selectedCountry))
        // The wait is on a German id, not on a non-empty list, because the Italian favourite keeps
        // the list non-empty throughout.
        screens.until("Germany's services") { "GIFT_CARDS__DE" in shown() }
        // The ids are sorted because only membership matters: Germany's one service plus the
        // Italian favourite that survives the country change.
        assertEquals(listOf("GIFT_CARDS__DE", "POSTAL_SLIP__IT"), shown().sorted())
    }

    @Test
    fun theTabShowsItsServicesAndARowOpensItsJob() {
        // With the choreographer paused, frame callbacks run only when the looper clock moves past
        // the 16 ms frame delay, not at once.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        // Gives the device a text dump of its top activity; the dump is empty when there is no
        // activity.
        val device = Device(screens.app).also { d -> d.screenState = { d.top?.let { Screen(it).texts() }.orEmpty() } }
        screens.login("333 987 6543", "24680")
        // The PIN digits are then tapped one by one. settle after each tap makes sure the next
        // button is looked up on the screen as it stands after the previous tap.
        device.open(device.launcherIntent())
        "24680".forEach { digit ->
            Screen(device.top!!).run { tap(find("$digit")!!) }
            device.settle()
        }
        Screen(device.top!!).run { tap(find("Services")!!) }
        device.settle()

        val texts = Screen(device.top!!).texts().lines()
        // The screen's lines are passed as the message, so a failed check prints what was shown.
        assertTrue(texts.toString(), listOf("Services pagopa title", "Services postal slips service name", "Generic mobile topups").all { it in texts })
        assertTrue(texts.toString(), "Generic go to settings" !in texts)
        Screen(device.top!!).run { tap(find("Generic mobile topups")!!) }
        device.settle()
        // Tapping the top-up row must start its own activity, checked here by the activity's class
        // name.
        assertEquals("MobileTopUpListActivity", device.top!!.javaClass.simpleName)
    }

    @Test
    fun aRowWithALoyaltyMultiplierSaysWhetherItsServiceIsUnavailable() {
        // The service has loyalty enabled with a multiplier, the case this test is about. The two
        // rows differ only in their status.
        val postalSlips = Service(id = Service.SERVICE_POSTAL_SLIPS_IT, type = Service.Type.POSTAL_SLIP, isLoyaltyEnabled = true, loyaltyMultiplier = "2")
        val adapter = ServicesAdapter({}, {}, {})
        // Position 0 is UNAVAILABLE and position 1 is AVAILABLE.
        adapter.submitList(listOf(postalSlips.copy(status = Service.Status.UNAVAILABLE), postalSlips.copy(status = Service.Status.AVAILABLE)).map { ServicesListItem.ServiceRow(it) })
        // A single holder is created with the row layout as its view type. Its parent is a frame
        // inside a real activity, so the view can inflate with an activity context.
        val row = adapter.onCreateViewHolder(FrameLayout(Robolectric.buildActivity(ComponentActivity::class.java).setup().get()), R.layout.item_service_row)
        fun notAvailable() = row.itemView.findViewById<View>(R.id.service_not_available).isVisible

        // Binding the unavailable row must show the not-available marker.
        adapter.onBindViewHolder(row, 0)
        assertTrue(notAvailable())
        // the same row recycled for the available one
        adapter.onBindViewHolder(row, 1)
        // Binding the same holder again must hide the marker, so a bind has to reset its
        // visibility and not only set it.
        assertFalse(notAvailable())
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            // @BeforeClass starts the back end once, before the first test instance is built.
            BackEnd.start()
        }
    }
}
