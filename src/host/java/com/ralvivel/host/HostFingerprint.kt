package com.ralvivel.host

import android.app.Activity
import android.content.DialogInterface
import android.hardware.biometrics.BiometricPrompt
import android.os.CancellationSignal
import androidx.biometric.BiometricFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.util.ReflectionHelpers.ClassParameter
import org.robolectric.util.ReflectionHelpers.getField
import org.robolectric.util.ReflectionHelpers.callConstructor
import java.util.concurrent.Executor

/**
 * The device's fingerprint sensor behind the system's biometric prompt. Robolectric's prompt answers
 * a success with no crypto object, where a device hands back the one that the prompt was opened with,
 * authenticated (the PIN kept for the fingerprint is sealed and opened with it). The start names this
 * shadow in its @Config; `touch` is a finger laid on the sensor, enrolled or not; `prompt` is the prompt
 * that is open (its title and its button), `press` a tap on its button, and `held` closes it once the app let it go.
 */
@Implements(BiometricPrompt::class)
class HostFingerprint : ShadowBiometricPrompt() {

    @RealObject
    private lateinit var prompt: BiometricPrompt

    private class Session(val prompt: BiometricPrompt, val crypto: BiometricPrompt.CryptoObject?, val executor: Executor, val callback: BiometricPrompt.AuthenticationCallback)

    @Implementation
    override fun authenticate(crypto: BiometricPrompt.CryptoObject, cancel: CancellationSignal, executor: Executor, callback: BiometricPrompt.AuthenticationCallback) {
        open(Session(prompt, crypto, executor, callback), cancel)
    }

    @Implementation
    override fun authenticate(cancel: CancellationSignal, executor: Executor, callback: BiometricPrompt.AuthenticationCallback) {
        open(Session(prompt, null, executor, callback), cancel)
    }

    private fun open(session: Session, cancel: CancellationSignal) {
        current = session
        cancel.setOnCancelListener { if (current === session) current = null }
    }

    companion object {
        private var current: Session? = null

        /** A finger on the sensor: an enrolled one ends the prompt with its crypto object, another is refused and the prompt stays. */
        fun touch(enrolled: Boolean): String? {
            val session = current ?: return "no fingerprint is asked for"
            if (!enrolled) return null.also { session.executor.execute { session.callback.onAuthenticationFailed() } }
            current = null
            val result = callConstructor(BiometricPrompt.AuthenticationResult::class.java,
                ClassParameter.from(BiometricPrompt.CryptoObject::class.java, session.crypto), ClassParameter.from(Int::class.javaPrimitiveType, 1))
            session.executor.execute { session.callback.onAuthenticationSucceeded(result) }
            return null
        }

        /**
         * The app closes its prompt by removing the fragment that holds it, too (CheckPinActivity.onPause), where androidx's
         * fragment cancels nothing from API 29 on: the prompt is open only while the screen in front ([front]) holds one.
         */
        fun held(front: Activity?) {
            fun FragmentManager.holds(): Boolean = fragments.any { it is BiometricFragment || it.childFragmentManager.holds() }
            if ((front as? FragmentActivity)?.supportFragmentManager?.holds() != true) current = null
        }

        /** The prompt that is open, as the system shows it: its title and its button's words. */
        fun prompt(): String? = current?.prompt?.let { "${it.title} | ${it.negativeButtonText}" }

        /** A tap on the open prompt's button, when it reads [text]: the prompt closes and the app hears of it, as from the system's. */
        fun press(text: String): Boolean {
            val session = current?.takeIf { it.prompt.negativeButtonText?.toString() == text } ?: return false
            current = null
            val button = getField<Any>(session.prompt, "mNegativeButtonInfo")
            getField<Executor>(button, "executor").execute { getField<DialogInterface.OnClickListener>(button, "listener").onClick(null, DialogInterface.BUTTON_NEGATIVE) }
            return true
        }
    }
}
