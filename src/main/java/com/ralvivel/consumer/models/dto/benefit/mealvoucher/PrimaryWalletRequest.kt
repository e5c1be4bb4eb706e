/*
 * Request body naming the primary wallet as a free string, not PrimaryWalletType.
 */
package com.ralvivel.consumer.models.dto.benefit.mealvoucher

import com.google.gson.annotations.SerializedName

data class PrimaryWalletRequest (
        @SerializedName("primary_wallet")
        val primaryWallet: String
)
