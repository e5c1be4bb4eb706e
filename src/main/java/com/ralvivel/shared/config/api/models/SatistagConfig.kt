/*
 * Serializable pair of flags; keys missing from the input decode as false.
 */
package com.ralvivel.shared.config.api.models

import kotlinx.serialization.Serializable

@Serializable
data class SatistagConfig(
    val isFeatureActive: Boolean = false,
    val isRegistrationActive: Boolean = false
)
