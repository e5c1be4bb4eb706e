/*
 * Describes whether a document type can be exported, along with its from/to integer range, which
 * is zero by default.
 */
package com.ralvivel.shared.settings.api.models

data class ExportableDocument(
    val canExport: Boolean = false,
    val documentType: DocumentType? = null,
    val data: DocumentData? = null,
) {
    data class DocumentData(
        val from: Int = 0,
        val to: Int = 0,
    )

    enum class DocumentType {
        AVERAGE_ANNUAL_BALANCE,
        INVESTMENT_CERTIFICATE,
    }
}
