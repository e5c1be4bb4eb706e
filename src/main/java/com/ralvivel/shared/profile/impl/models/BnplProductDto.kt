/*
 * One Bnpl product's name, currency and max_spend_amount, each null when its key is absent.
 */
package com.ralvivel.shared.profile.impl.models

import com.google.gson.annotations.SerializedName

internal data class BnplProductDto(
    val name: String? = null,
    @SerializedName("max_spend_amount") val maxSpendAmount: Long? = null,
    val currency: String? = null,
)
