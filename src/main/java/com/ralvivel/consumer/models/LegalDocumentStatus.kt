/*
 * Marks whether a legal document still awaits acceptance or is accepted.
 */
package com.ralvivel.consumer.models

enum class LegalDocumentStatus {
    PENDING_ACCEPTANCE, ACCEPTED
}
