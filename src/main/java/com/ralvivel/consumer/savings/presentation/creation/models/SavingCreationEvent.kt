/*
 * Defines the closed set of events for creating a saving: moving to a step, going back or exiting,
 * showing dialogs, getting a photo from the gallery or the front camera and cropping it, and
 * opening a document, a FAQ article or payment.
 */
package com.ralvivel.consumer.savings.presentation.creation.models

import android.net.Uri
import com.ralvivel.consumer.savings.presentation.creation.navigation.SavingCreationDestination
import com.ralvivel.consumer.shared.invest.api.model.DocumentType

/**
 * Because the interface is sealed, a `when` over it without an `else` branch must handle every
 * case.
 */
internal sealed interface SavingCreationEvent {
    data class NavigateNext(val destination: SavingCreationDestination) : SavingCreationEvent

    data object ShowDuplicateSavingDialog : SavingCreationEvent

    data object OpenPhotoGallery : SavingCreationEvent

    data class OpenFrontFacingCamera(val uri: Uri) : SavingCreationEvent

    data class OpenImageCropper(val uri: Uri) : SavingCreationEvent

    data object ShowCreateIconDialog : SavingCreationEvent

    data object NavigateBack : SavingCreationEvent

    data object Exit : SavingCreationEvent

    data class NavigateToDocument(
        val productId: String,
        val documentType: DocumentType,
    ) : SavingCreationEvent

    data class NavigateToFaq(
        val articleId: Long,
    ) : SavingCreationEvent

    /**
     * The saving is carried as a JSON string rather than an object, so the receiver must parse it.
     */
    data class NavigateToPayment(
        val savingJson: String,
    ) : SavingCreationEvent
}
