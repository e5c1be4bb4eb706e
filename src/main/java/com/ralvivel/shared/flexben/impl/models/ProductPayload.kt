/*
 * Request body naming a pension fund by its id, sent as pension_fund_id.
 */
package com.ralvivel.shared.flexben.impl.models

import com.google.gson.annotations.SerializedName

internal data class ProductPayload(
    @SerializedName("pension_fund_id") val pensionFundId: String
)
