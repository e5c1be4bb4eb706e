package com.ralvivel.consumer.composables.mosaico.button.standard

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.composables.mosaico.button.ButtonColorsDefault
import com.ralvivel.consumer.composables.mosaico.button.ButtonSizesDefaults
import com.ralvivel.consumer.composables.mosaico.button.model.IconPosition
import com.ralvivel.consumer.theme.SatisTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.resources.R

/**
 * The large Dynamic Button composative function
 *
 * @param modifier applies the proper modifiers to the composable
 * @param testTag tag specifies the ID of the button for test notes only
 * @param icon the icon that is associated with the button
 * @param iconPosition the position of the icon respect to the text
 * @param text text inserted inside the button
 * @param loading shows the loading state of the button
 * @param enabled shows the normal button mode or the disabled one
 * @param type the button type, either the default colors or custom ones
 * @param onClick the callback invoked when the button is clicked
 *
 * */
@Composable
fun LargeDynamicStandardButton(
    modifier: Modifier = Modifier,
    testTag: String? = null,
    icon: Painter? = null,
    iconPosition: IconPosition = IconPosition.Left,
    text: String,
    loading: Boolean = false,
    enabled: Boolean = true,
    type: DynamicButtonType = DynamicButtonType.Default,
    onClick: () -> Unit
) {
    // A Custom type with null colors renders exactly like Default, since both resolve to
    // ButtonColorsDefault.dynamic.
    val colors = when(type) {
        is DynamicButtonType.Default -> ButtonColorsDefault.dynamic
        is DynamicButtonType.Custom -> type.customColors ?: ButtonColorsDefault.dynamic
    }
    // The icon fills one slot at most: leading when the position is Left, trailing when it is
    // Right. Any other position leaves both slots empty, so the icon is not shown. The border
    // width is fixed at 0.dp, so callers cannot add a border.
    BaseStandardButton(
        modifier = modifier,
        tag = testTag,
        leadingIcon = if (iconPosition == IconPosition.Left) icon else null,
        text = text,
        trailingIcon = if (iconPosition == IconPosition.Right) icon else null,
        sizes = ButtonSizesDefaults.large,
        colors = colors,
        borderWidth = 0.dp,
        loading = loading,
        enabled = enabled,
        onClick = onClick
    )
}

/**
 * The medium Dynamic Button composative function
 *
 * @param modifier applies the proper modifiers to the composable
 * @param testTag tag specifies the ID of the button for test notes only
 * @param icon the icon that is associated with the button
 * @param iconPosition the position of the icon respect to the text
 * @param text text inserted inside the button
 * @param loading shows the loading state of the button
 * @param enabled shows the normal button mode or the disabled one
 * @param onClick the callback invoked when the button is clicked
 *
 * */
@Composable
fun MediumDynamicStandardButton(
    modifier: Modifier = Modifier,
    testTag: String? = null,
    icon: Painter? = null,
    iconPosition: IconPosition = IconPosition.Left,
    text: String,
    loading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // Unlike the large variant, this one takes no type parameter, so it always uses
    // ButtonColorsDefault.dynamic. The icon goes in the leading or trailing slot as in the large
    // button, and the border width is fixed at 0.dp.
    BaseStandardButton(
        modifier = modifier,
        tag = testTag,
        leadingIcon = if (iconPosition == IconPosition.Left) icon else null,
        text = text,
        trailingIcon = if (iconPosition == IconPosition.Right) icon else null,
        sizes = ButtonSizesDefaults.medium,
        colors = ButtonColorsDefault.dynamic,
        borderWidth = 0.dp,
        loading = loading,
        enabled = enabled,
        onClick = onClick
    )
}

/**
 * The small Dynamic Button composative function
 *
 * @param modifier applies the proper modifiers to the composable
 * @param testTag tag specifies the ID of the button for test notes only
 * @param icon the icon that is associated with the button
 * @param iconPosition the position of the icon respect to the text
 * @param text text inserted inside the button
 * @param loading shows the loading state of the button
 * @param enabled shows the normal button mode or the disabled one
 * @param onClick the callback invoked when the button is clicked
 *
 * */
@Composable
fun SmallDynamicStandardButton(
    modifier: Modifier = Modifier,
    testTag: String? = null,
    icon: Painter? = null,
    iconPosition: IconPosition = IconPosition.Left,
    text: String,
    loading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // This is wired like the medium button, using the small size instead. Its colors are always
    // the default dynamic ones, and the icon slot follows iconPosition the same way.
    BaseStandardButton(
        modifier = modifier,
        tag = testTag,
        leadingIcon = if (iconPosition == IconPosition.Left) icon else null,
        text = text,
        trailingIcon = if (iconPosition == IconPosition.Right) icon else null,
        sizes = ButtonSizesDefaults.small,
        colors = ButtonColorsDefault.dynamic,
        borderWidth = 0.dp,
        loading = loading,
        enabled = enabled,
        onClick = onClick
    )
}

@Composable
private fun DynamicStandardButtonPreview() {
    SatisTheme() {

    }
}

/**
 * Preview that stacks the Large, Medium and
 * Small dynamic buttons in one column.
 */
@Preview
@Composable
private fun DynamicStandardButtonSizesPreview() {
    // The theme background sits behind the buttons, with a 2 dp gap between each. Narrower
    // buttons align to the start edge.
    Column(
        modifier = Modifier.background(SatisTheme.colorScheme.background),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start
    ) {
        LargeDynamicStandardButton(
            icon = painterResource(id = R.drawable.ic_arrow_left_16),
            iconPosition = IconPosition.Left,
            text = "Button",
            enabled = true,
            onClick = { },
        )
        MediumDynamicStandardButton(
            icon = painterResource(id = R.drawable.ic_arrow_right_16),
            iconPosition = IconPosition.Right,
            text = "Button",
            enabled = true,
            onClick = { },
        )
        // With no icon here, the three rows cover left, right and no icon placement.
        SmallDynamicStandardButton(
            modifier = Modifier.fillMaxWidth(),
            text = "Button",
            enabled = true,
            onClick = { },
        )
    }
}
