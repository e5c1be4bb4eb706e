package com.ralvivel.consumer.settings.myCode

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

/**
 * Placement step for a constraint layout; it places each measurable using the placeables already
 * measured in placeableMap.
 */
class ConstraintLayoutPlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // performLayout is declared as an extension on the placement scope inside the measurer
        with(measurer) { scope.performLayout(measurables, placeableMap) }
    }
}
