/*
 * Draws the stores tab's top bar: a full-width row holding a single title text taken from string
 * resources. A themed preview follows so the bar can be rendered in the IDE.
 */
package com.ralvivel.consumer.stores.home.composables

import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun StoresTopBar(modifier: Modifier = Modifier) {
    // The caller's modifier is applied first, and the width and padding are added after it.
    // Spacing comes from dimension resources rather than fixed dp values.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(R.dimen.spacing_4),
                vertical = dimensionResource(R.dimen.spacing_3)
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The text also fills the width, so it takes the whole row regardless of the Start
        // arrangement. The theme's title style is copied so that only its color is overridden.
        Text(
            text = stringResource(R.string.tab_stores),
            modifier = Modifier
                .fillMaxWidth()
                .maestroTag("tab_stores"),
            style = SatisTheme.typography.mosaicoTitleMd.copy(
                color = colorResource(R.color.text_color_title)
            )
        )
    }
}

@Preview
@Composable
private fun StoresTopBarPreview() {
    // The preview is wrapped in SatisTheme so it renders under the app theme.
    SatisTheme {
        StoresTopBar()
    }
}
