/*
 * Wraps one nullable position value, left null when JSON omits it.
 */
package com.ralvivel.shared.profile.impl.models

data class RegistrationDto(
    val position: Long? = null,
)
