/*
 * Renders a live countdown toward an epoch-millisecond target as two-digit tiles, each with a
 * small label underneath and colons between them. Countdown runs a coroutine that, once a second,
 * splits the time left into days, hours, minutes and seconds. It stores that split in Compose
 * state, which recomposes the ConstraintLayout row. When RemainingTime reports finished, the loop
 * ends and onFinish runs. CountdownDigits, DurationText and ColonText are the pieces that layout
 * places, all coloured from one CountdownColors, while rememberCountdownState supplies the
 * CountdownState whose targetTime keys the ticking effect.
 */
package com.ralvivel.consumer.composables.countdown

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

/**
 * Shows either a days group or a seconds group, never both. Days appear only while more than one
 * whole day is left, and seconds appear in every other case, so exactly one of the two is
 * composed.
 */
@Composable
fun Countdown(
    modifier: Modifier = Modifier,
    colors: CountdownColors = CountdownColorDefaults.primary(),
    state: CountdownState,
    onFinish: () -> Unit,
) {

    // Holds the latest split of the time left. Each write from the effect below triggers
    // recomposition of the layout.
    var remainingTime by remember { mutableStateOf(RemainingTime()) }

    // Keyed on targetTime, so a new target cancels the running loop and starts a fresh one with
    // the new value.
    LaunchedEffect(state.targetTime) {
        do {
            // Recomputed from the wall clock on every tick rather than decremented, so a late tick
            // does not make the displayed time drift.
            val diff = state.targetTime - System.currentTimeMillis()
            remainingTime = if (diff > 0) {

                // Worked example: diff = 11,723,000 ms (3 h 15 min 23 s) gives days 0 and daysInMs
                // 11,723,000, then hours 3, hoursInMs 923,000, minutes 15, minutesInMs 23,000 and
                // seconds 23. Taking diff modulo each smaller unit matches chaining the
                // remainders, because every unit divides the one above it.
                val days = diff / 1.days.inWholeMilliseconds
                val daysInMs = diff % 1.days.inWholeMilliseconds

                val hours = daysInMs / 1.hours.inWholeMilliseconds
                val hoursInMs = diff % 1.hours.inWholeMilliseconds

                val minutes = hoursInMs / 1.minutes.inWholeMilliseconds
                val minutesInMs = diff % 1.minutes.inWholeMilliseconds

                val seconds = minutesInMs / 1.seconds.inWholeMilliseconds
                RemainingTime(
                    days = days,
                    hours = hours,
                    minutes = minutes,
                    seconds = seconds,
                )
            } else {
                // A zero or negative diff, meaning the target is reached or passed, yields the
                // default RemainingTime.
                RemainingTime()
            }

            // The value is set before the wait and finish is checked after it. So the first
            // display appears at once, but onFinish runs no sooner than one second after the
            // effect starts, even for a past target.
            delay(1000L)
        } while (!remainingTime.isFinished())
        // Called inside the effect's coroutine, so it is skipped if targetTime changes or
        // Countdown leaves composition while the loop is still waiting.
        onFinish()
    }

    ConstraintLayout(modifier = modifier) {

        // The days and seconds references are only attached to composables when their groups are
        // composed.
        val (
            daysDigits, daysLabel, daysColon,
            hoursDigits, hoursLabel, hoursColon,
            minutesDigits, minutesLabel, minutesColon,
            secondsDigits, secondsLabel,
        ) = createRefs()

        val days = remainingTime.days
        // Compares whole days, so a value of exactly 1 falls through to the hours, minutes and
        // seconds form.
        if (days > 1) {
            CountdownDigits(
                colors = colors,
                value = days.toInt(),
                modifier = Modifier.constrainAs(daysDigits) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
            )
            DurationText(
                colors = colors,
                label = stringResource(R.string.generic_key_days),
                modifier = Modifier
                    .constrainAs(daysLabel) {
                        top.linkTo(daysDigits.bottom)
                        start.linkTo(daysDigits.start)
                        end.linkTo(daysDigits.end)
                    }
                    .maestroTag("generic_key_days"),
            )
            ColonText(
                colors = colors,
                modifier = Modifier.constrainAs(daysColon) {
                    top.linkTo(daysDigits.top)
                    start.linkTo(daysDigits.end)
                },
            )
        }

        // Shows visibleHours rather than hours. Its start is chained after the days colon, so with
        // days present the row reads days:hours:minutes.
        CountdownDigits(
            colors = colors,
            value = remainingTime.visibleHours.toInt(),
            modifier = Modifier.constrainAs(hoursDigits) {
                top.linkTo(parent.top)
                start.linkTo(daysColon.end)
            },
        )
        DurationText(
            colors = colors,
            label = stringResource(R.string.generic_key_hours),
            modifier = Modifier
                .constrainAs(hoursLabel) {
                    top.linkTo(hoursDigits.bottom)
                    start.linkTo(hoursDigits.start)
                    end.linkTo(hoursDigits.end)
                }
                .maestroTag("generic_key_hours"),
        )
        ColonText(
            colors = colors,
            modifier = Modifier.constrainAs(hoursColon) {
                top.linkTo(hoursDigits.top)
                start.linkTo(hoursDigits.end)
            },
        )
        CountdownDigits(
            colors = colors,
            value = remainingTime.minutes.toInt(),
            modifier = Modifier.constrainAs(minutesDigits) {
                top.linkTo(parent.top)
                start.linkTo(hoursColon.end)
            },
        )
        DurationText(
            colors = colors,
            label = stringResource(R.string.generic_key_minutes),
            modifier = Modifier
                .constrainAs(minutesLabel) {
                    top.linkTo(minutesDigits.bottom)
                    start.linkTo(minutesDigits.start)
                    end.linkTo(minutesDigits.end)
                }
                .maestroTag("generic_key_minutes"),
        )

        // The exact complement of the days check above. It adds the minutes colon and the seconds
        // group, whose end is tied to the parent end.
        if (remainingTime.days <= 1) {
            ColonText(
                colors = colors,
                modifier = Modifier.constrainAs(minutesColon) {
                    top.linkTo(minutesDigits.top)
                    start.linkTo(minutesDigits.end)
                },
            )
            CountdownDigits(
                colors = colors,
                value = remainingTime.seconds.toInt(),
                modifier = Modifier.constrainAs(secondsDigits) {
                    top.linkTo(parent.top)
                    start.linkTo(minutesColon.end)
                    end.linkTo(parent.end)
                },
            )
            DurationText(
                colors = colors,
                label = stringResource(R.string.generic_key_seconds),
                modifier = Modifier
                    .constrainAs(secondsLabel) {
                        top.linkTo(secondsDigits.bottom)
                        start.linkTo(secondsDigits.start)
                        end.linkTo(secondsDigits.end)
                    }
                    .maestroTag("generic_key_seconds"),
            )
        }
    }
}

@Composable
internal fun CountdownDigits(colors: CountdownColors, value: Int, modifier: Modifier = Modifier) {

    // Keeps the last two characters and left-pads them, so 7 becomes "07" and 123 becomes "23".
    // The string has length two afterwards.
    val digits = value.toString().takeLast(2).padStart(2, '0')
    val firstDigit = digits.getOrElse(0) { '0' }
    val secondDigit = digits.getOrElse(1) { '0' }

    // Perform some math to draw the line halfway between the first digit and the second one
    val density = LocalDensity.current
    val lineWidth = 1.dp

    val lineWidthPxl = with(density) { lineWidth.toPx() }
    val borderRadius = dimensionResource(R.dimen.border_radius_0_5)
    // The drawn background's corner radius is the tile radius plus the 1 dp line, converted to
    // pixels.
    val borderRadiusPxl = with(density) { (borderRadius + lineWidth).toPx() }

    Row(
        modifier = modifier.drawBehind {
            val canvasSize = with(density) {
                // Extends the background one line width below the row, so a thin strip of it shows
                // under the tiles.
                size.copy(height = size.height + lineWidthPxl)
            }

            // Draw the background behind the digits
            drawRoundRect(
                color = Color(0x64290402),
                cornerRadius = CornerRadius(borderRadiusPxl),
                size = canvasSize,
            )
        },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The left tile is rounded only on its start corners. Its 16×24 dp minimum size keeps
        // narrow digits from shrinking it.
        Surface(
            modifier = Modifier.defaultMinSize(minWidth = 16.dp, minHeight = 24.dp),
            shape = RoundedCornerShape(
                topStart = borderRadius,
                topEnd = 0.dp,
                bottomStart = borderRadius,
                bottomEnd = 0.dp,
            ),
            color = colors.digitSurfaceColor,
        ) {
            Box(contentAlignment = Alignment.Center) {
                Text(
                    text = firstDigit.toString(),
                    style = SatisTheme.typography.labelLarge.copy(
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold,
                        color = colors.digitTextColor,
                    ),
                )
            }
        }
        // This 1 dp gap lets the background drawn behind the row show between the two tiles as the
        // dividing line.
        Spacer(modifier = Modifier.width(1.dp))
        // The right tile mirrors the left one, rounded only on its end corners, so the pair reads
        // as one rounded block.
        Surface(
            modifier = Modifier.defaultMinSize(minWidth = 16.dp, minHeight = 24.dp),
            shape = RoundedCornerShape(
                topEnd = borderRadius,
                bottomEnd = borderRadius,
                topStart = 0.dp,
                bottomStart = 0.dp,
            ),
            color = colors.digitSurfaceColor,
        ) {
            Box(contentAlignment = Alignment.Center) {
                Text(
                    text = secondDigit.toString(),
                    style = SatisTheme.typography.labelLarge.copy(
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold,
                        color = colors.digitTextColor,
                    ),
                )
            }
        }
    }
}

@Composable
internal fun DurationText(colors: CountdownColors, label: String, modifier: Modifier = Modifier) {

    // Kept to one unwrapped line with an ellipsis, so a long label cannot grow taller. Countdown
    // centres it under its digits by linking both start and end to them.
    Text(
        text = label,
        modifier = modifier.padding(top = dimensionResource(R.dimen.spacing_0_5)),
        style = SatisTheme.typography.labelSmall.copy(
            fontSize = 7.sp,
            color = colors.labelTextColor,
        ),
        softWrap = false,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        textAlign = TextAlign.Center,
    )
}

@Composable
internal fun ColonText(colors: CountdownColors, modifier: Modifier = Modifier) {

    // Has equal start and end spacing between groups, and 1 dp of bottom padding nudges the colon
    // up against the top-aligned digits.
    Text(
        text = ":",
        modifier = modifier.padding(
            start = dimensionResource(R.dimen.spacing_0_5),
            end = dimensionResource(R.dimen.spacing_0_5),
            bottom = 1.dp,
        ),
        style = SatisTheme.typography.labelLarge.copy(
            fontWeight = FontWeight.SemiBold,
            color = colors.colonTextColor,
        ),
    )
}

/**
 * Keyed on targetTime, so recomposition reuses the same CountdownState until the target itself
 * changes.
 */
@Composable
fun rememberCountdownState(targetTime: Long) = remember(targetTime) { CountdownState(targetTime) }

@Composable
@Preview
private fun CountdownPreview() {
    SatisTheme {
        // The target lies 3 h 15 min 23 s ahead, so days is 0 and the preview shows the hours,
        // minutes and seconds form.
        Countdown(
            state = rememberCountdownState(
                System.currentTimeMillis() + 3 * 3_600_000L + 15 * 60_000L + 23 * 1_000L,
            ),
            onFinish = {},
        )
    }
}
