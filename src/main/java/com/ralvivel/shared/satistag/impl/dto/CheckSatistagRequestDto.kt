/*
 * Carries one satistag string, which is nullable and may be absent.
 */
package com.ralvivel.shared.satistag.impl.dto

data class CheckSatistagRequestDto(
    val satistag: String?
)
