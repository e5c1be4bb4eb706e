/*
 * Enumerates the four kinds of promo step, such as budget set.
 */
package com.ralvivel.consumer.invites.model

enum class UiPromoStepType {
    PROMOCODE_USED,
    SIGNUP_COMPLETED,
    BUDGET_SET,
    TRANSACTION_COMPLETED,
}
