/*
 * Parsed preview response: terms plus per-installment previews, both nullable.
 */
package com.ralvivel.shared.bnpl.impl.models

internal data class BnplPreviewDto(
    val terms: TermsDto?,
    val installments: List<InstallmentPreviewDto>?
)
