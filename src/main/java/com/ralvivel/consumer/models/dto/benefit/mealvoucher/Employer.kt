package com.ralvivel.consumer.models.dto.benefit.mealvoucher

import java.io.Serializable

/**
 * The employer that gave a voucher or a fringe benefit.
 */
data class Employer(
    val name: String?,
) : Serializable
