/*
 * Supplies a "skip" action button in three sizes, all drawing the same TertiaryButton with the
 * localized generic_skip text. The public Small, Medium and Standard functions differ only in the
 * ButtonSize they pass to the private builder. That builder adds the padding and the test tag, so
 * a change to the label, spacing or tag made there reaches every size. A preview renders each size
 * enabled and then disabled.
 */
package com.ralvivel.consumer.composables.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Kept private so callers pick a size through the named wrappers. The Small default is never used,
 * because every wrapper passes its size explicitly.
 */
@Composable
private fun SkipNavButton(
    modifier: Modifier = Modifier,
    size: ButtonSize = ButtonSize.Small,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // The caller's modifier comes first, so its own padding or size lies outside the spacing_2
    // horizontal padding, and the maestroTag call is chained after that padding.
    TertiaryButton(
        text = stringResource(R.string.generic_skip),
        modifier =
            modifier
                .padding(horizontal = dimensionResource(R.dimen.spacing_2))
                .maestroTag("generic_skip"),
        size = size,
        enabled = enabled,
        onClick = onClick,
    )
}

/**
 * Same as the other two wrappers except that the size is fixed to Small; enabled and onClick go
 * through unchanged.
 */
@Composable
fun SmallSkipNavButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    SkipNavButton(
        modifier = modifier,
        size = ButtonSize.Small,
        enabled = enabled,
        onClick = onClick,
    )
}

/**
 * Fixes the size to Medium and forwards everything else unchanged.
 */
@Composable
fun MediumSkipNavButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    SkipNavButton(
        modifier = modifier,
        size = ButtonSize.Medium,
        enabled = enabled,
        onClick = onClick,
    )
}

/**
 * Fixes the size to Standard and forwards everything else unchanged.
 */
@Composable
fun StandardSkipNavButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    SkipNavButton(
        modifier = modifier,
        size = ButtonSize.Standard,
        enabled = enabled,
        onClick = onClick,
    )
}

/**
 * Each size appears twice, first enabled with a trailing empty lambda as onClick, then disabled.
 */
@Preview
@Composable
private fun SkipNavButtonPreview() {
    SatisTheme {
        Column(
            modifier = Modifier.padding(DefaultContentPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            SmallSkipNavButton(modifier = Modifier.padding(vertical = dimensionResource(R.dimen.spacing_2))) {}
            SmallSkipNavButton(
                modifier = Modifier.padding(vertical = dimensionResource(R.dimen.spacing_2)),
                enabled = false,
                onClick = {},
            )

            MediumSkipNavButton(modifier = Modifier.padding(vertical = dimensionResource(R.dimen.spacing_2))) {}
            MediumSkipNavButton(
                modifier = Modifier.padding(vertical = dimensionResource(R.dimen.spacing_2)),
                enabled = false,
                onClick = {},
            )

            StandardSkipNavButton(modifier = Modifier.padding(vertical = dimensionResource(R.dimen.spacing_2))) {}
            StandardSkipNavButton(
                modifier = Modifier.padding(vertical = dimensionResource(R.dimen.spacing_2)),
                enabled = false,
                onClick = {},
            )
        }
    }
}
