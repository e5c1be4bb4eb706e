package com.ralvivel.consumer.composables.row

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Renders a row with an avatar-like icon container on the left and a title and description next to it,
 * vertically centered with the container.
 *
 * Example:
 * ```
 * Surface(Modifier.fillMaxWidth(), color = SatisTheme.colorScheme.surfaceVariantLow) {
 *   SuggestionRow(
 *     title = stringResource(R.string.qr_extraparameters_default_label, stringResource(R.string.qr_extraparameters_default_country), stringResource(R.string.qr_extraparameters_default_currency)),
 *     description = stringResource(R.string.qr_extraparameters_default_description),
 *     icon = {
 *       Icon(
 *         painter = painterResource(R.drawable.ic_info_circle_16),
 *         contentDescription = null
 *       )
 *     },
 *     colors = SuggestionDefaults.loyaltyColors,
 *     modifier = Modifier.padding(56.dp)
 *   )
 * }
 * ```
 * @param title The title displayed above the description.
 * @param description The description text displayed below the title.
 * @param icon the icon to be displayed inside the icon container
 * @param colors [SuggestionColors] used to style the title, description, and icon container.
 * @param modifier [Modifier] to be applied to the root [Row].
 * @param iconSize The size of the icon container, defaults to 48.dp.
 * @param shape The shape of the icon container, defaults to [CircleShape].
 * @param spacing The space between icon and text, defaults to value from resources.
 */
@Composable
fun SuggestionRow(
    title: String,
    description: String,
    icon: @Composable () -> Unit,
    colors: SuggestionColors,
    modifier: Modifier = Modifier,
    iconSize: Dp = 48.dp,
    shape: Shape = CircleShape,
    spacing: Dp = dimensionResource(R.dimen.spacing_3)
) {
    // Vertical centering lines up the text block with the middle of the icon container, whichever
    // of the two is taller.
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // Clip comes before background so the fill is cut to the shape. The container is always
        // exactly iconSize, however large the icon content is.
        Box(
            modifier = Modifier
                .clip(shape)
                .background(colors.iconBackgroundColor)
                .size(iconSize),
            contentAlignment = Alignment.Center
        ) {
            // Icon content that sets no tint of its own picks up colors.iconColor through
            // LocalContentColor. An explicit tint inside icon overrides it.
            CompositionLocalProvider(
                LocalContentColor provides colors.iconColor
            ) {
                icon()
            }
        }

        // Fixed gap between the icon container and the text. It comes from the spacing parameter,
        // which defaults to spacing_3.
        Spacer(Modifier.width(spacing))

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // fillMaxWidth lets the title take the width left over after the icon and spacer, so
            // longer titles wrap there.
            Text(
                title,
                modifier = Modifier
                    .fillMaxWidth()
                    .maestroTag("loyalty_line_title_3"),
                style = SatisTheme.typography.bodyMedium.copy(
                    color = colors.titleColor,
                    fontWeight = FontWeight.SemiBold
                )
            )

            // Keeps spacing_1 between title and description regardless of their text styles.
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_1)))

            // The end padding makes the description wrap spacing_4 earlier than the title, so it
            // runs narrower even at the same width.
            Text(
                description,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        end = dimensionResource(R.dimen.spacing_4)
                    )
                    .maestroTag("loyalty_line_subtitle_3"),
                style = SatisTheme.typography.labelLarge.copy(
                    color = colors.descriptionColor
                )
            )
        }
    }
}

@Preview
@Composable
private fun SuggestionRowPreview() {
    SatisTheme {
        SuggestionRow(
            title = stringResource(
                R.string.qr_extraparameters_default_label,
                stringResource(R.string.qr_extraparameters_default_country),
                stringResource(R.string.qr_extraparameters_default_currency)
            ),
            description = stringResource(R.string.qr_extraparameters_default_description),
            icon = {
                Icon(
                    painter = painterResource(R.drawable.ic_info_circle_16),
                    contentDescription = null
                )
            },
            colors = SuggestionDefaults.loyaltyColors
        )
    }
}
