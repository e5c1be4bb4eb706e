/*
 * Models a flexible-benefit product in which only the id is required, while type, label,
 * description and image URL default to null.
 */
package com.ralvivel.shared.flexben.api.models

data class FlexbenProduct(
    val id: String,
    val type: Type? = null,
    val label: String? = null,
    val description: String? = null,
    val imageUrl: String? = null
) {
    enum class Type {
        CONVERSION_TO_FRINGE,
        REIMBURSEMENT,
        PENSION_FUND,
        PROVIDER
    }
}
