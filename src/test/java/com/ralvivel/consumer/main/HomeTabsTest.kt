package com.ralvivel.consumer.main

import android.hardware.biometrics.BiometricManager
import android.net.ConnectivityManager
import androidx.lifecycle.ViewModelProvider
import com.ralvivel.consumer.legacy.CheckLocal
import com.ralvivel.consumer.login.presentation.dh.DhScreens
import com.ralvivel.consumer.main.presentation.root.RootActivity
import com.ralvivel.consumer.models.dto.hotp.HOTPKeys
import com.ralvivel.consumer.settings.SignedInUser
import com.ralvivel.customer.auth.checkpin.CheckPinActivity
import com.ralvivel.customer.auth.offline.PayOfflineActivity
import com.ralvivel.customer.auth.offline.PayOfflineViewModel
import com.ralvivel.host.BackEnd
import com.ralvivel.host.Device
import com.ralvivel.host.HostFingerprint
import com.ralvivel.host.Screen
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** A registered device reopened from the launcher: the PIN typed on its keypad, then the home with its tabs; the fingerprint; the offline code without the network. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h914dp", shadows = [HostFingerprint::class])
class HomeTabsTest {
    private val screens = DhScreens()
    private val device = Device(screens.app).also { d -> d.screenState = { d.top?.let { Screen(it).texts() }.orEmpty() } }

    init {
        // frames come with the clock, as in the start, so that an endless animation can't hold the looper
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    }

    @After
    fun close() = screens.close()

    private fun typePin(pin: String) = pin.forEach { digit ->
        Screen(device.top!!).run { tap(find("$digit")!!) }
        device.settle()
    }

    @Test
    fun theLauncherAsksThePinAndOpensTheHome() {
        screens.login("333 987 6543", "24680")
        device.open(device.launcherIntent())
        typePin("24680")

        assertEquals(RootActivity::class.java, device.top!!.javaClass)
        // the tabs that Remote Config lists, the home first (the home tab's own texts, when they show, come before them)
        val tabs = listOf("Home", "Accounts", "Savings", "Services", "Account")
        val texts = Screen(device.top!!).texts().lines()
        assertEquals(texts.toString(), tabs, texts.filter { it in tabs })
    }

    @Test
    fun theHomeOpenedAgainListsAPaymentThatItsCachedPageLacks() {
        // a user of its own: the suite's other tests change the seeded ones on the one stand-in server
        val session = SignedInUser()
        val store = session.store
        val giulia = store.userByPhone("+393471112233")!!
        // the page that the home caches holds a payment
        store.transfer(session.user, giulia, 1500, "Pizza")
        device.open(device.launcherIntent())
        typePin(session.pin)
        // a payment made while the app is away: the server has it, the home's cached page does not
        store.transfer(session.user, giulia, 800, "Biglietti cinema")

        device.reopen()
        typePin(session.pin)
        screens.until("the home listing Biglietti cinema", timeoutMs = 30_000) { "Biglietti cinema" in Screen(device.top!!).texts().lines() }
    }

    private fun finger(enrolled: Boolean) {
        assertNull(HostFingerprint.touch(enrolled))
        device.settle()
    }

    @Test
    fun theFingerprintKeepsThePinTypedAfterItAndThenUnlocksWithIt() {
        Shadow.extract<ShadowBiometricManager>(screens.app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        screens.login("333 987 6543", "24680")
        device.open(device.launcherIntent())
        finger(true)
        typePin("24680")
        assertEquals(RootActivity::class.java, device.top!!.javaClass)

        // an unknown finger leaves the PIN page; the user's opens the home
        device.reopen()
        finger(false)
        assertEquals(CheckPinActivity::class.java, device.top!!.javaClass)
        finger(true)
        assertEquals(RootActivity::class.java, device.top!!.javaClass)
    }

    @Test
    fun theKeysThatTheHomeKeptDrawTheOfflineCodeWithoutTheNetworkAfterTheRightPin() {
        screens.login("347 111 2233", "13579")
        device.open(device.launcherIntent())
        typePin("13579")
        // the home keeps the keys that the server issued to this device
        var kept: HOTPKeys? = null
        screens.until("the kept keys") { kept = runBlocking { CheckLocal.retrieveHOTPKeys(screens.app) }; kept != null }
        assertArrayEquals(screens.server.store.devices[kept!!.id.removeSuffix("-hotp")]!!.hotpSecret, kept!!.secret)

        // the phone loses its network, and the app is opened again
        screens.server.stop()
        try {
            shadowOf(screens.app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
            device.reopen()
            assertEquals(CheckPinActivity::class.java, device.top!!.javaClass)

            // a wrong PIN can't open the offline code
            typePin("97531")
            Screen(device.top!!).run { tap(find("Pay offline")!!) }
            device.settle()
            assertEquals(CheckPinActivity::class.java, device.top!!.javaClass)

            typePin("13579")
            Screen(device.top!!).run { tap(find("Pay offline")!!) }
            device.settle()
            // the screen's own view model, which it made as it opened
            val offline = ViewModelProvider(device.top as PayOfflineActivity)[PayOfflineViewModel::class.java]
            screens.until("the code") { offline.uiState.value.qrVisible }
            assertNotNull(offline.uiState.value.qrBitmap)
        } finally {
            screens.server.restart()
        }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            BackEnd.start()
        }
    }
}
