/*
 * Lists the six budget or membership states a user can be in, UNKNOWN included.
 */
package com.ralvivel.shared.loyalty.ui.models

enum class UserBudgetStatus {
    SHOULD_INCREASE_BUDGET,
    SHOULD_SET_FIRST_BUDGET,
    CAN_JOIN,
    HAS_JOINED,
    NOT_ALLOWED,
    UNKNOWN,
}
