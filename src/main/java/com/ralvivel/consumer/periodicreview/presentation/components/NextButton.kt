/*
 * Wraps SecondaryButton with the shared next label, end padding and a test tag. It passes enabled,
 * loading and onClick straight through, so the caller owns all button state.
 */
package com.ralvivel.consumer.periodicreview.presentation.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.composables.button.SecondaryButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun NextButton(
    enabled: Boolean,
    loading: Boolean,
    onClick: () -> Unit,
) {
    // The end padding comes from the spacing_3 dimension resource rather than a fixed value.
    SecondaryButton(
        text = stringResource(R.string.generic_next),
        modifier = Modifier
            .padding(end = dimensionResource(id = R.dimen.spacing_3))
            .maestroTag("generic_next"),
        loading = loading,
        enabled = enabled,
        onClick = onClick,
    )
}

/**
 * Previews the button while it is both loading and enabled.
 */
@Preview
@Composable
private fun NextButtonPreview() {
    SatisTheme {
        NextButton(
            enabled = true,
            loading = true,
            onClick = {},
        )
    }
}
