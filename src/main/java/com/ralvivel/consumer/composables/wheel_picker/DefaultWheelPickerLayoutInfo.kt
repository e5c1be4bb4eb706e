package com.ralvivel.consumer.composables.wheel_picker

import androidx.compose.foundation.lazy.LazyListState

/**
 * Default implementation of [WheelPickerLayoutInfo].
 *
 * This class estimates the layout information based on the current state of the [LazyListState].
 * It calculates the item nearest to the center and estimates the distance from the center
 * for any given item index.
 *
 * @property lazyListState The [LazyListState] of the list to estimate layout info from.
 */
internal class DefaultWheelPickerLayoutInfo(private val lazyListState: LazyListState) :
    WheelPickerLayoutInfo {

  override fun getCenteredItem(): WheelPickerItem? {
    return lazyListState.layoutInfo
        .run {
          // Height is used, so this assumes a vertical list.
          val viewportCenter = viewportStartOffset + viewportSize.height / 2
          // Last item whose centre is at or above the viewport centre, else the first visible one.
          val item = visibleItemsInfo.lastOrNull { it.offset + (it.size / 2) <= viewportCenter }
              ?: visibleItemsInfo.firstOrNull()
              ?: return null
          // Item centre minus viewport centre: offset 40, size 20, centre 60 gives -10.
          WheelPickerItem(item.index, item.offset - viewportCenter + item.size / 2)
        }
  }

  override fun distanceFromCenter(index: Int): Int {
    val layoutInfo = lazyListState.layoutInfo

    return layoutInfo.visibleItemsInfo
        .find { it.index == index }
        ?.run {
          val viewportCenter = layoutInfo.viewportStartOffset + layoutInfo.viewportSize.height / 2
          // Negative above the centre, positive below.
          offset + size / 2 - viewportCenter
        }
        ?: run {
          // With no visible item there is no reference, so the distance is 0.
          val referenceItem = getCenteredItem() ?: return 0

          val averageItemSize: Float = estimateDistancePerItem()
          if (averageItemSize <= 0f) return 0

          // Extrapolates from the centred item: index 5, offset -10, average 20, target 8 gives
          // 50.
          val distanceInItems = (index - referenceItem.index).toFloat()
          (distanceInItems * averageItemSize).toInt() + referenceItem.offset
        }
  }

  /**
   * Estimates the average distance per item in the list.
   *
   * This method calculates the average distance between items based on the visible items.
   * It is used as a fallback mechanism when an item is not currently visible in the viewport,
   * allowing for an estimation of its distance from the center based on the item sizes.
   *
   * @return The estimated average distance per item in pixels, or -1 if it cannot be estimated.
   */
  private fun estimateDistancePerItem(): Float {
    val visibleItems = lazyListState.layoutInfo.visibleItemsInfo
    // -1 means no estimate; distanceFromCenter turns non-positive results into 0.
    if (visibleItems.isEmpty()) return -1f

    if (visibleItems.size == 1) {
      // With a single item, distance per item is just its size
      return visibleItems[0].size.toFloat()
    }

    // The span runs from the earliest start to the latest end, so gaps count toward the average.
    val firstItem = visibleItems.minByOrNull { it.offset } ?: return -1f
    val lastItem = visibleItems.maxByOrNull { it.offset + it.size } ?: return -1f

    val spanStart = minOf(firstItem.offset, lastItem.offset)
    val totalSpan = maxOf(firstItem.offset + firstItem.size, lastItem.offset + lastItem.size) - spanStart

    // Offsets 0, 20, 40 with size 20 give a span of 60, so 20 per item.
    return if (totalSpan <= 0) -1f
    else totalSpan.toFloat() / visibleItems.size
  }
}
