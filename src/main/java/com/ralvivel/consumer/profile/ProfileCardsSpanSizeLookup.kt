package com.ralvivel.consumer.profile

import androidx.recyclerview.widget.GridLayoutManager

internal class ProfileCardsSpanSizeLookup(private val fragment: ProfileFragment) :
  GridLayoutManager.SpanSizeLookup() {
  // Size of grid is 6
  override fun getSpanSize(position: Int): Int {
    val size = fragment.binding.profileGridRv.adapter?.itemCount ?: 0
    // The last item always spans the full row. A one-item grid therefore gets 6.
    if (position == size - 1) return 6
    if (position == 0 || position == 1) return 3

    // Middle items number size minus 3. For example, 5 items give rows 3+3, 3+3, 6.
    when ((size - 3).coerceAtLeast(0)) {
      // Two middle items share the row
      2 -> return 3
      // None or one middle item takes the full row
      0,
      1 -> return 6
      else -> return 2
    }
  }
}
