/*
 * Describes one card element: its icon, label, and visible, warning and loading flags.
 */
package com.ralvivel.consumer.home.presentation.models

data class CardElementData(
    val iconType: CardElementIconType,
    val label: String,
    val isVisible: Boolean = true,
    val isWarning: Boolean = false,
    val isLoading: Boolean = false
)
