package com.ralvivel.shared.biometric.api

/**
 * Represents the device's biometric authentication capability.
 */
enum class BiometricCapability {
    /**
     * checkCapability maps every unlisted BiometricManager result code to UNSUPPORTED.
     */
    AVAILABLE,
    NO_HARDWARE,
    HARDWARE_UNAVAILABLE,
    NONE_ENROLLED,
    SECURITY_UPDATE_REQUIRED,
    UNSUPPORTED
}
