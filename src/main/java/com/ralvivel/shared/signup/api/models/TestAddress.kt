/*
 * Immutable postal address whose five parts are all plain, non-null strings.
 */
package com.ralvivel.shared.signup.api.models

data class TestAddress(
    val street: String,
    val streetNumber: String,
    val zipCode: String,
    val city: String,
    val country: String
)
