package com.ralvivel.customer.utils

/**
 * The kinds of document that calculateExtension tells apart by their first bytes. extension is
 * appended to a saved document's name; an unknown kind adds none.
 */
enum class FileExtension(val mimeType: String, val extension: String) {
    PDF("application/pdf", ".pdf"),
    XLSX("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", ".xlsx"),
    UNKNOWN("application/octet-stream", "")
}
