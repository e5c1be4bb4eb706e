/*
 * Optional document and self-declaration URIs, with an additional-declaration flag.
 */
package com.ralvivel.shared.flexben.api.models

data class ReimbursementDocumentUris(
    val uri: String? = null,
    val selfDeclarationUri: String? = null,
    val isAdditionalSelfDeclaration: Boolean = false,
)
