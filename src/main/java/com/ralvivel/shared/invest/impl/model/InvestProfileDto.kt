/*
 * Gson-mapped shape of a consumer's investment profile: a paginated list of products, saved and
 * invested totals as Long units in one currency, total-amount and profit detail objects, and the
 * keys of required data still missing.
 */
package com.ralvivel.shared.invest.impl.model

import com.google.gson.annotations.SerializedName
import com.ralvivel.shared.core.impl.models.PaginatedListDto

internal data class InvestProfileDto(
    @SerializedName("consumer_id")
    val consumerId: String?,

    val products: PaginatedListDto<InvestProductDto>?,

    @SerializedName("total_saved_amount_unit")
    val totalSavedAmountUnit: Long?,

    @SerializedName("total_invested_amount_unit")
    val totalInvestedAmountUnit: Long?,

    @SerializedName("total_amount_details")
    val totalAmountDetails: TotalAmountDetails?,

    @SerializedName("profit_amount_details")
    val profitAmountDetails: ProfitAmountDetails?,

    val currency: String?,

    @SerializedName("required_missing_data")
    val requiredMissingData: List<String>?,
)
