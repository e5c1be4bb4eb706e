package com.ralvivel.consumer.composables.picker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * "Cancel" label shown inside a text button of the modal date picker.
 */
@Composable
internal fun RowScope.ModalDatePickerCancelLabel() {
    // An explicit color overrides the content color the enclosing button would otherwise supply.
    Text(
        text = stringResource(R.string.generic_cancel),
        color = SatisTheme.colorScheme.onBackground,
    )
}
