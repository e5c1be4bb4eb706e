/*
 * Renders a saving product as a tappable card in Compose. Two public entry points, one for
 * interest-bearing products and one for regular products, differ only in the illustration and the
 * tag row they pass into one shared private layout. That layout drops to half opacity when the
 * card is not selected. It places the title, the wrapping tags and the illustration side by side,
 * then the description, then an optional divider and feature list. A create button appears only on
 * the selected card. Tapping the card, tapping the interest tag and tapping the create button each
 * go to a separate callback supplied by the caller.
 */
package com.ralvivel.consumer.savings.presentation.products.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.mosaico.button.standard.LargePrimaryStandardButton
import com.ralvivel.consumer.composables.surface.ClickableSurface
import com.ralvivel.consumer.composables.tag.UpdateTag
import com.ralvivel.consumer.composables.tag.UpdateTagDefaults
import com.ralvivel.consumer.savings.presentation.products.model.UiSavingProduct
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.consumer.resources.R

/**
 * Shows the yield tag only when annualPercentageYield is non-empty, so a product without a yield
 * gets an empty tag row. The tag title gets an asterisk appended, so "6%" is shown as "6%*".
 */
@Composable
fun InterestSavingProductItem(
    selected: Boolean,
    product: UiSavingProduct,
    onClick: () -> Unit,
    onApyClick: () -> Unit,
    onCreateClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    SavingProductItem(
        image = {
            Icon(
                painter = painterResource(R.drawable.ic_illustration_interest),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(R.dimen.image_banner_saving_product_size)),
            )
        },
        title = product.title,
        description = product.description,
        tags = {
            if (product.annualPercentageYield.isNotEmpty()) {
                // Tapping this tag calls onApyClick rather than the card's onClick, and an info
                // icon is placed inside the tag as its trailing content.
                UpdateTag(
                    title = product.annualPercentageYield + "*",
                    onClick = onApyClick,
                    colors = UpdateTagDefaults.confirmColors,
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_info),
                        contentDescription = null,
                    )
                }
            }
        },
        features = product.features,
        selected = selected,
        onClick = onClick,
        onCreateClick = onCreateClick,
        modifier = modifier,
    )
}

/**
 * Always shows exactly one disabled-coloured tag with a fixed string label. It ignores
 * product.annualPercentageYield and takes no callback for tapping the tag.
 */
@Composable
fun RegularSavingProductItem(
    selected: Boolean,
    product: UiSavingProduct,
    onClick: () -> Unit,
    onCreateClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    SavingProductItem(
        image = {
            Icon(
                painter = painterResource(R.drawable.ic_illustration_savings),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(R.dimen.image_banner_saving_product_size)),
            )
        },
        title = product.title,
        description = product.description,
        tags = {
            UpdateTag(
                title = stringResource(R.string.saving_info_interest_disable_label),
                colors = UpdateTagDefaults.disabledColors,
            )
        },
        features = product.features,
        selected = selected,
        onClick = onClick,
        onCreateClick = onCreateClick,
        modifier = modifier,
    )
}

/**
 * Shared card layout. tags runs inside a FlowRowScope, so callers can emit any number of tag
 * composables and they wrap onto new lines. selected controls dimming, how many features are shown
 * and whether the create button exists.
 */
@Composable
private fun SavingProductItem(
    title: String,
    description: String,
    image: @Composable () -> Unit,
    tags: @Composable FlowRowScope.() -> Unit,
    features: List<UiSavingProduct.Feature>,
    selected: Boolean,
    onClick: () -> Unit,
    onCreateClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Products that are not selected are shown dimmed
    val alpha = if (selected) 1.0f else 0.5f
    // Keyed on selected, so a fresh interaction source is created whenever the selection flips.
    // Any press or hover state tied to the previous source is discarded.
    val interactionSource = remember(selected) { MutableInteractionSource() }

    // The alpha is applied to the whole surface, so every child is dimmed together. The background
    // colour and rounded shape are applied by the surface rather than by the inner column.
    ClickableSurface(
        onClick = onClick,
        modifier = modifier.alpha(alpha),
        color = colorResource(R.color.bg_app_fields),
        shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_5)),
        interactionSource = interactionSource,
    ) {
        Column(
            modifier = Modifier.padding(
                all = dimensionResource(R.dimen.spacing_4),
            ),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Weight 1f gives the title column all the width the illustration leaves over.
                // Long titles and many tags then wrap instead of pushing the image out of the row.
                Column(
                    modifier = Modifier.weight(1f),
                ) {
                    Text(
                        text = title,
                        modifier = Modifier.fillMaxWidth(),
                        style = SatisTheme.typography.mosaicoTitleSm.copy(
                            color = colorResource(R.color.text_color_title),
                        ),
                    )

                    Spacer(Modifier.height(dimensionResource(R.dimen.spacing_2)))

                    // Tags are spaced equally in both directions, so a wrapped second line of tags
                    // sits the same distance below the first as tags sit beside each other.
                    FlowRow(
                        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_1_5)),
                        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_1_5)),
                    ) { tags() }
                }

                image()
            }

            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))

            Text(
                text = description,
                modifier = Modifier.fillMaxWidth(),
                style = SatisTheme.typography.mosaicoBodyBaseRegular.copy(
                    color = colorResource(R.color.text_color_title),
                ),
            )

            // For an empty feature list, both the divider and the feature group are skipped, so no
            // divider is left hanging under the description.
            if (features.isNotEmpty()) {
                SatisDivider(
                    modifier = Modifier.padding(
                        horizontal = 0.dp,
                        vertical = dimensionResource(R.dimen.spacing_4),
                    ),
                )
                FeaturesGroup(
                    features = features,
                    selected = selected,
                )
            }

            // The button is composed only for the selected card, and the selected card has alpha
            // 1.0, so the button is never drawn dimmed. The maestroTag string gives the button a
            // fixed identifier.
            if (selected) {
                Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))

                LargePrimaryStandardButton(
                    text = stringResource(R.string.saving_intro_create_button),
                    onClick = onCreateClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .maestroTag("saving_intro_create_button"),
                )
            }
        }
    }
}

@Composable
private fun FeaturesGroup(
    features: List<UiSavingProduct.Feature>,
    selected: Boolean,
) {
    // Only the first feature is shown when the card is not selected, as a preview. All features
    // are shown when it is selected. With the preview's four features, the selected card shows
    // four rows and an unselected one would show one.
    Column(verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_4))) {
        if (!selected) {
            // firstOrNull makes an empty list emit nothing instead of throwing.
            features.firstOrNull()?.also { feature ->
                FeatureRow(
                    imageUrl = feature.imageUrl,
                    description = feature.description,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        } else {
            features.forEach { feature ->
                FeatureRow(
                    imageUrl = feature.imageUrl,
                    description = feature.description,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
}

@Composable
private fun FeatureRow(imageUrl: String, description: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A 32dp box centres a 16dp image, which leaves 8dp around the icon on each side.
        Box(
            modifier = Modifier
                .size(32.dp)
                .clip(RoundedCornerShape(dimensionResource(R.dimen.border_radius_2))),
            contentAlignment = Alignment.Center,
        ) {
            // Coil loads the image from imageUrl. The tint recolours every drawn pixel with a
            // single theme colour, whatever colours the source image has.
            AsyncImage(
                modifier = Modifier.size(16.dp),
                model = imageUrl,
                contentDescription = null,
                colorFilter = ColorFilter.tint(colorResource(R.color.icn_over_background)),
            )
        }

        Spacer(Modifier.width(dimensionResource(R.dimen.spacing_3)))

        Text(
            text = description,
            style = SatisTheme.typography.bodyMedium.copy(
                color = colorResource(R.color.txt_copy_title),
                fontWeight = FontWeight.Medium,
            ),
        )
    }
}

/**
 * Previews the regular variant in its selected state, so all four feature rows and the create
 * button appear. The annualPercentageYield set here is not displayed, because the regular item
 * ignores it.
 */
@Composable
@Preview
private fun SavingSavingProductItemPreview() {
    SatisTheme {
        RegularSavingProductItem(
            product = UiSavingProduct(
                id = "",
                title = "Risparmia semplice",
                description = "Chi è attivo ha un limite a 500€. Altrimenti \$limit è il limite.",
                annualPercentageYield = "6%",
                features = List(4) {
                    UiSavingProduct.Feature(
                        description = "Con un tocco puoi impostare un obiettivo.",
                        imageUrl = "",
                    )
                },
            ),
            selected = true,
            onClick = {},
            onCreateClick = {},
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
