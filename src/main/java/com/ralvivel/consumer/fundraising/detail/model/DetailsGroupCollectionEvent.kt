/*
 * Declares the closed set of one-off events for the group collection detail screen: going back,
 * closing with an integer result, opening fund creation or privacy settings, sharing a message
 * through a chosen channel, showing a contribution bottom sheet, generating and opening a PDF, and
 * opening payment.
 */
package com.ralvivel.consumer.fundraising.detail.model

import com.ralvivel.consumer.fundraising.contribute.ContributeBottomSheetType
import com.ralvivel.consumer.fundraising.model.UiFund
import com.ralvivel.consumer.models.payment.PaymentInfo
import java.io.File

/**
 * Because the interface is sealed, a when over these events can be exhaustive, so adding a subtype
 * makes every such when handle it.
 */
sealed interface DetailsGroupCollectionEvent {
    data object NavigateBack : DetailsGroupCollectionEvent

    data class CloseScreen(
        val result: Int
    ) : DetailsGroupCollectionEvent

    data class NavigateToFundCreation(
        val uiFund: UiFund
    ) : DetailsGroupCollectionEvent

    data class ShareWithOther(
        val message: String
    ) : DetailsGroupCollectionEvent

    data class ShareWithWhatsApp(val message: String) : DetailsGroupCollectionEvent

    data class ShareWithTelegram(val message: String) : DetailsGroupCollectionEvent

    data class ShowBottomSheet(
        val type: ContributeBottomSheetType
    ) : DetailsGroupCollectionEvent

    data class NavigateToPrivacySettings(val uiFund: UiFund) : DetailsGroupCollectionEvent
    data class GeneratePdfFile(val fund: UiFund): DetailsGroupCollectionEvent
    data class OpenPdfReaderScreen(val file: File): DetailsGroupCollectionEvent

    data class NavigateToPaymentScreen(
        val paymentInfo: PaymentInfo,
        val isContributor: Boolean = false
    ) : DetailsGroupCollectionEvent
}
