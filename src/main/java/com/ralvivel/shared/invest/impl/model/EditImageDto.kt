/*
 * Holds one non-null url string as a data class value.
 */
package com.ralvivel.shared.invest.impl.model

data class EditImageDto(
    val url: String,
)
