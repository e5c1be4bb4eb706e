/*
 * Lists document types and maps a name string to its constant.
 */
package com.ralvivel.shared.loyalty.api.models

enum class DocumentType {
    TERMS_AND_CONDITIONS;

    companion object {
        fun from(name: String): DocumentType? {
            // Matching is exact and case-sensitive, so unknown names return null instead of
            // throwing.
            return entries.find { v -> v.name == name }
        }
    }
}
