/*
 * Carries an idempotent token, a Long unit amount, a currency and an optional restore setting.
 */
package com.ralvivel.consumer.models

data class TopUpRequest(
    val idempotent_token: String,
    val top_up_unit: Long,
    val currency: String,
    val restore: TopUpRestore? = null
)
