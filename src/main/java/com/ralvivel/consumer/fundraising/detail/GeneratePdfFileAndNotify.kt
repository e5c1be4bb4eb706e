/*
 * Builds a PDF for the event's fundraising from its title, image URL, QR code identifier and a
 * localized footnote, then passes the file back to the view model as a PdfFileGenerated action.
 */
package com.ralvivel.consumer.fundraising.detail

import com.ralvivel.consumer.fundraising.detail.model.DetailsFundraisingAction
import com.ralvivel.consumer.fundraising.detail.model.DetailsGroupCollectionEvent
import com.ralvivel.consumer.fundraising.generatePdfFile
import com.ralvivel.consumer.resources.R

suspend fun generatePdfFileAndNotify(
    activity: DetailsFundraisingActivity,
    event: DetailsGroupCollectionEvent.GeneratePdfFile,
) {
    val file = generatePdfFile(
        context = activity,
        title = event.fund.title,
        avatarUrl = event.fund.imageUrl,
        qrCodeDataToBeShared = event.fund.qrCodeIdentifier,
        footnoteMessage = activity.getString(R.string.group_collections_qrcode_print_footnote_message),
    )
    // The view model is told only after generation returns; if generatePdfFile throws, no action
    // is sent.
    activity.viewModel.onUser(DetailsFundraisingAction.PdfFileGenerated(file))
}
