package com.ralvivel.shared.biometric.api

/**
 * Result of biometric authentication attempt.
 *
 * All errors map to one of these types.
 */
sealed interface BiometricResult {

    /**
     * Authentication successful.
     */
    data object Success : BiometricResult

    /**
     * User cancelled authentication.
     */
    data object Cancelled : BiometricResult

    /**
     * User clicked negative button (cancel/fallback).
     */
    data object NegativeButtonClicked : BiometricResult

    /**
     * Biometric not recognized.
     */
    data object NotRecognized : BiometricResult

    /**
     * Error during authentication.
     *
     * @property code Error code reported by the prompt
     * @property message Human-readable message
     */
    data class Error(
        val code: Int,
        val message: String
    ) : BiometricResult
}
