/*
 * Lists the two file formats a transaction export can be produced in.
 */
package com.ralvivel.consumer.transactions.presentation.export.models

enum class ExportFormat {
    PDF,
    EXCEL
}
