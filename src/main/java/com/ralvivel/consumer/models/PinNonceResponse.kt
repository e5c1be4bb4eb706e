/*
 * Pairs a PIN nonce with optional AntiHammeringDataError details read from
 * consumer_wrong_pin_response_bean.
 */
package com.ralvivel.consumer.models

import com.google.gson.annotations.SerializedName

data class PinNonceResponse(
    val nonce: String,
    @SerializedName("consumer_wrong_pin_response_bean") val consumerWrongPinResponseBean: AntiHammeringDataError?
)
