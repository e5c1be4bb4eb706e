/*
 * Holds only the year, the single field of this invest export request.
 */
package com.ralvivel.shared.settings.impl.models

internal data class AverageAnnualInvestExportRequestDto(
    val year: Int,
)
