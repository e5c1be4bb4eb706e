/*
 * Renders a rounded card banner with a styled title on the left and a running countdown on the
 * right, and calls onFinish when the countdown ends. The public function forwards to a private
 * implementation. That implementation picks a clickable or a plain Surface depending on whether
 * onClick is given, and both paths draw the same padded row content. The caller owns the
 * CountdownState, so the remaining time is held outside the banner. The preview builds its state
 * with rememberCountdownState.
 */
package com.ralvivel.consumer.composables.banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.composables.countdown.CountdownColorDefaults
import com.ralvivel.consumer.composables.countdown.Countdown
import com.ralvivel.consumer.composables.countdown.CountdownState
import com.ralvivel.consumer.composables.countdown.rememberCountdownState
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun InviteBottomSheetCountDownBanner(
    modifier: Modifier = Modifier,
    title: AnnotatedString,
    countdownState: CountdownState,
    onFinish: () -> Unit,
    onClick: (() -> Unit)? = null,
) {
    // The implementation takes the same parameters, so leaving onClick null gives a card with no
    // click handling at all.
    InviteBottomSheetCountDownBannerImpl(
        title = title,
        onFinish = onFinish,
        countdownState = countdownState,
        modifier = modifier,
        onClick = onClick,
    )
}

@Composable
private fun InviteBottomSheetCountDownBannerImpl(
    modifier: Modifier = Modifier,
    title: AnnotatedString,
    countdownState: CountdownState,
    onFinish: () -> Unit,
    onClick: (() -> Unit)? = null,
) {
    // Two Surface overloads are used because the clickable one needs a non-null onClick; passing
    // an empty lambda instead would still make the card respond to taps with a ripple.
    if (onClick == null) {
        Surface(
            color = colorResource(id = R.color.bg_card_secondary),
            modifier = modifier,
            shape = RoundedCornerShape(dimensionResource(id = R.dimen.border_radius_2)),
        ) {
            InviteBottomSheetCountDownContent(
                title = title,
                onFinish = onFinish,
                countdownState = countdownState,
                modifier = Modifier.padding(
                    horizontal = dimensionResource(id = R.dimen.spacing_3),
                    vertical = dimensionResource(id = R.dimen.spacing_2),
                ),
            )
        }
    } else {
        // Apart from onClick, this branch must stay in step with the one above: same color, shape
        // and content padding.
        Surface(
            onClick = onClick,
            color = colorResource(id = R.color.bg_card_secondary),
            modifier = modifier,
            shape = RoundedCornerShape(dimensionResource(id = R.dimen.border_radius_2)),
        ) {
            InviteBottomSheetCountDownContent(
                title = title,
                onFinish = onFinish,
                countdownState = countdownState,
                modifier = Modifier.padding(
                    horizontal = dimensionResource(id = R.dimen.spacing_3),
                    vertical = dimensionResource(id = R.dimen.spacing_2),
                ),
            )
        }
    }
}

@Composable
private fun InviteBottomSheetCountDownContent(
    title: AnnotatedString,
    countdownState: CountdownState,
    onFinish: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title all the width left after the countdown is measured, so a long
        // title wraps instead of pushing the countdown off the row.
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                style = SatisTheme.typography.labelLarge.copy(
                    color = colorResource(id = R.color.txt_action_secondary),
                    fontWeight = FontWeight.SemiBold
                ),
                onTextLayout = { },
            )
        }
        // The countdown keeps its own width at the end of the row, and onFinish is passed through
        // unchanged, so the banner adds no logic of its own when time runs out.
        Countdown(
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.spacing_4),
                end = dimensionResource(R.dimen.spacing_2)
            ),
            state = countdownState,
            colors = CountdownColorDefaults.secondary(),
            onFinish = onFinish,
        )
    }
}

@Composable
@Preview
private fun CountdownBannerPreview() = SatisTheme {
    InviteBottomSheetCountDownBanner(
        title = AnnotatedString(text = "Resend in", spanStyles = emptyList()),
        countdownState = rememberCountdownState(System.currentTimeMillis() + 180 * 1_000L),
        onFinish = { },
    )
}
