package com.ralvivel.consumer.settings

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.ralvivel.consumer.settings.actions.PersonalInfoKey
import com.ralvivel.consumer.settings.actions.SettingsAction
import com.ralvivel.consumer.settings.edit.EditAddressActivity
import com.ralvivel.consumer.settings.edit.EditEmailActivity
import com.ralvivel.consumer.settings.viewmodels.SettingsViewModel
import com.ralvivel.customer.appbase.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The settings' personal information rows: with no periodic review pending, a row opens its
 * editor; the email editor is asked to restart the flow, the address editor is not.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsPersonalInfoTest {

    @Test
    fun aPersonalInfoRowOpensItsEditor() {
        val app = RuntimeEnvironment.getApplication() as App
        val viewModel = SettingsViewModel(app.appComponent, {}, SavedStateHandle())
        val events = mutableListOf<SettingsEvent>()
        val collector = CoroutineScope(Dispatchers.Main.immediate).launch {
            viewModel.events.collect { events += it }
        }

        viewModel.onUser(SettingsAction.OnPersonalInfoItemClicked(PersonalInfoKey.EMAIL))
        viewModel.onUser(SettingsAction.OnPersonalInfoItemClicked(PersonalInfoKey.ADDRESS))
        val deadline = System.currentTimeMillis() + 5_000
        while (events.count { it is SettingsEvent.LaunchUpdateIntent } < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        collector.cancel()

        val intents = events.filterIsInstance<SettingsEvent.LaunchUpdateIntent>().map { it.intent }
        assertEquals(EditEmailActivity::class.java.name, intents[0].component?.className)
        assertTrue(intents[0].getBooleanExtra("restart", false))
        assertEquals(EditAddressActivity::class.java.name, intents[1].component?.className)
        assertFalse(intents[1].hasExtra("restart"))
    }
}
