/*
 * Gson model holding one Long delay under key autofill_retry_delay_ms.
 */
package com.ralvivel.consumer.models.config

import com.google.gson.annotations.SerializedName

data class SignupConfiguration(
    @SerializedName("autofill_retry_delay_ms")
    val autofillRetryDelayMs: Long
)
