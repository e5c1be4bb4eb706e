/*
 * Describes one savings entry for display; every property has a default, so UiSaving() builds an
 * empty entry in EUR.
 */
package com.ralvivel.consumer.savings.presentation.home.model

import com.ralvivel.consumer.invest.presentation.funds_plans_home.UiRecurringDeposit
import java.io.Serializable

data class UiSaving(
    val id: String = "",
    val isRegularPlan: Boolean = false,
    val name: String = "",
    val productName: String = "",
    val amountUnit: Long = 0,
    val currency: String = "EUR",
    val progress: Float = 0f,
    val showProgressGoal: Boolean = false,
    val profitAllTime: Long? = null,
    val imageUrl: String = "",
    val recurringDeposit: UiRecurringDeposit? = null,
    val showProductName: Boolean = false,
    val placeholderRes: Int = 0,
): Serializable
