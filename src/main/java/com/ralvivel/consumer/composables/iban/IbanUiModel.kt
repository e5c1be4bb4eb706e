/*
 * Pairs an IBAN string with its bank name under an identifier.
 */
package com.ralvivel.consumer.composables.iban

data class IbanUiModel(
    val id: String,
    val iban: String,
    val bank: String
)
