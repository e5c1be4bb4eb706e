/*
 * Holds a prize tag's optional text, colors and initial-level flag.
 */
package com.ralvivel.shared.loyalty.ui.config

data class HomeLoyaltyPrizesConfig(
    var text: String? = null,
    val textColor: Int,
    val backgroundColor: Int,
    val isInitial: Boolean = false,
)
