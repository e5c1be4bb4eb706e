package com.ralvivel.consumer.savings.presentation.payment.regular.withdraw

import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2
import androidx.compose.ui.layout.Measurable

private class ConstraintLayoutPlacement(
	private val measurer: Measurer2,
	private val measurables: List<Measurable>,
	private val placeableMap: MutableMap<Any?, Placeable>
) {
	/**
	 * Places the measurables through measurer, passing placeableMap on to performLayout.
	 */
	operator fun invoke(scope: Placeable.PlacementScope): Unit
		= measurer.performLayout(scope, measurables, placeableMap)
}
