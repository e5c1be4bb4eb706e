package com.ralvivel.consumer.loyalty.ui.eligible

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

class ConstraintMeasurePolicy(
    private val contentTracker: MutableState<Boolean>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>,
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Filled by performMeasure and read back by performLayout in the placement block below.
        val measureMap = mutableMapOf<Measurable, Placeable>()
        // Reading the state makes its changes trigger a new measure pass.
        val ignoredContentTracker = contentTracker.value
        val size = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            measureMap,
            optimizationLevel,
        )
        // Read for the same reason as contentTracker, so a toggle from RemeasureRequestAction
        // reruns this measure.
        val ignored = remeasureRequesterState.value
        return layout(size.width, size.height) {
            // Placement relies on the placeables recorded during measure, so performMeasure must
            // run first.
            measurer.performLayout(this, measurables, measureMap)
        }
    }
}
