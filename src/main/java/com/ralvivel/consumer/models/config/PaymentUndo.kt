/*
 * Gson model for the payment undo threshold amount, its currency and the undo duration.
 */
package com.ralvivel.consumer.models.config

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so absent JSON keys keep 5000, EUR and 3000.
 */
data class PaymentUndo(
    @SerializedName("threshold_amount_unit") val thresholdAmountUnit: Long = 5000,
    @SerializedName("threshold_amount_currency") val thresholdAmountCurrency: String = "EUR",
    @SerializedName("undo_duration_milliseconds") val undoDurationMilliseconds: Long = 3000,
)
