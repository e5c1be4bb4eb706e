package com.ralvivel.customer.main

import androidx.lifecycle.SavedStateHandle
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.main.startup.StartupAction
import com.ralvivel.customer.main.startup.StartupActivity
import com.ralvivel.customer.main.startup.StartupEvent
import com.ralvivel.customer.main.startup.StartupViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The launcher path: the splash forwards to the startup router, which sends a new device to the device handshake. */
@RunWith(RobolectricTestRunner::class)
class StartupTest {

    @Test
    fun aNewDeviceGoesFromTheSplashThroughStartupToTheDeviceHandshake() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(StartupActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)

        // StartupActivity's view model, on the graph that App builds, decides where the start goes
        val app = RuntimeEnvironment.getApplication() as App
        val viewModel = StartupViewModel(app.appComponent, {}, SavedStateHandle())
        viewModel.onUser(StartupAction.Init)
        val event = runBlocking { withTimeout(5_000) { viewModel.events.first() } }
        assertEquals(StartupEvent.OpenDhScreen, event)
    }
}
