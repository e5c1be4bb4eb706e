/*
 * Enumerates sign-up, transaction and budget-credit stages for store matching, plus UNDEFINED.
 */
package com.ralvivel.consumer.models.stores

enum class MatchingStoreStatus {
    STATUS_SIGN_UP_STARTED,
    STATUS_SIGN_UP_COMPLETED,
    STATUS_TRANSACTION_RECEIVED,
    STATUS_BUDGET_NON_CREDITED,
    STATUS_BUDGET_CREDITED,
    UNDEFINED
}
