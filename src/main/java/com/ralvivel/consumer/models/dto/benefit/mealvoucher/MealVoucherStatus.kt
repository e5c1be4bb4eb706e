/*
 * Lists the four states an individual meal voucher can take.
 */
package com.ralvivel.consumer.models.dto.benefit.mealvoucher

enum class MealVoucherStatus { AVAILABLE, COMPLETED, EXPIRED, PROCESSING }
