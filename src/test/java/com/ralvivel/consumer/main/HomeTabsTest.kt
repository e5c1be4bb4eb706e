package com.ralvivel.consumer.main

import com.ralvivel.consumer.login.presentation.dh.DhScreens
import com.ralvivel.consumer.main.presentation.root.RootActivity
import com.ralvivel.host.BackEnd
import com.ralvivel.host.Device
import com.ralvivel.host.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** A registered device reopened from the launcher: the PIN typed on its keypad, then the home with its tabs. */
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
    fun theLauncherAsksThePinAndOpensTheHome() {
        screens.login("333 987 6543", "24680")
        device.open(device.launcherIntent())
        "24680".forEach { digit ->
            Screen(device.top!!).run { tap(find("$digit")!!) }
            device.settle()
        }

        assertEquals(RootActivity::class.java, device.top!!.javaClass)
        // the tabs that Remote Config lists, the home first (the home tab's own texts, when they show, come before them)
        val tabs = listOf("Home title", "Accounts title", "Savings title", "Tab services", "Account title")
        val texts = Screen(device.top!!).texts().lines()
        assertEquals(texts.toString(), tabs, texts.filter { it in tabs })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            BackEnd.start()
        }
    }
}
