/*
 * Camera-style icon buttons come in three preset sizes, and every variant goes through
 * CameraIconButton. It reads the chosen size's corner radius, button size and padding from
 * dimension resources and passes them, with the camera colors, to CustomIconButton.
 */
package com.ralvivel.consumer.composables.iconbutton

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.composables.icon.CameraScanIcon
import com.ralvivel.consumer.theme.SatisTheme

/**
 * The Standard, Medium and Small variants differ only in the size preset they pass. The icon,
 * modifier, enabled flag and optional click handler are forwarded unchanged.
 */
@Composable
fun StandardCameraIconButton(
    icon: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null
) {
    CameraIconButton(icon, modifier, CustomIconButtonSize.Standard, enabled, onClick)
}

@Composable
fun MediumCameraIconButton(
    icon: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null
) {
    CameraIconButton(icon, modifier, CustomIconButtonSize.Medium, enabled, onClick)
}

@Composable
fun SmallCameraIconButton(
    icon: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null
) {
    CameraIconButton(icon, modifier, CustomIconButtonSize.Small, enabled, onClick)
}

@Composable
fun CameraIconButton(
    icon: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    size: CustomIconButtonSize = CustomIconButtonSize.Standard,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null
) {
    // The size preset holds resource ids rather than dp values, so dimensionResource looks each
    // one up during composition. The shape, size and padding all come from the same preset.
    CustomIconButton(
        shape = RoundedCornerShape(size = dimensionResource(id = size.cornerRadius)),
        size = dimensionResource(id = size.size),
        colors = CustomIconButtonDefaults.cameraColors,
        contentPadding = dimensionResource(id = size.padding),
        icon = icon,
        modifier = modifier,
        enabled = enabled,
        onClick = onClick
    )
}

/**
 * Shows the Medium size with the scan icon and no click handler, inside SatisTheme.
 */
@Preview
@Composable
private fun CameraIconButtonPreview() {
    SatisTheme {
        CameraIconButton(
            icon = { CameraScanIcon() },
            size = CustomIconButtonSize.Medium
        )
    }
}
