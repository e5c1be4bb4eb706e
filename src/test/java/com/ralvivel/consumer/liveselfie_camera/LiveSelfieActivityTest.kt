/*
 * Tests the ways a live selfie session ends by reading the activity's result after the main looper
 * runs. The first test reaches the face auto-capture fragment, whose start is refused without an
 * activated licence, and expects a cancelled finish. The other two call the view model's
 * processCapturedResult directly with a one-pixel capture, then poll until the activity finishes.
 */
package com.ralvivel.consumer.liveselfie_camera

import android.app.Activity
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.bribetra.dot.face.lite.autocapture.FaceAutoCaptureFragment
import com.bribetra.dot.face.lite.autocapture.FaceAutoCaptureResult
import com.bribetra.dot.image.BgraRawImage
import com.bribetra.dot.image.ImageSize
import com.ralvivel.consumer.liveselfie_camera.model.LiveSelfieResult
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The passive live selfie starts the face auto-capture, which the library's licence check refuses while it is not activated. */
@RunWith(RobolectricTestRunner::class)
class LiveSelfieActivityTest {

    @Test
    fun thePassiveSelfieEndsCancelledWithoutAnActivatedLibrary() {
        // The passive mode is the one that adds the face auto-capture fragment.
        val intent = LiveSelfieActivity.newIntent(RuntimeEnvironment.getApplication(), isPassive = true)
        val activity = Robolectric.buildActivity(LiveSelfieActivity::class.java, intent).setup().get()
        // Idling runs the posted fragment transactions, so the capture fragment is attached before
        // it is searched for.
        shadowOf(Looper.getMainLooper()).idle()

        // single fails if there is not exactly one capture fragment.
        val capture = activity.supportFragmentManager.fragments.filterIsInstance<FaceAutoCaptureFragment>().single()
        val refusal = assertThrows(IllegalStateException::class.java) { capture.start() }
        assertEquals("Library: 'FACE_LITE' is not activated.", refusal.message)
        // The refused start must also finish the activity and set RESULT_CANCELED.
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun aCaptureThatCannotBeSavedEndsTheSelfieCancelled() {
        val activity = Robolectric.buildActivity(LiveSelfieActivity::class.java, LiveSelfieActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get()
        // A 1 by 1 BGRA image needs 4 bytes, one per channel of its single pixel.
        val capture = FaceAutoCaptureResult(BgraRawImage(ImageSize(1, 1), ByteArray(4)), null, ByteArray(0))
        ViewModelProvider(activity)[LiveSelfieViewModel::class.java]
            .processCapturedResult(capture, File(activity.cacheDir, "missing/selfie.jpg"), isManual = false)
        // Saving happens off the main thread, so the looper is idled repeatedly for up to 5
        // seconds until the activity finishes.
        val end = System.currentTimeMillis() + 5_000
        while (!activity.isFinishing && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun aManualCaptureIsNotReportedAsALiveSelfie() {
        val activity = Robolectric.buildActivity(LiveSelfieActivity::class.java, LiveSelfieActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get()
        val capture = FaceAutoCaptureResult(BgraRawImage(ImageSize(1, 1), ByteArray(4)), null, ByteArray(0))
        ViewModelProvider(activity)[LiveSelfieViewModel::class.java]
            .processCapturedResult(capture, File(activity.cacheDir, "selfie.jpg"), isManual = true)
        val end = System.currentTimeMillis() + 5_000
        while (!activity.isFinishing && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idle()
        val result = shadowOf(activity).resultIntent.getParcelableExtra<LiveSelfieResult>(LiveSelfieActivity.EXTRA_LIVE_SELFIE_RESULT)!!
        // A manual capture is returned with isLiveSelfie set to false.
        assertFalse(result.isLiveSelfie)
    }
}
