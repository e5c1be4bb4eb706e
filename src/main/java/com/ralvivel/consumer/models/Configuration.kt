/*
 * Serializable value with current and minimum Long amounts and an optional restore.
 */
package com.ralvivel.consumer.models

import java.io.Serializable

data class Configuration(
    val current_amount_unit: Long,
    val min_amount_unit: Long,
    val restore: TopUpRestore?
) : Serializable
