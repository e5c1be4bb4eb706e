/*
 * Carries one satistag string, which is nullable and may be absent.
 */
package com.ralvivel.shared.satistag.impl.dto

data class CreateSatistagRequestDto(
    val satistag: String?
)
