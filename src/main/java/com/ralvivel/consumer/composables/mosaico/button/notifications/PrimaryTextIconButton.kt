/*
 * Three composables draw a text-only button in small, medium and large sizes by passing their
 * arguments to BaseIconButton with the primary color set. They differ only in the
 * ButtonSizesDefaults entry they pass. Text, loading, enabled and click handling go straight
 * through. BaseIconButton passes a content color to the content lambda, which uses it to color the
 * label's semibold body style, so the label follows the color the button chooses. A preview stacks
 * all three.
 */
package com.ralvivel.consumer.composables.mosaico.button.notifications

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.composables.mosaico.button.ButtonColorsDefault
import com.ralvivel.consumer.composables.mosaico.button.ButtonSizesDefaults
import com.ralvivel.consumer.composables.mosaico.button.icon.BaseIconButton
import com.ralvivel.consumer.theme.SatisTheme

/**
 * The third argument, 0.dp, is passed by position and is the same in all three variants.
 * contentDescription reaches BaseIconButton only as testTag, so leaving it null leaves the tag
 * null.
 */
@Composable
fun SmallPrimaryTextIconButton(
    text: String,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    isLoading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit
) = BaseIconButton(
    sizes = ButtonSizesDefaults.small,
    colors = ButtonColorsDefault.primary,
    0.dp,
    modifier = modifier,
    testTag = contentDescription,
    loading = isLoading,
    enabled = enabled,
    onClick = onClick,
    content = { contentColor ->
        Text(
            text = text,
            style = SatisTheme.typography.mosaicoBodyBaseSemibold.copy(
                color = contentColor
            )
        )
    }
)

/**
 * This matches the small variant except for ButtonSizesDefaults.medium. The typography stays
 * mosaicoBodyBaseSemibold at every size, so only the button's sizing changes.
 */
@Composable
fun MediumPrimaryTextIconButton(
    text: String,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    isLoading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit
) = BaseIconButton(
    sizes = ButtonSizesDefaults.medium,
    colors = ButtonColorsDefault.primary,
    0.dp,
    modifier = modifier,
    testTag = contentDescription,
    loading = isLoading,
    enabled = enabled,
    onClick = onClick,
    content = { contentColor ->
        Text(
            text = text,
            style = SatisTheme.typography.mosaicoBodyBaseSemibold.copy(
                color = contentColor
            )
        )
    }
)

/**
 * In this large variant, any change to styling or arguments has to be repeated in the other two
 * functions to keep them consistent.
 */
@Composable
fun LargePrimaryTextIconButton(
    text: String,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    isLoading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit
) = BaseIconButton(
    sizes = ButtonSizesDefaults.large,
    colors = ButtonColorsDefault.primary,
    0.dp,
    modifier = modifier,
    testTag = contentDescription,
    loading = isLoading,
    enabled = enabled,
    onClick = onClick,
    content = { contentColor ->
        Text(
            text = text,
            style = SatisTheme.typography.mosaicoBodyBaseSemibold.copy(
                color = contentColor
            )
        )
    }
)

@Preview
@Composable
private fun PrimaryTextIconButtonPreview() = SatisTheme {
        Column (
            verticalArrangement = Arrangement.spacedBy(16.dp),
            modifier = Modifier.padding(16.dp)
        ) {
            SmallPrimaryTextIconButton(
                text = "Enable",
                contentDescription = null
            ) { }
            // Only this preview entry sets contentDescription, so it shows a non-null testTag next
            // to the two null cases.
            MediumPrimaryTextIconButton(
                text = "Enable",
                contentDescription = "Enable",
            ) { }
            LargePrimaryTextIconButton(
                text = "Enable",
                contentDescription = null,
            ) { }
        }
}
