/*
 * Renders a camera-styled button by resolving a ButtonSize's dimension resources into a rounded
 * shape and content padding, then handing them to CustomButton with camera colors and a
 * ButtonContent body. Loading is handled inside the click lambda, and a preview shows the defaults
 * inside SatisTheme.
 */
package com.ralvivel.consumer.composables.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun CameraButton(
    text: String,
    modifier: Modifier = Modifier,
    size: ButtonSize = ButtonSize.Standard,
    iconStart: @Composable (() -> Unit)? = null,
    iconEnd: @Composable (() -> Unit)? = null,
    loading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    val shape = RoundedCornerShape(dimensionResource(size.cornerRadius))
    val verticalPadding = dimensionResource(size.verticalPadding)
    val horizontalPadding = dimensionResource(size.horizontalPadding)
    // Argument order is horizontal first, then vertical.
    val contentPadding = PaddingValues(horizontalPadding, verticalPadding)

    // Enabled is passed unchanged, so a loading button keeps its enabled look while still
    // swallowing taps.
    CustomButton(
        // Clicks are ignored while loading
        onClick = { if (!loading) onClick() },
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = CustomButtonDefaults.cameraColors,
        contentPadding = contentPadding,
    ) {
        // Text color is fixed here and does not change with enabled.
        ButtonContent(
            text = text,
            color = colorResource(R.color.txt_action_primary),
            iconStart = iconStart,
            iconEnd = iconEnd,
            loading = loading,
        )
    }
}

@Preview
@Composable
private fun CameraButtonPreview() {
    SatisTheme {
        // Shows Standard size, no icons and not loading.
        CameraButton("Label", onClick = {})
    }
}
