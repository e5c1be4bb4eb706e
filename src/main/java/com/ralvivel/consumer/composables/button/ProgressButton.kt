/*
 * A Compose button whose colored fill drains from full width to empty over a given number of
 * milliseconds, with a centered label and optional icon drawn on top. The public secondary variant
 * picks color resources and passes everything else to the private general composable. There, a
 * remembered progress value starts at 1 and a one-time effect sets it to 0. animateFloatAsState
 * turns that change into a linear tween whose value sizes the fill box. When the tween ends,
 * onAnimationFinished is called, while taps go to onClick whether or not the drain has finished.
 */
package com.ralvivel.consumer.composables.button

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Uses the secondary action colors for the fill and text, and a translucent light red for the area
 * the fill has already left.
 */
@Composable
fun SecondaryProgressButton(
    text: String,
    duration: Long,
    modifier: Modifier = Modifier,
    onAnimationFinished: (() -> Unit)? = null,
    icon: @Composable (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) {
    ProgressButton(
        text = text,
        duration = duration,
        fillColor = colorResource(R.color.bg_action_secondary),
        backgroundColor = colorResource(R.color.light_red_alpha_50),
        textColor = colorResource(R.color.txt_action_secondary),
        modifier = modifier,
        icon = icon,
        onAnimationFinished = onAnimationFinished,
        onClick = onClick,
    )
}

@Composable
private fun ProgressButton(
    text: String,
    duration: Long,
    fillColor: Color,
    backgroundColor: Color,
    textColor: Color,
    modifier: Modifier = Modifier,
    icon: @Composable (() -> Unit)? = null,
    onAnimationFinished: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) {
    // Starts at 1f so the first frame shows a full fill. animateFloatAsState begins at its first
    // target without animating, so the drain only starts when this value later changes to 0f.
    val progress = remember { mutableFloatStateOf(1f) }
    // With a duration of 5000, the fill width falls linearly by a fifth of the button each second.
    // The finished listener runs when the value reaches the 0f target.
    val animatedProgress by animateFloatAsState(
        targetValue = progress.floatValue,
        animationSpec =
            tween(
                durationMillis = duration.toInt(),
                easing = LinearEasing,
            ),
        finishedListener = { onAnimationFinished?.invoke() },
    )

    // Drain the fill from full to empty once, when first composed
    LaunchedEffect(Unit) {
        // The effect is keyed on Unit, so it runs only once. If a later recomposition passes a new
        // duration, the target does not change and the drain does not restart.
        progress.floatValue = 0f
    }

    // The Surface is always clickable. When onClick is null, a tap simply does nothing.
    Surface(
        onClick = { onClick?.invoke() },
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        color = backgroundColor,
    ) {
        // The minimum intrinsic height makes this box as tall as the Row's content, so the fill's
        // fillMaxHeight matches the padded label height instead of growing without bound.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min),
            contentAlignment = Alignment.Center,
        ) {
            // The animated value is a width fraction: at 0.5 the fill covers the left half.
            // Because it is anchored at the start edge, it shrinks toward that edge. It is
            // declared before the Row, so the label is drawn over it.
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth(animatedProgress)
                        .fillMaxHeight()
                        .background(fillColor)
                        .align(Alignment.CenterStart),
            )
            Row(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(
                            horizontal = dimensionResource(R.dimen.spacing_4),
                            vertical = dimensionResource(R.dimen.spacing_3),
                        ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The gap is added only when an icon is present, so a label on its own stays
                // exactly centered.
                if (icon != null) {
                    icon()
                    Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_2)))
                }
                Text(
                    text = text,
                    textAlign = TextAlign.Center,
                    style =
                        SatisTheme.typography.bodyMedium.copy(
                            color = textColor,
                            fontWeight = FontWeight.Medium,
                        ),
                )
            }
        }
    }
}

@Preview
@Composable
private fun ProgressButtonPreview() {
    SatisTheme {
        Column(
            modifier =
                Modifier.fillMaxSize().background(
                    color = SatisTheme.colorScheme.primary,
                    shape = RoundedCornerShape(dimensionResource(R.dimen.r_3)),
                ),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_4)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val texts = listOf("Cancel", "14,60 €")
            val durations = listOf(5000L, 100000L, 15000L)

            // Renders every pairing of the two labels and three durations, giving six 150dp
            // buttons that drain at visibly different speeds.
            texts.forEach { text ->
                durations.forEach { duration ->
                    SecondaryProgressButton(
                        text = text,
                        duration = duration,
                        modifier = Modifier.width(150.dp),
                        onAnimationFinished = {},
                    )
                }
            }
        }
    }
}
