/*
 * Holds a tooltip flag and two image lists, all hidden or empty by default.
 */
package com.ralvivel.shared.loyalty.ui.models

data class TutorialState(
    val showTooltip: Boolean = false,
    val tutorialImagesHowToEarn: List<String> = emptyList(),
    val tutorialImagesHowToSpend: List<String> = emptyList()
)
