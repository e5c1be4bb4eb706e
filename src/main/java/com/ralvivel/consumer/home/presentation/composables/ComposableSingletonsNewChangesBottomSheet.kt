/*
 * Holds one composable lambda, run with a ColumnScope receiver, that lays out a centred column of
 * an illustration, a title and a message with gaps between them. Every gap comes from a dimension
 * resource, while the image has a fixed 130 by 170 dp size. Both texts take their content from
 * string resources and carry a maestroTag whose string repeats the resource name.
 */
package com.ralvivel.consumer.home.presentation.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Content of the bottom sheet that introduces the new home changes.
 */
internal object ComposableSingletonsNewChangesBottomSheet {
    /**
     * The ColumnScope receiver means callers must invoke this inside a column; the inner Column
     * still centres each child horizontally against its widest child, whatever alignment the
     * caller uses.
     */
    internal val `lambda-1`: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The gap above the image uses spacing_10, the same resource as the gap below it, so
            // the illustration sits between equal spaces.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_10)))

            // A null contentDescription gives accessibility services no label, so they treat the
            // illustration as decorative.
            Image(
                painter = painterResource(id = R.drawable.img_new_changes),
                contentDescription = null,
                modifier = Modifier
                    .height(130.dp)
                    .width(170.dp)
            )

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_10)))

            // The title uses the larger title typography and centred alignment, so long
            // translations wrap into centred lines.
            Text(
                text = stringResource(R.string.wayfare_home_tutorial_bottomsheet_title),
                modifier = Modifier.maestroTag("wayfare_home_tutorial_bottomsheet_title"),
                style = SatisTheme.typography.mosaicoTitleMd,
                textAlign = TextAlign.Center
            )

            // The title and message are separated by the smaller spacing_5, keeping the two texts
            // visually grouped.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_5)))

            Text(
                text = stringResource(R.string.wayfare_home_tutorial_bottomsheet_message),
                modifier = Modifier.maestroTag("wayfare_home_tutorial_bottomsheet_message"),
                style = SatisTheme.typography.mosaicoBodyBaseRegular,
                textAlign = TextAlign.Center
            )

            // The trailing spacing_6 gap leaves room under the message before whatever the caller
            // places next.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))
        }
    }
}
