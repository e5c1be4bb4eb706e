/*
 * Wraps BaseIconButton in three ready-made icon buttons, large, medium and small, that all use the
 * dynamic color preset. Each wrapper only picks its size preset from ButtonSizesDefaults and
 * passes the caller's icon, description, loading flag, enabled flag and click handler straight
 * through. A private preview stacks all three sizes, first idle and then loading, inside
 * SatisTheme.
 */
package com.ralvivel.consumer.composables.mosaico.button.icon

import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.QrCode
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.composables.mosaico.button.ButtonColorsDefault
import com.ralvivel.consumer.composables.mosaico.button.ButtonSizesDefaults
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun LargeDynamicIconButton(
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    icon: Painter,
    loading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // The arguments are passed by position, so their order must match BaseIconButton's parameter
    // list; only onClick is named. The fixed 0.dp is the same in every wrapper.
    BaseIconButton(
        icon,
        ButtonSizesDefaults.large,
        ButtonColorsDefault.dynamic,
        0.dp,
        modifier,
        contentDescription,
        loading,
        enabled,
        onClick = onClick
    )
}

@Composable
fun MediumDynamicIconButton(
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    icon: Painter,
    loading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // Identical to the large variant except for the medium size preset.
    BaseIconButton(
        icon,
        ButtonSizesDefaults.medium,
        ButtonColorsDefault.dynamic,
        0.dp,
        modifier,
        contentDescription,
        loading,
        enabled,
        onClick = onClick
    )
}

@Composable
fun SmallDynamicIconButton(
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    icon: Painter,
    loading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // Identical to the other wrappers except for the small size preset.
    BaseIconButton(
        icon,
        ButtonSizesDefaults.small,
        ButtonColorsDefault.dynamic,
        0.dp,
        modifier,
        contentDescription,
        loading,
        enabled,
        onClick = onClick
    )
}


/**
 * PreviewLightDark renders this preview twice, once in the light theme and once in the dark theme.
 */
@PreviewLightDark
@Composable
private fun DynamicIconButtonPreview() {
    // SatisTheme wraps the buttons so the preview renders them inside the app theme.
    SatisTheme {
        Column {
            LargeDynamicIconButton(
                icon = rememberVectorPainter(image = Icons.Rounded.QrCode),
                onClick = {}
            )
            MediumDynamicIconButton(
                icon = rememberVectorPainter(image = Icons.Rounded.QrCode),
                onClick = {}
            )
            SmallDynamicIconButton(
                icon = rememberVectorPainter(image = Icons.Rounded.QrCode),
                onClick = {}
            )

            // The second group repeats the three sizes with loading set to true, so the Column
            // stacks the loading state below the idle one.
            LargeDynamicIconButton(
                loading = true,
                icon = rememberVectorPainter(image = Icons.Rounded.QrCode),
                onClick = {}
            )
            MediumDynamicIconButton(
                loading = true,
                icon = rememberVectorPainter(image = Icons.Rounded.QrCode),
                onClick = {}
            )
            SmallDynamicIconButton(
                loading = true,
                icon = rememberVectorPainter(image = Icons.Rounded.QrCode),
                onClick = {}
            )

        }
    }
}
