/*
 * Fee amount and status, read from JSON keys named exactly as the properties.
 */
package com.ralvivel.shared.profile.impl.models

data class FeeDto(
    val amount: Long? = null,
    val status: String? = null,
)
