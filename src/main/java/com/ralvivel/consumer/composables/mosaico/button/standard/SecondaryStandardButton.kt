package com.ralvivel.consumer.composables.mosaico.button.standard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.composables.mosaico.button.ButtonColorsDefault
import com.ralvivel.consumer.composables.mosaico.button.ButtonSizesDefaults
import com.ralvivel.consumer.composables.mosaico.button.model.IconPosition
import com.ralvivel.consumer.theme.SatisTheme
import androidx.compose.foundation.background
import androidx.compose.ui.res.painterResource
import com.ralvivel.consumer.resources.R

/**Mosaico - Secondary Standard Button Large composable
 * @param modifier (Optional) The modifier for the button composable.
 * @param contentDescription (Optional) An optional content description for accessibility.
 * @param icon (Optional) The optional icon painter to display.
 * @param iconPosition (Optional) The defined position for the given [icon].
 * @param text The string to display in the button content.
 * @param loading (Optional) Whether the icon or loader should be visible based on the loading state.
 * @param enabled (Optional) Whether the button should be enabled or disabled.
 * @param onClick The lambda to invoke on click press.
 */
@Composable
fun LargeSecondaryStandardButton(
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    icon: Painter? = null,
    iconPosition: IconPosition = IconPosition.Left,
    text: String,
    loading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit
) = BaseStandardButton(
    modifier = modifier,
    tag = contentDescription,
    leadingIcon = if (iconPosition == IconPosition.Left) icon else null,
    text = text,
    trailingIcon = if (iconPosition == IconPosition.Right) icon else null,
    sizes = ButtonSizesDefaults.large,
    colors = ButtonColorsDefault.secondary,
    borderWidth = 0.dp,
    loading = loading,
    enabled = enabled,
    onClick = onClick
)

/**Mosaico - Secondary Standard Button Medium composable
 * @param modifier (Optional) The modifier for the button composable.
 * @param contentDescription (Optional) An optional content description for accessibility.
 * @param icon (Optional) The optional icon painter to display.
 * @param iconPosition (Optional) The defined position for the given [icon].
 * @param text The string to display in the button content.
 * @param loading (Optional) Whether the icon or loader should be visible based on the loading state.
 * @param enabled (Optional) Whether the button should be enabled or disabled.
 * @param onClick The lambda to invoke on click press.
 */
@Composable
fun MediumSecondaryStandardButton(
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    icon: Painter? = null,
    iconPosition: IconPosition = IconPosition.Left,
    text: String,
    loading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit
) = BaseStandardButton(
    modifier = modifier,
    tag = contentDescription,
    leadingIcon = if (iconPosition == IconPosition.Left) icon else null,
    text = text,
    trailingIcon = if (iconPosition == IconPosition.Right) icon else null,
    sizes = ButtonSizesDefaults.medium,
    colors = ButtonColorsDefault.secondary,
    borderWidth = 0.dp,
    loading = loading,
    enabled = enabled,
    onClick = onClick
)

/**Mosaico - Secondary Standard Button Small composable
 * @param modifier (Optional) The modifier for the button composable.
 * @param contentDescription (Optional) An optional content description for accessibility.
 * @param icon (Optional) The optional icon painter to display.
 * @param iconPosition (Optional) The defined position for the given [icon].
 * @param text The string to display in the button content.
 * @param loading (Optional) Whether the icon or loader should be visible based on the loading state.
 * @param enabled (Optional) Whether the button should be enabled or disabled.
 * @param onClick The lambda to invoke on click press.
 */
@Composable
fun SmallSecondaryStandardButton(
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    icon: Painter? = null,
    iconPosition: IconPosition = IconPosition.Left,
    text: String,
    loading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit
) = BaseStandardButton(
    modifier = modifier,
    tag = contentDescription,
    leadingIcon = if (iconPosition == IconPosition.Left) icon else null,
    text = text,
    trailingIcon = if (iconPosition == IconPosition.Right) icon else null,
    sizes = ButtonSizesDefaults.small,
    colors = ButtonColorsDefault.secondary,
    borderWidth = 0.dp,
    loading = loading,
    enabled = enabled,
    onClick = onClick
)

/**
 * Rendered by the Compose preview tooling only. Being private, it is not part of the public API
 * this file exposes.
 */
@Preview
@Composable
private fun SecondaryStandardButtonPreview() {
    // SatisTheme wraps the content so the buttons are drawn inside the app theme rather than with
    // no theme around them.
    SatisTheme {
        // fillMaxWidth gives the column the whole preview width, so centring takes effect. The
        // buttons are stacked 16dp apart, which lets the three sizes be compared against one
        // another.
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Only text and onClick are passed, so this shows the defaults: no icon, not loading,
            // enabled. With icon left null, both iconLeft and iconRight are null whatever
            // iconPosition is set to.
            LargeSecondaryStandardButton(
                text = "Large Button",
                onClick = {},
            )

            // The medium variant differs from the large one only in ButtonSizesDefaults.medium.
            // Colours and the zero border stay the same, so any visible difference comes from size
            // alone.
            MediumSecondaryStandardButton(
                text = "Medium Button",
                onClick = {},
            )

            // The small variant, placed last so the sizes run from largest to smallest down the
            // preview.
            SmallSecondaryStandardButton(
                text = "Small Button",
                onClick = {},
            )
        }
    }
}

/**
 * Preview that stacks the Large, Medium and
 * Small secondary buttons in one column.
 */
@Preview
@Composable
private fun SecondaryStandardButtonSizesPreview() {
    // The theme background sits behind the buttons, with a 2 dp gap between each. Narrower
    // buttons align to the start edge.
    Column(
        modifier = Modifier.background(SatisTheme.colorScheme.background),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start
    ) {
        LargeSecondaryStandardButton(
            icon = painterResource(id = R.drawable.ic_arrow_left_16,),
            iconPosition = IconPosition.Left,
            text = "Button",
            enabled = true,
            onClick = { },
        )
        MediumSecondaryStandardButton(
            icon = painterResource(id = R.drawable.ic_arrow_right_16,),
            iconPosition = IconPosition.Right,
            text = "Button",
            enabled = true,
            onClick = { },
        )
        // With no icon here, the three rows cover left, right and no icon placement.
        SmallSecondaryStandardButton(
            modifier = Modifier.fillMaxWidth(),
            text = "Button",
            enabled = true,
            onClick = { },
        )
    }
}
