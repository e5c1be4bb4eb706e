/*
 * Draws a horizontal rule broken by caller-supplied content. Two SatisDivider lines share the
 * row's leftover width equally, with a spacing_4 gap on each side of the content, and all of it is
 * centred vertically.
 */
package com.ralvivel.consumer.composables.divider

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun DividerWithContent(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) = Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
) {
    // Row measures weighted children after the unweighted ones, so the content and both spacers
    // take their own widths first. Each line then gets half of what remains, and the equal .5f
    // weights keep the content centred.
    SatisDivider(modifier = Modifier.weight(.5f))

    Spacer(
        modifier = Modifier.width(dimensionResource(R.dimen.spacing_4)),
    )

    content()

    Spacer(
        modifier = Modifier.width(dimensionResource(R.dimen.spacing_4)),
    )

    SatisDivider(modifier = Modifier.weight(.5f))
}

@Preview
@Composable
private fun DividerWithOrPreview() {
    SatisTheme {
        // fillMaxWidth gives the weighted lines a bounded width to divide between them.
        DividerWithContent(
            modifier = Modifier.fillMaxWidth(),
            content = {
                Text(text = "Jamie")
            },
        )
    }
}
