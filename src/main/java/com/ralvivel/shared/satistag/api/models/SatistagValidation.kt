/*
 * Sets length limits and patterns for satistags. Search input may also start with one @.
 */
package com.ralvivel.shared.satistag.api.models

object SatistagValidation {

    const val MIN_LENGTH = 5
    const val MAX_LENGTH = 32

    val SATISTAG_REGEX = Regex("^[a-zA-Z0-9_]{$MIN_LENGTH,$MAX_LENGTH}$")
    val SATISTAG_SEARCH_REGEX = Regex("^@?[a-zA-Z0-9_]{$MIN_LENGTH,$MAX_LENGTH}$")

}
