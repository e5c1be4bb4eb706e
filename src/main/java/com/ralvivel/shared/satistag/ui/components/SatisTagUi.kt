/*
 * Pairs a tag name with its active flag as an immutable value.
 */
package com.ralvivel.shared.satistag.ui.components

data class SatisTagUi(
    val tagName: String,
    val active: Boolean,
)
