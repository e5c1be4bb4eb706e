/*
 * Says whether redeeming is enabled, with an optional satispoints value that defaults to null.
 */
package com.ralvivel.consumer.models.payment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LoyaltyRedeem(@SerializedName(value = "redeem_enabled")
                    val redeemEnabled: Boolean,
                    val satispoints: Int? = null) : Serializable
