/*
 * Holds only the year, the single field of this balance export request.
 */
package com.ralvivel.shared.settings.impl.models

internal data class AverageAnnualBalanceExportRequestDto(
    val year: Int,
)
