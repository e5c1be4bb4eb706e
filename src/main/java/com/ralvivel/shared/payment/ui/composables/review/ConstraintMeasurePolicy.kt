/*
 * Measures and places the children of the constraint layout by delegating to Measurer2 with the
 * inline-DSL constraint set and the given optimization level. It reads two shared states during
 * measure, so writes to them can start a new measure pass.
 */
package com.ralvivel.shared.payment.ui.composables.review

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

internal class ConstraintMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Unit>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // performMeasure fills this map, and performLayout then reads it back, so the same map
        // must be passed to both.
        val placeables = mutableMapOf<Measurable, Placeable>()
        // State reads so that content or remeasure changes trigger a new measure pass.
        contentTracker.value
        val size = with(measurer) {
            performMeasure(
                constraints,
                layoutDirection,
                constraintSet,
                measurables,
                placeables,
                optimizationLevel
            )
        }
        // Read after measuring, so a remeasure request is tied to this pass as well.
        remeasureRequesterState.value
        return with(size) {
            // The layout takes the width and height from performMeasure, and children are placed
            // only inside its placement block.
            layout(width, height) {
                with(measurer) {
                    performLayout(measurables, placeables)
                }
            }
        }
    }
}
