/*
 * Holds a message plus loading, error and success flags, which default to empty and false.
 */
package com.ralvivel.customer.hce

data class NfcHceState(
    val message: String = "",
    val loading: Boolean = false,
    val error: Boolean = false,
    val success: Boolean = false
)
