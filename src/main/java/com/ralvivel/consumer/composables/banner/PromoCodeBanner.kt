/*
 * Draws a promo-code banner in a primary or a secondary colour palette. Both public functions
 * forward their arguments, plus a fixed palette from PromoCodeBannerDefaultColors, to one private
 * container. The container picks a clickable or plain Surface depending on whether onClick is
 * null. Both branches render the same row of gift icon, title above message, and trailing chevron,
 * and the chosen palette colours every part of it.
 */
package com.ralvivel.consumer.composables.banner

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.composables.icon.LargeGiftPresentIcon
import com.ralvivel.consumer.composables.icon.RegularChevronRightIcon
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * onClick defaults to null, which gives a banner that does not react to taps. Passing any lambda,
 * even an empty one, makes the whole Surface clickable.
 */
@Composable
fun PrimaryPromoCodeBanner(
    modifier: Modifier = Modifier,
    title: String,
    message: AnnotatedString,
    onClick: (() -> Unit)? = null,
) {
    PromoCodeBannerImplContainer(
        modifier = modifier,
        onClick = onClick,
        colors = PromoCodeBannerDefaultColors.primary,
        title = title,
        message = message,
    )
}

/**
 * Works the same as PrimaryPromoCodeBanner and differs only in the palette it passes.
 */
@Composable
fun SecondaryPromoCodeBanner(
    modifier: Modifier = Modifier,
    title: String,
    message: AnnotatedString,
    onClick: (() -> Unit)? = null,
) {
    PromoCodeBannerImplContainer(
        modifier = modifier,
        onClick = onClick,
        colors = PromoCodeBannerDefaultColors.secondary,
        title = title,
        message = message,
    )
}

/**
 * The Material3 Surface overload that takes onClick requires a non-null lambda, so the null case
 * needs the separate non-clickable Surface call.
 */
@Composable
private fun PromoCodeBannerImplContainer(
    modifier: Modifier,
    onClick: (() -> Unit)?,
    colors: PromoCodeBannerColors,
    title: String,
    message: AnnotatedString,
) {
    // Clipping the caller's modifier to this shape keeps the background, and in the clickable
    // branch the click indication, inside the rounded corners.
    val shape = RoundedCornerShape(dimensionResource(id = R.dimen.border_radius_2))
    when(onClick == null) {
        true -> {
            Surface(
                modifier = modifier
                    .clip(shape),
                color = colors.background,
            ) {
                PromoCodeBannerImpl(
                    title = title,
                    message = message,
                    colors = colors,
                )
            }
        }
        // requireNotNull below only converts the nullable type, because the when subject is not
        // smart-cast. It cannot throw, since this branch runs only when onClick is not null.
        false -> {
            Surface(
                onClick = requireNotNull(onClick),
                modifier = modifier
                    .clip(shape),
                color = colors.background,
            ) {
                PromoCodeBannerImpl(
                    title = title,
                    message = message,
                    colors = colors,
                )
            }
        }
    }
}

@Composable
private fun PromoCodeBannerImpl(
    title: String,
    message: AnnotatedString,
    colors: PromoCodeBannerColors,
) {
    // Uses the same corner radius as the container. The padding comes after clip, so it insets the
    // content and does not enlarge the clipped area.
    val shape = RoundedCornerShape(dimensionResource(id = R.dimen.border_radius_2))
    Row(
        modifier = Modifier
            .clip(shape)
            .padding(
                horizontal = dimensionResource(id = R.dimen.spacing_3),
                vertical = dimensionResource(id = R.dimen.spacing_2)
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        LargeGiftPresentIcon(
            color = colors.startIcon
        )
        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.spacing_2)))
        // weight(1f) gives the text column all the width left after the icons and spacers. This
        // keeps the chevron pinned to the end edge while a long title or message wraps.
        Column(
            modifier = Modifier
                .weight(1f),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                style = SatisTheme.typography.bodySmall.copy(
                    color = colors.title,
                    fontWeight = FontWeight.SemiBold,
                ),
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_0_25)))
            Text(
                text = message,
                style = SatisTheme.typography.labelLarge.copy(
                    color = colors.message,
                ),
            )
        }
        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.spacing_3)))
        // The chevron takes its colour from colors.closeIcon.
        RegularChevronRightIcon(
            modifier = Modifier.align(Alignment.CenterVertically),
            color = colors.closeIcon,
        )
    }
}

/**
 * Shows the primary banner with an empty onClick, so it uses the clickable path, and the secondary
 * banner without onClick, so it uses the plain path.
 */
@Preview(showBackground = true)
@Composable
private fun PromoCodeBannerPreview() {
    SatisTheme() {
        Column(
            modifier = Modifier.padding(10.dp),
        ) {
            PrimaryPromoCodeBanner(
                title = "Promo Banner",
                message = buildAnnotatedString { append("Promo banner message") },
                onClick = {},
            )
            Spacer(modifier = Modifier.height(10.dp))
            SecondaryPromoCodeBanner(
                title = "Promo Banner",
                message = buildAnnotatedString { append("Promo banner message") },
            )

        }
    }
}
