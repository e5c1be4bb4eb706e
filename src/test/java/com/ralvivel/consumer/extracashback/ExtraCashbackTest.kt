/*
 * Exercises extra cashback against the back end, with users created in its store and logged in
 * through the DhScreens flow. Each test then loads the bucket's configuration into
 * SessionVariables, as the PIN screen would. Two tests drive ExtraCashbackViewModel directly: they
 * collect its states and events, send toggle or amount actions, and wait for the matching state
 * before checking the store user's flag and the computed levels. The third opens the settings home
 * on a Device, taps through the first-visit walkthrough and the next level's button, and reads the
 * bottom sheet's description. Screens are closed after each test.
 */
package com.ralvivel.consumer.extracashback

import androidx.lifecycle.SavedStateHandle
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extracashback.model.ExtraCashbackAction
import com.ralvivel.consumer.extracashback.model.ExtraCashbackEvent
import com.ralvivel.consumer.extracashback.model.ExtraCashbackState
import com.ralvivel.consumer.extracashback.ui.ExtraCashBackUIInfo
import com.ralvivel.consumer.extracashback.ui.ExtraCashbackActivity
import com.ralvivel.consumer.extracashback.ui.ExtraCashbackViewModel
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.login.presentation.dh.DhScreens
import com.ralvivel.customer.appdata.RalvivelBucket
import com.ralvivel.host.BackEnd
import com.ralvivel.host.Device
import com.ralvivel.host.Screen
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** Extra cashback: its state from the server, switched off and on again, the configuration's levels around the user's amount, and the next level's increase. */
@RunWith(RobolectricTestRunner::class)
class ExtraCashbackTest {
    /**
     * Owns the app, the server store and the collecting and waiting helpers; each test registers
     * its own user with a distinct phone number and PIN.
     */
    private val screens = DhScreens()

    @After
    fun close() = screens.close()

    @Test
    fun itIsSwitchedOffAndOnAndItsLevelsShowTheCurrentAndTheNext() {
        val user = screens.server.store.user("+393401150056", "irene.galli@example.com", "Irene", "Galli", pin = "56565", balance = 1_000)
        user.extraCashback = true
        screens.login("340 115 0056", "56565")
        // what the PIN screen loads after the login: the bucket's configuration, with the levels
        SessionVariables.instance.config = runBlocking { RalvivelBucket.getConfiguration(null) }
        val viewModel = ExtraCashbackViewModel(screens.app.appComponent, screens::fail, SavedStateHandle())
        val states = screens.collect(viewModel.state)
        screens.until("its state") { states.any { it is ExtraCashbackState.SetExtraCashbackInfo } }
        // single() requires exactly one info state from the server; its status matches the store
        // flag set to true above.
        assertEquals("ENABLED", states.filterIsInstance<ExtraCashbackState.SetExtraCashbackInfo>().single().extraCashBackInfo.status)

        viewModel.onUser(ExtraCashbackAction.SetToggle(false))
        // Waiting on the last state, not on any, means the switch-off has been answered before the
        // store flag is read.
        screens.until("switched off") { states.last() == ExtraCashbackState.ToggleUpdated(false) }
        assertEquals(false, user.extraCashback)
        viewModel.onUser(ExtraCashbackAction.SetToggle(true))
        screens.until("switched on") { states.last() == ExtraCashbackState.ToggleUpdated(true) }
        assertEquals(true, user.extraCashback)

        // 600 EUR kept: the 500 EUR level is the current one, 2,000 EUR the next (the walkthrough asked for first)
        val events = screens.collect(viewModel.events)
        // Events are collected only from just before this action, so the walkthrough event checked
        // below is the one this InitData produced.
        viewModel.onUser(ExtraCashbackAction.InitData(60_000))
        screens.until("the levels") { states.last() is ExtraCashbackState.SetData }
        val data = states.last() as ExtraCashbackState.SetData
        // The three values are the amount, the current level's threshold and the next level's:
        // 60,000 cents is at or above 50,000 and below 200,000.
        assertEquals(ExtraCashBackUIInfo(60_000, 50_000, 200_000), data.extraCashBackUIInfo)
        // Three configured levels, of which only the middle one is current.
        assertEquals(listOf(false, true, false), data.data.map { it.isCurrent })
        assertEquals(listOf(ExtraCashbackEvent.ShowWalkthrough), events)
    }

    @Test
    fun aSecondAmountAtTheTopLevelShowsNoNextLevel() {
        val user = screens.server.store.user("+393401150058", "ada.galli@example.com", "Ada", "Galli", pin = "58585", balance = 1_000)
        user.extraCashback = true
        screens.login("340 115 0058", "58585")
        SessionVariables.instance.config = runBlocking { RalvivelBucket.getConfiguration(null) }
        val viewModel = ExtraCashbackViewModel(screens.app.appComponent, screens::fail, SavedStateHandle())
        val states = screens.collect(viewModel.state)
        screens.collect(viewModel.events)
        viewModel.onUser(ExtraCashbackAction.InitData(60_000))
        screens.until("the levels") { states.any { it is ExtraCashbackState.SetData } }
        // 3,000 EUR later: the 2,000 EUR level is the current one, and there is no next one
        viewModel.onUser(ExtraCashbackAction.InitData(300_000))
        // Counting SetData states makes the wait end on the second amount's result rather than on
        // the first one already present.
        screens.until("the levels again") { states.filterIsInstance<ExtraCashbackState.SetData>().size == 2 }
        // 300,000 cents reaches the 200,000 level, and with no level above it the next value is 0.
        assertEquals(ExtraCashBackUIInfo(300_000, 200_000, 0), states.filterIsInstance<ExtraCashbackState.SetData>().last().extraCashBackUIInfo)
    }

    @Test
    @Config(qualifiers = "w411dp-h914dp")
    fun theNextLevelsIncreaseButtonOpensTheWaysToAddMoney() {
        // With the choreographer paused, frame callbacks are posted to the main looper with a 16
        // ms delay instead of running at once.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val user = screens.server.store.user("+393401150057", "ivo.galli@example.com", "Ivo", "Galli", pin = "57575", balance = 1_000)
        user.extraCashback = true
        screens.login("340 115 0057", "57575")
        SessionVariables.instance.config = runBlocking { RalvivelBucket.getConfiguration(null) }
        val device = Device(screens.app).also { d -> d.screenState = { d.top?.let { Screen(it).texts() }.orEmpty() } }
        device.open(Junction(screens.app).settings.home)
        // the walkthrough of the first visit, closed, then the levels
        listOf("Liquidity", "Close Icon").forEach { text ->
            Screen(device.top!!).run { assertNull(tap(find(text) ?: error("no '$text' in ${texts()}"))) }
            device.settle()
        }
        // Once the walkthrough is closed, the extra cashback activity must be the top one.
        assertEquals(ExtraCashbackActivity::class.java, device.top!!.javaClass)
        // the next level's button, the first of the screen's, and not the levels' beyond it
        Screen(device.top!!).run { assertNull(tap(find("Liquidity title button")!!)) }
        device.settle()
        // with no IBAN, only the bank transfer to the wallet
        val sheet = Screen(device.top!!).describe()
        // The sheet's description is each assertion's message, so a failing check shows what was
        // on screen.
        assertTrue(sheet, "IncreaseExtraCashbackBottomSheetFragment" in sheet)
        assertTrue(sheet, "Liquidity bottom sheet top up bank" in sheet)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            BackEnd.start()
        }
    }
}
