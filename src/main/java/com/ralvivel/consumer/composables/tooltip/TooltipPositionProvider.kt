/*
 * Places the popup horizontally by START, CENTER or END against the anchor, and vertically above
 * or below it with an anchorPadding-pixel gap, then reports the vertical alignment used through
 * the callback.
 */
package com.ralvivel.consumer.composables.tooltip

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

class TooltipPositionProvider(
    private val anchorPadding: Int,
    private val verticalAlignment: VerticalAlignment,
    private val horizontalAlignment: HorizontalAlignment,
    private val onAlignmentCalculated: (VerticalAlignment) -> Unit,
) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        // For example, anchor left 100, width 200 and popup width 120 give 100 + (200 - 120) / 2 =
        // 140; integer division truncates an odd difference.
        val horizontalCenter = anchorBounds.left + (anchorBounds.width - popupContentSize.width) / 2
        val horizontalOffset = when (horizontalAlignment) {
            // layoutDirection is not consulted, so START aligns left edges and END aligns right
            // edges in every layout direction.
            HorizontalAlignment.START -> anchorBounds.left
            HorizontalAlignment.CENTER -> horizontalCenter
            HorizontalAlignment.END -> anchorBounds.right - popupContentSize.width
        }
        // The popup's bottom sits anchorPadding above the anchor's top; for example, top 500,
        // popup height 80 and padding 24 give 396.
        val verticalTopOffset = anchorBounds.top - popupContentSize.height - anchorPadding
        val verticalBottomOffset = anchorBounds.bottom + anchorPadding
        val verticalOffset = when (verticalAlignment) {
            VerticalAlignment.TOP -> verticalTopOffset
            VerticalAlignment.BOTTOM -> verticalBottomOffset
        }
        // Called on every position calculation, always with the alignment passed to the
        // constructor.
        onAlignmentCalculated(verticalAlignment)
        return IntOffset(horizontalOffset, verticalOffset)
    }
}
