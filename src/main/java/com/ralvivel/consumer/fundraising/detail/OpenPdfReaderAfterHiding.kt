/*
 * Closes the bottom sheet, then opens the PDF reader screen for the file carried by the event.
 */
package com.ralvivel.consumer.fundraising.detail

import androidx.compose.material.ModalBottomSheetState

import com.ralvivel.consumer.fundraising.detail.model.DetailsGroupCollectionEvent
import com.ralvivel.consumer.pdfreader.presentation.ui.ReceiptPdfReaderActivity

suspend fun openPdfReaderAfterHiding(
    sheetState: ModalBottomSheetState,
    activity: DetailsFundraisingActivity,
    event: DetailsGroupCollectionEvent.OpenPdfReaderScreen,
) {
    // hide() suspends until the hide animation ends, so the reader is started only after the sheet
    // has closed.
    sheetState.hide()
    activity.startActivity(
        ReceiptPdfReaderActivity.newIntent(activity, event.file),
    )
}
