/*
 * Prize description made Serializable so it can travel as one object.
 */
package com.ralvivel.consumer.models.dto.loyalty

import java.io.Serializable

data class PrizeDto(
        val id: String?,
        val type: String?,
        val amount: Long?,
        val version: Int
) : Serializable
