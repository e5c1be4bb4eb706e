/*
 * Describes an investment product as parsed from JSON, with Gson's SerializedName annotations
 * mapping snake_case keys to camelCase properties. The top-level class holds descriptive text,
 * links, status and type strings, and nests small data classes for amounts, yield and fee figures,
 * provider, asset composition and features. Every property is nullable, so a key missing from the
 * payload leaves null rather than failing, and readers must handle null at each level. The types
 * hold no logic; they only carry the parsed values.
 */
package com.ralvivel.shared.invest.impl.model

import com.google.gson.annotations.SerializedName
import com.ralvivel.shared.core.impl.models.ImageDataDto

/**
 * The assetDataManager property reads the JSON key asset_manager_data, so renaming the property is
 * harmless but changing the annotation changes which key is read.
 */
data class InvestProductDto(
    val id: String?,
    val name: String?,
    val logo: String?,
    @SerializedName("asset_manager_data")
    val assetDataManager: AssetDataManagerDto?,
    @SerializedName("long_description")
    val longDescription: String?,
    @SerializedName("composition_description")
    val compositionDescription: String?,
    val website: String?,
    val provider: ProviderDto?,
    @SerializedName("asset_composition")
    val assetComposition: AssetCompositionDto?,

    val description: String?,
    val features: List<FeatureDto>?,
    val images: List<ImageDataDto>?,

    val status: String?,
    val type: String?,
    val exposure: String?,

    val amount: AmountDto?,

    @SerializedName("tax_withheld")
    val taxWithheld: Boolean?,

    val metadata: MetadataDto?,
) {
    /**
     * Amounts are whole numbers paired with a currency string; total, available and pending come
     * from separate keys, and nothing here ties them together.
     */
    data class AmountDto(
        val type: String?,
        val currency: String?,
        @SerializedName("total_amount_unit")
        val totalAmountUnit: Long?,
        @SerializedName("available_amount_unit")
        val availableAmountUnit: Long?,
        @SerializedName("pending_amount_unit")
        val pendingAmountUnit: Long?,
    )

    data class MetadataDto(
        @SerializedName("annual_percentage_yield")
        val annualPercentageYield: Float?,
        @SerializedName("annual_percentage_yield_gross")
        val annualPercentageYieldGross: Float?,
        @SerializedName("annual_percentage_service_fees")
        val annualPercentageServiceFees: Float?,
        @SerializedName("annual_percentage_ralvivel_fee")
        val annualPercentageRalvivelFee: Float?,
    )

    data class AssetDataManagerDto(
        val name: String?,
        val url: String?
    )

    data class ProviderDto(
        val name: String?,
        val image: String?
    )

    /**
     * Each breakdown is a list of entries carrying a Float percentage; an absent list stays null,
     * which is distinct from an empty one.
     */
    data class AssetCompositionDto(
        val allocation: List<AllocationDto>?,
        @SerializedName("top_holdings")
        val topHoldings: List<TopHoldingDto>?,
        @SerializedName("geographic_exposure")
        val geographicExposure: List<GeographicExposureDto>?,
        @SerializedName("sector_exposure")
        val sectorExposure: List<SectorExposureDto>?
    )

    data class AllocationDto(
        @SerializedName("asset_class")
        val assetClass: String?,
        val percentage: Float?
    )

    data class TopHoldingDto(
        val name: String?,
        val image: String?,
        val ticker: String?,
        val percentage: Float?
    )

    data class GeographicExposureDto(
        @SerializedName("country_code")
        val countryCode: String?,
        val percentage: Float?
    )

    data class SectorExposureDto(
        @SerializedName("sector_code")
        val sectorCode: String?,
        val percentage: Float?
    )

    data class FeatureDto(
        @SerializedName("image_url")
        val imageUrl: String?,
        val description: String?
    )
}
