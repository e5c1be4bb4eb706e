/*
 * Renders one "edit" SecondaryButton whose enabled flag, loading flag and click handler all come
 * from the caller, so it holds no state of its own. Only the end side is padded, by spacing_3. A
 * preview shows it enabled and not loading.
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
fun EditButton(
    enabled: Boolean,
    loading: Boolean,
    onClick: () -> Unit,
) {
    // Both loading and enabled are forwarded unchanged, so how they interact is left to
    // SecondaryButton.
    SecondaryButton(
        modifier = Modifier
            .padding(end = dimensionResource(R.dimen.spacing_3))
            .maestroTag("generic_edit"),
        text = stringResource(R.string.generic_edit),
        onClick = onClick,
        loading = loading,
        enabled = enabled,
    )
}

@Preview
@Composable
private fun EditButtonPreview() {
    SatisTheme {
        EditButton(
            loading = false,
            enabled = true,
            onClick = { /* no-op */ },
        )
    }
}
