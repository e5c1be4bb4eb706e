/*
 * Draws a text button in the secondary colour scheme, with optional leading and trailing icons and
 * a loading state. Its corner radius and padding come from a ButtonSize entry. SecondaryButton
 * resolves those dimension resources, chooses the text colour from the enabled flag and passes
 * everything to CustomButton. The label, icons and loading display are handed on to ButtonContent.
 * A light and dark preview lays out the size and icon combinations.
 */
package com.ralvivel.consumer.composables.button

import androidx.compose.foundation.layout.PaddingValues
import com.ralvivel.consumer.composables.icon.SmallAddPlusIcon
import com.ralvivel.consumer.composables.icon.RegularAddPlusIcon
import com.ralvivel.consumer.composables.icon.ArrowRightIcon
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Size defaults to Standard. The loading and enabled flags are independent, so a loading button
 * still reaches CustomButton as enabled and only its click handling changes.
 */
@Composable
fun SecondaryButton(
    text: String,
    modifier: Modifier = Modifier,

    size: ButtonSize = ButtonSize.Standard,

    iconStart: (@Composable () -> Unit)? = null,
    iconEnd: (@Composable () -> Unit)? = null,

    loading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit
) {

    // The radius and both padding axes are read from the same size entry, so switching between
    // Small and Standard changes all three together.
    val shape = RoundedCornerShape(dimensionResource(size.cornerRadius))
    val horizontalPadding = PaddingValues(
        horizontal = dimensionResource(size.horizontalPadding),
        vertical = dimensionResource(size.verticalPadding)
    )

    // While loading is true the wrapper ignores clicks instead of disabling the button, so the
    // enabled colours stay in place during loading. The lambda is rebuilt on each recomposition,
    // so once loading turns false the caller's onClick runs again.
    CustomButton(
        onClick = { if (!loading) onClick() },
        shape = shape,
        enabled = enabled,
        colors = CustomButtonDefaults.secondaryColors,
        contentPadding = horizontalPadding,
        modifier = modifier
    ) {
        // The text colour is picked here: enabled gives txt_action_secondary and disabled gives
        // txt_action_primary. The loading flag does not affect this choice.
        ButtonContent(
            text = text,
            color = if (enabled) colorResource(R.color.txt_action_secondary) else colorResource(R.color.txt_action_primary),
            iconStart = iconStart,
            iconEnd = iconEnd,
            loading = loading
        )
    }
}

@PreviewLightDark
@Composable
private fun SecondaryButtonPreview() {
    // Shows the standard and small secondary button variants, one below the other.
    SatisTheme {
        // The theme background and 8dp padding keep the buttons readable in both the light and
        // dark previews.
        Column(
            Modifier
                .background(SatisTheme.colorScheme.background)
                .padding(8.dp)
        ) {
            // The Standard group covers four cases: leading icon, text only, trailing icon, and
            // trailing icon while disabled.
            SecondaryButton(
                text = "Standard",
                iconStart = { RegularAddPlusIcon() },
                onClick = {},
            )
            Spacer(Modifier.height(8.dp))
            SecondaryButton(
                text = "Standard",
                onClick = {},
            )
            Spacer(Modifier.height(8.dp))
            SecondaryButton(
                text = "Standard",
                iconEnd = { ArrowRightIcon() },
                onClick = {},
            )
            Spacer(Modifier.height(8.dp))
            SecondaryButton(
                text = "Standard",
                iconEnd = { ArrowRightIcon() },
                enabled = false,
                onClick = {},
            )
            Spacer(Modifier.height(8.dp))
            // The Small group repeats the same four cases, using SmallAddPlusIcon as its leading
            // icon.
            SecondaryButton(
                text = "Small",
                size = ButtonSize.Small,
                iconStart = { SmallAddPlusIcon() },
                onClick = {},
            )
            Spacer(Modifier.height(8.dp))
            SecondaryButton(
                text = "Small",
                size = ButtonSize.Small,
                onClick = {},
            )
            Spacer(Modifier.height(8.dp))
            SecondaryButton(
                text = "Small",
                size = ButtonSize.Small,
                iconEnd = { ArrowRightIcon() },
                onClick = {},
            )
            Spacer(Modifier.height(8.dp))
            // This disabled Small entry shows the txt_action_primary text colour that disabled
            // buttons use.
            SecondaryButton(
                text = "Small",
                size = ButtonSize.Small,
                iconEnd = { ArrowRightIcon() },
                enabled = false,
                onClick = {},
            )
        }
    }
}
