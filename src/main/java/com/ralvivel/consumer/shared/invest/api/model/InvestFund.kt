/*
 * Serializable record of an investment fund, holding display data, an amount with its currency,
 * profit entries, an optional product and configurations.
 */
package com.ralvivel.consumer.shared.invest.api.model

import com.ralvivel.shared.core.api.models.InvestProduct
import kotlinx.serialization.Serializable

/**
 * Only id has no default, so decoded input must supply it, while any other missing property takes
 * its default.
 */
@Serializable
data class InvestFund(val id: String,
                      val consumerId: String = "",
                      val name: String = "",
                      val imageUrl: String = "",
                      val amountUnit: Long = 0,
                      val currency: String = "",
                      val profit: List<InvestProfit> = emptyList(),
                      val product: InvestProduct? = null,
                      val configurations: List<InvestConfiguration> = emptyList())
