/*
 * Provides three fixed-size icon buttons, large, medium and small, each forwarding its arguments
 * to BaseIconButton with a size preset from ButtonSizesDefaults and a zero border width. A preview
 * renders all three under SatisTheme. The wrappers keep no state and build the button straight
 * from their parameters. Apart from the size, only the small variant differs, through its extra
 * visible flag.
 */
package com.ralvivel.consumer.composables.mosaico.button.icon

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.composables.R
import com.ralvivel.consumer.composables.mosaico.button.ButtonColorsDefault
import com.ralvivel.consumer.composables.mosaico.button.ButtonSizesDefaults
import com.ralvivel.consumer.composables.mosaico.button.model.ButtonColors
import com.ralvivel.consumer.theme.SatisTheme

/**
 * The text argument is passed only as testTag, so this wrapper never draws it as a label.
 */
@Composable
fun LargeTintableIconButton(
    onClick: () -> Unit,
    icon: Painter,
    colors: ButtonColors,
    modifier: Modifier = Modifier,
    text: String? = null,
    toggled: Boolean = false,
    enabled: Boolean = true,
) {
    // toggled is handed to BaseIconButton as its loading flag, so a toggled button gets whatever
    // BaseIconButton shows for loading.
    BaseIconButton(
        modifier = modifier,
        sizes = ButtonSizesDefaults.large,
        borderWidth = 0.dp,
        testTag = text,
        loading = toggled,
        enabled = enabled,
        onClick = onClick,
        painter = icon,
        colors = colors,
    )
}

@Composable
fun MediumTintableIconButton(
    onClick: () -> Unit,
    icon: Painter,
    colors: ButtonColors,
    modifier: Modifier = Modifier,
    text: String? = null,
    toggled: Boolean = false,
    enabled: Boolean = true,
) {
    // This is the same forwarding as the large variant, with only the size preset changed to
    // ButtonSizesDefaults.medium.
    BaseIconButton(
        modifier = modifier,
        sizes = ButtonSizesDefaults.medium,
        borderWidth = 0.dp,
        testTag = text,
        loading = toggled,
        enabled = enabled,
        onClick = onClick,
        painter = icon,
        colors = colors,
    )
}

/**
 * Unlike the other two sizes, this variant also takes visible, which defaults to true.
 */
@Composable
fun SmallTintableIconButton(
    onClick: () -> Unit,
    icon: Painter,
    colors: ButtonColors,
    modifier: Modifier = Modifier,
    text: String? = null,
    toggled: Boolean = false,
    enabled: Boolean = true,
    visible: Boolean = true,
) {
    // visible is passed as indication, a parameter the large and medium variants leave at
    // BaseIconButton's default.
    BaseIconButton(
        modifier = modifier,
        sizes = ButtonSizesDefaults.small,
        borderWidth = 0.dp,
        testTag = text,
        loading = toggled,
        indication = visible,
        enabled = enabled,
        onClick = onClick,
        painter = icon,
        colors = colors,
    )
}

@Preview
@Composable
private fun TintableIconButtonPreview() {
    SatisTheme {
        // This is a fixed local flag, so the preview always shows enabled buttons; setting it to
        // false previews the disabled state for all three at once.
        val isEnabled = true

        Column(verticalArrangement = Arrangement.spacedBy(SatisTheme.spacing.small)) {
            Text(
                text = "Large",
                style = SatisTheme.typography.mosaicoTitleSm,
                color = SatisTheme.colorScheme.error,
            )
            LargeTintableIconButton(
                onClick = { },
                icon = painterResource(R.drawable.ic_arrow_down),
                colors = ButtonColorsDefault.primary,
                text = "Dawn",
                enabled = isEnabled,
            )

            Text(
                text = "Medium",
                style = SatisTheme.typography.mosaicoTitleSm,
                color = SatisTheme.colorScheme.error,
            )
            MediumTintableIconButton(
                onClick = { },
                icon = painterResource(R.drawable.ic_arrow_down),
                colors = ButtonColorsDefault.primary,
                text = "Dawn",
                enabled = isEnabled,
            )

            Text(
                text = "Small",
                style = SatisTheme.typography.mosaicoTitleSm,
                color = SatisTheme.colorScheme.error,
            )
            // The preview does not set visible, so the small button uses its default of true.
            SmallTintableIconButton(
                onClick = { },
                icon = painterResource(R.drawable.ic_arrow_down),
                colors = ButtonColorsDefault.primary,
                text = "Dawn",
                enabled = isEnabled,
            )
        }
    }
}
