/*
 * Holds a list of suggestion strings, and the list itself may be null.
 */
package com.ralvivel.shared.satistag.impl.dto

data class SuggestionsDto(
    val suggestions: List<String>?
)
