/*
 * Tertiary-style Compose buttons in two size variants, both of which delegate to one shared
 * TertiaryButton. TertiaryButton turns the chosen ButtonSize into a rounded shape and padding
 * taken from dimension resources. It picks the tertiary colors and hands everything to
 * CustomButton, with ButtonContent as the body. Clicks go through a remembered wrapper that drops
 * them while loading is true, so callers can keep the same onClick during loading. A preview shows
 * standard and small buttons with various icon, disabled and loading combinations.
 */
package com.ralvivel.consumer.composables.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.composables.icon.RegularAddPlusIcon
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Fixes size to ButtonSize.Small and forwards every other argument unchanged; textColor is not
 * exposed, so TertiaryButton's default tertiary text color always applies.
 */
@Composable
fun SmallTertiaryButton(
    text: String,
    modifier: Modifier = Modifier,
    iconStart: @Composable (() -> Unit)? = null,
    iconEnd: @Composable (() -> Unit)? = null,
    loading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    TertiaryButton(
        text = text,
        modifier = modifier,
        size = ButtonSize.Small,
        iconStart = iconStart,
        iconEnd = iconEnd,
        loading = loading,
        enabled = enabled,
        onClick = onClick,
    )
}

/**
 * Same forwarding as SmallTertiaryButton, but with ButtonSize.Standard.
 */
@Composable
fun StandardTertiaryButton(
    text: String,
    modifier: Modifier = Modifier,
    iconStart: @Composable (() -> Unit)? = null,
    iconEnd: @Composable (() -> Unit)? = null,
    loading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    TertiaryButton(
        text = text,
        modifier = modifier,
        size = ButtonSize.Standard,
        iconStart = iconStart,
        iconEnd = iconEnd,
        loading = loading,
        enabled = enabled,
        onClick = onClick,
    )
}

/**
 * The default textColor is read from resources when the function is called, which a composable
 * function may do in a default argument.
 */
@Composable
fun TertiaryButton(
    text: String,
    modifier: Modifier = Modifier,
    size: ButtonSize = ButtonSize.Standard,
    textColor: Color = colorResource(R.color.txt_action_tertiary),
    iconStart: @Composable (() -> Unit)? = null,
    iconEnd: @Composable (() -> Unit)? = null,
    loading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // Here a ButtonSize supplies only three dimension resource ids, all resolved with
    // dimensionResource, so changing a size's look means editing those resources.
    val buttonShape = RoundedCornerShape(dimensionResource(size.cornerRadius))
    val verticalPadding = dimensionResource(size.verticalPadding)
    val horizontalPadding = dimensionResource(size.horizontalPadding)
    // Each value is applied to both sides of its axis, so the insets are symmetric left/right and
    // top/bottom.
    val buttonPadding = PaddingValues(horizontal = horizontalPadding, vertical = verticalPadding)
    val buttonColors = CustomButtonDefaults.tertiaryColors
    // Clicks are ignored while the button shows its loading state
    val guardedClick: () -> Unit = remember(loading, onClick) {
        {
            // This check sees the current loading value only because loading is a remember key;
            // without that key the old closure and its stale value would be kept. For example,
            // switching loading from true to false builds a new lambda that calls onClick again.
            // onClick is a key for the same reason, so a new handler from the caller replaces the
            // old one.
            if (!loading) {
                onClick()
            }
        }
    }
    // CustomButton receives guardedClick rather than onClick, so the loading check runs before
    // each click it reports.
    CustomButton(
        onClick = guardedClick,
        modifier = modifier,
        enabled = enabled,
        shape = buttonShape,
        colors = buttonColors,
        contentPadding = buttonPadding
    ) {
        // When enabled is false, a caller-supplied textColor is ignored and the txt_action_primary
        // color resource is used instead; loading is forwarded unchanged.
        ButtonContent(
            text = text,
            color = if (enabled) textColor else colorResource(id = R.color.txt_action_primary),
            iconStart = iconStart,
            iconEnd = iconEnd,
            loading = loading
        )
    }
}

/**
 * Preview-only composable wrapped in SatisTheme; every onClick here is empty, so tapping a preview
 * button does nothing.
 */
@Preview(showBackground = true)
@Composable
private fun TertiaryButtonPreview() {
    SatisTheme {
        Column(
            modifier = Modifier
                .padding(dimensionResource(id = R.dimen.spacing_lg)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_lg))
        ) {
            StandardTertiaryButton(
                text = "Standard • Medium text",
                onClick = {}
            )

            StandardTertiaryButton(
                text = "Standard • Medium text",
                iconStart = { RegularAddPlusIcon() },
                onClick = {}
            )

            StandardTertiaryButton(
                text = "Standard • Medium text",
                iconEnd = { RegularAddPlusIcon() },
                onClick = {}
            )

            StandardTertiaryButton(
                text = "Standard • Medium text",
                iconStart = { RegularAddPlusIcon() },
                iconEnd = { RegularAddPlusIcon() },
                onClick = {}
            )

            StandardTertiaryButton(
                text = "Standard • Disabled",
                iconStart = { RegularAddPlusIcon() },
                onClick = {},
                enabled = false
            )

            StandardTertiaryButton(
                text = "Standard • Medium text",
                iconStart = { RegularAddPlusIcon() },
                onClick = {},
                loading = true
            )

            SmallTertiaryButton(
                text = "Small • Medium text",
                onClick = {}
            )

            SmallTertiaryButton(
                text = "Small • Medium text",
                iconStart = { RegularAddPlusIcon() },
                onClick = {}
            )

            SmallTertiaryButton(
                text = "Small • Medium text",
                iconEnd = { RegularAddPlusIcon() },
                onClick = {}
            )

            SmallTertiaryButton(
                text = "Small • Disabled",
                iconStart = { RegularAddPlusIcon() },
                onClick = {},
                enabled = false
            )

            SmallTertiaryButton(
                text = "Small • Medium text",
                iconStart = { RegularAddPlusIcon() },
                onClick = {},
                loading = true
            )
        }
    }
}
