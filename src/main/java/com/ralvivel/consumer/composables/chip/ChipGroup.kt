/*
 * Lays out a list of strings as tappable rounded chips that wrap onto new lines when a row fills
 * up. Each value becomes a clipped, coloured box holding styled text. A tap reports both the
 * value's index and the value itself to the caller's callback. Sizes, colours and the text style
 * come from app resources and the theme.
 */
package com.ralvivel.consumer.composables.chip

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Chips appear in list order, and duplicate strings still get separate chips that are told apart
 * by position. An empty list draws an empty row.
 */
@Composable
fun ChipGroup(
    values: List<String>,
    modifier: Modifier = Modifier,
    onValuePressed: (position: Int, value: String) -> Unit,
) {
    // Only horizontal spacing is set, so wrapped rows sit directly against each other, and chips
    // pack from the start edge.
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(
            space = dimensionResource(R.dimen.spacing_2),
            alignment = Alignment.Start
        )
    ) {
        // Clipping comes before background and clickable, so both the fill and the press
        // indication follow the rounded corners.
        values.forEachIndexed { position, item ->
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.border_radius_1)))
                    .background(color = colorResource(R.color.bg_action_secondary))
                    .clickable(onClick = { onValuePressed.invoke(position, item) }),
                contentAlignment = Alignment.Center
            ) {
                val textStyle =
                    SatisTheme.typography.labelLarge.copy(
                        color = colorResource(R.color.txt_action_secondary),
                        fontWeight = FontWeight.SemiBold,
                    )

                Text(
                    text = item,
                    modifier = Modifier.padding(
                        vertical = dimensionResource(R.dimen.spacing_1),
                        horizontal = dimensionResource(R.dimen.spacing_2),
                    ),
                    style = textStyle
                )
            }
        }
    }
}

@Preview
@Composable
private fun ChipGroupPreview() {
    SatisTheme {
        ChipGroup(
            values = listOf("Test", "Test2", "Testt3"),
            onValuePressed = { _, _ -> }
        )
    }
}
