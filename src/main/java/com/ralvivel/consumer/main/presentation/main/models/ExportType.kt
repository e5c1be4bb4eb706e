/*
 * Lists the kinds of data an export can produce, three in total.
 */
package com.ralvivel.consumer.main.presentation.main.models

enum class ExportType {
	TRANSACTION,
	AVERAGE_BALANCE,
	AVERAGE_INVEST_BALANCE
}
