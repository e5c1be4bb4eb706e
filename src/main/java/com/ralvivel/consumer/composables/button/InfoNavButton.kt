/*
 * Provides small, medium and standard info buttons that differ only in the ButtonSize they pass to
 * one private builder. The builder renders a SecondaryButton labelled with the generic info
 * string, adds horizontal spacing and the maestroTag "generic_info", and passes the click through
 * unchanged.
 */
package com.ralvivel.consumer.composables.button

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Preview
@Composable
private fun InfoIconButtonPreview() {
    // The preview is wrapped in SatisTheme so that theme-dependent colours and typography resolve
    // the same way they do in the app.
    SatisTheme {
        SmallInfoNavButton {}
    }
}

@Composable
fun SmallInfoNavButton(modifier: Modifier = Modifier, onClick: () -> Unit) =
    InfoNavButton(modifier, ButtonSize.Small, onClick)

@Composable
fun MediumInfoNavButton(modifier: Modifier = Modifier, onClick: () -> Unit) =
    InfoNavButton(modifier, ButtonSize.Medium, onClick)

@Composable
fun StandardInfoNavButton(modifier: Modifier = Modifier, onClick: () -> Unit) =
    InfoNavButton(modifier, ButtonSize.Standard, onClick)

@Composable
private fun InfoNavButton(
    modifier: Modifier = Modifier,
    size: ButtonSize = ButtonSize.Small,
    onClick: () -> Unit
) {
    // The padding is chained after the caller's modifier, so it adds to any spacing the caller
    // already set instead of replacing it.
    SecondaryButton(
        text = stringResource(R.string.generic_info),
        modifier = modifier
            .padding(horizontal = dimensionResource(R.dimen.spacing_2))
            .maestroTag("generic_info"),
        size = size,
        onClick = onClick
    )
}
