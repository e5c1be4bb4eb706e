/*
 * Response reporting the current primary wallet, read into the PrimaryWalletType enum rather than
 * a string.
 */
package com.ralvivel.consumer.models.dto.benefit.mealvoucher

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PrimaryWalletResponse (
        @SerializedName("primary_wallet")
        val primaryWallet: PrimaryWalletType
) : Serializable
