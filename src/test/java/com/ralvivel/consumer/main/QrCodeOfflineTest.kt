/*
 * Drives QrCodeViewModel directly on Robolectric's main looper, with HOTP keys placed in the app's
 * session before the view model is built and cleared at the end. Init for the pay button's offline
 * tab must emit exactly one biometric request and leave the code hidden. Only after a successful
 * biometric result does the offline state become visible with a bitmap. A collector on the
 * immediate main dispatcher gathers the one-off events into a list that the assertions read.
 */
package com.ralvivel.consumer.main

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.ralvivel.consumer.main.presentation.qrcode.QrCodeViewModel
import com.ralvivel.consumer.main.presentation.qrcode.model.QrCodeAction
import com.ralvivel.consumer.main.presentation.qrcode.model.QrCodeEvent
import com.ralvivel.consumer.main.presentation.qrcode.model.QrCodePosition
import com.ralvivel.consumer.main.presentation.qrcode.model.QrCodeTab
import com.ralvivel.consumer.models.dto.hotp.HOTPKeys
import com.ralvivel.customer.appbase.App
import com.ralvivel.shared.biometric.api.BiometricResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The pay button's offline QR: the fingerprint is asked first, then a code is drawn from the HOTP keys. */
@RunWith(RobolectricTestRunner::class)
class QrCodeOfflineTest {

    @Test
    fun theOfflineCodeIsShownOnlyAfterTheFingerprint() {
        val app = RuntimeEnvironment.getApplication() as App
        // The keys must be in the session before the view model exists, since it is given the same
        // app component to read from; the secret is 20 bytes counting 0 to 19.
        app.appComponent.sessionVariables().hotpKeys = HOTPKeys("key-1", ByteArray(20) { it.toByte() }, "0/30 * * * * ?")
        val viewModel = QrCodeViewModel(app.appComponent, {}, SavedStateHandle())
        val events = mutableListOf<QrCodeEvent>()
        // Started before any action, so the event that Init emits is not missed.
        val collector = CoroutineScope(Dispatchers.Main.immediate).launch { viewModel.events.collect { events += it } }

        viewModel.onUser(QrCodeAction.Init(QrCodePosition.PAY_BUTTON, QrCodeTab.OFFLINE))
        // Runs the main-thread work that Init queued, so its event reaches the list before the
        // assertion.
        shadowOf(Looper.getMainLooper()).idle()
        // the fingerprint is asked first, and no code shows yet
        assertEquals(QrCodePosition.PAY_BUTTON, (events.single() as QrCodeEvent.RequestBiometricAuth).targetPosition)
        assertFalse(viewModel.offlineState.value.qrVisible)

        viewModel.onUser(QrCodeAction.OnBiometricAuthResult(BiometricResult.Success))
        // Polls up to 50 times. Each round sleeps 100 ms of real time for any work off the main
        // looper, then advances the looper 10 ms. Once the code shows, the rounds stop sleeping,
        // so the wait is bounded near 5 seconds.
        repeat(50) {
            if (!viewModel.offlineState.value.qrVisible) {
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            }
        }
        assertTrue(viewModel.offlineState.value.qrVisible)
        assertNotNull(viewModel.offlineState.value.qrBitmap)
        // The session outlives this view model, so the keys are removed after the collector is
        // cancelled.
        collector.cancel()
        app.appComponent.sessionVariables().hotpKeys = null
    }
}
