/*
 * Builds a modal bottom sheet that offers two payment actions and a cancel button. The header,
 * content and footer composables are passed into the slots of StandardModalBottomSheet by
 * PagoPaPaymentBottomSheet. Each click callback is forwarded unchanged from the caller to its
 * button. No state is held here: the caller owns sheetState and decides what each callback does,
 * including hiding the sheet.
 */
package com.ralvivel.shared.services.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.ralvivel.consumer.composables.bottomsheet.StandardModalBottomSheet
import com.ralvivel.consumer.composables.button.SecondaryButton
import com.ralvivel.consumer.composables.button.StandardTertiaryButton
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

import java.util.Locale

/**
 * Shows the centered title with equal spacing above and below it, followed by a divider that
 * separates it from the content.
 */
@Composable
fun PagoPaPaymentBottomSheetHeader() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))
        // replaceFirstChar uppercases only the first character and leaves the rest as the resource
        // provides it, so "abc" becomes "Abc". Locale.ROOT keeps that casing the same whatever the
        // device language is. An empty string stays empty.
        val title = stringResource(id = R.string.services_pagopa_title).replaceFirstChar { it.uppercase(
            Locale.ROOT) }
        Text(
            text = title,
            style = SatisTheme.typography.bodyMedium.copy(
                color = colorResource(id = R.color.txt_copy_title),
                fontWeight = FontWeight.Medium
            )
        )
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))
        HorizontalDivider(color = colorResource(id = R.color.brd_divider_default))
    }
}

/**
 * Stacks two full-width buttons with the same spacing before, between and after them. Each button
 * calls its callback directly, so this composable holds no state.
 */
@Composable
fun PagoPaPaymentBottomSheetContent(
    onNewPaymentClick: () -> Unit,
    onTransactionHistoryClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))
        SecondaryButton(
            text = stringResource(R.string.pagopa_choose_new_payment),
            modifier = Modifier.fillMaxWidth(),
            onClick = onNewPaymentClick,
        )
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))
        SecondaryButton(
            text = stringResource(R.string.pagopa_payment_history_list),
            modifier = Modifier.fillMaxWidth(),
            onClick = onTransactionHistoryClick,
        )
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))
    }
}

/**
 * The divider comes first here so that it separates the content from the cancel button.
 */
@Composable
fun PagoPaPaymentBottomSheetFooter(onCancelClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        HorizontalDivider(color = colorResource(id = R.color.brd_divider_default))
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))
        StandardTertiaryButton(
            text = stringResource(R.string.generic_cancel),
            modifier = Modifier.fillMaxWidth(),
            onClick = onCancelClick,
        )
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))
    }
}

/**
 * onDismiss is wired to the sheet's dismiss request. onCancelClick fires only from the footer
 * button. Nothing here hides the sheet, so the caller must do that through sheetState or its own
 * state, in either callback.
 */
@Composable
fun PagoPaPaymentBottomSheet(
    sheetState: SheetState,
    onDismiss: () -> Unit,
    onNewPaymentClick: () -> Unit,
    onTransactionHistoryClick: () -> Unit,
    onCancelClick: () -> Unit
) {
    StandardModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = onDismiss,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = dimensionResource(R.dimen.spacing_3)),
        maxHeightFraction = 0.8f,
        header = {
            PagoPaPaymentBottomSheetHeader()
        },
        footer = {
            PagoPaPaymentBottomSheetFooter(onCancelClick)
        },
        content = {
            PagoPaPaymentBottomSheetContent(
                onNewPaymentClick = onNewPaymentClick,
                onTransactionHistoryClick = onTransactionHistoryClick
            )
        }
    )
}
