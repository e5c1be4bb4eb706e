/*
 * Translates the transaction screen's direction, category and period enums into the shared
 * analytics ComponentName and OriginFlow values, one constant for one constant, through three
 * read-only extension properties that are recomputed on each access.
 */
package com.ralvivel.consumer.transactions.analytics

import com.ralvivel.consumer.transactions.presentation.model.PeriodMode
import com.ralvivel.consumer.transactions.presentation.model.TransactionCategory
import com.ralvivel.consumer.transactions.presentation.model.TransactionDirection
import com.ralvivel.shared.core.api.models.ComponentName
import com.ralvivel.shared.core.api.models.OriginFlow

/**
 * The when is used as the return value with no else branch, so adding a TransactionDirection
 * constant stops compilation until it is mapped here.
 */
val TransactionDirection.toComponentName: ComponentName
    get() {
        return when (this) {
            TransactionDirection.INCOMING -> ComponentName.INCOMING
            TransactionDirection.OUTGOING -> ComponentName.OUTGOING
        }
    }

/**
 * Each of the eight categories maps to the ComponentName constant of the same name.
 */
val TransactionCategory.toComponentName: ComponentName
    get() {
        return when (this) {
            TransactionCategory.BANK_TRANSFERS -> ComponentName.BANK_TRANSFERS
            TransactionCategory.STORES -> ComponentName.STORES
            TransactionCategory.PAY_IN_3 -> ComponentName.PAY_IN_3
            TransactionCategory.CONTACTS -> ComponentName.CONTACTS
            TransactionCategory.REWARDS -> ComponentName.REWARDS
            TransactionCategory.MEAL_VOUCHERS -> ComponentName.MEAL_VOUCHERS
            TransactionCategory.BENEFITS -> ComponentName.BENEFITS
            TransactionCategory.FLEXBEN -> ComponentName.FLEXBEN
        }
    }

val PeriodMode.toOriginFlow: OriginFlow
    get() {
        return when (this) {
            PeriodMode.YEAR -> OriginFlow.YEAR
            PeriodMode.MONTH -> OriginFlow.MONTH
            PeriodMode.CUSTOM -> OriginFlow.CUSTOM
        }
    }
