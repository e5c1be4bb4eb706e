package com.ralvivel.customer.utils

/**
 * The kinds of document that calculateExtension tells apart by their first bytes.
 */
enum class FileExtension(val mimeType: String) {
    PDF("application/pdf"),
    XLSX("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"),
    UNKNOWN("application/octet-stream")
}
