/*
 * Draws a button in the loyalty colour scheme: a CustomButton whose corner radius and padding come
 * from the dimension resources of the given ButtonSize. Inside it, ButtonContent shows the text,
 * the optional start and end icons and the loading state.
 */
package com.ralvivel.consumer.composables.button

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun LoyaltyButton(
    text: String,
    modifier: Modifier = Modifier,
    size: ButtonSize = ButtonSize.Standard,
    iconStart: (@Composable () -> Unit)? = null,
    iconEnd: (@Composable () -> Unit)? = null,
    loading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    CustomButton(
        modifier = modifier,
        shape = RoundedCornerShape(dimensionResource(size.cornerRadius)),
        colors = CustomButtonDefaults.loyaltyColors,
        contentPadding = PaddingValues(
            horizontal = dimensionResource(size.horizontalPadding),
            vertical = dimensionResource(size.verticalPadding)
        ),
        enabled = enabled,
        onClick = { if (!loading) onClick() },
    ) {
        ButtonContent(
            text = text,
            color = CustomButtonDefaults.loyaltyColors.contentColor,
            iconStart = iconStart,
            iconEnd = iconEnd,
            loading = loading
        )
    }
}

@Preview
@Composable
private fun LoyaltyButtonPreview() {
    SatisTheme {
        LoyaltyButton(text = "Button") {}
    }
}
