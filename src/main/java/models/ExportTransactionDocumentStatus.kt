/*
 * Lists the document creation, formatting and sending stages, plus an error state.
 */
package models

enum class ExportTransactionDocumentStatus {
    DOCUMENT_CREATION,
    DOCUMENT_CREATED,
    DOCUMENT_FORMATTING,
    DOCUMENT_FORMATTED,
    DOCUMENT_SENT,
    ERROR
}
