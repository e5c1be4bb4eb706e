/*
 * Draws a button in the special color scheme by passing CustomButton the colors from
 * CustomButtonDefaults.specialColors, plus a shape and padding resolved from the chosen
 * ButtonSize's dimension resources. The label, the optional start and end icons and the loading
 * state are drawn inside by ButtonContent in the txt_action_primary color. A preview shows the
 * icon, loading and disabled states.
 */
package com.ralvivel.consumer.composables.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.composables.icon.ArrowRightIcon
import com.ralvivel.consumer.composables.icon.RegularCashbackTagIcon
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * The icon slots are optional composables, where null means no icon; loading and enabled are
 * separate flags, and either can be set alone.
 */
@Composable
fun SpecialButton(
    text: String,
    modifier: Modifier = Modifier,
    size: ButtonSize = ButtonSize.Standard,
    iconStart: (@Composable () -> Unit)? = null,
    iconEnd: (@Composable () -> Unit)? = null,
    loading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // enabled goes to CustomButton on its own, so a loading button is not disabled; it still
    // receives clicks, but the wrapper drops them until loading turns false.
    CustomButton(
        modifier = modifier,
        enabled = enabled,
        // Clicks are ignored while loading.
        onClick = { if (!loading) onClick() },
        colors = CustomButtonDefaults.specialColors,
        shape = RoundedCornerShape(dimensionResource(size.cornerRadius)),
        contentPadding =
            PaddingValues(
                horizontal = dimensionResource(size.horizontalPadding),
                vertical = dimensionResource(size.verticalPadding),
            ),
    ) {
        // The text color is the same resource in every state, and enabled is not handed to
        // ButtonContent, only loading.
        ButtonContent(
            text = text,
            color = colorResource(R.color.txt_action_primary),
            iconStart = iconStart,
            iconEnd = iconEnd,
            loading = loading,
        )
    }
}

/**
 * Renders three Standard-size buttons stacked with spacing_2 vertical padding: one with both
 * icons, one loading and one disabled.
 */
@Preview
@Composable
private fun SpecialButtonPreview() {
    SatisTheme {
        Column(
            modifier = Modifier.padding(DefaultContentPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Only this example marks its semantics as a traversal group, so accessibility
            // services visit the button's text and icons together before moving on.
            SpecialButton(
                text = "Standard Text",
                modifier =
                    Modifier
                        .padding(vertical = dimensionResource(R.dimen.spacing_2))
                        .semantics { isTraversalGroup = true },
                iconStart = { RegularCashbackTagIcon() },
                iconEnd = { ArrowRightIcon() },
            ) {}

            SpecialButton(
                text = "Standard Text",
                modifier = Modifier.padding(vertical = dimensionResource(R.dimen.spacing_2)),
                loading = true,
                onClick = {},
            )

            SpecialButton(
                text = "Standard Text",
                modifier = Modifier.padding(vertical = dimensionResource(R.dimen.spacing_2)),
                enabled = false,
                onClick = {},
            )
        }
    }
}
