/*
 * Kinds of review order lines, used to pick each line's icon and title.
 */
package com.ralvivel.shared.payment.ui.composables.review

enum class OrderItemType {
    YOUR_BALANCE,
    INVESTED_MONEY_BOX,
}
