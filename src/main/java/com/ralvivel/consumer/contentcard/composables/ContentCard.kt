/*
 * Renders a promotional card from a ContentCardConfig, with a colour set chosen by palette, a text
 * column, an optional remote image beside it and an optional close icon laid over the top-end
 * corner. Each text block, the button and the image appear only when their config field is
 * non-empty or their flag is set. ContentCardButton maps the configured style to one of three
 * small button composables. The card holds no state of its own and hands clicks straight to the
 * caller's callbacks. ContentCardPreview shows three sample cards in light and dark themes.
 */
package com.ralvivel.consumer.contentcard.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.ralvivel.consumer.composables.button.ButtonSize
import com.ralvivel.consumer.composables.button.SecondaryButton
import com.ralvivel.consumer.composables.button.SmallTertiaryButton
import com.ralvivel.consumer.composables.card.SatisCard
import com.ralvivel.consumer.composables.clickableWithRipple
import com.ralvivel.consumer.composables.icon.RegularCloseIcon
import com.ralvivel.consumer.composables.mosaico.button.standard.SmallPrimaryStandardButton
import com.ralvivel.consumer.contentcard.models.ContentCardConfig
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * With every string empty and both flags off, the card still draws its border, background and
 * column padding, but nothing inside them.
 */
@Composable
fun ContentCard(
    config: ContentCardConfig,
    onButtonClicked: () -> Unit,
    modifier: Modifier = Modifier,
    onDismissClicked: () -> Unit = {}
) {
    // The when is used as an expression with no else branch, so adding a new ColorPalette value
    // will not compile until it is mapped here.
    val colors = when (config.colorPalette) {
        ContentCardConfig.ColorPalette.STANDARD -> ContentCardDefaults.standardColors
        ContentCardConfig.ColorPalette.ORANGE -> ContentCardDefaults.orangeColors
    }

    // The width comes from the current Configuration, so the image decision is made again after a
    // rotation or resize. The test is strict: at exactly 375dp the image is hidden, and at 411dp
    // it is shown if a URL is set.
    val screenWidthDp = LocalConfiguration.current.screenWidthDp.dp
    // The image is only shown on screens wider than 375dp
    val showImage = config.imageUrl.isNotEmpty() && screenWidthDp > 375.dp

    // The ORANGE palette swaps its border colour for transparent, so orangeColors.borderColor is
    // never drawn by this card.
    SatisCard(
        modifier = modifier.fillMaxWidth(),
        containerColor = colors.backgroundColor,
        borderColor = if (config.colorPalette == ContentCardConfig.ColorPalette.ORANGE) Color.Transparent else colors.borderColor,
        borderRadius = dimensionResource(id = R.dimen.border_radius_4),
    ) {
        // The Box lets the close icon sit on top of the Row instead of taking width away from the
        // text or the image.
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the text column all the width the image leaves free, and the
                // image is capped at 64dp.
                Column(
                    modifier = Modifier
                        .padding(
                            dimensionResource(R.dimen.spacing_3)
                        )
                        .weight(1f),
                ) {
                    // Each block adds its own trailing Spacer, so the gaps are 0.5 after the tag
                    // and the title and 2 after the description. Gaps never appear for blocks that
                    // are hidden.
                    if (config.showAdvTag) {
                        Text(
                            text = stringResource(R.string.generic_adv_tag),
                            style = SatisTheme.typography.mosaicoBodyLabelSemibold.copy(
                                color = colorResource(id = R.color.text_color_warning)
                            )
                        )
                        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_0_5)))
                    }

                    if (config.title.isNotEmpty()) {
                        Text(
                            text = config.title,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = SatisTheme.typography.mosaicoTitleXxs
                        )
                        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_0_5)))
                    }

                    if (config.description.isNotEmpty()) {
                        Text(
                            text = config.description,
                            color = colorResource(id = R.color.text_color_title),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = SatisTheme.typography.mosaicoBodyXs
                        )
                        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))
                    }

                    // The button depends on externalUrl, but the URL is never passed to it. The
                    // click goes only to onButtonClicked. buttonText is not checked, so a card
                    // with a URL and empty button text still shows a button.
                    if (config.externalUrl.isNotEmpty()) {
                        ContentCardButton(
                            text = config.buttonText,
                            style = config.buttonStyle,
                            onClick = onButtonClicked
                        )
                    }
                }

                // A new ImageRequest is built on every recomposition while the image is shown, and
                // crossfade fades the image in once it loads.
                if (showImage) {
                    val imageRequest = ImageRequest.Builder(LocalContext.current)
                        .data(config.imageUrl)
                        .crossfade(true)
                        .build()

                    AsyncImage(
                        model = imageRequest,
                        contentDescription = config.title,
                        modifier = Modifier
                            .padding(dimensionResource(R.dimen.spacing_2))
                            .widthIn(max = 64.dp),
                        contentScale = ContentScale.Fit,
                    )
                }
            }

            // Modifiers apply in order: the icon is pinned top-end and drawn above the Row by
            // zIndex. It is then padded, and the click handler sits inside that padding.
            if (config.showCloseIcon) {
                RegularCloseIcon(
                    color = colorResource(R.color.mosaico_dark_gray_600),
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .zIndex(1f)
                        .padding(
                            dimensionResource(R.dimen.spacing_2)
                        )
                        .clickableWithRipple {
                            onDismissClicked()
                        }
                )
            }
        }
    }
}

/**
 * The when covers every ButtonStyle with no else branch. SECONDARY uses the general
 * SecondaryButton with an explicit Small size, while the other two styles use dedicated small
 * components.
 */
@Composable
private fun ContentCardButton(
    text: String,
    style: ContentCardConfig.ButtonStyle,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    when (style) {
        ContentCardConfig.ButtonStyle.PRIMARY -> SmallPrimaryStandardButton(
            modifier = modifier,
            text = text,
            onClick = onClick
        )

        ContentCardConfig.ButtonStyle.SECONDARY -> SecondaryButton(
            modifier = modifier,
            text = text,
            size = ButtonSize.Small,
            onClick = onClick
        )

        ContentCardConfig.ButtonStyle.TERTIARY -> SmallTertiaryButton(
            modifier = modifier,
            text = text,
            onClick = onClick
        )
    }
}

/**
 * The description length and button style are picked at random each time the preview is rendered,
 * so line wrapping and button variants change between refreshes.
 */
@PreviewLightDark
@Composable
fun ContentCardPreview() {
    SatisTheme {
        // Draws a count from 1 to 6 and builds labels starting at "Item #1", since the index
        // starts at zero.
        val items = List((1..6).random()) { "Item #${it + 1}" }
        val buttons = ContentCardConfig.ButtonStyle.entries.toTypedArray()

        Column {
            ContentCard(
                modifier = Modifier.padding(SatisTheme.spacing.spacing2),
                config = ContentCardConfig(
                    title = "Title",
                    description = items.joinToString("\n"),
                    externalUrl = "https://www.store.example",
                    buttonText = "Title",
                    buttonStyle = buttons.random(),
                    imageUrl = "https://cdn.store.example/static/placeholder_coins.svg",
                    colorPalette = ContentCardConfig.ColorPalette.STANDARD,
                    showAdvTag = false,
                    showCloseIcon = true
                ),
                onButtonClicked = {}
            )

            // The ORANGE sample has no image URL and no border, and it leaves the tag and
            // close-icon flags at their config defaults.
            ContentCard(
                modifier = Modifier.padding(SatisTheme.spacing.spacing2),
                config = ContentCardConfig(
                    title = "Title",
                    description = items.joinToString("\n"),
                    externalUrl = "https://www.store.example",
                    buttonText = "Title",
                    buttonStyle = buttons.random(),
                    imageUrl = "",
                    colorPalette = ContentCardConfig.ColorPalette.ORANGE
                ),
                onButtonClicked = {}
            )

            // This sample sets no externalUrl, so it relies on the config default. The button
            // shows only if that default is non-empty.
            ContentCard(
                modifier = Modifier.padding(SatisTheme.spacing.spacing2),
                config = ContentCardConfig(
                    title = "Title Card with no external link",
                    description = items.joinToString("\n"),
                    imageUrl = "",
                    colorPalette = ContentCardConfig.ColorPalette.STANDARD
                ),
                onButtonClicked = {}
            )
        }
    }
}
