/*
 * Draws one tappable list row: a leading icon, a title with an optional one-line subtitle, and a
 * trailing icon, with a divider underneath. The caller supplies both icon slots as composables and
 * the click handler, so the same layout can serve different kinds of entries. The outer column
 * holds the vertical spacing and the divider, and the inner row lays out the icons and text. The
 * private preview renders a sample row inside the app theme.
 */
package com.ralvivel.consumer.stores.search.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.extensions.isNotNullOrEmpty
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun ActionItem(
    modifier: Modifier = Modifier,
    leadingIcon: (@Composable () -> Unit),
    title: String,
    subtitle: String? = null,
    trailingIcon: (@Composable () -> Unit),
    onClick: () -> Unit
) {
    // The click handler sits on the outer column, so the spacing, icons, text and divider all
    // respond to a tap, with no ripple shown. The padding is horizontal only: the spacers below
    // supply the vertical gap, and the divider is inset by spacing_4 on both sides along with the
    // content.
    Column(
        modifier = modifier
            .clickableWithoutRipple(onClick = onClick)
            .padding(
                horizontal = dimensionResource(id = R.dimen.spacing_4),
                vertical = 0.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This spacer and the matching one after the row give equal spacing_3 gaps above and below
        // the content, with the divider drawn under the lower gap.
        Spacer(modifier = Modifier.height(height = dimensionResource(id = R.dimen.spacing_3)))
        // spacedBy puts a spacing_4 gap between the leading icon, the text column and the trailing
        // icon.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(space = dimensionResource(id = R.dimen.spacing_4))
        ) {
            leadingIcon()
            // Weight 1f gives the text column all the width the two icons leave, which pushes the
            // trailing icon to the row's end edge.
            Column(
                modifier = Modifier.weight(weight = 1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title sets no line limit, so a long title wraps and makes the row taller.
                Text(
                    text = title,
                    style = SatisTheme.typography.bodySmall
                        .copy(
                            color = colorResource(R.color.txt_copy_title),
                            fontWeight = FontWeight.Medium
                        )
                )
                // The subtitle line is shown only when there is text for it
                if (subtitle.isNotNullOrEmpty()) {
                    Spacer(modifier = Modifier.height(height = dimensionResource(id = R.dimen.spacing_1)))
                    // A long subtitle is cut to one line that ends in an ellipsis.
                    Text(
                        text = subtitle!!,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = SatisTheme.typography.labelLarge
                    )
                }
            }
            trailingIcon()
        }
        Spacer(modifier = Modifier.height(height = dimensionResource(id = R.dimen.spacing_3)))
        SatisDivider(
            color = colorResource(R.color.brd_divider_default)
        )
    }
}

/**
 * The preview fills both icon slots with the same images CategoryActionItem uses and sets a
 * subtitle, so it shows the two-line text layout.
 */
@Preview(showBackground = true)
@Composable
private fun ActionItemPreview() {
    SatisTheme {
        ActionItem(
            leadingIcon = {
                DelayedLoadingImage(
                    selectedImageRes = R.drawable.ic_category,
                    placeholderRes = R.drawable.ic_category
                )
            },
            title = "Category Name",
            subtitle = "Subcategories",
            trailingIcon = {
                DelayedLoadingImage(
                    selectedImageRes = R.drawable.ic_chevron,
                    placeholderRes = R.drawable.ic_chevron
                )
            },
            onClick = {}
        )
    }
}
