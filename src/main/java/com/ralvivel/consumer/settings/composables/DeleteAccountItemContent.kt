/*
 * Draws the delete-account entry on the settings screen: a top gap, then a full-width, rounded,
 * outlined row with the label at the start and a close icon at the end. The composable holds no
 * state. It emits the Spacer and Row as siblings, so the caller's layout stacks them. A tap
 * anywhere on the row goes to the caller's onDeleteAccountClicked lambda.
 */
package com.ralvivel.consumer.settings.composables

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
internal fun DeleteAccountItem(
    onDeleteAccountClicked: () -> Unit
) {
    // This gap sits outside the Row, so it only appears above the bordered row if the caller
    // places both in a vertical layout.
    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_4)))
    // Modifier order matters here. Padding comes before border, so the outline is inset by
    // spacing_4 on each side. The click handler comes after both, so the whole outlined area
    // (label, spacer and icon) is the tap target, and the outer padding is not.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(id = R.dimen.spacing_4))
            .border(
                width = 1.dp,
                color = colorResource(id = R.color.color_stroke_default),
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.border_radius_3))
            )
            .clickableWithoutRipple { onDeleteAccountClicked() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label's own padding sets the row's height, since the Row has no explicit height. It
        // is tagged with maestroTag "settings_delete_account".
        Text(
            modifier = Modifier
                .padding(dimensionResource(id = R.dimen.spacing_4))
                .maestroTag("settings_delete_account"),
            text = stringResource(id = R.string.settings_delete_account),
            style = SatisTheme.typography.mosaicoBodySmSemibold.copy(
                color = colorResource(
                    id = R.color.text_color_title
                )
            ),
        )

        // Takes all remaining width, which pushes the icon to the row's end whatever the label's
        // length.
        Spacer(modifier = Modifier.weight(1f))
        // The icon reuses the label string as its content description. It is tinted with the same
        // title colour as the text.
        Icon(
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
            painter = painterResource(id = R.drawable.ic_close_red_24dp),
            contentDescription = stringResource(id = R.string.settings_delete_account),
            tint = colorResource(id = R.color.text_color_title)
        )
    }
}
