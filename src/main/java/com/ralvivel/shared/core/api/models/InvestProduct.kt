/*
 * Describes an investment product as decoded by kotlinx.serialization, with nested types for
 * provider, fees, amounts, status and asset breakdown. Every field except `Allocation.percentage`
 * has a default, so input that leaves most keys out still decodes.
 */
package com.ralvivel.shared.core.api.models

import kotlinx.serialization.Serializable

@Serializable
data class InvestProduct(
    val id: String = "",
    val name: String = "",
    val longDescription: String = "",
    val description: String = "",
    val compositionDescription: String = "",
    val website: String? = "",
    val provider: Provider = Provider(),
    val assetManager: AssetManager? = null,
    val assetComposition: AssetComposition? = null,
    val features: List<Feature> = listOf(),
    val images: List<ImageData> = listOf(),
    val status: Status? = null,
    val type: String? = null,
    val amount: Amount? = null,
    val taxWithheld: Boolean = false,
    val metadata: Metadata = Metadata(),
) {
    /**
     * All four rates default to 0, so an absent rate cannot be told apart from an actual zero.
     */
    @Serializable
    data class Metadata(
        val annualPercentageYield: Float = 0F,
        val annualPercentageYieldGross: Float = 0F,
        val annualPercentageServiceFees: Float = 0F,
        val annualPercentageRalvivelFee: Float = 0F,
    )

    @Serializable
    data class Provider(
        val name: String = "",
        val image: String = "",
    )

    @Serializable
    data class Feature(
        val imageUrl: String = "",
        val description: String = "",
    )

    /**
     * Picks the image of least width. For example, widths 300 and 120 give the 120 image's url. An
     * empty list gives "", and a tie keeps the first image found.
     */
    val smallestImageUrl: String get() = images.minByOrNull { it.width }?.url.orEmpty()

    /**
     * Amounts are whole `Long` counts paired with a `currency` string, and each defaults to 0.
     */
    @Serializable
    data class Amount(
        val type: AmountType? = null,
        val currency: String = "",
        val totalAmountUnit: Long = 0,
        val availableAmountUnit: Long = 0,
        val pendingAmountUnit: Long = 0,
    )

    @Serializable
    enum class Status {
        PENDING_SIGNUP,
        ACTIVATED,
        PLAN_CREATED,
    }

    @Serializable
    enum class AmountType {
        STANDARD,
        DELAYED,
    }

    @Serializable
    data class AssetManager(
        val name: String = "",
        val logo: String = "",
    )

    @Serializable
    data class AssetComposition(
        val allocation: List<Allocation> = listOf(),
        val topHoldings: List<TopHolding> = listOf(),
        val geographicExposure: List<GeographicExposure> = listOf(),
        val sectorExposure: List<SectorExposure> = listOf(),
    )

    @Serializable
    data class GeographicExposure(
        val countryCode: String = "",
        val percentage: Float = 0F,
    )

    @Serializable
    data class SectorExposure(
        val sectorCode: String = "",
        val percentage: Float = 0F,
    )

    /**
     * `percentage` has no default, so decoding fails when its key is missing, though an explicit
     * null is accepted.
     */
    @Serializable
    data class Allocation(
        val assetClass: String = "",
        val percentage: Float?,
    )

    @Serializable
    data class TopHolding(
        val name: String = "",
        val ticker: String = "",
        val image: String = "",
        val percentage: Float? = null,
    )

    @Serializable
    enum class Type {
        LIQUIDITY_PLAN,
        MONEY_MARKET_FUND,
    }
}
