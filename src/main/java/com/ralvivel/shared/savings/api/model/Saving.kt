/*
 * Serializable savings model in which only id lacks a default, and from whose images list a single
 * image URL is derived.
 */
package com.ralvivel.shared.savings.api.model

import com.ralvivel.shared.core.api.models.ImageData
import com.ralvivel.shared.core.api.models.InvestProduct
import kotlinx.serialization.Serializable

@Serializable
data class Saving(
    val id: String,
    val consumerId: String = "",
    val name: String = "",
    val images: List<ImageData> = emptyList(),
    val amountUnit: Long = 0,
    val currency: String = "",
    val profit: List<SavingProfit> = emptyList(),
    val product: InvestProduct? = null,
    val configurations: List<SavingConfiguration> = emptyList(),
) {
    /**
     * Smallest width wins, and the first one wins on ties; an empty list gives an empty string.
     */
    val smallestImageUrl: String get() = images.minByOrNull { it.width }?.url ?: ""
}
