/*
 * Enumerates one-off events, some carrying data such as a QR code URL, a copied tag, or a share
 * link with an amount.
 */
package com.ralvivel.consumer.settings.myCode

/**
 * Sealed, so a when over these events can be exhaustive without an else branch.
 */
sealed class MyCodeEvent {
    data object NavigateBack : MyCodeEvent()
    data class ShareQrCode(val qrCodeUrl: String) : MyCodeEvent()
    data class CopiedTag(val tag: String) : MyCodeEvent()
    data object ShowPrivacySettingsBottomSheet : MyCodeEvent()
    data object NavigateToEditSatistag : MyCodeEvent()
    data object ShowSatistagUpdatedToast : MyCodeEvent()
    data object ShowCustomAmountDialog : MyCodeEvent()
    data class ShareCustomAmount(val shareLink: String, val amountInCents: Int) : MyCodeEvent()
}
