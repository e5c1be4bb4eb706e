/*
 * Wraps a placement step as a function on Placeable.PlacementScope, so the measurer's layout runs
 * with the measurables and placeable map captured at construction.
 */
package com.ralvivel.consumer.composables.countdown

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

internal class CountdownPlacement(
  private val measurer: Measurer2,
  private val measurables: List<Measurable>,
  private val placeableMap: Map<Any, Placeable>,
) : Placeable.PlacementScope.() -> Unit {

  override fun Placeable.PlacementScope.invoke() {
    measurer.performLayout(
      this,
      measurables,
      placeableMap
    )
  }
}
