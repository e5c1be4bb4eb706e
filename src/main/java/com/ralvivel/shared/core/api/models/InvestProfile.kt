/*
 * Holds a serializable investment profile with totals, products and missing-data flags, and splits
 * its products by type string when constructed.
 */
package com.ralvivel.shared.core.api.models

import kotlinx.serialization.Serializable

/**
 * Every field except id has a default, so kotlinx.serialization can decode input that omits them.
 */
@Serializable
data class InvestProfile(
    val id: String,
    val products: List<InvestProduct> = emptyList(),
    val totalSavedAmountUnit: Long = 0,
    val totalInvestedAmountUnit: Long = 0,
    val totalProfit: Long? = null,
    val totalSavingsProfit: Long? = null,
    val currency: String = "",
    val hasInvestProducts: Boolean = false,
    val isInvestUser: Boolean = false,
    val requiredMissingData: List<RequiredMissingData> = emptyList()
) {
    // Derived from products, kept out of the data class components
    val regularProducts: List<InvestProduct> = products.filter { it.type == "LIQUIDITY_PLAN" }
    /**
     * Both lists are filtered once at construction, and a product whose type matches neither
     * string appears in neither list.
     */
    val interestProducts: List<InvestProduct> = products.filter { it.type == "MONEY_MARKET_FUND" }

    enum class RequiredMissingData {
        TAX_INFORMATION,
        UNKNOWN
    }
}
