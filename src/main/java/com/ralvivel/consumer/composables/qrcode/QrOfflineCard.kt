/*
 * Shows a square QR card whose rounded border doubles as a progress bar, with progress given in
 * percent. QrOfflineCard animates the progress value, fades the QR image in and out, and shows a
 * retry button or spinner in its place once a fade-out has finished. AnimatedBorderCard strokes
 * the whole border in a status color. It then overlays two track-colored paths from getLeftPath
 * and getRightPath, which start at the top centre and grow down both sides toward the bottom
 * centre as progress rises. QrImage draws the painter on a padded rounded surface.
 */
package com.ralvivel.consumer.composables.qrcode

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.composables.button.PrimaryTextButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun QrOfflineCard(
    bitmap: Bitmap?,
    qrVisible: Boolean,
    qrLoading: Boolean,
    progress: Float,
    targetProgress: Float,
    showRetry: Boolean = false,
    onRetry: (() -> Unit)? = null,
    config: QrSizeConfig? = null
) {
    // progress only picks the spec. When it equals targetProgress the value jumps there with snap;
    // otherwise it eases toward targetProgress with the progress indicator's default spec. On
    // first composition the value starts at targetProgress.
    val currentProgress by animateFloatAsState(
        targetValue = targetProgress,
        animationSpec = if (targetProgress == progress) snap() else ProgressIndicatorDefaults.ProgressAnimationSpec,
        label = "progress animation"
    )

    // With no config, the card ranges from 200dp to 240dp per side.
    val sizeConfig = config ?: QrSizeConfig(200.dp, 240.dp)

    // The same modifier bounds the card, the QR image and the placeholder, so all three share one
    // square size. aspectRatio(1f, true) tries the height constraints first.
    val qrCardModifier = Modifier
        .sizeIn(
            minWidth = sizeConfig.minSize,
            minHeight = sizeConfig.minSize,
            maxWidth = sizeConfig.maxSize,
            maxHeight = sizeConfig.maxSize
        )
        .aspectRatio(1f, true)

    // Remembered once with the first qrVisible, so the initial state shows without animating.
    // Updating targetState on every recomposition is what starts a fade.
    val visibleState = remember { MutableTransitionState(qrVisible) }
    visibleState.targetState = qrVisible

    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AnimatedBorderCard(
            progress = currentProgress,
            modifier = qrCardModifier
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                AnimatedVisibility(
                    visibleState = visibleState,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    val qrBackgroundColor = colorResource(id = R.color.surface_color_overlay)
                    // In inspection mode a static drawable replaces the bitmap, so a preview with
                    // a null bitmap still shows a code.
                    if (LocalInspectionMode.current) {
                        QrImage(painterResource(id = R.drawable.ic_qrcode_scan_black), qrCardModifier, qrBackgroundColor)
                    } else {
                        // A null bitmap gives a null painter, and QrImage then draws only its
                        // background.
                        QrImage(bitmap?.let {
                            BitmapPainter(
                                it.asImageBitmap()
                            )
                        }, qrCardModifier, qrBackgroundColor)
                    }
                }

                // The placeholder appears only after the transition has settled with the image
                // hidden. Both never sit in this Column at once, where they would stack vertically
                // during the fade-out.
                if (visibleState.isIdle && !visibleState.currentState) {
                    Surface(
                        shape = RoundedCornerShape(dimensionResource(id = R.dimen.border_radius_3)),
                        color = colorResource(id = R.color.surface_color_overlay)
                    ) {
                        Box(modifier = qrCardModifier, contentAlignment = Alignment.Center) {
                            // showRetry wins over qrLoading. When both are false the surface stays
                            // empty.
                            if (showRetry) {
                                // onRetry is optional, and when it is null a click does nothing.
                                PrimaryTextButton(
                                    text = stringResource(id = R.string.generic_retry),
                                    modifier = Modifier.maestroTag("generic_retry"),
                                    onClick = { onRetry?.invoke() }
                                )
                            } else if (qrLoading) {
                                CircularProgressIndicator(
                                    modifier = Modifier.size(20.dp),
                                    color = SatisTheme.colorScheme.primary,
                                    strokeWidth = 2.5.dp
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Wraps content in a Surface and draws the progress border over it. progress is a percentage whose
 * fraction sets how far the track paths cover the colored border.
 */
@Composable
private fun AnimatedBorderCard(
    progress: Float,
    modifier: Modifier = Modifier,
    strokeWidth: Dp = dimensionResource(id = R.dimen.spacing_1),
    content: @Composable () -> Unit
) {
    val trackColor = colorResource(id = R.color.icn_over_tab)
    // The thresholds are strict: 70 stays positive, 75 and 80 are warning, 85 is negative.
    val borderColor = when {
        progress > 80f -> colorResource(id = R.color.color_stroke_negative)
        progress > 70f -> colorResource(id = R.color.color_stroke_warning)
        else -> colorResource(id = R.color.color_stroke_positive)
    }
    val backgroundColor = colorResource(id = R.color.bg_app_fields)

    val borderRadius = dimensionResource(id = R.dimen.border_radius_3)
    val radiusPx = with(LocalDensity.current) { borderRadius.toPx() }
    val strokePx = with(LocalDensity.current) { strokeWidth.toPx() }
    // Turns the percentage into the fraction the path builders expect, e.g. 50 becomes 0.5.
    val progressFraction = progress / 100f

    val shape = RoundedCornerShape(borderRadius)

    // Keying the remembered lambda on these inputs gives drawWithCache the same instance while
    // they are unchanged. The paths are then rebuilt only when an input or the size changes.
    val drawBottomBar: CacheDrawScope.() -> DrawResult = remember(radiusPx, progressFraction, borderColor, strokePx, trackColor) {
        {
            // The dimensions are built inside the cache block because the drawing size is known
            // only there.
            val dims = BorderPathDimensions(
                width = size.width,
                height = size.height,
                borderRadius = radiusPx
            )

            val leftPath = getLeftPath(dims, progressFraction)
            val rightPath = getRightPath(dims, progressFraction)

            val roundRectStroke = Stroke(width = strokePx)
            // Round caps give the growing track ends a rounded tip. The full border uses the
            // default cap.
            val trackStroke = Stroke(width = strokePx, cap = StrokeCap.Round)

            // Order matters. Content is drawn first, then the full border in the status color,
            // then the track paths over it. Only the part of the border not yet covered keeps the
            // status color.
            onDrawWithContent {
                drawContent()

                drawRoundRect(
                    color = borderColor,
                    cornerRadius = CornerRadius(radiusPx),
                    style = roundRectStroke
                )

                drawPath(path = leftPath, color = trackColor, style = trackStroke)
                drawPath(path = rightPath, color = trackColor, style = trackStroke)
            }
        }
    }

    Surface(
        modifier = modifier.drawWithCache(drawBottomBar),
        shape = shape,
        color = backgroundColor
    ) {
        content()
    }
}

/**
 * Builds the left half of the track in five stages: top run, top-left arc, left side, bottom-left
 * arc and bottom run toward the centre. Each stage is appended whole once currentProgress reaches
 * its cumulative length. Otherwise the stage is drawn partly and the path returns, so later stages
 * are never reached.
 */
private fun getLeftPath(dims: BorderPathDimensions, progress: Float): Path {
    val currentProgress = dims.totalLength * progress
    val path = Path()
    path.moveTo(dims.centerX, 0f)

    if (currentProgress >= dims.segmentShortLength) {
        path.lineTo(dims.borderRadius, 0f)
    } else {
        path.lineTo(dims.centerX - currentProgress, 0f)
        return path
    }

    if (currentProgress >= dims.segmentShortLength + dims.arcLength) {
        // The arc runs on the top-left corner oval from 270 degrees (its top point) with a -90
        // sweep, ending at 180 (its left point). forceMoveTo false joins it to the line before.
        path.arcTo(Rect(0f, 0f, dims.cornerDiameter, dims.cornerDiameter), 270f, -90f, false)
    } else {
        // Example: halfway through the arc length, subProgress is 0.5 and the sweep is -45
        // degrees, stopping midway round the corner.
        val subProgress = (currentProgress - dims.segmentShortLength) / dims.arcLength
        path.arcTo(Rect(0f, 0f, dims.cornerDiameter, dims.cornerDiameter), 270f, subProgress * -90f, false)
        return path
    }

    if (currentProgress >= dims.segmentShortLength + dims.arcLength + dims.segmentLongLength) {
        path.lineTo(0f, dims.height - dims.borderRadius)
    } else {
        // y counts from borderRadius, where the straight side begins below the corner arc.
        path.lineTo(0f, currentProgress - (dims.segmentShortLength + dims.arcLength) + dims.borderRadius)
        return path
    }

    if (currentProgress >= dims.segmentShortLength + dims.arcLength + dims.segmentLongLength + dims.arcLength) {
        // The bottom-left corner sweeps from 180 (left point) to 90 (bottom point).
        path.arcTo(
            Rect(0f, dims.height - dims.cornerDiameter, dims.cornerDiameter, dims.height),
            180f, -90f, false
        )
    } else {
        val subProgress = (currentProgress - (dims.segmentShortLength + dims.arcLength + dims.segmentLongLength)) / dims.arcLength
        path.arcTo(
            Rect(0f, dims.height - dims.cornerDiameter, dims.cornerDiameter, dims.height),
            180f, subProgress * -90f, false
        )
        return path
    }

    // Progress left over after both arcs and the side moves along the bottom edge from x =
    // borderRadius. It is measured against segmentShortLength, and once it reaches that length the
    // path stops at centerX.
    val progressAfterFull = currentProgress - (dims.segmentShortLength + dims.arcLength + dims.segmentLongLength + dims.arcLength)
    if (progressAfterFull >= dims.segmentShortLength) {
        path.lineTo(dims.centerX, dims.height)
    } else {
        path.lineTo(dims.borderRadius + progressAfterFull, dims.height)
    }

    return path
}

/**
 * Mirrors getLeftPath on the right side. Positive sweeps turn the corners from the top point to
 * the right point and from the right point to the bottom point.
 */
private fun getRightPath(dims: BorderPathDimensions, progress: Float): Path {
    val currentProgress = dims.totalLength * progress
    val path = Path()
    path.moveTo(dims.centerX, 0f)

    if (currentProgress >= dims.segmentShortLength) {
        path.lineTo(dims.width - dims.borderRadius, 0f)
    } else {
        path.lineTo(dims.centerX + currentProgress, 0f)
        return path
    }

    if (currentProgress >= dims.segmentShortLength + dims.arcLength) {
        path.arcTo(Rect(dims.width - dims.cornerDiameter, 0f, dims.width, dims.cornerDiameter), 270f, 90f, false)
    } else {
        val subProgress = (currentProgress - dims.segmentShortLength) / dims.arcLength
        path.arcTo(Rect(dims.width - dims.cornerDiameter, 0f, dims.width, dims.cornerDiameter), 270f, subProgress * 90f, false)
        return path
    }

    if (currentProgress >= dims.segmentShortLength + dims.arcLength + dims.segmentLongLength) {
        path.lineTo(dims.width, dims.height - dims.borderRadius)
    } else {
        path.lineTo(dims.width, currentProgress - (dims.segmentShortLength + dims.arcLength) + dims.borderRadius)
        return path
    }

    if (currentProgress >= dims.segmentShortLength + dims.arcLength + dims.segmentLongLength + dims.arcLength) {
        path.arcTo(
            Rect(dims.width - dims.cornerDiameter, dims.height - dims.cornerDiameter, dims.width, dims.height),
            0f, 90f, false
        )
    } else {
        val subProgress = (currentProgress - (dims.segmentShortLength + dims.arcLength + dims.segmentLongLength)) / dims.arcLength
        path.arcTo(
            Rect(dims.width - dims.cornerDiameter, dims.height - dims.cornerDiameter, dims.width, dims.height),
            0f, subProgress * 90f, false
        )
        return path
    }

    val progressAfterFull = currentProgress - (dims.segmentShortLength + dims.arcLength + dims.segmentLongLength + dims.arcLength)
    if (progressAfterFull >= dims.segmentShortLength) {
        path.lineTo(dims.centerX, dims.height)
    } else {
        // The bottom run moves leftward from width - borderRadius toward centerX.
        path.lineTo(dims.width - dims.borderRadius - progressAfterFull, dims.height)
    }

    return path
}

/**
 * Puts the painter on a rounded surface filled with color, padded by spacing_2. The image fills
 * the width and scales to it.
 */
@Composable
private fun QrImage(
    painter: Painter?,
    modifier: Modifier,
    color: Color = Color.White
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.border_radius_3)),
        color = color,
    ) {
        Box(
            modifier = Modifier.padding(
                dimensionResource(id = R.dimen.spacing_2)
            ), contentAlignment = Alignment.Center
        ) {
            // When the painter is null, only the colored background shows.
            painter?.let { painter ->
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth
                )
            }
        }
    }
}

/**
 * Renders the card with a null bitmap and equal progress values of 0. The value snaps, the border
 * stays in the positive color, and inspection mode supplies the drawable for the visible QR.
 */
@Composable
private fun QrOfflineCardPreview() {
    SatisTheme {
        QrOfflineCard(
            bitmap = null,
            qrVisible = true,
            qrLoading = false,
            progress = 0f,
            targetProgress = 0f
        )
    }
}
