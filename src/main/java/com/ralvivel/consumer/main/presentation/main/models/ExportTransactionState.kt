/*
 * Holds export progress, which by default is idle, unexpired and exporting transactions.
 */
package com.ralvivel.consumer.main.presentation.main.models

data class ExportTransactionState(
	val isLoading: Boolean = false,
	val isExpired: Boolean = false,
	val exportType: ExportType = ExportType.TRANSACTION
)
