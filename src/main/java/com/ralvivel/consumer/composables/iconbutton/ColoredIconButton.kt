/*
 * Turns a CustomIconButtonSize preset into concrete dimensions and hands them to CustomIconButton,
 * passing colors, enabled state and the click handler through unchanged. A preview shows one
 * instance inside SatisTheme.
 */
package com.ralvivel.consumer.composables.iconbutton

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * The preset's cornerRadius, size and padding are dimension resource ids, resolved here with
 * dimensionResource against the current configuration.
 */
@Composable
fun ColoredIconButton(
    icon: @Composable (() -> Unit),
    modifier: Modifier = Modifier,
    colors: CustomIconButtonColors,
    size: CustomIconButtonSize = CustomIconButtonSize.Standard,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
) {
    // The corner radius comes from the same preset as size and padding, so all three change
    // together.
    val shape = RoundedCornerShape(dimensionResource(size.cornerRadius))
    // onClick may be null and is forwarded as is.
    CustomIconButton(
        shape = shape,
        size = dimensionResource(size.size),
        colors = colors,
        contentPadding = dimensionResource(size.padding),
        icon = icon,
        modifier = modifier,
        enabled = enabled,
        onClick = onClick
    )
}

@Preview(showBackground = true)
@Composable
private fun ColoredIconButtonPreview() {
    SatisTheme {
        // The red background and Unspecified tint show the icon's bounds and its untinted drawable
        // colors.
        ColoredIconButton(
            icon = {
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_back),
                    modifier = Modifier.background(Color.Red),
                    contentDescription = null,
                    tint = Color.Unspecified,
                )
            },
            colors = CustomIconButtonDefaults.primaryColors,
            modifier = Modifier,
            enabled = true,
            onClick = { Log.d("ColoredIconButtonPreview", "ColoredIconButtonPreview: click") },
            size = CustomIconButtonSize.Standard
        )
    }
}
