/*
 * Groups name, surname and satistag strings, each of which may be null.
 */
package com.ralvivel.shared.satistag.impl.dto

data class ProfileDto(
    val name: String?,
    val surname: String?,
    val satistag: String?,
)
