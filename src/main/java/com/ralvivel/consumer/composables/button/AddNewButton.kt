/*
 * Renders the button used to add a new item: a transparent button with a dashed outline, a plus
 * icon and a label. Sizes come from the ButtonSize.Standard preset, resolved to dimensions. The
 * visible label and icon are drawn by ButtonContent, which receives a text color chosen from the
 * enabled flag. A preview shows the enabled and disabled states side by side.
 */
package com.ralvivel.consumer.composables.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.composables.dashedBorder
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * All container and content colors are transparent in both states, so the dashed outline is the
 * only frame. The label color is therefore passed to ButtonContent directly: enabled false picks
 * txt_copy_placeholder instead of txt_action_secondary.
 */
@Composable
fun AddNewButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    val buttonSize = ButtonSize.Standard
    // This shape comes from the preset's corner radius, while the dashed outline below uses
    // border_radius_2, so the two radii are set separately.
    val shape = RoundedCornerShape(dimensionResource(buttonSize.cornerRadius))
    val contentPadding =
        PaddingValues(
            horizontal = dimensionResource(buttonSize.horizontalPadding),
            vertical = dimensionResource(buttonSize.verticalPadding),
        )

    // The chain starts with the dashed border, then appends the caller's modifier, then the test
    // tag, so the border and the tag apply whatever modifier the caller passes. Color.Unspecified
    // on the icon keeps the plus drawable's own colors.
    CustomButton(
        onClick = onClick,
        modifier =
            Modifier
                .dashedBorder(
                    color = colorResource(R.color.brd_card_default),
                    shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_2)),
                ).then(modifier)
                .maestroTag(tag = "generic_add_item"),
        enabled = enabled,
        shape = shape,
        colors =
            ButtonDefaults.buttonColors(
                containerColor = Color.Transparent,
                disabledContainerColor = Color.Transparent,
                contentColor = Color.Transparent,
                disabledContentColor = Color.Transparent,
            ),
        contentPadding = contentPadding,
        content = {
            ButtonContent(
                text = stringResource(R.string.generic_add_item),
                color = if (enabled) colorResource(R.color.txt_action_secondary) else colorResource(R.color.txt_copy_placeholder),
                iconStart = {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_plus),
                        contentDescription = null,
                        tint = Color.Unspecified,
                    )
                },
            )
        },
    )
}

@Preview(showBackground = true)
@Composable
private fun AddNewButtonPreview() {
    SatisTheme {
        Column(
            modifier = Modifier.padding(dimensionResource(R.dimen.spacing_4)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_2)),
        ) {
            // The first button is enabled and the second disabled, so the two text colors can be
            // compared.
            AddNewButton(
                onClick = { },
                enabled = true,
            )
            AddNewButton(
                onClick = { },
                enabled = false,
            )
        }
    }
}
