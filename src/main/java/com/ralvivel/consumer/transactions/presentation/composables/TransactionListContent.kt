/*
 * Renders the text block of a transaction row as a top-aligned column: the title, an optional
 * subtitle, an optional description and an optional row of badges. The title and subtitle pass
 * through the private HighlightedText, which hands the `highlight` query and the brand color to
 * TransactionHighlighter and shows its result. The description is plain text. The badges use
 * TransactionBadge and appear from three independent flags. A preview at the end sets every flag
 * so all branches render together.
 */
package com.ralvivel.consumer.transactions.presentation.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.consumer.transactions.presentation.utils.TransactionHighlighter

/**
 * Only the title is mandatory. Every other element is skipped or shown based on its argument, so
 * callers can pass null or false freely.
 */
@Composable
fun TransactionContent(
    title: String,
    subtitle: String?,
    description: String?,
    isRecurring: Boolean,
    isMultipleOperations: Boolean,
    isGif: Boolean,
    modifier: Modifier = Modifier,
    highlight: String = ""
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // The title is always drawn, capped at two lines with an ellipsis, in the title color with
        // the brand color reserved for highlighted parts.
        HighlightedText(
            title,
            highlight,
            SatisTheme.typography.mosaicoTitleXxs,
            colorResource(R.color.text_color_title),
        )

        // isNullOrBlank skips null, empty and whitespace-only subtitles, so no padded empty line
        // is left behind. Inside the branch the value is smart-cast to String.
        if (!subtitle.isNullOrBlank()) {
            HighlightedText(
                subtitle,
                highlight,
                SatisTheme.typography.mosaicoBodyXs,
                colorResource(R.color.text_color_body),
                modifier = Modifier.padding(top = dimensionResource(R.dimen.spacing_0_5))
            )
        }

        // The description is not run through the highlighter, so a search match in it is not
        // colored. It is limited to a single ellipsized line.
        if (!description.isNullOrBlank()) {
            Text(
                text = description,
                color = colorResource(id = R.color.txt_copy_paragraph),
                modifier = Modifier.padding(top = dimensionResource(R.dimen.spacing_0_5)),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = SatisTheme.typography.mosaicoBodyXs.copy(fontWeight = FontWeight.SemiBold)
            )
        }

        // Guarding the Row means the spacing_1_5 top padding is added only when at least one badge
        // exists. For example, all three flags false adds no extra space under the text.
        if (isRecurring || isGif || isMultipleOperations) {
            Row(
                modifier = Modifier.padding(top = dimensionResource(R.dimen.spacing_1_5)),
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_1)),
                verticalAlignment = Alignment.Top,
            ) {
                if (isRecurring) {
                    TransactionBadge(
                        text = stringResource(R.string.generic_recurring)
                    )
                }

                // Only the gif badge receives a maestroTag modifier. The other two badges get
                // none.
                if (isGif) {
                    TransactionBadge(
                        text = stringResource(R.string.gif),
                        modifier = Modifier.maestroTag("gif")
                    )
                }

                if (isMultipleOperations) {
                    TransactionBadge(
                        text = stringResource(R.string.investment_details_multiple_operations_title)
                    )
                }
            }
        }
    }
}

/**
 * The `title` parameter also receives the subtitle. The caller's style and color apply to the
 * whole text, while the highlighter receives the brand color separately.
 */
@Composable
private fun HighlightedText(
    title: String,
    highlight: String,
    style: TextStyle,
    color: Color,
    modifier: Modifier = Modifier
) {
    Text(
        text = TransactionHighlighter.highlight(
            title,
            highlight,
            colorResource(R.color.text_color_brand)
        ),
        modifier = modifier,
        color = color,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = style
    )
}

@Composable
private fun TransactionBadge(
    text: String,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first in the chain. Background is applied before padding, so the
    // rounded canvas-colored shape covers the padded area and the text sits inset within it.
    Text(
        text = text,
        color = colorResource(R.color.text_color_title),
        modifier = modifier
            .background(
                color = colorResource(R.color.surface_color_canvas),
                shape = RoundedCornerShape(
                    dimensionResource(R.dimen.border_radius_1_5)
                )
            )
            .padding(
                horizontal = dimensionResource(R.dimen.spacing_2),
                vertical = dimensionResource(R.dimen.spacing_1),
            ),
        style = SatisTheme.typography.mosaicoBodyXsSemibold
    )
}

@Preview
@Composable
private fun TransactionContentPreview() {
    SatisTheme {
        Surface(
            modifier = Modifier
                .width(400.dp)
                .wrapContentHeight()
        ) {
            // All three flags are true here, so the preview shows the badge row with its three
            // badges in order: recurring, gif, then multiple operations.
            TransactionContent(
                title = "Upgradable option",
                subtitle = "With a lot of hassle",
                description = "10:45 AM",
                isRecurring = true,
                isMultipleOperations = true,
                isGif = true
            )
        }
    }
}
