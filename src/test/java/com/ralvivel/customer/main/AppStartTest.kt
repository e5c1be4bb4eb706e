package com.ralvivel.customer.main

import android.os.Looper
import com.ralvivel.consumer.login.presentation.dh.DhActivity
import com.ralvivel.customer.main.startup.StartupActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** StartupActivity gets its Junction (every router finds its screens) and sends a new device on to the handshake. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun startupBuildsTheJunctionAndOpensTheDeviceHandshake() {
        val startup = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(DhActivity::class.java.name, shadowOf(startup).nextStartedActivity.component?.className)
        assertTrue(startup.isFinishing)
    }
}
