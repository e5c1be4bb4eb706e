/*
 * Renders a rounded, highlighted banner with a title and message on the left and a countdown on
 * the right. The public CountdownBanner forwards every argument to a private implementation. That
 * implementation picks a clickable or plain Surface depending on whether onClick is given, then
 * draws the same content inside either one. The content keeps the title's measured line count in
 * remembered state and drops the message once the title wraps. The countdown state and onFinish
 * callback pass unchanged to Countdown, which decides when the callback fires.
 */
package com.ralvivel.consumer.composables.banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.AnnotatedString
import com.ralvivel.consumer.composables.countdown.Countdown
import com.ralvivel.consumer.composables.countdown.CountdownState
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Public entry point: passes each argument through unchanged, so the private implementation's
 * defaults never take effect here.
 */
@Composable
fun CountdownBanner(
    modifier: Modifier = Modifier,
    title: AnnotatedString,
    message: String,
    countdownState: CountdownState,
    onFinish: () -> Unit,
    onClick: (() -> Unit)? = null,
) {
    CountdownBannerImpl(
        modifier = modifier,
        title = title,
        message = message,
        countdownState = countdownState,
        onFinish = onFinish,
        onClick = onClick,
    )
}

@Composable
private fun CountdownBannerImpl(
    modifier: Modifier = Modifier,
    title: AnnotatedString,
    message: String,
    countdownState: CountdownState,
    onFinish: () -> Unit,
    onClick: (() -> Unit)? = null,
) {
    // A null onClick selects the Surface overload without click handling, so a non-interactive
    // banner gets no click semantics or ripple; both branches otherwise share shape, color and
    // padded content.
    if (onClick == null) {
        Surface(
            modifier = modifier,
            shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_2)),
            color = colorResource(R.color.bg_card_highlighted),
        ) {
            CountdownBannerContent(
                title = title,
                message = message,
                state = countdownState,
                onFinish = onFinish,
                modifier = Modifier.padding(
                    horizontal = dimensionResource(R.dimen.spacing_3),
                    vertical = dimensionResource(R.dimen.spacing_2),
                ),
            )
        }
    } else {
        Surface(
            onClick = onClick,
            modifier = modifier,
            shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_2)),
            color = colorResource(R.color.bg_card_highlighted),
        ) {
            CountdownBannerContent(
                title = title,
                message = message,
                state = countdownState,
                onFinish = onFinish,
                modifier = Modifier.padding(
                    horizontal = dimensionResource(R.dimen.spacing_3),
                    vertical = dimensionResource(R.dimen.spacing_2),
                ),
            )
        }
    }
}

@Composable
private fun CountdownBannerContent(
    title: AnnotatedString,
    message: String,
    state: CountdownState,
    onFinish: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Starting at 0 means the message is shown on first composition. Once the title is laid out,
    // its line count is written here, which triggers recomposition. For example, a title that
    // wraps to 2 lines sets this to 2 and the message is removed.
    var titleLines by remember { mutableIntStateOf(0) }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                onTextLayout = { titleLines = it.lineCount },
                style = SatisTheme.typography.labelLarge.copy(color = colorResource(R.color.txt_action_primary)),
            )
            // The message is shown only while the title fits on a single line
            if (titleLines <= 1) {
                Spacer(Modifier.height(dimensionResource(R.dimen.spacing_0_25)))

                Text(
                    text = message,
                    style = SatisTheme.typography.labelMedium.copy(color = colorResource(R.color.txt_action_primary)),
                )
            }
        }
        // Start padding separates the countdown from the text column, and SpaceBetween keeps it
        // pinned to the trailing edge.
        Countdown(
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.spacing_4),
                end = dimensionResource(R.dimen.spacing_2),
            ),
            state = state,
            onFinish = onFinish,
        )
    }
}

@Composable
private fun CountdownBannerPreview() {
    SatisTheme {
    }
}
