/*
 * Measures and places the layout's children by delegating both steps to a Measurer2.
 * performMeasure fills a placeables map and returns the size, and MeasurePlacement later lays out
 * from that same map. The two bare state reads exist only so that changes to those states run
 * measure again.
 */
package com.ralvivel.consumer.budget.presentation.home

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

class BalanceContentMeasurePolicy(
    private val contentTracker: MutableState<Unit?>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints):
        MeasureResult {
            // Starts empty; performMeasure fills it, and the same instance goes to
            // MeasurePlacement so placement uses these measurements.
            val placeables = mutableMapOf<Measurable, Placeable?>()
            // A read with no use of the value, which subscribes measure to writes made by the
            // layout content.
            contentTracker.value
            val layoutSize = measurer.performMeasure(
                constraints,
                layoutDirection,
                constraintSet,
                measurables,
                placeables,
                optimizationLevel
            )

            // Subscribes measure to the flag that RemeasureRequest flips, so each flip forces this
            // block to run again.
            remeasureRequesterState.value
            return layout(
                width = layoutSize.width,
                height = layoutSize.height,
                placementBlock = MeasurePlacement(
                    measurer = measurer,
                    measurables = measurables,
                    placeables = placeables
                )
            )
        }
}
