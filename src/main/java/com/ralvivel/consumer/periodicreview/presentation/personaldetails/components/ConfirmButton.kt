/*
 * Full-width primary button labelled with the shared generic confirm string, which passes the
 * caller's enabled flag and click action straight through.
 */
package com.ralvivel.consumer.periodicreview.presentation.personaldetails.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R

@Composable
fun ConfirmButton(
    isEnabled: Boolean = true,
    onClick: () -> Unit,
) {
    // maestroTag attaches the fixed identifier generic_confirm for UI tests, and isEnabled
    // defaults to true when callers omit it.
    StandardPrimaryButton(
        text = stringResource(R.string.generic_confirm),
        modifier = Modifier
            .fillMaxWidth()
            .maestroTag("generic_confirm"),
        enabled = isEnabled,
        onClick = onClick
    )
}
