/*
 * Pairs a document file with its id, language and optional group.
 */
package com.ralvivel.consumer.models

data class LegalDocument(
    val id: String,
    val group: LegalDocumentGroup?,
    val file: DocumentFile,
    val language: String
)
