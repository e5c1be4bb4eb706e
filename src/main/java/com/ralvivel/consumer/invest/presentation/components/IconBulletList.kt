package com.ralvivel.consumer.invest.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * BulletListWithIcon is a Composable function that displays a list of items prefixed with a custom icon.
 *
 * This component renders a vertical list of rows, where each row consists of:
 * - A small icon provided via the [iconPainter] parameter.
 * - A text description from [descriptionList].
 *
 * @param modifier Optional [Modifier] for customizing the layout.
 * @param descriptionList The list of strings to display as bullet items.
 * @param iconPainter A [Painter] to display as the icon before each item.
 */
@Composable
fun BulletListWithIcon(
    modifier: Modifier = Modifier,
    descriptionList: List<String>,
    iconPainter: Painter
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // spacedBy adds the gap only between items, never before the first or after the last. An
        // empty list draws no rows but still fills the width.
        Column(
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_2)),
            horizontalAlignment = Alignment.Start
        ) {
            descriptionList.forEach {
                // Top alignment keeps the icon beside the first line when a long item wraps onto
                // several lines.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The icon is decorative, so screen readers announce only the text. The same
                    // painter is drawn at 20dp in every row.
                    Image(
                        painter = iconPainter,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                    )
                    // The start padding uses the same spacing token as the vertical gap.
                    Text(
                        text = it,
                        modifier = Modifier.padding(
                            start = dimensionResource(R.dimen.spacing_2)
                        ),
                        style = SatisTheme.typography.mosaicoBodyBaseRegular.copy(
                            color = colorResource(R.color.text_color_body)
                        )
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun Preview_IconBulletList() {
    BulletListWithIcon(
        descriptionList = listOf("uno", "due", "tre"),
        iconPainter = painterResource(com.ralvivel.consumer.invest.R.drawable.positive_check_icon)
    )
}
