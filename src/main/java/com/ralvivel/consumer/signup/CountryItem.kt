package com.ralvivel.consumer.signup

/**
 * A country of the signup pickers: the region code and its display name. The dropdown writes the
 * picked item's toString into its field, which must read as the name.
 */
data class CountryItem(
    val id: String,
    val name: String,
) {
    override fun toString(): String = name
}
