/*
 * Renders a small tertiary button labelled with the generic info string, end-padded and tagged
 * "generic_info" through maestroTag, whose click hands BnplSettingsAction.InfoClicked to the
 * caller's onUser handler.
 */
package com.ralvivel.consumer.settings.bnpl

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.mosaico.button.standard.SmallTertiaryStandardButton
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.bnpl.models.BnplSettingsAction

/**
 * Declared on RowScope, so it can only be placed inside a Row, such as a top bar's actions slot.
 */
@Composable
internal fun RowScope.BnplSettingsInfoAction(onUser: (BnplSettingsAction) -> Unit) {
    SmallTertiaryStandardButton(
        text = stringResource(R.string.generic_info),
        modifier = Modifier
            .padding(end = dimensionResource(R.dimen.spacing_3))
            .maestroTag("generic_info"),
        onClick = { onUser(BnplSettingsAction.InfoClicked) }
    )
}
