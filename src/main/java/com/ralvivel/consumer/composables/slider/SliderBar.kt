/*
 * Draws a horizontal slider with optional text on its left, right and above its thumb. The caller
 * owns the value: each drag is passed to onValueChange, and the slider only moves when the new
 * value comes back through value. After layout, the root x positions of the Column and of the
 * thumb icon are written into two remembered states, and their difference becomes the x offset of
 * the top label. On the first composition both states are 0, so the label starts at minus spacing
 * until the positions are reported and cause a recomposition.
 */
package com.ralvivel.consumer.composables.slider

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.composables.progress.PrimaryProgressBar
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun SliderBar(
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    startLabel: String = "",
    endLabel: String = "",
    topLabel: String = "",
    steps: Int = 0,
    maxValue: Float = 1f,
) {
    // Horizontal position of the thumb in root coordinates, used to place the top label above it
    var valueX by remember {
        mutableFloatStateOf(0f)
    }
    // Horizontal position of the Column's content in root coordinates
    var columnX by remember { mutableFloatStateOf(0f) }

    // The same size sets both the thumb icon and the width of the top label, so the label always
    // spans at least one thumb width.
    val sliderThumpSize = dimensionResource(id = R.dimen.spacing_12)

    val sliderThumpSizeDp = sliderThumpSize
    // Converts the thumb's pixel distance from the Column's left edge to dp; for example, thumb x
    // 300px, column x 100px and density 2 give 100.dp.
    val valueDp = with(LocalDensity.current) { (valueX - columnX).toDp() }

    val spacing = dimensionResource(id = R.dimen.spacing_5)

    // Records the Column's own root x so the thumb position can be made relative to it.
    Column(modifier = modifier.onGloballyPositioned { columnX = it.positionInRoot().x }) {
        if (topLabel.isNotEmpty()) {
            // The offset and width make the label box run from spacing before the thumb's left
            // edge to the thumb's right edge, with its text centred in that box.
            Text(
                text = topLabel,
                style = SatisTheme.typography.bodySmall.copy(fontWeight = FontWeight.SemiBold),
                textAlign = TextAlign.Center,
                modifier =
                    Modifier
                        .offset(x = valueDp - spacing)
                        .width(spacing + sliderThumpSizeDp),
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_1)))
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The spacer is added only with the label, so an empty startLabel leaves no gap before
            // the slider.
            if (startLabel.isNotEmpty()) {
                Text(
                    text = startLabel,
                    style = SatisTheme.typography.bodySmall,
                )
                Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.spacing_2)))
            }
            // The weight lets the slider take all width not used by the labels, and steps is the
            // number of stops between 0 and maxValue, with 0 meaning continuous. The track shows
            // value as a fraction of maxValue; for example, value 4 with maxValue 10 gives
            // progress 0.4.
            Slider(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier.weight(1f),
                steps = steps,
                thumb = {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_slider_thumb),
                        contentDescription = null,
                        tint = Color.Unspecified,
                        modifier =
                            Modifier
                                .size(sliderThumpSize)
                                .onGloballyPositioned {
                                    // Root x of the thumb; the Column's root x is subtracted from it
                                    // to get the label offset inside the Column.
                                    valueX = it.positionInRoot().x
                                },
                    )
                },
                track = {
                    PrimaryProgressBar(
                        progress = it.value / maxValue,
                        modifier = Modifier.fillMaxWidth(),
                    )
                },
                valueRange = 0f..maxValue,
            )
            // Like the start label, the gap and the text appear together or not at all.
            if (endLabel.isNotEmpty()) {
                Spacer(
                    modifier = Modifier.width(dimensionResource(id = R.dimen.spacing_2)),
                )
                Text(
                    text = endLabel,
                    style = SatisTheme.typography.bodySmall,
                )
            }
        }
    }
}

@Preview
@Composable
private fun SliderBarPreview() {
    SatisTheme {
    }
}
