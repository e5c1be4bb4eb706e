/*
 * Document record in which every field defaults to empty or null.
 */
package com.ralvivel.consumer.shared.invest.api.model

data class InvestDocument(
    val id: String = "",
    val type: DocumentType? = null,
    val language: String = "",
    val url: String = ""
)
