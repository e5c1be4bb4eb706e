/*
 * Lists the store filter kinds, each carrying an order number that does not follow declaration
 * position.
 */
package com.ralvivel.consumer.stores.home.models

enum class StoreFilterType(val order: Int) {
    BNPL(4),
    CASHBACK(1),
    MEAL_VOUCHERS(2),
    BENEFITS(3)
}
