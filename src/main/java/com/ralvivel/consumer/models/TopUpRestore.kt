package com.ralvivel.consumer.models

import java.io.Serializable

/**
 * Restore Top-up setting
 *
 * @property frequency the frequency of the top-up
 * @property threshold_amount_unit the threshold amount
 */
data class TopUpRestore(val frequency: TopUpFrequency? = null, val threshold_amount_unit: Int? = null) : Serializable
