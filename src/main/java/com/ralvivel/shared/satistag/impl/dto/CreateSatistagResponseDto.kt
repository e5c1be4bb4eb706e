/*
 * Wraps one ProfileDto, so the whole profile may be null.
 */
package com.ralvivel.shared.satistag.impl.dto

data class CreateSatistagResponseDto(
    val profile: ProfileDto?
)
