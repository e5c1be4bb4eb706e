/*
 * Draws one tappable settings row: optional leading content, a title with optional plain and
 * styled subtitles, and a trailing slot where a progress spinner is stacked over the trailing and
 * accessory content. The loading flag only swaps which of those layers is visible. Whether an
 * accessory is given changes both the row padding and the padding of the text column. A light/dark
 * preview at the end shows a typical row with a card icon and an arrow.
 */
package com.ralvivel.consumer.composables.box

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Every slot is optional. Null composables are skipped entirely, while empty subtitle strings are
 * skipped by their isNotEmpty checks. A null onClick still installs a click modifier, but it
 * invokes nothing.
 */
@Composable
fun SettingsItem(
    title: String,
    subtitle: String = "",
    modifier: Modifier = Modifier,
    subtitleColor: Color = colorResource(R.color.text_color_body),
    loading: Boolean = false,
    annotatedSubtitle: AnnotatedString = AnnotatedString(""),
    onClick: (() -> Unit)? = null,
    leading: @Composable (() -> Unit)? = null,
    trailing: @Composable (() -> Unit)? = null,
    accessory: @Composable (() -> Unit)? = null,
) {
    // With an accessory, the end padding drops from spacing_4 to spacing_2, so the accessory sits
    // closer to the edge. The column below adds spacing_3 of vertical padding in that case to keep
    // the row height balanced.
    val internalPadding =
        if (accessory != null) {
            PaddingValues(
                start = dimensionResource(id = R.dimen.spacing_4),
                top = dimensionResource(id = R.dimen.spacing_3),
                end = dimensionResource(id = R.dimen.spacing_2),
                bottom = dimensionResource(id = R.dimen.spacing_3),
            )
        } else {
            PaddingValues(
                horizontal = dimensionResource(id = R.dimen.spacing_4),
                vertical = dimensionResource(id = R.dimen.spacing_3),
            )
        }
    // Keying remember on onClick keeps the same lambda instance across recompositions until a
    // different onClick arrives. The safe call turns a null handler into a no-op.
    val onClickAction: () -> Unit = remember(onClick) { { onClick?.invoke() } }
    // The padding comes before the clickable in the modifier chain, so taps register only inside
    // the padded area. heightIn keeps the row at least 58.dp tall even when only a title is shown.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .heightIn(min = 58.dp)
                .padding(internalPadding)
                .clickableWithoutRipple(onClick = onClickAction),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The end gap after the leading content exists only when leading is given, so a row
        // without it starts its text right at the start padding.
        if (leading != null) {
            Box(
                modifier =
                    Modifier.padding(
                        end = dimensionResource(id = R.dimen.spacing_3),
                    ),
            ) {
                leading.invoke()
            }
        }
        // weight(1f) lets the text column take all leftover width, which pushes the spinner and
        // trailing stack to the row's end however short the title is.
        Column(
            modifier =
                if (accessory != null) {
                    Modifier
                        .weight(1f)
                        .padding(
                            vertical = dimensionResource(id = R.dimen.spacing_3),
                        )
                } else {
                    Modifier.weight(1f)
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                style =
                    SatisTheme.typography.mosaicoBodyBaseSemibold.copy(
                        color = colorResource(R.color.text_color_title),
                    ),
            )
            // The end padding reserves spacing_4 between the subtitles and the trailing stack, so
            // long subtitles wrap before reaching it.
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(end = dimensionResource(R.dimen.spacing_4)),
                verticalAlignment = Alignment.Top,
            ) {
                // An empty subtitle, which is the default, adds no Text. This means no blank line
                // is reserved under the title.
                if (subtitle.isNotEmpty()) {
                    Text(
                        text = subtitle,
                        style =
                            SatisTheme.typography.mosaicoBodyXs.copy(
                                color = subtitleColor,
                            ),
                    )
                }
                // This check is independent of the plain subtitle, so passing both shows them side
                // by side in this row. The annotated text keeps its own span colours and does not
                // use subtitleColor.
                if (annotatedSubtitle.isNotEmpty()) {
                    Text(
                        text = annotatedSubtitle,
                        style =
                            SatisTheme.typography.mosaicoBodyXs,
                    )
                }
            }
        }
        // The indicator and the trailing content overlap; only their alpha changes, so the size stays the same while loading
        Box(
            contentAlignment = Alignment.Center,
        ) {
            // The spinner is always composed and laid out, only faded to alpha 0 when not loading.
            // The Box is therefore sized by the larger of the 16.dp spinner and the trailing row,
            // and the row's width does not jump when loading toggles.
            CircularProgressIndicator(
                modifier =
                    Modifier
                        .size(16.dp)
                        .alpha(
                            if (loading) {
                                1f
                            } else {
                                0f
                            },
                        ),
                color = SatisTheme.colorScheme.primary,
                strokeWidth = 1.dp,
            )
            // Trailing and accessory sit next to each other in this order. Each gets the inverse
            // alpha of the spinner: 0f while loading and 1f otherwise. They stay in layout while
            // hidden, and the spinner is centred over them.
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (trailing != null) {
                    Box(
                        modifier =
                            Modifier.alpha(
                                if (loading) {
                                    0f
                                } else {
                                    1f
                                },
                            ),
                    ) {
                        trailing.invoke()
                    }
                }
                if (accessory != null) {
                    Box(
                        modifier =
                            Modifier.alpha(
                                if (loading) {
                                    0f
                                } else {
                                    1f
                                },
                            ),
                    ) {
                        accessory.invoke()
                    }
                }
            }
        }
    }
}

/**
 * The leading icon sits in a rounded box tinted with 10% of the primary colour, and the trailing
 * arrow is tinted with stroke_color. No onClick or subtitle is given, so the row shows only the
 * title.
 */
@PreviewLightDark
@Composable
fun PreviewSettingsBox() {
    SatisTheme {
        SettingsItem(
            title = "Title",
            trailing = {
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_right),
                    tint = colorResource(R.color.stroke_color),
                    contentDescription =
                        stringResource(
                            R.string.Arrow_ContentDescription,
                        ),
                )
            },
            leading = {
                Box(
                    contentAlignment = Alignment.Center,
                    modifier =
                        Modifier
                            .background(
                                SatisTheme.colorScheme.primary.copy(alpha = 0.1f),
                                RoundedCornerShape(16.dp),
                            )
                            .padding(dimensionResource(R.dimen.spacing_1)),
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_card),
                        tint = SatisTheme.colorScheme.primary,
                        contentDescription =
                            stringResource(
                                R.string.Arrow_ContentDescription,
                            ),
                    )
                }
            },
        )
    }
}
