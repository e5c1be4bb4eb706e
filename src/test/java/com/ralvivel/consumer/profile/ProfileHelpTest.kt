package com.ralvivel.consumer.profile

import androidx.lifecycle.SavedStateHandle
import androidx.work.Configuration
import androidx.work.WorkManager
import com.ralvivel.consumer.profile.models.ProfileAction
import com.ralvivel.consumer.profile.models.ProfileEvent
import com.ralvivel.customer.appbase.App
import com.ralvivel.host.AndroidKeyStoreStandIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The profile tab's help menu opens the help center while the chat bot is off in the remote config. */
@RunWith(RobolectricTestRunner::class)
class ProfileHelpTest {

    @Test
    fun theHelpMenuOpensTheHelpCenterWithoutTheChatBot() {
        AndroidKeyStoreStandIn.install()
        val app = RuntimeEnvironment.getApplication() as App
        // on a device, work-runtime's startup provider initializes WorkManager before the app runs
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        val viewModel = ProfileViewModel(app.appComponent, {}, SavedStateHandle())

        viewModel.onUser(ProfileAction.MenuHelpClicked)
        assertEquals(ProfileEvent.NavigateToHelp, runBlocking { withTimeout(5_000) { viewModel.events.first() } })
    }
}
