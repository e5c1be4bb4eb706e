/*
 * Describes one top-up option as an immutable value for display.
 */
package com.ralvivel.consumer.budget.presentation.add_money.models

import androidx.compose.ui.text.AnnotatedString
import com.ralvivel.consumer.budget.presentation.add_money.change_topup.TopUpMethod

/**
 * Visibility and availability are separate flags. infoDescription is an AnnotatedString, so it can
 * carry styled text.
 */
data class AddMoneyTopUpMethod(
    val topUpMethod: TopUpMethod,
    val isVisible: Boolean,
    val isAvailable: Boolean,
    val title: String,
    val description: String,
    val infoDescription: AnnotatedString,
)
