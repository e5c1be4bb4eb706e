/*
 * Country with code, name and integer prefix, listed for phone support.
 */
package com.ralvivel.shared.profile.api.models

data class Country(
    val code: String,
    val name: String,
    val prefix: Int
)
