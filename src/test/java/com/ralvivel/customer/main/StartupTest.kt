package com.ralvivel.customer.main

import android.os.Looper
import com.ralvivel.customer.main.startup.StartupActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The launcher path: the splash forwards to the startup router, which sends a new device to the device handshake. */
@RunWith(RobolectricTestRunner::class)
class StartupTest {

    @Test
    fun aNewDeviceGoesFromTheSplashThroughStartupToTheDeviceHandshake() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val startupIntent = shadowOf(splash).nextStartedActivity
        assertEquals(StartupActivity::class.java.name, startupIntent.component?.className)
        assertTrue(splash.isFinishing)

        val startup = Robolectric.buildActivity(StartupActivity::class.java, startupIntent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(startup).nextStartedActivity
        assertEquals("com.ralvivel.consumer.login.presentation.dh.DhActivity", next?.component?.className)
        assertTrue(startup.isFinishing)
    }
}
