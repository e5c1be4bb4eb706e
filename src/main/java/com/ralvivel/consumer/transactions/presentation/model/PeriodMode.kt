/*
 * The three period modes, used by PeriodFilter.mode.
 */
package com.ralvivel.consumer.transactions.presentation.model

enum class PeriodMode { YEAR, MONTH, CUSTOM }
