/*
 * Renders one line of text preceded by a small filled circle, for use as an entry in a bulleted
 * list. The dot and the text sit side by side in a row, and their colors, spacing and type style
 * all come from app resources and the theme.
 */
package com.ralvivel.consumer.invest.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun BulletListItem(text: String) {
    // Because the children are centered vertically, text that wraps onto several lines has the dot
    // beside the middle of the block rather than the first line.
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The dot is a fixed 7 dp circle, so it does not grow or shrink with the text size.
        Box(
            modifier = Modifier
                .size(7.dp)
                .background(
                    color = colorResource(R.color.icon_color_primary),
                    shape = CircleShape
                )
        )
        // The body color is applied to a copy of the theme style, which leaves the shared style
        // unchanged.
        Text(
            text = text,
            modifier = Modifier
                .padding(start = dimensionResource(R.dimen.spacing_2)),
            style = SatisTheme.typography.mosaicoBodyBaseRegular.copy(
                color = colorResource(R.color.text_color_body),
            )
        )
    }
}

@Preview
@Composable
private fun Preview_BulletListItem() {
    BulletListItem("Element")
}
