/*
 * Lists four invest methods; reordering these constants changes their ordinal values.
 */
package com.ralvivel.shared.invest.ui.model

enum class InvestMethod{
    RECURRING_DEPOSIT,
    CASHBACK,
    SPARE_CHARGE,
    REMAINING_BALANCE
}
