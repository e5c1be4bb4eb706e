package com.ralvivel.customer.main

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import com.ralvivel.consumer.models.config.ConfigurationResponse
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.main.startup.StartupAction
import com.ralvivel.customer.main.startup.StartupEvent
import com.ralvivel.customer.main.startup.StartupViewModel
import com.ralvivel.shared.core.api.models.RootDestination
import java.util.Calendar
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** After the PIN, the home opens on the asked tab, else on the services tab on its days (once a day), else on the first tab. */
@RunWith(RobolectricTestRunner::class)
class StartTabTest {
    private val app = RuntimeEnvironment.getApplication() as App

    private fun tabAfterThePin(vararg extras: Pair<String, Any?>): RootDestination {
        val viewModel = StartupViewModel(app.appComponent, {}, SavedStateHandle(mapOf(*extras)))
        viewModel.onUser(StartupAction.LoginResultReceived(Activity.RESULT_OK))
        return runBlocking { withTimeout(5_000) { viewModel.events.first() as StartupEvent.OpenMainScreen } }.tab
    }

    @Test
    fun theAskedTabElseTheServicesOnTheirDayOnceElseTheFirstTab() {
        val today = Calendar.getInstance()[Calendar.DAY_OF_MONTH]
        app.appComponent.sessionVariables().config = ConfigurationResponse(daysToShowServicesTab = listOf(today))

        assertEquals(RootDestination.INVEST, tabAfterThePin("ARG_TAB" to RootDestination.INVEST))
        assertEquals(RootDestination.SERVICES, tabAfterThePin())
        // the services tab was shown today: the first of the configured tabs (Remote Config's, once fetched from the server; else the defaults, profile first)
        assertEquals(app.appComponent.configRepository().mainNavigationTabs.first(), tabAfterThePin())
    }
}
