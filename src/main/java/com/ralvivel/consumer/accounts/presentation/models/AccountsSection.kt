/*
 * Models the screen's content as three section types: a balance with its budget state, a list of
 * group collections, and a list of welfare products. Each type takes its default id from a
 * companion constant, so the three ids differ unless a caller passes its own.
 */
package com.ralvivel.consumer.accounts.presentation.models

import com.ralvivel.consumer.accounts.presentation.composables.BudgetState
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.WelfareItem
import com.ralvivel.consumer.models.dto.fundraising.GroupCollectionDto

/**
 * Represents a section in the Accounts screen.
 *
 * @property id Unique identifier for the section.
 */
sealed interface AccountsSection {
    val id: String

    data class Balance(
        val balanceMoney: Money,
        val budgetState: BudgetState,
        override val id: String = BALANCE_SUMMARY,
    ) : AccountsSection

    data class GroupCollections(
        val collections: List<GroupCollectionDto>,
        override val id: String = GROUP_COLLECTIONS,
    ) : AccountsSection

    data class Welfare(
        val products: List<WelfareItem>,
        override val id: String = WELFARE,
    ) : AccountsSection

    /**
     * Default section ids; editing one changes the id that sections built with defaults report.
     */
    companion object {
        const val BALANCE_SUMMARY = "balance_summary"
        const val GROUP_COLLECTIONS = "group_collections"
        const val WELFARE = "welfare"
    }
}
