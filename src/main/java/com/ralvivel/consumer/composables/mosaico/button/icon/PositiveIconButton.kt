/*
 * Three icon-button variants are provided, each a thin wrapper that calls BaseIconButton with the
 * positive color set, no border and one size preset. The large, medium and small versions differ
 * only in the size preset. Each forwards painter, enabled, loading, modifier and onClick
 * unchanged, and passes label on as testTag. A preview renders the large variant inside
 * SatisTheme.
 */
package com.ralvivel.consumer.composables.mosaico.button.icon

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.composables.R
import com.ralvivel.consumer.composables.mosaico.button.ButtonColorsDefault
import com.ralvivel.consumer.composables.mosaico.button.ButtonSizesDefaults
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Uses the large size preset. When label is omitted, testTag receives null.
 */
@Composable
fun LargePositiveIconButton(
    painter: Painter,
    modifier: Modifier = Modifier,
    label: String? = null,
    loading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit,
) = BaseIconButton(
    painter = painter,
    sizes = ButtonSizesDefaults.large,
    colors = ButtonColorsDefault.positive,
    borderWidth = 0.dp,
    enabled = enabled,
    loading = loading,
    modifier = modifier,
    testTag = label,
    onClick = onClick
)

/**
 * Identical to the large variant except that it uses the medium size preset.
 */
@Composable
fun MediumPositiveIconButton(
    painter: Painter,
    modifier: Modifier = Modifier,
    label: String? = null,
    loading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit,
) = BaseIconButton(
    painter = painter,
    sizes = ButtonSizesDefaults.medium,
    colors = ButtonColorsDefault.positive,
    borderWidth = 0.dp,
    enabled = enabled,
    loading = loading,
    modifier = modifier,
    testTag = label,
    onClick = onClick
)

/**
 * Identical to the large variant except that it uses the small size preset.
 */
@Composable
fun SmallPositiveIconButton(
    painter: Painter,
    modifier: Modifier = Modifier,
    label: String? = null,
    loading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit,
) = BaseIconButton(
    painter = painter,
    sizes = ButtonSizesDefaults.small,
    colors = ButtonColorsDefault.positive,
    borderWidth = 0.dp,
    enabled = enabled,
    loading = loading,
    modifier = modifier,
    testTag = label,
    onClick = onClick
)

@Preview
@Composable
private fun PositiveIconButtonPreview(){
    SatisTheme {
        // The empty trailing lambda is onClick, so clicking in the preview does nothing; loading
        // keeps its default of false.
        LargePositiveIconButton(
            painter = painterResource(R.drawable.ic_arrow_down),
            enabled = true,
        ) {}
    }
}
