/*
 * Marks whether a user is enrolled in meal vouchers, as used by MealVoucher.status.
 */
package com.ralvivel.consumer.models.dto.benefit.mealvoucher

enum class UserMealVoucherStatus { ENROLLED, NOT_ENROLLED }
