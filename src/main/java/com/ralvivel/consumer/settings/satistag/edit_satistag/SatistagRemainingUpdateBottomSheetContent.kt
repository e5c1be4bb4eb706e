/*
 * Renders the body of a bottom sheet that tells the user how many satistag edits remain, using a
 * tag icon, a title, a fixed description and one button. The remaining count chooses both the
 * title wording and the button label, so 0, 1 and larger values each read differently. The code is
 * stateless: the caller owns the count and supplies onDismiss, which only the button triggers. The
 * preview renders the plural case.
 */
package com.ralvivel.consumer.settings.satistag.edit_satistag

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.composables.bottomsheet.StandardBottomSheetContent
import com.ralvivel.consumer.composables.mosaico.button.standard.LargeSecondaryStandardButton
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * remainingUpdates is read only to choose strings, and onDismiss is expected to close whatever
 * hosts the sheet.
 */
@Composable
fun SatistagRemainingUpdateBottomSheetContent(
    remainingUpdates: Int,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The overlay background is chained after the caller's modifier, so any size or padding the
    // caller passes applies outside it.
    StandardBottomSheetContent(
        modifier = modifier.background(colorResource(id = R.color.surface_color_overlay)),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(id = R.dimen.spacing_4)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Clipping to the full border radius turns the elevated surface into a round badge
            // behind the icon.
            Surface(
                modifier = Modifier
                    .clip(RoundedCornerShape(dimensionResource(id = R.dimen.border_radius_full))),
                color = colorResource(id = R.color.surface_color_elevated),
            ) {
                // contentDescription is null, so accessibility services treat the icon as
                // decorative and the title carries the meaning.
                Image(
                    modifier = Modifier
                        .padding(dimensionResource(id = R.dimen.spacing_3)),
                    painter = painterResource(id = R.drawable.cssn_icon_04_tag_md),
                    contentDescription = null
                )
            }

            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_3)))

            // Title by count: 0 uses the no-edits string and 1 the singular string. Anything else,
            // such as 3 or a negative value, uses the plural string with the count passed as its
            // format argument.
            val title = when (remainingUpdates) {
                0 -> stringResource(R.string.satistag_no_edit_remain)
                1 -> stringResource(R.string.satistag_max_edit_title_one)
                else -> stringResource(R.string.satistag_max_edit_title, remainingUpdates)
            }

            Text(
                text = title,
                style = SatisTheme.typography.mosaicoTitleXs,
            )

            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_2)))

            // The description does not depend on the count.
            Text(
                text = stringResource(R.string.satistag_max_edit_description),
                style = SatisTheme.typography.mosaicoBodySm.copy(
                    color = colorResource(id = R.color.text_color_body)
                )
            )

            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_4)))

            // Only a count of zero switches the label to continue. Every other count, 1 included,
            // shows the got-it label, and both labels call the same onDismiss.
            val buttonTitle = if (remainingUpdates == 0) {
                stringResource(R.string.generic_continue)
            } else {
                stringResource(R.string.button_got_it_title)
            }

            LargeSecondaryStandardButton(
                modifier = Modifier.fillMaxWidth(),
                text = buttonTitle,
                onClick = onDismiss
            )
        }
    }
}

/**
 * Passing 3 exercises the plural title and the got-it button.
 */
@Preview
@Composable
private fun SatistagRemainingUpdateBottomSheetContent_Preview() {
    SatisTheme {
        SatistagRemainingUpdateBottomSheetContent(
            remainingUpdates = 3,
            onDismiss = {}
        )
    }
}
