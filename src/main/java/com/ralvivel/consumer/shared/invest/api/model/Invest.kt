/*
 * Serializable investment model where every field except id has a default, so payloads that omit
 * those fields still decode.
 */
package com.ralvivel.consumer.shared.invest.api.model

import com.ralvivel.shared.core.api.models.ImageData
import com.ralvivel.shared.core.api.models.InvestProduct
import kotlinx.serialization.Serializable

@Serializable
data class Invest(
    val id: String,
    val consumerId: String = "",
    val name: String = "",
    val images: List<ImageData> = emptyList(),
    val amountUnit: Long = 0,
    val currency: String = "",
    val profit: List<InvestProfit> = emptyList(),
    val product: InvestProduct? = null,
    val configurations: List<InvestConfiguration> = emptyList()
) {
    /**
     * Picks the narrowest image by width, taking the first on ties; with no images it returns an
     * empty string.
     */
    fun getSmallestImageUrl(): String {
        return images.minByOrNull { it.width }?.url.orEmpty()
    }
}
