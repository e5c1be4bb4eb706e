/*
 * Closed set of two singleton export kinds, so when checks can be exhaustive.
 */
package com.ralvivel.consumer.transactions.presentation.export.models

sealed class ExportType {
    object Excel : ExportType()

    object Csv : ExportType()
}
