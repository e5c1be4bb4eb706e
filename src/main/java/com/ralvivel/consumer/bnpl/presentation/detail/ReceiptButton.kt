/*
 * Renders a small tertiary receipt button inside a row, with horizontal padding and a test tag,
 * showing a loading state while the detail state reports a receipt load, and handing clicks to the
 * caller's download callback.
 */
package com.ralvivel.consumer.bnpl.presentation.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.ralvivel.consumer.bnpl.presentation.detail.models.BnplDetailState
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.mosaico.button.standard.SmallTertiaryStandardButton
import com.ralvivel.consumer.resources.R

/**
 * The button call is the whole expression body, and loadingReceipt alone sets its isLoading flag.
 */
@Composable
internal fun RowScope.ReceiptButton(
    uiState: BnplDetailState,
    onReceiptDownload: () -> Unit
) = SmallTertiaryStandardButton(
    modifier =
        Modifier
            .padding(horizontal = dimensionResource(R.dimen.spacing_4))
            .maestroTag("generic_receipt"),
    text = stringResource(R.string.generic_receipt),
    isLoading = uiState.loadingReceipt,
    onClick = onReceiptDownload,
)
