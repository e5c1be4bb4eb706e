/*
 * Drives the security settings view model with two fingerprint actions and checks three things
 * after each one: the stored flag, the stored encoded PIN and the screen's switch. The checks show
 * that the three move together.
 */
package com.ralvivel.consumer.settings

import androidx.lifecycle.SavedStateHandle
import com.ralvivel.consumer.settings.security_settings.SecuritySettingsAction
import com.ralvivel.consumer.settings.security_settings.SecuritySettingsViewModel
import com.ralvivel.customer.appbase.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The security settings' fingerprint switch: turning it on keeps the stored fingerprint PIN,
 * turning it off drops it with the flag.
 */
@RunWith(RobolectricTestRunner::class)
class SecuritySettingsTest {

    @Test
    fun turningTheFingerprintOffDropsItsStoredPin() {
        val app = RuntimeEnvironment.getApplication() as App
        // The empty lambda is the view model's error callback, so any error it reports is dropped
        // and only the assertions decide the outcome.
        val viewModel = SecuritySettingsViewModel(app.appComponent, {}, SavedStateHandle())
        // The PIN is seeded before any action, so enabling can be seen to keep an existing value
        // rather than write one of its own.
        viewModel.preferences.fpEncoded = "encoded-pin"

        viewModel.onUser(SecuritySettingsAction.Fingerprint(isEnabled = true))
        assertTrue(viewModel.preferences.fingerprintUnlock)
        assertEquals("encoded-pin", viewModel.preferences.fpEncoded)
        assertTrue(viewModel.uiState.value.fingerprintEnabled)

        viewModel.onUser(SecuritySettingsAction.Fingerprint(isEnabled = false))
        assertFalse(viewModel.preferences.fingerprintUnlock)
        assertNull(viewModel.preferences.fpEncoded)
        assertFalse(viewModel.uiState.value.fingerprintEnabled)
    }
}
