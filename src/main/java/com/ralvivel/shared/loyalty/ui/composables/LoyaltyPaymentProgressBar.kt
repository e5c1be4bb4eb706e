/*
 * Draws a loyalty points progress bar on a fixed-size Canvas. The bar is painted in layers, and
 * each later layer covers the earlier ones: the empty track, then the next-level badge at the
 * right end, then the optional secondary progress, then the primary progress with its icon cap.
 * Both progress values are clamped to the same boundary fractions, so a cap centred on the
 * progress point stays inside the bar. drawLineWithImage does the filled segment and cap for each
 * layer, and it reads the canvas size from the DrawScope it is called on.
 */
package com.ralvivel.shared.loyalty.ui.composables

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.composables.progress.drawLinearIndicator
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.loyalty.api.models.LoyaltyLevelType
import com.ralvivel.shared.loyalty.ui.config.initialLevelConfig
import com.ralvivel.shared.loyalty.ui.config.LoyaltyIconConfig

import kotlin.math.max
import kotlin.math.min

/**
 * Renders primary progress with the current level's icon colours and the next level's badge; both
 * configs default to the initial level when not supplied.
 */
@Composable
fun LoyaltyPaymentProgressBar(
    modifier: Modifier = Modifier,
    progress: Float,
    secondaryProgress: Float? = null,
    strokeCap: StrokeCap = StrokeCap.Round,
    config: LoyaltyIconConfig = initialLevelConfig(),
    nextConfig: LoyaltyIconConfig = initialLevelConfig()
) {
    // Converted to pixels below; it is used as the gap between the cap icon and the bar edges and
    // as the right inset of the badge.
    val horizontalPadding = dimensionResource(id = R.dimen.spacing_0_5)
    val horizontalPaddingPx = with(LocalDensity.current) { horizontalPadding.toPx() }

    val backgroundColor = colorResource(id = R.color.bg_app_default)

    val primaryColor = colorResource(id = R.color.points_color_elements_primary)
    val secondaryColor = colorResource(id = R.color.points_color_elements_secondary)
    val completePrimaryPainter = painterResource(id = R.drawable.ic_loyalty_thunder_20)
    val circlePrimaryColor = config.iconColor
    val circlePrimaryColorBg = config.iconColorBackground

    val circleSecondaryPainter = painterResource(id = R.drawable.ic_loyalty_thunder_20)
    val circleSecondaryColor = colorResource(id = R.color.icn_over_fixed_light)
    val circleSecondaryColorBg = colorResource(id = R.color.sage_400)

    val nextIcon = nextConfig.icon
    val circleNextColor = nextConfig.iconColor
    val outerCircleBackgroundColor = nextConfig.iconOuterCircleBackgroundColor
    val innerCircleBackgroundColor = nextConfig.iconInnerCircleBackgroundColor

    // An initial-level config shrinks the badge icon from 20dp to 12dp.
    val isInitial = config.loyaltyLevelType == LoyaltyLevelType.INITIAL

    Canvas(
        modifier = modifier
            .semantics(mergeDescendants = true) {
                // Accessibility reports the raw progress clamped to 0..1, not the visually clamped
                // value used for drawing.
                progressBarRangeInfo =
                    ProgressBarRangeInfo(
                        current = progress.coerceIn(0f, 1f),
                        range = 0f..1f
                    )
            }
            .size(240.dp, dimensionResource(id = R.dimen.spacing_6))

    ) {
        val w = size.width
        val h = size.height

        // Aspect ratio of the cap icon, falling back to a square
        val ratio = if (completePrimaryPainter.intrinsicSize.height > 0f) {
            // If the painter has no positive intrinsic height, the cap is treated as square.
            completePrimaryPainter.intrinsicSize.width / completePrimaryPainter.intrinsicSize.height
        } else {
            1f
        }
        // The cap is one padding shorter than the bar and keeps the icon's aspect ratio.
        val circleHeight = h - horizontalPaddingPx
        // For example, h = 72px, padding = 6px and a square icon give a 66 by 66 cap.
        val circleSize = Size(ratio * circleHeight, circleHeight)
        // Keeps the progress cap fully inside the bar
        val minBoundary = if (circleSize.width > 0) {
            (circleSize.width + horizontalPaddingPx) / w / 2
        } else {
            0f
        }
        val maxBoundary = (1f - minBoundary)

        // The min and max calls keep coerceIn from throwing when a very narrow bar makes
        // minBoundary exceed 0.5; with 0.05 and 0.95, a progress of 0.01 draws at 0.05.
        val p = progress.coerceIn(min(minBoundary, maxBoundary), max(minBoundary, maxBoundary))

        if (p <= 1f) {
            // The track covers only the part after the progress point, so the primary segment
            // drawn later starts from 0.
            drawLinearIndicator(
                startFraction = p,
                endFraction = 1f,
                color = backgroundColor,
                strokeWidth = h,
                strokeCap = strokeCap
            )
            drawContext.canvas

            // Next level badge at the end of the bar
            val smallerCircleDiamDp = 10.dp
            val circleDiamDp = 9.dp
            val smallerCircleDiamPx = smallerCircleDiamDp.toPx()
            val circleDiamPx = circleDiamDp.toPx()
            // Unlike the circles, the icon size is fixed in dp rather than derived from the bar
            // height.
            val imageDiamPx = (if (isInitial) 12f else 20f).dp.toPx()
            val imageSize = Size(imageDiamPx, imageDiamPx)
            // The badge circles have a 10dp radius and are centred 10dp into this translation, so
            // the outer circle ends one padding before the right edge; it is also shifted 2dp
            // down.
            val centerX = (w - (smallerCircleDiamPx * 2) - horizontalPaddingPx)
            val centerY = 2.dp.toPx()
            translate(
                centerX, centerY
            ) {
                drawCircle(
                    color = outerCircleBackgroundColor,
                    radius = smallerCircleDiamPx,
                    center = Offset(smallerCircleDiamPx, smallerCircleDiamPx)
                )
                // Drawn concentric with the outer circle, 1dp smaller, which leaves a 1dp ring of
                // the outer colour.
                drawCircle(
                    color = innerCircleBackgroundColor,
                    radius = circleDiamPx,
                    center = Offset(smallerCircleDiamPx, smallerCircleDiamPx)
                )
                // Centres the icon on the circles: the offset is 10dp minus half the icon size, so
                // 0 for 20dp and 4dp for 12dp.
                translate(
                    smallerCircleDiamPx - imageSize.height / 2f,
                    smallerCircleDiamPx - imageSize.height / 2f
                ) {
                    with(nextIcon) {
                        draw(
                            size = imageSize,
                            alpha = 1f,
                            colorFilter = ColorFilter.tint(circleNextColor)
                        )
                    }
                }
            }
        }

        // Drawn before the primary line so the primary segment and cap stay on top where they
        // overlap.
        secondaryProgress?.let { sp ->
            drawLineWithImage(
                progress = sp.coerceIn(min(minBoundary, maxBoundary), max(minBoundary, maxBoundary)),
                progressColor = secondaryColor,
                strokeWidth = h,
                strokeCap = strokeCap,
                iconColor = circleSecondaryColor,
                capSize = circleSize,
                circleColor = circleSecondaryColorBg,
                icon = circleSecondaryPainter
            )
        }

        // Drawn last, so the primary cap is never hidden by the badge or the secondary line.
        drawLineWithImage(
            progress = p,
            progressColor = primaryColor,
            strokeWidth = h,
            strokeCap = strokeCap,
            iconColor = circlePrimaryColor,
            capSize = circleSize,
            circleColor = circlePrimaryColorBg,
            icon = completePrimaryPainter
        )
    }
}

/**
 * Fills the bar from 0 to progress and centres a tinted circle and icon on the progress point. The
 * progress value is a fraction of the DrawScope width and is not clamped here, so callers pass an
 * already clamped value.
 */
fun DrawScope.drawLineWithImage(
    progress: Float,
    progressColor: Color,
    strokeWidth: Float,
    strokeCap: StrokeCap,
    iconColor: Color,
    capSize: Size,
    circleColor: Color,
    icon: Painter
) {
    val canvasWidth = size.width
    val canvasHeight = size.height

    val iconCenter = Offset(progress * canvasWidth, canvasHeight / 2f)

    val minDimension = min(canvasWidth, canvasHeight)
    val circleInset = minDimension * 0.1f
    // The circle radius comes from the canvas, not from capSize: it is 40% of the smaller side, so
    // 28.8px for a 72px-high bar.
    val circleRadius = (minDimension / 2f) - circleInset

    val iconOffset = Offset(
        iconCenter.x - (capSize.width / 2f),
        iconCenter.y - (capSize.height / 2f)
    )

    drawLinearIndicator(
        startFraction = 0f,
        endFraction = progress,
        color = progressColor,
        strokeWidth = strokeWidth,
        strokeCap = strokeCap
    )
    // A zero-size cap skips both the circle and the icon, leaving only the line.
    if (capSize.width > 0 && capSize.height > 0) {
        drawCircle(
            color = circleColor,
            radius = circleRadius,
            center = iconCenter
        )
        drawContext.canvas
        translate(iconOffset.x, iconOffset.y) {
            with(icon) {
                draw(
                    size = capSize,
                    alpha = 1f,
                    colorFilter = ColorFilter.tint(iconColor)
                )
            }
        }
    }
}

/**
 * Shows the bar at 30% progress with default configs and no secondary line.
 */
@PreviewLevelThemes
@Composable
private fun LoyaltyProgressBarPreview() {
    SatisTheme {
        LoyaltyPaymentProgressBar(
            progress = 0.3f,
            secondaryProgress = null,
        )
    }
}
