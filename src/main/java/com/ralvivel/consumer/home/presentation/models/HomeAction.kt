/*
 * Lists, as a sealed interface with one subtype per event, every action the home screen model can
 * receive. Events with no payload are data objects and those carrying values are data classes.
 * Payloads include wallet types, transaction ids, counts and raw results from activities and the
 * image cropper.
 */
package com.ralvivel.consumer.home.presentation.models

import androidx.activity.result.ActivityResult
import com.canhub.cropper.CropImageView
import com.ralvivel.consumer.models.WalletType

/**
 * Sealed, so a when expression over HomeAction used as a value stops compiling until every new
 * subtype is handled.
 */
sealed interface HomeAction {
    /**
     * The default of true means a plain Refresh() also reloads transactions, so callers must pass
     * false explicitly to skip that.
     */
    data class Refresh(val reloadTransactions: Boolean = true) : HomeAction
    data object NavigateToSettings : HomeAction
    data object TransactionSeeAllClicked : HomeAction
    data object TransactionLoadMoreClicked : HomeAction
    data class TransactionClicked(val transactionId: String) : HomeAction
    /**
     * Unlike TransactionClicked, the id is nullable, so a handler must cover a deeplink that
     * arrives without a transaction id.
     */
    data class TransactionDeeplinkReceived(val transactionId: String?) : HomeAction
    /**
     * Left and right swipes carry the same two fields, so the direction is told apart only by
     * which subtype is sent.
     */
    data class CarouselSwipedLeft(
        val origin: WalletType,
        val target: WalletType
    ) : HomeAction

    data class CarouselSwipedRight(
        val origin: WalletType,
        val target: WalletType
    ) : HomeAction

    data class CardElementClicked(
        val walletType: WalletType,
        val elementType: CardElementType
    ) : HomeAction

    data class CardViewed(val walletType: WalletType) : HomeAction
    data class CardClicked(val walletType: WalletType) : HomeAction
    data class SetNotificationCount(val count: Int) : HomeAction
    /**
     * The raw ActivityResult is passed on unchanged, so reading its result code and data is left
     * to whoever handles this action.
     */
    data class UnderageSignDocResultReceived(val result: ActivityResult) : HomeAction
    data class ImageCropperResultReceived(val result: CropImageView.CropResult) : HomeAction
    data object Init : HomeAction
    data class FaceCameraResultReceived(val result: ActivityResult) : HomeAction
    data object ContentCardClicked : HomeAction
    data object ContentCardDismissed : HomeAction
    data object InviteBannerClicked : HomeAction
    /**
     * As a data object it has a single instance with a readable toString, so comparing with == or
     * matching with is works alike.
     */
    data object Resume : HomeAction
    data object PinUnlockSuccess : HomeAction
    data object RecurringPaymentBottomSheetDismissed : HomeAction
    data object CountdownBannerClicked : HomeAction
    data object CountdownBannerFinished : HomeAction
    data object LoyaltyTopBarButtonClicked : HomeAction
    data object HideNewChangesBottomSheet : HomeAction
    data object NextTooltip : HomeAction
    data object EndTooltipsJourney : HomeAction
    data object NotifyBudgetSetupCompleted : HomeAction
    data object RequiredActionsVerifyClicked : HomeAction
    data object RequiredActionsContactClicked : HomeAction
    data object RequiredActionsActivationFaqClicked : HomeAction
}
