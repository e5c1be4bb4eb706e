/*
 * Pairs a required iso string with a required integer tel value.
 */
package com.ralvivel.consumer.models.config

data class Country(
    val iso: String,
    val tel: Int
)
