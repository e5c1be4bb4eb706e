/*
 * Placement block that lays out children through the measurer, using the placeables map filled by
 * the matching performMeasure call in BalanceContentMeasurePolicy.
 */
package com.ralvivel.consumer.budget.presentation.home

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

class MeasurePlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeables: Map<Measurable, Placeable?>
) : ((Placeable.PlacementScope) -> Unit) {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        measurer.performLayout(placementScope, measurables, placeables)
    }
}
