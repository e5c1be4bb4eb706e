/*
 * Carries one status string, which is nullable and may be absent.
 */
package com.ralvivel.shared.satistag.impl.dto

data class CheckSatistagResponseDto(
    val status: String?
)
