/*
 * Pension fund model whose fields all default to empty strings, so it can be built with no
 * arguments.
 */
package com.ralvivel.shared.flexben.api.models

data class FlexbenPensionFund(
    val id: String = "",
    val name: String = "",
    val fullName: String = ""
)
