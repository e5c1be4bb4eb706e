package com.ralvivel.shared.biometric.ui

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ralvivel.shared.biometric.api.BiometricCapability
import com.ralvivel.shared.biometric.api.BiometricConfig
import com.ralvivel.shared.biometric.api.BiometricResult
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Biometric authenticator using AndroidX Biometric API.
 */
class BiometricAuthenticator @Inject constructor(
    private val context: Context
) {

    private val biometricManager: BiometricManager by lazy {
        BiometricManager.from(context)
    }

    /**
     * Check current biometric capability.
     *
     * @return Current capability status
     */
    fun checkCapability(authenticators: Int = BiometricManager.Authenticators.BIOMETRIC_WEAK): BiometricCapability {
        val resultCode = biometricManager.canAuthenticate(authenticators)

        return when (resultCode) {
            BiometricManager.BIOMETRIC_SUCCESS -> BiometricCapability.AVAILABLE
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> BiometricCapability.NO_HARDWARE
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> BiometricCapability.HARDWARE_UNAVAILABLE
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> BiometricCapability.NONE_ENROLLED
            BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED -> BiometricCapability.SECURITY_UPDATE_REQUIRED
            else -> BiometricCapability.UNSUPPORTED
        }
    }

    /**
     * Check if biometric is available.
     *
     * @return true if biometric can be used
     */
    fun isAvailable(): Boolean {
        // Uses the default BIOMETRIC_WEAK check, so a strong-only requirement needs
        // checkCapability directly.
        return checkCapability() == BiometricCapability.AVAILABLE
    }

    /**
     * Trigger biometric authentication for a FragmentActivity.
     * Results are delivered via the returned Flow.
     *
     * @param activity FragmentActivity to attach the prompt to
     * @param config Prompt configuration
     * @return Flow of authentication results
     */
    fun authenticate(
        activity: FragmentActivity,
        config: BiometricConfig
    ): Flow<BiometricResult> {
        // Buffered so callbacks on the main executor never suspend; results sent before the flow
        // is collected wait here, and trySend drops one only if the buffer is full.
        val resultChannel = Channel<BiometricResult>(Channel.BUFFERED)

        val callback = createCallback(resultChannel)
        val biometricPrompt = BiometricPrompt(
            activity,
            ContextCompat.getMainExecutor(activity),
            callback
        )

        val promptInfo = buildPromptInfo(config)
        // The prompt shows immediately, not when the returned flow is collected.
        biometricPrompt.authenticate(promptInfo)

        // Each channel element goes to one collector, so collect this flow once; it completes
        // after a terminal result closes the channel.
        return resultChannel.receiveAsFlow()
    }

    /**
     * Trigger biometric authentication for a Fragment.
     * Results are delivered via the returned Flow.
     *
     * @param fragment Fragment to attach the prompt to
     * @param config Prompt configuration
     * @return Flow of authentication results
     */
    fun authenticate(
        fragment: Fragment,
        config: BiometricConfig
    ): Flow<BiometricResult> {
        val resultChannel = Channel<BiometricResult>(Channel.BUFFERED)

        val callback = createCallback(resultChannel)
        val biometricPrompt = BiometricPrompt(
            fragment,
            ContextCompat.getMainExecutor(fragment.requireContext()),
            callback
        )

        val promptInfo = buildPromptInfo(config)
        biometricPrompt.authenticate(promptInfo)

        return resultChannel.receiveAsFlow()
    }

    /**
     * Create authentication callback that maps to [BiometricResult].
     */
    private fun createCallback(
        resultChannel: Channel<BiometricResult>
    ): BiometricPrompt.AuthenticationCallback {
        return object : BiometricPrompt.AuthenticationCallback() {

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                // Send before close: a closed channel still delivers buffered results but rejects
                // new ones.
                resultChannel.trySend(BiometricResult.Success)
                resultChannel.close()
            }

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                val result = when (errorCode) {
                    // Reported apart from Cancelled, so the negative button can be told from a
                    // dismissal.
                    BiometricPrompt.ERROR_NEGATIVE_BUTTON -> {
                        BiometricResult.NegativeButtonClicked
                    }

                    // User dismissal and system cancellation both map to Cancelled.
                    BiometricPrompt.ERROR_USER_CANCELED,
                    BiometricPrompt.ERROR_CANCELED -> {
                        BiometricResult.Cancelled
                    }

                    else -> {
                        // Any other code keeps its raw value and the prompt's message.
                        BiometricResult.Error(
                            code = errorCode,
                            message = errString.toString()
                        )
                    }
                }
                resultChannel.trySend(result)
                resultChannel.close()
            }

            override fun onAuthenticationFailed() {
                // Can fire several times per prompt before a terminal success or error.
                resultChannel.trySend(BiometricResult.NotRecognized)
                // Note: This does NOT close the channel - user can retry
            }
        }
    }

    /**
     * Build BiometricPrompt.PromptInfo from config.
     */
    private fun buildPromptInfo(config: BiometricConfig): BiometricPrompt.PromptInfo {
        val builder = BiometricPrompt.PromptInfo.Builder()
            .setTitle(config.title)

            config.subtitle?.let { builder.setSubtitle(it) }

            // build() throws if this is empty, since no device credential authenticator is set.
            builder.setNegativeButtonText(config.negativeButtonText)
            .setConfirmationRequired(config.confirmationRequired)


        return builder.build()
    }

}
