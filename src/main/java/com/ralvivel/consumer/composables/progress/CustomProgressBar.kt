/*
 * Draws a horizontal progress bar on a fixed 240×4 dp canvas, with an optional estimate segment
 * and optional icon caps that ride along the bar. CustomProgressBar turns the cap settings into
 * pixel sizes and a clamped progress range, then paints in layers: the remaining track, then the
 * estimate bar and its end cap, then the progress bar, and finally the start cap on top.
 * drawLinearIndicator paints each bar segment from fractions of the width and mirrors it in
 * right-to-left layouts. drawTrackCap paints a cap's background shape and tinted icon centred at a
 * fraction of the width. The preview wires the bar to buttons that step progress by tenths.
 */
package com.ralvivel.consumer.composables.progress

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Person
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.theme.SatisTheme
import kotlin.math.absoluteValue

/**
 * Progress and estimatedProgress are fractions of the bar width. When a start cap with an icon is
 * set, both are clamped so the cap stays fully inside the canvas. Accessibility reports the raw
 * progress clamped to 0..1, not the cap-clamped drawing value.
 */
@Composable
fun CustomProgressBar(
    modifier: Modifier = Modifier,
    progress: Float,
    estimatedProgress: Float? = null,
    colors: ProgressBarColors,
    strokeCap: StrokeCap = StrokeCap.Round,
    startCap: TrackCap? = null,
    endCap: TrackCap? = null,
) {
    val localDensity = LocalDensity.current
    // Cap padding values are converted from dp to pixels here, outside the draw scope, and default
    // to 0 when no start cap is given.
    val startTrackCapPadding = localDensity.run { startCap?.padding?.toPx() } ?: 0f
    val iconPadding = localDensity.run { startCap?.iconPadding?.toPx() } ?: 0f
    val semantics = modifier.semantics(mergeDescendants = true) {
        // Step count 0 marks the range as continuous.
        progressBarRangeInfo = ProgressBarRangeInfo(progress.coerceIn(0f, 1f), 0f..1f, 0)
    }
    Canvas(
        semantics
            .size(240.dp, 4.dp),
    ) {
        val strokeHeight = size.height
        // Cap height is the stroke height plus the start cap's padding, so at density 1 a 4 px
        // stroke with 24 dp padding gives 28 px.
        val width = size.height + startTrackCapPadding

        val startTrackCapIcon = startCap?.icon
        val endTrackCapIcon = endCap?.icon
        // This is the width-to-height ratio of the start icon. An icon with zero intrinsic height,
        // or no icon at all, falls back to 1, which gives square caps.
        val iconAspectRatio = (startTrackCapIcon?.run {
            if (intrinsicSize.height > 0) intrinsicSize.width / intrinsicSize.height else 1f
        } ?: 1f)
        val startCapSize = startTrackCapIcon?.let { Size(iconAspectRatio * width, width) }
            ?: Size.Zero
        // The end cap reuses the start icon's aspect ratio and the height derived from the start
        // padding, so its size depends on the start cap's settings.
        val endCapSize = endTrackCapIcon?.let { Size(iconAspectRatio * width, width) }
            ?: Size.Zero
        // The icon size is derived from the start cap and used for both caps
        val startIconSize = if (startCapSize.width > 0 && startCapSize.height > 0) {
            // Padding is subtracted once from each dimension, so a 28 px cap with 4 px iconPadding
            // holds a 24 px icon. With no start cap, the icon size for both caps is zero.
            Size(startCapSize.width - iconPadding, startCapSize.height - iconPadding)
        } else {
            Size.Zero
        }
        // This is the fraction of the width reserved at each end: half of the cap width plus
        // padding. With a 28 px cap, 24 px padding and a 240 px canvas, (28 + 24) / 240 / 2 ≈
        // 0.108, so progress is clamped to about 0.108..0.892. If this prefix exceeds 0.5, the
        // clamp range is empty and coerceIn throws.
        val clampedStartCapPrefix = if (startCapSize.width > 0) {
            (startCapSize.width + startTrackCapPadding) / size.width / 2
        } else {
            0f
        }
        val clampedStartCapSuffix = 1 - clampedStartCapPrefix
        val clampedProgress = progress.coerceIn(clampedStartCapPrefix, clampedStartCapSuffix)

        // Draw the track from the progress to the end
        if (clampedProgress <= 1f) {
            // The track is drawn first so the estimate and progress bars paint over it.
            drawLinearIndicator(
                clampedProgress,
                1f,
                colors.track,
                strokeWidth = strokeHeight,
                strokeCap = strokeCap,
            )
        }

        // Estimation indicator
        colors.estimationIndicator?.run {
            // The estimate bar and end cap are drawn only when an estimation colour, an estimate
            // and an end cap are all present, and the estimate uses the same clamping as progress.
            // The progress bar is painted afterwards and covers them wherever progress exceeds the
            // estimate.
            if (estimatedProgress != null && endCap != null) {
                val clampedEstimatedProgressBoundary =
                    estimatedProgress.coerceIn(clampedStartCapPrefix, clampedStartCapSuffix)
                drawLinearIndicator(
                    0f,
                    clampedEstimatedProgressBoundary,
                    this,
                    strokeWidth = strokeHeight,
                    strokeCap = strokeCap,
                )
                if (endCapSize.width > 0 && endCapSize.height > 0) {
                    drawTrackCap(
                        trackCap = endCap,
                        size = endCapSize,
                        iconSize = startIconSize,
                        padding = startTrackCapPadding,
                        progress = clampedEstimatedProgressBoundary,
                        strokeWidth = strokeHeight,
                    )
                }
            }
        }

        // Draw progress
        drawLinearIndicator(
            0f,
            clampedProgress,
            colors.indicator,
            strokeWidth = strokeHeight,
            strokeCap = strokeCap,
        )
        // Draw start cap icon after indicator (this way it is drawn on top)
        if (startCap != null && startTrackCapIcon != null && startCapSize.width > 0 && startCapSize.height > 0) {
            drawTrackCap(
                trackCap = startCap,
                size = startCapSize,
                iconSize = startIconSize,
                padding = startTrackCapPadding,
                progress = clampedProgress,
                strokeWidth = strokeHeight,
            )
        }
    }
}

/**
 * Paints a cap's background shape centred horizontally at progress times the canvas width and
 * vertically on the stroke. It then draws the icon tinted with iconColor.
 */
private fun DrawScope.drawTrackCap(
    trackCap: TrackCap,
    size: Size,
    iconSize: Size,
    padding: Float,
    progress: Float,
    strokeWidth: Float,
) {
    // Calculate the position of the top corner of the rectangle
    // relative to the location of the middle of the trackCap circle
    val topLeftOffset =
        Offset(
            this.size.width * progress - size.width / 2f,
            (strokeWidth - size.height) / 2f,
        )

    // The icon's top-left corner is centred the same way as the cap but uses iconSize, so the icon
    // sits in the middle of the cap.
    val topLeftIconOffset =
        Offset(this.size.width * progress - iconSize.width / 2f, (strokeWidth - iconSize.height) / 2f)

    when (val shape = trackCap.shape) {
        TrackCap.Shape.Square -> {
            drawRect(
                color = trackCap.backgroundColor,
                topLeft = topLeftOffset, // Move offset to the corner
                size = size,
            )
        }

        is TrackCap.Shape.RoundRect -> {
            drawRoundRect(
                color = trackCap.backgroundColor,
                topLeft = topLeftOffset, // Move offset to the corner
                size = size,
                cornerRadius = shape.cornerRadius,
            )
        }

        // The radius comes from the cap height only, so the cap width does not affect a circle.
        TrackCap.Shape.Circle -> {
            drawCircle(
                color = trackCap.backgroundColor,
                radius = size.height / 2f, // Use height for radius
                // Use height for circle
                center = Offset(
                    this.size.width * progress,
                    strokeWidth - size.height / 2f - padding / 2f,
                ),
            )
        }
    }

    // Draw the icon
    translate(topLeftIconOffset.x, topLeftIconOffset.y) {
        // translate has moved the origin, so the painter draws from the icon's top-left corner at
        // iconSize.
        with(trackCap.icon) {
            draw(iconSize, colorFilter = ColorFilter.tint(trackCap.iconColor))
        }
    }
}

/**
 * Draws one segment between two width fractions at the vertical centre. In a right-to-left layout
 * the fractions are mirrored: start 0 and end 0.3 on a 240 px canvas gives x from 168 to 240
 * instead of 0 to 72.
 */
fun DrawScope.drawLinearIndicator(
    startFraction: Float,
    endFraction: Float,
    color: Color,
    strokeWidth: Float,
    strokeCap: StrokeCap,
) {
    val width = size.width
    val height = size.height

    // Start drawing from the vertical center of the stroke
    val yOffset = height / 2

    val isLtr = layoutDirection == LayoutDirection.Ltr
    val barStart = (if (isLtr) startFraction else 1f - endFraction) * width
    val barEnd = (if (isLtr) endFraction else 1f - startFraction) * width

    // Progress line
    if (strokeCap == StrokeCap.Butt || height > width) {
        // Butt caps, or a canvas taller than it is wide, are drawn without any endpoint
        // adjustment.
        drawLine(
            color = color,
            start = Offset(barStart, yOffset),
            end = Offset(barEnd, yOffset),
            strokeWidth = strokeWidth,
            cap = StrokeCap.Butt,
        )
    } else {
        // Keep the rounded caps inside the bounds
        val strokeCapOffset = strokeWidth / 2
        // Round and square caps extend half the stroke beyond each endpoint, so endpoints are kept
        // half a stroke from the edges. A 4 px stroke on 240 px limits x to 2..238.
        val coerceRange = strokeCapOffset..(width - strokeCapOffset)
        val adjustedBarStart = barStart.coerceIn(coerceRange)
        val adjustedBarEnd = barEnd.coerceIn(coerceRange)
        // A zero-length span is skipped, because a capped line with equal endpoints would still
        // paint a dot.
        if ((endFraction - startFraction).absoluteValue > 0) {
            drawLine(
                color = color,
                start = Offset(adjustedBarStart, yOffset),
                end = Offset(adjustedBarEnd, yOffset),
                strokeWidth = strokeWidth,
                cap = strokeCap,
            )
        }
    }
}

/**
 * Preview with both caps and a fixed 0.70 estimate. Progress starts at 0, and the buttons change
 * it in 0.1 steps within 0..1.
 */
@Preview
@Composable
private fun CustomProgressBarPreview() {
    SatisTheme {
        var progress by remember { mutableFloatStateOf(.0f) }
        // Local composable that reads and writes the preview's progress state directly.
        @Composable
        fun AdjustmentButtons(modifier: Modifier = Modifier) {
            Row(modifier, Arrangement.spacedBy(8.dp)) {
                Button(onClick = { progress = (progress - 0.1f).coerceAtLeast(0f) }) {
                    Text("-10%")
                }
                Button(onClick = { progress = (progress + 0.1f).coerceAtMost(1f) }) {
                    Text("+10%")
                }
            }
        }
        Column {
            val iconColor = Color.Black
            val backgroundColor = Color.White
            Column(
                Modifier
                    .background(Color.Magenta)
                    .padding(10.dp),
            ) {
                CustomProgressBar(
                    modifier = Modifier,
                    progress = progress,
                    colors = ProgressBarDefaults.primaryColors,
                    estimatedProgress = 0.70f,
                    startCap = TrackCap(
                        icon = rememberVectorPainter(Icons.Rounded.Person),
                        iconColor = iconColor,
                        backgroundColor = backgroundColor,
                        shape = TrackCap.Shape.RoundRect(CornerRadius(2f, 2f)),
                        padding = 24.dp,
                        iconPadding = 4.dp,
                    ),
                    endCap = TrackCap(
                        icon = rememberVectorPainter(Icons.Rounded.Person),
                        iconColor = iconColor,
                        shape = TrackCap.Shape.RoundRect(CornerRadius(2f, 2f)),
                        backgroundColor = backgroundColor,
                    ),
                )
            }
            AdjustmentButtons(Modifier.padding(horizontal = 16.dp))
        }
    }
}
