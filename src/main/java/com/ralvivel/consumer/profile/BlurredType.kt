/*
 * Lists the blurrable amounts, each paired with its string key.
 */
package com.ralvivel.consumer.profile

enum class BlurredType(val key: String) {
    BALANCE("budgetBlurred"),
    SAVINGS("savingsBlurred")
}
