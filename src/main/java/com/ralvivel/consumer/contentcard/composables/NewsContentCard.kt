/*
 * Renders a tappable news card with a text column on the left and a circular icon on the right.
 * The column shows either a "new" badge or a one-line date, followed by a title of up to two
 * lines. When the date or title is null or empty, resource strings are used instead, and which
 * fallback title is chosen depends on isNew. The icon's highlighted state is not passed in
 * directly; it is worked out from the title and isNew.
 */
package com.ralvivel.consumer.contentcard.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.card.SatisCard
import com.ralvivel.consumer.composables.icon.RegularPromoInviteIcon
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * The caller's modifier goes only on the outer card, and onCardClicked fires for a tap anywhere on
 * it.
 */
@Composable
fun NewsContentCard(
    modifier: Modifier = Modifier,
    date: String? = null,
    title: String? = null,
    isNew: Boolean = false,
    onCardClicked: () -> Unit
) {
    // The click handler is added to the caller's modifier, so the whole card is clickable and
    // shows no ripple.
    SatisCard(
        modifier = modifier.clickableWithoutRipple(onClick = { onCardClicked() }),
        containerColor = ContentCardDefaults.standardColors.backgroundColor,
        borderColor = colorResource(R.color.color_stroke_default)
    ) {
        // The minimum height of 110dp keeps cards with a short title or a single line as tall as
        // fuller ones.
        Row(
            modifier = Modifier
                .defaultMinSize(minHeight = 110.dp)
                .padding(dimensionResource(R.dimen.spacing_4)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The weight of 1f gives the text column all the width left over after the spacer and
            // the 48dp icon, so long text is cut off with an ellipsis instead of pushing the icon
            // off the card.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // When isNew is true, the badge replaces the date, and any date passed in is never
                // shown. For example, the third preview passes "Novità in arrivo", but that text
                // does not appear.
                if (isNew) {
                    NewBox()
                } else {
                    Text(
                        text = if (date.isNullOrEmpty()) stringResource(R.string.notifications_center_empty_state_title_v2) else date,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = SatisTheme.typography.mosaicoBodySm
                    )
                }
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))
                // A non-empty title always wins. Without one, isNew picks the default news title,
                // and otherwise the empty-state message is used.
                Text(
                    text = if (!title.isNullOrEmpty()) title else stringResource(if (isNew) R.string.pi_news_default_title else R.string.notifications_center_empty_state_message),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = SatisTheme.typography.mosaicoBodyBaseSemibold.copy(
                        color = colorResource(
                            R.color.text_color_title
                        )
                    ),
                )
            }

            // The icon is highlighted when the title is non-empty or isNew is true. For example,
            // the second preview has a title and isNew false, so its icon is still highlighted.
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_3)))

            // Right: icon
            NewsIcon(
                modifier = Modifier.align(Alignment.CenterVertically),
                isNew = title.isNullOrEmpty().not() || isNew,
            )
        }
    }
}

/**
 * Draws a 48dp circle with the info color when isNew is true and the disabled background
 * otherwise. The glyph inside keeps the onDark color in both states.
 */
@Composable
private fun NewsIcon(modifier: Modifier = Modifier, isNew: Boolean = true) {
    Box(
        modifier = modifier
            .background(
                color = if (isNew) {
                    colorResource(R.color.feedback_color_info_button_pressed)
                } else
                    colorResource(R.color.bg_action_disabled),
                shape = CircleShape
            )
            .size(48.dp),
        contentAlignment = Alignment.Center
    ) {
        RegularPromoInviteIcon(
            color = colorResource(R.color.icon_color_onDark)
        )
    }
}

@Composable
private fun NewBox() {
    // The padding comes after the background, so the brand-colored rounded area includes the
    // padding around the text.
    Box(
        modifier = Modifier
            .background(
                color = colorResource(R.color.feedback_color_brand_bg),
                shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_1))
            )
            .padding(
                horizontal = dimensionResource(R.dimen.spacing_2),
                vertical = dimensionResource(R.dimen.spacing_1),
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = stringResource(R.string.generic_new),
            style = SatisTheme.typography.mosaicoBodyXsSemibold.copy(
                color = colorResource(R.color.text_color_brand)
            ),
        )
    }
}

/**
 * The first preview uses both fallbacks and a grey icon. The second uses the date fallback with a
 * highlighted icon. The third shows the badge and a highlighted icon.
 */
@PreviewLightDark
@Composable
private fun NewsContentCardPreview() {
    SatisTheme {
        Column(
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_4)),
            modifier = Modifier.padding(dimensionResource(R.dimen.spacing_4)),
        ) {
            NewsContentCard(
                onCardClicked = {},
            )

            NewsContentCard(
                title = "Messaggio del nostro sponsor",
                onCardClicked = {},
            )

            NewsContentCard(
                title = "Siamo su tutte le app store!",
                date = "Novità in arrivo",
                isNew = true,
                onCardClicked = {},
            )
        }
    }
}
