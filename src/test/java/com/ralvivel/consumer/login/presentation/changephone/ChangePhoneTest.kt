/*
 * Drives the change-phone flow through its real screens on a Device: text is typed into the input
 * field, and the Next or Back button is tapped. The device is settled after every action. Frames
 * are paused with a fixed delay, and ChangePhoneFlow is destroyed after each test.
 */
package com.ralvivel.consumer.login.presentation.changephone

import android.app.Activity
import com.ralvivel.consumer.login.presentation.dh.DhScreens
import com.ralvivel.consumer.scanner.camerax.face.NewFaceCameraActivity
import com.ralvivel.host.Device
import com.ralvivel.host.Screen
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/** A user whose number has changed, from the handshake's phone page: the old number, the new one, then the selfie with the identity document. */
@RunWith(RobolectricTestRunner::class)
class ChangePhoneTest {
    private val screens = DhScreens()
    /**
     * Built on the app from DhScreens, which also prepares the app's singletons and is closed
     * after each test.
     */
    private val device = Device(screens.app)

    init {
        // Pausing the choreographer with a 16 ms frame delay holds frames until the device is
        // settled.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    }

    @After
    fun close() {
        // The flow is a process-wide instance, and destroying it keeps one test's numbers out of
        // the next test.
        ChangePhoneFlow.destroyInstance()
        screens.close()
    }

    private fun type(text: String) {
        // Types into the single text field of the top activity, then waits until the device
        // settles.
        Screen(device.top!!).run { type(find("#TextInputEditText", field = true)!!, text) }
        device.settle()
    }

    /**
     * Returns the tap's answer: null when the tap went through, or a reason such as "it is
     * disabled" when it did not.
     */
    private fun next(): String? = Screen(device.top!!).run { tap(find("Generic next")!!) }.also { device.settle() }

    @Test
    fun anIncompleteOldNumberIsRefusedAndBothNumbersLeadToTheSelfieWithTheDocument() {
        device.open(ChangePhoneActivity.newIntent(screens.app))
        type("33398")
        // The old number is incomplete, so Next stays disabled.
        assertEquals("it is disabled", next())
        // The digits typed here complete the old number, and Next then goes on to the new number.
        type("76543")
        assertNull(next())
        type("3401234567")
        assertNull(next())

        val camera = device.top!!
        assertEquals(NewFaceCameraActivity::class.java, camera.javaClass)
        // The camera opens in the mode that asks for a selfie together with an identity document.
        assertEquals("SELFIE_DOCUMENT_WITH_DESCRIPTION", camera.intent.getStringExtra("CAMERA_MODE"))
    }

    @Test
    fun backFromTheConfirmationLetsTheSelfieBeTakenAgain() {
        device.open(ChangePhoneActivity.newIntent(screens.app))
        type("3339876543")
        next()
        type("3401234567")
        next()
        // Finishing the camera with RESULT_OK stands for a selfie taken, which returns the flow to
        // its confirmation.
        device.top!!.run { setResult(Activity.RESULT_OK); finish() }
        device.settle()
        Screen(device.top!!).run { tap(find("Generic back")!!) }
        device.settle()

        // After going back, Next is enabled again and reopens the camera.
        assertNull(next())
        assertEquals(NewFaceCameraActivity::class.java, device.top!!.javaClass)
    }
}
