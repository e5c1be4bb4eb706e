/*
 * Parsed wallet response: snake_case keys fill consumerId and the walletPriority list, and either
 * may be null.
 */
package com.ralvivel.shared.bnpl.impl.models

import com.google.gson.annotations.SerializedName

internal data class BnplWalletDto(
    @SerializedName("consumer_id")
    val consumerId: String?,
    @SerializedName("wallet_priority")
    val walletPriority: List<WalletPriorityDto>?
)
