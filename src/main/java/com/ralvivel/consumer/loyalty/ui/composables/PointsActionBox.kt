/*
 * Shows two clickable loyalty cards, one to earn points and one to use them, built on a shared
 * private box that draws an image over a label inside a card. A remembered flag decides whether
 * that content is drawn as skeleton placeholders. An effect keyed on isLoading keeps the flag set
 * for at least one second before it follows isLoading, and the card ignores taps while the flag is
 * set.
 */
package com.ralvivel.consumer.loyalty.ui.composables

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.composables.card.SatisCard
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.skeleton.SkeletonContainer
import com.ralvivel.consumer.composables.skeleton.skeletonable
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import kotlinx.coroutines.delay

/**
 * Lays out the card and controls when the skeleton flag changes; the public boxes only supply the
 * image, text and test tag.
 */
@Composable
private fun PointsActionBox(
    @DrawableRes imageRes: Int,
    @StringRes textRes: Int,
    maestroTag: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    isLoading: Boolean = false,
) {
    val minimumLoadingMillis = 1_000L

    // showSkeleton determina se mostrare lo skeleton o il contenuto reale.
    var showSkeleton by remember { mutableStateOf(true) }

    // Questo LaunchedEffect viene attivato quando isLoading cambia.
    // Lo skeleton resta visibile almeno per minimumLoadingMillis prima di scomparire.
    LaunchedEffect(isLoading) {
        // The flag starts true, so the first composition always runs the one-second wait, even
        // when isLoading is false. If the flag is already false and isLoading stays false, nothing
        // happens.
        if (showSkeleton || isLoading) {
            showSkeleton = true
            delay(minimumLoadingMillis)
            // Uses the isLoading value captured when this effect launched. A new isLoading value
            // restarts the effect and cancels the pending delay, so the second is counted from the
            // last change. Example: true at 0 ms and false at 300 ms means the skeleton hides at
            // about 1300 ms.
            showSkeleton = isLoading
        }
    }

    // The card is disabled while the skeleton shows, so onClick cannot fire on placeholder
    // content.
    SatisCard(
        modifier = modifier,
        enabled = !showSkeleton,
        onClick = onClick,
    ) {
        // The same content is composed in both states; the skeletonable modifiers mark which parts
        // become placeholders.
        SkeletonContainer(showSkeleton) {
            PointsActionBoxContent(
                imageRes = imageRes,
                textRes = textRes,
                maestroTag = maestroTag,
            )
        }
    }
}

/** The box's image over its label; both turn into skeleton blocks while loading. */
@Composable
private fun PointsActionBoxContent(
    @DrawableRes imageRes: Int,
    @StringRes textRes: Int,
    maestroTag: String,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.spacing_4)),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_2)),
    ) {
        Image(
            painter = painterResource(imageRes),
            contentDescription = null,
            modifier = Modifier.skeletonable(),
        )
        // The test tag goes on the label only, not on the image or the card.
        Text(
            text = stringResource(textRes),
            style = SatisTheme.typography.mosaicoTitleXxs,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .skeletonable()
                .maestroTag(maestroTag),
        )
    }
}

@Composable
fun EarnPointsBox(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    isLoading: Boolean = false,
) {
    PointsActionBox(
        imageRes = R.drawable.ic_earn_points,
        textRes = R.string.loyalty_redesign_earn_points,
        maestroTag = "loyalty_redesign_earn_points",
        modifier = modifier,
        onClick = onClick,
        isLoading = isLoading,
    )
}

@Composable
fun UsePointsBox(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    isLoading: Boolean = false,
) {
    PointsActionBox(
        imageRes = R.drawable.ic_use_points,
        textRes = R.string.loyalty_redesign_use_points,
        maestroTag = "loyalty_redesign_use_points",
        modifier = modifier,
        onClick = onClick,
        isLoading = isLoading,
    )
}

@Preview
@Composable
private fun EarnPointsBoxPreview() {
    SatisTheme {
        // Uses the default arguments, so the preview is built with isLoading false and a no-op
        // click.
        EarnPointsBox()
    }
}
