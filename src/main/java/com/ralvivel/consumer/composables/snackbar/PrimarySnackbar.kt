/*
 * Draws a themed Material 3 snackbar with a title, an optional description and an optional leading
 * icon. Corner radius, spacing and inverted colours come from resources, and the icon sits beside
 * a text column in one row.
 */
package com.ralvivel.consumer.composables.snackbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun PrimarySnackbar(
    title: String,
    modifier: Modifier = Modifier,
    description: String = "",
    icon: @Composable (() -> Unit)? = null,
) {
    // The corner radius comes from the border_radius_2 dimension resource, so it follows the
    // configured value rather than a fixed size.
    val shape = RoundedCornerShape(dimensionResource(id = R.dimen.border_radius_2))

    // The spacing_4 padding is chained after the caller's modifier, so it adds to any padding they
    // pass instead of replacing it.
    Snackbar(
        modifier = modifier
            .padding(
                dimensionResource(
                    id = R.dimen.spacing_4,
                ),
            ),
        shape = shape,
        containerColor = colorResource(id = R.color.spc_action_inverted),
        contentColor = colorResource(id = R.color.spc_paragraph_inverted),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = dimensionResource(id = R.dimen.spacing_2)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The spacer sits in the same branch as the icon, so with no icon the text starts
            // flush at the row's start edge.
            if (icon != null) {
                icon()

                Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.spacing_2)))
            }

            Column(verticalArrangement = Arrangement.Center) {
                // The title uses the title_inverted colour, while the description uses
                // paragraph_inverted, the same colour as the snackbar's content.
                Text(
                    text = title,
                    style = SatisTheme.typography.bodySmall.copy(colorResource(id = R.color.spc_title_inverted)),
                )

                // An empty description, which is the default, adds no second line, so the column
                // holds only the title.
                if (description.isNotEmpty()) {
                    Text(
                        text = description,
                        style = SatisTheme.typography.bodySmall.copy(colorResource(id = R.color.spc_paragraph_inverted)),
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun PrimarySnackbarPreview() {
    SatisTheme {
        // No icon is passed here, so the preview shows only the two text lines.
        PrimarySnackbar(title = "Snackbar title", description = "Description")
    }
}
