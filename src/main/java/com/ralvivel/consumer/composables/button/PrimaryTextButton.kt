/*
 * Renders a text-style action button with a transparent background, sized by a ButtonSize and
 * drawn through CustomButton and ButtonContent. The size supplies the corner radius and padding,
 * while the enabled flag picks between two color resources for the text and icons. While loading,
 * the button swallows clicks but stays enabled.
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
import androidx.compose.ui.text.font.FontWeight

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun PrimaryTextButton(
    text: String,
    modifier: Modifier = Modifier,
    size: ButtonSize = ButtonSize.Standard,
    fontWeight: FontWeight = FontWeight.Medium,
    iconStart: @Composable (() -> Unit)? = null,
    iconEnd: @Composable (() -> Unit)? = null,
    loading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // Corner radius and both paddings are dimension resources held by the size, so every
    // ButtonSize resolves them the same way.
    val shape = RoundedCornerShape(dimensionResource(size.cornerRadius))
    val contentPadding = PaddingValues(
        vertical = dimensionResource(size.verticalPadding),
        horizontal = dimensionResource(size.horizontalPadding),
    )

    // The container stays transparent in both states, so only the content color shows whether the
    // button is enabled.
    val colors = ButtonDefaults.buttonColors(
        containerColor = Color.Transparent,
        contentColor = colorResource(R.color.txt_action_secondary),
        disabledContainerColor = Color.Transparent,
        disabledContentColor = colorResource(R.color.txt_copy_placeholder),
    )

    // Clicks are ignored while the button is loading
    val buttonOnClick = remember(onClick, loading) {
        {
            // The lambda captures loading when it is built; keying remember on loading rebuilds it
            // so this check never sees a stale value.
            if (!loading) onClick()
        }
    }

    CustomButton(
        onClick = buttonOnClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        contentPadding = contentPadding,
    ) {
        // This repeats the content colors given to buttonColors, because ButtonContent is handed
        // an explicit color for its text and icons.
        val contentColor = if (enabled) colorResource(R.color.txt_action_secondary) else colorResource(R.color.txt_copy_placeholder)

        ButtonContent(
            text = text,
            color = contentColor,
            weight = fontWeight,
            iconStart = iconStart,
            iconEnd = iconEnd,
            loading = loading,
        )
    }
}

/**
 * The trailing empty lambda fills onClick, the only required parameter besides text.
 */
@Preview
@Composable
private fun PrimaryTextButtonPreview() {
    SatisTheme {
        PrimaryTextButton(
            text = "Action",
        ) {}
    }
}
