/*
 * Renders the countdown in light and dark themes with the secondary palette.
 */
package com.ralvivel.consumer.composables.countdown

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import java.time.ZonedDateTime

@PreviewLightDark
@Composable
private fun CountdownPreview() {
    // The end time is computed from the current clock, so each render starts about 2 days, 8
    // hours, 59 minutes and 42 seconds before the deadline.
    val endInstant = ZonedDateTime.now()
        .plusDays(2)
        .plusHours(8)
        .plusMinutes(59)
        .plusSeconds(42)
        .toInstant()
    // The deadline is passed to rememberCountdownState as epoch milliseconds.
    Countdown(
        modifier = Modifier.padding(16.dp),
        colors = CountdownColorDefaults.secondary(),
        state = rememberCountdownState(endInstant.toEpochMilli()),
        onFinish = {},
    )
}
