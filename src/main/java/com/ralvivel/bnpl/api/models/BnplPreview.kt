/*
 * Holds preview terms and per-installment previews, either of which may be null.
 */
package com.ralvivel.bnpl.api.models

data class BnplPreview(
    val terms: Terms?,
    val installments: List<InstallmentPreview>?
)
