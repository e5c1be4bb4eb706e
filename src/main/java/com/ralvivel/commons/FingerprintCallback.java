/*
 * Adapts the androidx BiometricPrompt authentication callback to an EasyAuthenticationCallback by
 * forwarding each of the three events to the matching listener method as it arrives.
 */
package com.ralvivel.commons;

import androidx.biometric.BiometricPrompt;

public class FingerprintCallback {
    /**
     * The returned anonymous callback holds on to the given EasyFingerprint and passes it along
     * only on success. The error code and message pass through unchanged, and a failed attempt
     * carries no data.
     */
    static BiometricPrompt.AuthenticationCallback build(final EasyFingerprint easyFingerprint, final EasyAuthenticationCallback easyAuthCallback) {
        return new BiometricPrompt.AuthenticationCallback() {

            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                easyAuthCallback.onAuthenticationSucceeded(easyFingerprint, result);
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                easyAuthCallback.onAuthenticationError(errorCode, errString);
            }

            @Override
            public void onAuthenticationFailed() {
                easyAuthCallback.onAuthenticationFailed();
            }

        };
    }
}
