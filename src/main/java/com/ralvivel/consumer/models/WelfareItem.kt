/*
 * Welfare entry of one Type, with an optional text value or Money amount and an active flag.
 */
package com.ralvivel.consumer.models

data class WelfareItem(
    val type: Type,
    val value: String? = null,
    val money: Money? = null,
    val isActive: Boolean,
) {
    enum class Type {
        MEAL_VOUCHERS,
        BENEFITS,
        FLEXBEN
    }
}
