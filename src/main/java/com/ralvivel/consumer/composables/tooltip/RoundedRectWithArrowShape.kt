/*
 * Builds a Compose outline that is a rounded rectangle with a triangular arrow on one side.
 * createOutline picks one of four path builders by arrowDirection. Each builder reserves an
 * arrowHeight-thick strip on the arrow's side, traces the body clockwise with quarter-circle
 * corner arcs, and splices the triangle into that side. calculateArrowPosition supplies where the
 * arrow base starts along that side. Settings are fixed at construction, and each call builds a
 * fresh Path for the size passed in.
 */
package com.ralvivel.consumer.composables.tooltip

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Custom shape that creates a rounded rectangle with an arrow
 *
 * @param cornerRadius Radius of rounded corners
 * @param arrowWidth Width of the arrow base
 * @param arrowHeight Height of the arrow
 * @param arrowDirection Direction of the arrow
 * @param arrowOffset Offset from the start/end of the side
 * @param arrowPosition Position of the arrow (Start, Center, End, AnchorRelative)
 * @param anchorRect Anchor element bounds for AnchorRelative position
 */
class RoundedRectWithArrowShape(
    private val cornerRadius: Float,
    private val arrowWidth: Float = 24f,
    private val arrowHeight: Float = 12f,
    private val arrowDirection: ArrowDirection = ArrowDirection.Down,
    private val arrowPosition: ArrowPosition = ArrowPosition.Center,
    private val anchorRect: Rect? = null,
    private val arrowOffset: Float = 0f
) : Shape {

    /**
     * All parameters are used as raw pixel values; density and layoutDirection are not read, so
     * Start and End do not swap in right-to-left layouts.
     */
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val path = Path()

        // The when covers all four directions. Each builder appends one whole closed contour to
        // the empty path.
        when (arrowDirection) {
            ArrowDirection.Down -> createDownArrowPath(path, size)
            ArrowDirection.Up -> createUpArrowPath(path, size)
            ArrowDirection.Left -> createLeftArrowPath(path, size)
            ArrowDirection.Right -> createRightArrowPath(path, size)
        }

        return Outline.Generic(path)
    }

    /**
     * The body spans y from 0 to height minus arrowHeight, and the tip touches the bottom edge. In
     * Compose arc angles, 0 is 3 o'clock and positive sweeps turn clockwise, so a start of 270
     * with a sweep of 90 runs from the top of the 2r circle to its right.
     */
    private fun createDownArrowPath(path: Path, size: Size) {
        // This is the left end of the base. With width 200, arrowWidth 24 and Center, it is 88, so
        // the base spans 88..112.
        val arrowStartX = calculateArrowPosition(size.width, arrowWidth)

        path.apply {
            // Top edge with top-right corner
            moveTo(cornerRadius, 0f)
            lineTo(size.width - cornerRadius, 0f)
            arcTo(
                Rect(
                    Offset(size.width - cornerRadius * 2, 0f),
                    androidx.compose.ui.geometry.Size(cornerRadius * 2, cornerRadius * 2)
                ),
                270f, 90f, false
            )
            // The right side stops one radius above the body's bottom, which sits arrowHeight
            // above the shape's bottom.
            lineTo(size.width, size.height - cornerRadius - arrowHeight)

            // Bottom-right corner
            arcTo(
                Rect(
                    Offset(
                        size.width - cornerRadius * 2,
                        size.height - cornerRadius * 2 - arrowHeight
                    ),
                    androidx.compose.ui.geometry.Size(cornerRadius * 2, cornerRadius * 2)
                ),
                0f, 90f, false
            )

            // Bottom edge with arrow
            lineTo(arrowStartX + arrowWidth, size.height - arrowHeight)
            // The tip sits at the base midpoint on the shape's bottom, (100, height) in the
            // example. The bottom is traced right to left, so the right base corner comes first.
            lineTo(arrowStartX + arrowWidth / 2, size.height)
            lineTo(arrowStartX, size.height - arrowHeight)
            lineTo(cornerRadius, size.height - arrowHeight)

            // Bottom-left corner
            arcTo(
                Rect(
                    Offset(0f, size.height - cornerRadius * 2 - arrowHeight),
                    androidx.compose.ui.geometry.Size(cornerRadius * 2, cornerRadius * 2)
                ),
                90f, 90f, false
            )
            lineTo(0f, cornerRadius)

            // Top-left corner
            arcTo(
                Rect(
                    Offset(0f, 0f),
                    androidx.compose.ui.geometry.Size(cornerRadius * 2, cornerRadius * 2)
                ),
                180f, 90f, false
            )

            // The last arc ends at (cornerRadius, 0), which is the start point, so close adds no
            // visible segment.
            close()
        }
    }

    /**
     * The body spans y from arrowHeight to height, leaving the top strip for the arrow, whose tip
     * is at y 0.
     */
    private fun createUpArrowPath(path: Path, size: Size) {
        val arrowStartX = calculateArrowPosition(size.width, arrowWidth)

        path.apply {
            // Top edge with arrow
            moveTo(arrowStartX + arrowWidth / 2, 0f)
            lineTo(arrowStartX + arrowWidth, arrowHeight)
            lineTo(size.width - cornerRadius, arrowHeight)

            // Top-right corner
            arcTo(
                Rect(
                    Offset(size.width - cornerRadius * 2, arrowHeight),
                    androidx.compose.ui.geometry.Size(cornerRadius * 2, cornerRadius * 2)
                ),
                270f, 90f, false
            )
            lineTo(size.width, size.height - cornerRadius)

            // Bottom-right
            arcTo(
                Rect(
                    Offset(size.width - cornerRadius * 2, size.height - cornerRadius * 2),
                    androidx.compose.ui.geometry.Size(cornerRadius * 2, cornerRadius * 2)
                ),
                0f, 90f, false
            )
            lineTo(cornerRadius, size.height)

            // Bottom-left
            arcTo(
                Rect(
                    Offset(0f, size.height - cornerRadius * 2),
                    androidx.compose.ui.geometry.Size(cornerRadius * 2, cornerRadius * 2)
                ),
                90f, 90f, false
            )
            // The left side stops one radius below the body's top, which is at arrowHeight.
            lineTo(0f, arrowHeight + cornerRadius)

            // Top-left
            arcTo(
                Rect(
                    Offset(0f, arrowHeight),
                    androidx.compose.ui.geometry.Size(cornerRadius * 2, cornerRadius * 2)
                ),
                180f, 90f, false
            )
            // This returns along the body's top to the left end of the base. close then draws the
            // slanted edge up to the tip, where the contour began.
            lineTo(arrowStartX, arrowHeight)
            close()
        }
    }

    /**
     * The body spans x from arrowHeight to width. The base is positioned along the height, so
     * calculateArrowPosition receives size.height.
     */
    private fun createLeftArrowPath(path: Path, size: Size) {
        val arrowStartY = calculateArrowPosition(size.height, arrowWidth)

        path.apply {
            // Top edge
            moveTo(arrowHeight + cornerRadius, 0f)
            lineTo(size.width - cornerRadius, 0f)

            // Top-right
            arcTo(
                Rect(
                    Offset(size.width - cornerRadius * 2, 0f),
                    androidx.compose.ui.geometry.Size(cornerRadius * 2, cornerRadius * 2)
                ),
                270f, 90f, false
            )
            lineTo(size.width, size.height - cornerRadius)

            // Bottom-right
            arcTo(
                Rect(
                    Offset(size.width - cornerRadius * 2, size.height - cornerRadius * 2),
                    androidx.compose.ui.geometry.Size(cornerRadius * 2, cornerRadius * 2)
                ),
                0f, 90f, false
            )
            lineTo(arrowHeight + cornerRadius, size.height)

            // Bottom-left
            arcTo(
                Rect(
                    Offset(arrowHeight, size.height - cornerRadius * 2),
                    androidx.compose.ui.geometry.Size(cornerRadius * 2, cornerRadius * 2)
                ),
                90f, 90f, false
            )
            // The left side is traced bottom to top, so the lower base corner, at arrowStartY +
            // arrowWidth, is reached first.
            lineTo(arrowHeight, arrowStartY + arrowWidth)

            // Left edge with arrow
            lineTo(0f, arrowStartY + arrowWidth / 2)
            lineTo(arrowHeight, arrowStartY)

            lineTo(arrowHeight, cornerRadius)

            // Top-left
            arcTo(
                Rect(
                    Offset(arrowHeight, 0f),
                    androidx.compose.ui.geometry.Size(cornerRadius * 2, cornerRadius * 2)
                ),
                180f, 90f, false
            )
            close()
        }
    }

    /**
     * The body spans x from 0 to width minus arrowHeight, and the tip touches the right edge. The
     * base is positioned down the height.
     */
    private fun createRightArrowPath(path: Path, size: Size) {
        val arrowStartY = calculateArrowPosition(size.height, arrowWidth)

        path.apply {
            // Top edge
            moveTo(cornerRadius, 0f)
            lineTo(size.width - cornerRadius - arrowHeight, 0f)

            // Top-right
            arcTo(
                Rect(
                    Offset(size.width - cornerRadius * 2 - arrowHeight, 0f),
                    androidx.compose.ui.geometry.Size(cornerRadius * 2, cornerRadius * 2)
                ),
                270f, 90f, false
            )
            // The right side is traced top to bottom, so the upper base corner comes first. With
            // height 100, arrowWidth 24 and Center, the base starts at 38 and the tip is at y 50.
            lineTo(size.width - arrowHeight, arrowStartY)

            // Right edge with arrow
            lineTo(size.width, arrowStartY + arrowWidth / 2)
            lineTo(size.width - arrowHeight, arrowStartY + arrowWidth)

            lineTo(size.width - arrowHeight, size.height - cornerRadius)

            // Bottom-right
            arcTo(
                Rect(
                    Offset(size.width - cornerRadius * 2 - arrowHeight, size.height - cornerRadius * 2),
                    androidx.compose.ui.geometry.Size(cornerRadius * 2, cornerRadius * 2)
                ),
                0f, 90f, false
            )
            lineTo(cornerRadius, size.height)

            // Bottom-left
            arcTo(
                Rect(
                    Offset(0f, size.height - cornerRadius * 2),
                    androidx.compose.ui.geometry.Size(cornerRadius * 2, cornerRadius * 2)
                ),
                90f, 90f, false
            )
            lineTo(0f, cornerRadius)

            // Top-left
            arcTo(
                Rect(
                    Offset(0f, 0f),
                    androidx.compose.ui.geometry.Size(cornerRadius * 2, cornerRadius * 2)
                ),
                180f, 90f, false
            )
            close()
        }
    }

    /**
     * Returns where the arrow base starts along the arrow's side: x for Up and Down, y for Left
     * and Right. Every caller passes arrowWidth as arrowSize.
     */
    private fun calculateArrowPosition(totalSize: Float, arrowSize: Float): Float {
        return when (arrowPosition) {
            ArrowPosition.Start -> {
                // arrowOffset is raised to at least cornerRadius so the base starts past the
                // corner arc; a radius of 8 with an offset of 0 gives 8. No upper bound is
                // applied.
                val offset = arrowOffset.coerceAtLeast(cornerRadius)
                offset
            }
            // This formula ignores the corners: (200 - 24) / 2 = 88.
            ArrowPosition.Center -> {
                (totalSize - arrowSize) / 2
            }
            // arrowOffset is measured back from the far end and capped so the base ends at least
            // one radius before the far corner. With size 200, radius 8, arrowWidth 24 and offset
            // 0, the start is 176, capped to 168, so the base ends at 192.
            ArrowPosition.End -> {
                val maxPos = totalSize - cornerRadius - arrowSize
                (totalSize - arrowOffset - arrowSize).coerceAtMost(maxPos)
            }
            ArrowPosition.AnchorRelative -> {
                // A null anchorRect falls back to the Center formula.
                anchorRect?.let { anchor ->
                    val anchorCenter = if (arrowDirection == ArrowDirection.Left ||
                        arrowDirection == ArrowDirection.Right
                    ) {
                        // Side arrows run along the height, so the anchor's vertical midpoint is
                        // used; Up and Down use its horizontal midpoint.
                        anchor.top + (anchor.bottom - anchor.top) / 2
                    } else {
                        anchor.left + (anchor.right - anchor.left) / 2
                    }
                    // Centers the base on the anchor's midpoint along the arrow's side. It is compared
                    // directly with 0..totalSize, so anchorRect is read in the shape's own
                    // coordinates.
                    val calculatedPosition = anchorCenter - arrowSize / 2
                    // The clamp keeps the whole base on the side. An anchor spanning 150..190
                    // gives a midpoint of 170 and a start of 158, which lies inside 0..176. If
                    // totalSize is below arrowSize, the range is empty and coerceIn throws
                    // IllegalArgumentException.
                    calculatedPosition.coerceIn(0f, totalSize - arrowSize)
                } ?: ((totalSize - arrowSize) / 2)
            }
        }
    }
}
