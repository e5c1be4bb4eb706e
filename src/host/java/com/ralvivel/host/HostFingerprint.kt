package com.ralvivel.host

import android.hardware.biometrics.BiometricPrompt
import android.os.CancellationSignal
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.util.ReflectionHelpers.ClassParameter
import org.robolectric.util.ReflectionHelpers.callConstructor
import java.util.concurrent.Executor

/**
 * The device's fingerprint sensor behind the system's biometric prompt. Robolectric's prompt answers
 * a success with no crypto object, where a device hands back the one that the prompt was opened with,
 * authenticated (the PIN kept for the fingerprint is sealed and opened with it). The start names this
 * shadow in its @Config; `touch` is a finger laid on the sensor, enrolled or not.
 */
@Implements(BiometricPrompt::class)
class HostFingerprint : ShadowBiometricPrompt() {

    private class Session(val crypto: BiometricPrompt.CryptoObject?, val executor: Executor, val callback: BiometricPrompt.AuthenticationCallback)

    @Implementation
    override fun authenticate(crypto: BiometricPrompt.CryptoObject, cancel: CancellationSignal, executor: Executor, callback: BiometricPrompt.AuthenticationCallback) {
        open(Session(crypto, executor, callback), cancel)
    }

    @Implementation
    override fun authenticate(cancel: CancellationSignal, executor: Executor, callback: BiometricPrompt.AuthenticationCallback) {
        open(Session(null, executor, callback), cancel)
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
    }
}
