/*
 * Draws a full-width, flat, clickable card row whose label, test tag and eye icon all switch
 * together on the archive flag, and a sample that renders it inside the theme. Clicks go straight
 * to the caller's onClick, and the composable keeps no state of its own.
 */
package com.ralvivel.consumer.fundraising.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun ArchiveFundButton(
    onClick: () -> Unit,
    archive: Boolean,
    modifier: Modifier = Modifier
) {
    // Because Surface takes onClick, the whole card is the click target, not just the text or
    // icon. fillMaxWidth is chained after the caller's modifier, so the row always spans its
    // parent.
    Surface(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        color = colorResource(R.color.card_background),
        shadowElevation = 0.dp
    ) {
        Row(
            modifier = Modifier.padding(dimensionResource(id = R.dimen.spacing_3)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the label all width the icon leaves, pushing the icon to the end;
            // e.g. archive = true shows the hide-item string with tag
            // "group_collections_archive_hide_item_button".
            Text(
                text = if (archive) stringResource(R.string.group_collections_archive_hide_item_button)
                else stringResource(R.string.group_collections_archive_show_item_button),
                style = SatisTheme.typography.bodySmall.copy(color = colorResource(R.color.txt_copy_title)),
                modifier = Modifier
                    .weight(1f)
                    .padding(end = dimensionResource(id = R.dimen.spacing_4))
                    .maestroTag(
                        if (archive) "group_collections_archive_hide_item_button"
                        else "group_collections_archive_show_item_button"
                    )
            )
            // contentDescription is null, so accessibility relies on the label; archive = true
            // shows the closed-eye icon.
            Icon(
                painter = if (archive) painterResource(R.drawable.ic_eye_closed)
                else painterResource(R.drawable.ic_eye_open),
                contentDescription = null,
                tint = colorResource(R.color.text)
            )
        }
    }
}

@Composable
fun ArchiveFundButtonPreview() {
    // The theme wrapper is needed because the button reads SatisTheme.typography; this sample
    // shows the archive = true state.
    SatisTheme {
        ArchiveFundButton(
            onClick = { },
            archive = true,
        )
    }
}
