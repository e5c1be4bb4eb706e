package models

/**
 * The Account Statement of specified Consumer
 */
data class AccountStatement(
    val id: String,
    val consumerId: String,
    val status: ExportTransactionDocumentStatus,
    val fileUrl: String
)
