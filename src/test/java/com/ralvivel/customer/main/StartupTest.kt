/*
 * Follows the launcher path and the startup router. The first test checks that the splash forwards
 * to StartupActivity, and that StartupViewModel sends a device with no registration to the
 * handshake. The second test registers a device through every step of DhScreens, then checks that
 * StartupActivity opens the PIN screen once and does not open it again when it is recreated. The
 * back end starts once for the class.
 */
package com.ralvivel.customer.main

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.ralvivel.consumer.login.R as LoginR
import com.ralvivel.consumer.login.presentation.dh.DhScreens
import com.ralvivel.consumer.login.presentation.dh.checkphone.model.DhPhoneCheckEvent
import com.ralvivel.consumer.login.presentation.dh.email.model.DhSignupEmailEvent
import com.ralvivel.consumer.login.presentation.dh.phone.model.DhPhoneEvent
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.auth.checkpin.CheckPinActivity
import com.ralvivel.customer.main.startup.StartupAction
import com.ralvivel.customer.main.startup.StartupActivity
import com.ralvivel.customer.main.startup.StartupEvent
import com.ralvivel.customer.main.startup.StartupViewModel
import com.ralvivel.host.BackEnd
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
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
        // The splash starts StartupActivity and finishes itself.
        assertEquals(StartupActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)

        // StartupActivity's view model, on the graph that App builds, decides where the start goes
        val app = RuntimeEnvironment.getApplication() as App
        // An empty error handler, so errors are ignored and only the event is checked.
        val viewModel = StartupViewModel(app.appComponent, {}, SavedStateHandle())
        viewModel.onUser(StartupAction.Init)
        // Waits up to five seconds for the first event, and fails with a timeout if none comes.
        val event = runBlocking { withTimeout(5_000) { viewModel.events.first() } }
        assertEquals(StartupEvent.OpenDhScreen, event)
    }

    @Test
    fun aRegisteredDeviceGetsOnePinScreenEvenWhenStartupIsRecreatedBehindIt() {
        val screens = DhScreens()
        try {
            // Each signup step returns the navigation event that leads to the next fragment, so a
            // wrong step fails here instead of further on.
            assertEquals(DhPhoneEvent.NavigateNext(LoginR.id.dhSignupEmailFragment), screens.phone("340 115 0082", acceptTerms = true))
            assertEquals(DhSignupEmailEvent.NavigateNext(LoginR.id.dhSignupPhoneCheckFragment), screens.email("marta.galli@example.com"))
            assertEquals(DhPhoneCheckEvent.NavigateNext(LoginR.id.dhSignupChoosePinFragment), screens.smsCode(isLogin = false))
            screens.choosePin("86420")
            screens.finishHandshake()

            val startup = Robolectric.buildActivity(StartupActivity::class.java).setup()
            // Runs what startup posted, so the start of the PIN screen is recorded.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(CheckPinActivity::class.java.name, shadowOf(startup.get()).nextStartedActivity.component?.className)

            // a configuration change while the PIN screen is on top: the view model survives
            startup.recreate()
            shadowOf(Looper.getMainLooper()).idle()
            // nextStartedActivity consumed the first start above, so null means the recreated
            // activity started no second PIN screen.
            assertNull(shadowOf(startup.get()).nextStartedActivity)
        } finally {
            // Closes the screens even when an assertion fails.
            screens.close()
        }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            // Started once before any test of the class; the second test registers its device
            // against it.
            BackEnd.start()
        }
    }
}
