/*
 * Holds one non-null name string as a data class value.
 */
package com.ralvivel.shared.invest.impl.model

data class EditNameDto(
    val name: String,
)
