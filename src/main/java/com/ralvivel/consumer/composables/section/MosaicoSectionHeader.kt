/*
 * Draws a full-width section header: a row with the title and an optional "see all" text button,
 * then an optional subtitle line below it. The button appears only when onSeeAll is given. That
 * same check also cuts the row's end padding from spacing_4 to spacing_2, because the button adds
 * its own spacing_2 inner padding. seeAllDescription takes effect only alongside onSeeAll, where
 * it replaces what accessibility services announce for the button.
 */
package com.ralvivel.consumer.composables.section

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.composables.button.StandardDefaultTextButton
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun MosaicoSectionHeader(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    onSeeAll: (() -> Unit)? = null,
    seeAllDescription: String? = null,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only a non-null onSeeAll sets this flag, so passing seeAllDescription without a handler
        // shows no button.
        val isSeeAll = onSeeAll != null
        // Smaller end padding when the see-all button is shown
        val endPadding = if (isSeeAll) dimensionResource(id = R.dimen.spacing_2) else dimensionResource(id = R.dimen.spacing_4)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = dimensionResource(id = R.dimen.spacing_4), end = endPadding),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = title,
                color = colorResource(id = R.color.text_color_title),
                style = SatisTheme.typography.mosaicoTitleXs,
            )

            if (isSeeAll) {
                // With a description, clearAndSetSemantics drops the button's own child semantics,
                // including its visible "see all" text. Screen readers then announce only the
                // description, with the Button role. Without a description, the button keeps its
                // default semantics.
                val seeAllContentDescriptionModifier = if (seeAllDescription != null) {
                    val description = seeAllDescription
                    Modifier.clearAndSetSemantics {
                        contentDescription = description
                        role = Role.Button
                    }
                } else {
                    Modifier
                }

                StandardDefaultTextButton(
                    text = stringResource(id = R.string.general_see_all),
                    modifier = seeAllContentDescriptionModifier,
                    values = PaddingValues(dimensionResource(id = R.dimen.spacing_2)),
                    weight = FontWeight.Normal,
                    iconEnd = { },
                    onClick = onSeeAll,
                )
            }
        }

        // A null subtitle leaves no second line. The horizontal spacing_4 matches the title row's
        // start padding, and spacing_1 separates it from that row.
        if (subtitle != null) {
            Text(
                text = subtitle,
                modifier = Modifier
                    .padding(horizontal = dimensionResource(id = R.dimen.spacing_4))
                    .padding(top = dimensionResource(id = R.dimen.spacing_1)),
                color = colorResource(id = R.color.text_color_body),
                style = SatisTheme.typography.mosaicoBodySm,
            )
        }
    }
}

/**
 * Renders both variants inside SatisTheme, one with only a title and one with the see-all button.
 */
@Preview(name = "MosaicoSectionHeader")
@Composable
private fun MosaicoSectionHeaderPreview() {
    SatisTheme {
        MosaicoSectionHeader(title = "Title")
        MosaicoSectionHeader(title = "Title with See All", onSeeAll = { }, seeAllDescription = "See all activities")
    }
}
