/*
 * Tracks an export by id, url and status; id and url default to empty, and status defaults to
 * null.
 */
package com.ralvivel.shared.settings.api.models

data class ExportableDocumentsState(
    val id: String = "",
    val url: String = "",
    val status: Status? = null,
) {
    enum class Status {
        DOCUMENT_CREATION,
        DOCUMENT_CREATED,
        DOCUMENT_FORMATTING,
        DOCUMENT_FORMATTED,
        DOCUMENT_SENT,
        ERROR,
    }
}
