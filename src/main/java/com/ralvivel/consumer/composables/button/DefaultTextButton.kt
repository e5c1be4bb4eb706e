/*
 * Draws text-only buttons with a transparent background in two sizes. SmallDefaultTextButton and
 * StandardDefaultTextButton differ only in the ButtonSize they pass on to the private
 * DefaultTextButton. That function builds a rounded shape and a transparent colour scheme, then
 * hands them to CustomButton with ButtonContent drawing the label and the optional icons.
 */
package com.ralvivel.consumer.composables.button

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun SmallDefaultTextButton(
    text: String,
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(0.dp),
    weight: FontWeight = FontWeight.Medium,
    iconStart: (@Composable () -> Unit)? = null,
    iconEnd: (@Composable () -> Unit)? = null,
    onClick: () -> Unit
) {
    // Arguments go by position in DefaultTextButton's order, which puts weight and values before
    // modifier, unlike this function's own parameter order.
    DefaultTextButton(
        text,
        ButtonSize.Small,
        weight,
        values,
        modifier,
        iconStart,
        iconEnd,
        onClick)
}

@Composable
fun StandardDefaultTextButton(
    text: String,
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(0.dp),
    weight: FontWeight = FontWeight.Medium,
    iconStart: (@Composable () -> Unit)? = null,
    iconEnd: (@Composable () -> Unit)? = null,
    onClick: () -> Unit
) {
    DefaultTextButton(
        text,
        ButtonSize.Standard,
        weight,
        values,
        modifier,
        iconStart,
        iconEnd,
        onClick)
}

@Composable
private fun DefaultTextButton(
    text: String,
    size: ButtonSize,
    fontWeight: FontWeight,
    values: PaddingValues,
    modifier: Modifier = Modifier,
    iconStart: (@Composable () -> Unit)? = null,
    iconEnd: (@Composable () -> Unit)? = null,
    onClick: () -> Unit
) {
    // Inside DefaultTextButton the size is used only here, so in this code Small and Standard
    // differ just in the corner radius read from the size's dimension resource.
    val shape = RoundedCornerShape(dimensionResource(size.cornerRadius))

    // The container stays transparent whether the button is enabled or disabled, so only the
    // content colour changes: the body colour when enabled and the placeholder colour when
    // disabled.
    val colors = ButtonDefaults.buttonColors(
        containerColor = Color.Transparent,
        contentColor = colorResource(R.color.text_color_body),
        disabledContainerColor = Color.Transparent,
        disabledContentColor = colorResource(R.color.text_color_placeholder)
    )

    CustomButton(
        onClick,
        modifier,
        shape = shape,
        colors = colors,
        contentPadding = values
    ) {
        // ButtonContent gets its own colour resource for the label, separate from the contentColor
        // set in colors above.
        ButtonContent(
            text,
            colorResource(R.color.txt_copy_paragraph),
            fontWeight,
            iconStart,
            iconEnd
        )
    }
}

/**
 * Each preview entry passes only a label and a no-op click, so the entries differ in text and size
 * only.
 */
@Preview
@Composable
private fun PreviewDefaultTextButtons() {
    SatisTheme {
        Column(modifier = Modifier.padding(16.dp)) {
            SmallDefaultTextButton(
                "brand icon btn",
                onClick = {}
            )

            SmallDefaultTextButton(
                "sml default txt",
                onClick = {}
            )

            StandardDefaultTextButton(
                "std default txt",
                onClick = {}
            )

            SmallDefaultTextButton(
                "default txt icon",
                onClick = {}
            )

            SmallDefaultTextButton(
                "disabled",
                onClick = {}
            )

            // The last entry is the only one that changes the defaults, adding 12dp of vertical
            // padding and using normal font weight.
            SmallDefaultTextButton(
                "sml underline btn",
                modifier = Modifier.padding(vertical = 12.dp),
                weight = FontWeight.Normal,
                onClick = {}
            )
        }
    }
}
