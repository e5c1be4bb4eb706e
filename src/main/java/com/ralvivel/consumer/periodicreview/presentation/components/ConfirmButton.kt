/*
 * Provides the primary confirm button, labelled with the generic confirm string and tagged
 * generic_confirm, plus a preview of it inside SatisTheme.
 */
package com.ralvivel.consumer.periodicreview.presentation.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun ConfirmButton(
    enabled: Boolean,
    isLoading: Boolean,
    onClick: () -> Unit,
) {
    // enabled and isLoading pass straight through, so how loading affects clicks is decided by
    // StandardPrimaryButton.
    StandardPrimaryButton(
        text = stringResource(id = R.string.generic_confirm),
        modifier =
            Modifier
                .padding(end = dimensionResource(id = R.dimen.spacing_3))
                .maestroTag("generic_confirm"),
        enabled = enabled,
        loading = isLoading,
        onClick = onClick,
    )
}

/**
 * Shows the enabled, not-loading state with a click handler that does nothing.
 */
@Preview
@Composable
private fun ConfirmButtonPreview() {
    SatisTheme {
        ConfirmButton(
            enabled = true,
            isLoading = false,
            onClick = {},
        )
    }
}
