package com.ralvivel.customer.main

import android.os.Looper
import com.ralvivel.consumer.linking.routing.StartupRouter
import com.ralvivel.customer.main.startup.StartupActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
        // the device handshake's route, not the PIN unlock (which keeps startup open) nor the home (which names a tab)
        assertEquals(StartupRouter(startup).dh.component, next?.component)
        assertFalse(next!!.hasExtra("ARG_DESTINATION"))
        assertTrue(startup.isFinishing)
    }
}
