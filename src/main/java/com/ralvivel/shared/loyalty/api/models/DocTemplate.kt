/*
 * Describes a document template by type, language and versions, with a pre-signed URL.
 */
package com.ralvivel.shared.loyalty.api.models

data class DocTemplate(
    val id: String,
    val type: DocumentType?,
    val language: String,
    val templateVersion: String,
    val preSignedUrl: String,
    val version: Int
)
