/*
 * Describes a legal document to sign: title, URL and language, plus nullable status, group and
 * format.
 */
package com.ralvivel.consumer.models

data class LegalDocumentToSign(
    val id: String,
    val title: String,
    val url: String,
    val status: LegalDocumentStatus?,
    val group: LegalDocumentGroup?,
    val format: DocumentFormat?,
    val language: String
)
