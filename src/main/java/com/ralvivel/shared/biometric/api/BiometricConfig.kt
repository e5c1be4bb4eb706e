package com.ralvivel.shared.biometric.api

/**
 * Configuration for biometric prompt.
 *
 * @property title Title displayed on prompt
 * @property subtitle Optional subtitle
 * @property negativeButtonText Text for cancel/fallback button
 * @property confirmationRequired Whether explicit confirmation is needed
 */
data class BiometricConfig(
    val title: String,
    val subtitle: String? = null,
    val negativeButtonText: String,
    val confirmationRequired: Boolean = false
)
