/*
 * Carries one loyalty level's display name, icon colours and flags marking it as the first or last
 * level.
 */
package com.ralvivel.shared.loyalty.ui.config

import androidx.compose.ui.graphics.Color
import java.io.Serializable

data class HomeLoyaltyBarConfig(
    val levelName: String,
    val iconColor: Color,
    val iconColorBackground: Color,
    val isInitialLevel: Boolean = false,
    val isLastLevel: Boolean = false
) : Serializable
