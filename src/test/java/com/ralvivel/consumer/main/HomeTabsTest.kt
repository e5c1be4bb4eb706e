package com.ralvivel.consumer.main

import com.ralvivel.consumer.legacy.CheckLocal
import com.ralvivel.consumer.login.presentation.dh.DhScreens
import com.ralvivel.consumer.main.presentation.root.RootActivity
import com.ralvivel.consumer.models.Money
import com.ralvivel.host.BackEnd
import com.ralvivel.host.Device
import com.ralvivel.host.Screen
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** A registered device reopened from the launcher: the PIN typed on its keypad, then the home with the user's data and the offline code's keys. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h914dp")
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

    @Test
    fun theLauncherAsksThePinAndOpensTheHomeWithTheUsersBalance() {
        screens.login("333 987 6543", "24680")
        device.open(device.launcherIntent())
        "24680".forEach { digit ->
            Screen(device.top!!).run { tap(find("$digit")!!) }
            device.settle()
        }

        assertEquals(RootActivity::class.java, device.top!!.javaClass)
        // the balance that the server holds for Luca
        val luca = screens.server.store.userByPhone("+393339876543")!!
        val balance = Money(luca.balanceWallet + luca.balancePromo, "EUR").toStringWithDecimals()
        repeat(40) { if (balance !in Screen(device.top!!).texts()) device.settle(500) }
        assertTrue(Screen(device.top!!).texts(), balance in Screen(device.top!!).texts())
        // the keys of the offline payment code that the server issued are kept for use without the network
        val kept = runBlocking { CheckLocal.retrieveHOTPKeys(screens.app) }!!
        assertArrayEquals(screens.server.store.devices[kept.id.removeSuffix("-hotp")]!!.hotpSecret, kept.secret)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            BackEnd.start()
        }
    }
}
