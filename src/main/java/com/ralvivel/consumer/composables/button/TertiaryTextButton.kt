/*
 * Renders a text-style button with a transparent background whose corner radius and padding come
 * from dimension resources chosen by the given size. The colors are fixed, and clicks go through a
 * wrapper that drops them while loading. CustomButton receives the wrapped click, shape, colors
 * and padding. It hosts ButtonContent, which gets the label, an enabled-dependent text color,
 * optional icons and the loading flag.
 */
package com.ralvivel.consumer.composables.button

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun TertiaryTextButton(
    text: String,
    modifier: Modifier = Modifier,
    size: ButtonSize = ButtonSize.Standard,
    iconStart: (@Composable () -> Unit)? = null,
    iconEnd: (@Composable () -> Unit)? = null,
    loading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // Corner radius, vertical padding and horizontal padding all come from the size's resource
    // ids, so changing the size changes all three together.
    val shape = RoundedCornerShape(dimensionResource(size.cornerRadius))
    val padding = dimensionResource(size.verticalPadding)
    val contentPadding = PaddingValues(
        horizontal = dimensionResource(size.horizontalPadding),
        vertical = padding,
    )
    val colors = ButtonDefaults.buttonColors(
        containerColor = Color.Transparent,
        contentColor = colorResource(R.color.txt_action_secondary),
        disabledContainerColor = Color.Transparent,
        disabledContentColor = colorResource(R.color.txt_copy_placeholder),
    )

    // Clicks are ignored while loading
    val clickWrapper: () -> Unit = remember(onClick, loading) {
        {
            // The remember keys rebuild this lambda whenever onClick or loading changes, so the
            // check never sees a stale loading value.
            if (!loading) onClick()
        }
    }

    CustomButton(
        onClick = clickWrapper,
        enabled = enabled,
        modifier = modifier,
        shape = shape,
        colors = colors,
        contentPadding = contentPadding,
    ) {
        // The label color is chosen here from enabled, separately from colors. For example,
        // enabled = false gives the placeholder color.
        val textColor = if (enabled)
            colorResource(R.color.txt_action_tertiary)
        else
            colorResource(R.color.txt_copy_placeholder)

        ButtonContent(
            text = text,
            color = textColor,
            iconStart = iconStart,
            iconEnd = iconEnd,
            loading = loading,
        )
    }
}

@Preview
@Composable private fun TertiaryTextButtonPreview() = SatisTheme {
    // The preview passes an empty trailing lambda as onClick and keeps the default size, enabled
    // state and loading state.
    TertiaryTextButton(
        text = "Button Text",
    ) {
    }
}
