/*
 * Display model for one fund in the funds home list. Every property has a default, so partial data
 * still builds an instance, and null values are replaced when a card is drawn.
 */
package com.ralvivel.consumer.invest.presentation.funds_plans_home

import androidx.annotation.DrawableRes
import java.io.Serializable

/**
 * Java serialization of a fund with a recurringDeposit only succeeds if UiRecurringDeposit is
 * Serializable too.
 */
data class UiFunds(
    val id: String = "",
    val productId: String? = null,
    val productType: String? = null,
    val name: String = "",
    val amountUnit: Long = 0L,
    val currency: String = "EUR",
    val progress: Float = 0F,
    val showProgressGoal: Boolean = false,
    val isFundCreated: Boolean = false,
    val profitAllTime: Long? = null,
    val imageUrl: String = "",
    val productName: String = "",
    val productDescription: String = "",
    val recurringDeposit: UiRecurringDeposit? = null,
    @DrawableRes val placeholderRes: Int = 0
) : Serializable
