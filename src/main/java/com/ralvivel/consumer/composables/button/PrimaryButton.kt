/*
 * Three public composables, Small, Medium and Standard, each fix a ButtonSize and pass every other
 * argument unchanged to the private PrimaryButton. PrimaryButton turns that size into a corner
 * radius and paddings read from dimension resources. It takes the shared primary colors and draws
 * a CustomButton whose content is a ButtonContent. While loading is true, the button stays as
 * enabled as the caller asked, but the click callback is dropped. A preview shows the Standard
 * variant inside SatisTheme.
 */
package com.ralvivel.consumer.composables.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.QrCode
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/*
    The primary variant of the CustomButton uses a content color of txt_action_primary.
    Different sizes are available (Small, Medium, Standard).
 */

// SMALL SIZE PRIMARY
@Composable
fun SmallPrimaryButton(
    text: String,
    modifier: Modifier = Modifier,
    iconStart: @Composable (() -> Unit)? = null,
    iconEnd: @Composable (() -> Unit)? = null,
    loading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // Only the size differs between the three wrappers, so PrimaryButton's own default values are
    // never used from here.
    PrimaryButton(
        text = text,
        modifier = modifier,
        size = ButtonSize.Small,
        iconStart = iconStart,
        iconEnd = iconEnd,
        loading = loading,
        enabled = enabled,
        onClick = onClick
    )
}

// MEDIUM SIZE PRIMARY
@Composable
fun MediumPrimaryButton(
    text: String,
    modifier: Modifier = Modifier,
    iconStart: @Composable (() -> Unit)? = null,
    iconEnd: @Composable (() -> Unit)? = null,
    loading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // Same forwarding as the small variant, with ButtonSize.Medium.
    PrimaryButton(
        text = text,
        modifier = modifier,
        size = ButtonSize.Medium,
        iconStart = iconStart,
        iconEnd = iconEnd,
        loading = loading,
        enabled = enabled,
        onClick = onClick
    )
}

// STANDARD SIZE PRIMARY
@Composable
fun StandardPrimaryButton(
    text: String,
    modifier: Modifier = Modifier,
    iconStart: @Composable (() -> Unit)? = null,
    iconEnd: @Composable (() -> Unit)? = null,
    loading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // Same forwarding again, with ButtonSize.Standard.
    PrimaryButton(
        text = text,
        modifier = modifier,
        size = ButtonSize.Standard,
        iconStart = iconStart,
        iconEnd = iconEnd,
        loading = loading,
        enabled = enabled,
        onClick = onClick
    )
}

// LOGIC
@Composable
private fun PrimaryButton(
    text: String,
    modifier: Modifier = Modifier,
    size: ButtonSize = ButtonSize.Standard,
    iconStart: @Composable (() -> Unit)? = null,
    iconEnd: @Composable (() -> Unit)? = null,
    loading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit
) {

    // Set button values
    val shape = RoundedCornerShape(dimensionResource(size.cornerRadius))
    // Vertical and horizontal padding come from separate resource ids on the size, so each axis
    // can be tuned per size on its own.
    val contentPadding = PaddingValues(
        vertical = dimensionResource(size.verticalPadding),
        horizontal = dimensionResource(size.horizontalPadding)
    )
    // The same color set is used for every size; only the shape and padding change with size.
    val buttonColors = CustomButtonDefaults.primaryColors

    // Loading is enforced inside the lambda rather than through enabled, so a loading button with
    // enabled true still receives clicks from CustomButton.
    CustomButton(
        onClick = {
            // Clicks are ignored while loading
            if (!loading) {
                // Runs only when loading is false; the check happens at click time, so a click
                // during loading is dropped, not queued.
                onClick()
            }
        },
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = buttonColors,
        contentPadding = contentPadding,
    ) {
        // The text color is the same resource for every size, and ButtonContent is given the
        // loading flag along with both optional icons.
        ButtonContent(
            text = text,
            color = colorResource(R.color.txt_action_primary),
            iconStart = iconStart,
            iconEnd = iconEnd,
            loading = loading,
        )
    }
}

// PREVIEW SANDBOX
@Composable
@Preview(
    showBackground = true,
    name = "SatisTheme - Button Light Preview"
)
/**
 * Renders only in the IDE preview, with a background.
 */
private fun PrimaryButtonPreview() {
    SatisTheme {
        // Uses a null contentDescription, which marks the trailing icon as decorative for
        // accessibility services.
        StandardPrimaryButton(
            text = stringResource(id = R.string.confirm),
            iconEnd = { Icon(Icons.Default.QrCode, contentDescription = null, tint = Color.White) },
            onClick = {}
        )
    }
}
