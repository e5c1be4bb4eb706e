/*
 * Holds an optional tag string for each element of the IBAN input screen; every tag defaults to
 * null.
 */
package com.ralvivel.consumer.composables.iban

data class IbanInputMaestroTags(
    val title: String? = null,
    val learnMoreText: String? = null,
    val inputField: String? = null,
    val pasteChip: String? = null,
    val scanChip: String? = null,
    val mandateText: String? = null,
    val helpText: String? = null
)
