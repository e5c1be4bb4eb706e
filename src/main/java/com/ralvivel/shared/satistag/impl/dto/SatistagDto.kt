/*
 * Pairs a satistag string with its status string, and both may be null.
 */
package com.ralvivel.shared.satistag.impl.dto

data class SatistagDto(
    val satistag: String?,
    val status: String?
)
