/*
 * Draws a full-width content column with a vertical gradient shadow, from transparent to a tinted
 * color at 90% opacity, sized from the column's measured height. On each layout pass the column
 * writes its pixel height into remembered state. The next composition converts that height to dp
 * and sizes the shadow Box to it plus extraHeight. Until the first measurement the shadow has zero
 * height. Box and Column are emitted as siblings, so where they sit relative to each other depends
 * on the caller's layout, while zIndex draws the column above the shadow.
 */
package com.ralvivel.consumer.composables.shadow

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun ShadowWrapper(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
    extraHeight: Dp = dimensionResource(R.dimen.spacing_2)
) {
    // Measured column height in pixels, where 0 means not yet measured.
    var wrapperHeight by remember { mutableIntStateOf(0) }
    val density = LocalDensity.current

    // For example, 96 px at density 2.0 gives 48 dp, so with the default extraHeight the shadow
    // becomes 48 dp plus spacing_2.
    val wrapperHeightDp = with(density) { wrapperHeight.toDp() }

    // Gradient shadow sized to the measured content height plus extraHeight
    Box(
        modifier = modifier
            .height(if (wrapperHeightDp > 0.dp) wrapperHeightDp + extraHeight else 0.dp)
            .fillMaxWidth()
            .zIndex(0f)
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        Color.Transparent,
                        colorResource(R.color.spc_action_inverted).copy(0.9f)
                    )
                )
            )
    )

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .zIndex(1f)
            .background(SatisTheme.colorScheme.background)
            .onGloballyPositioned { coordinates ->
                if (wrapperHeight != coordinates.size.height) {
                    // Writing only when the size differs keeps unchanged layouts from triggering
                    // another recomposition.
                    wrapperHeight = coordinates.size.height
                }
            }
            .padding(
                start = dimensionResource(R.dimen.spacing_4),
                end = dimensionResource(R.dimen.spacing_4)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        content()
    }
}
