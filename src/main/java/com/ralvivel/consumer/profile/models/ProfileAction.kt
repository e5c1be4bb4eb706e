/*
 * Lists every request the profile tab can send to its view model as one sealed type, so a when
 * over ProfileAction has to cover each case or add an else branch. The objects carry no data and
 * equal only themselves. The data classes carry what the handler needs, such as a Uri, a
 * transaction, a store, a count or an amount, and compare by those values.
 */
package com.ralvivel.consumer.profile.models

import android.net.Uri
import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.consumer.models.stores.Store

/**
 * What the profile tab asks of its view model.
 */
sealed interface ProfileAction {
    data object Init : ProfileAction
    data object Resume : ProfileAction
    data object LoadMore : ProfileAction
    data class Refresh(val reloadBalance: Boolean) : ProfileAction
    data object RefreshProfile : ProfileAction
    data object PinSuccessful : ProfileAction
    data object GrantContactsSavingPermissions : ProfileAction
    data class UpdateProfilePicture(val uri: Uri) : ProfileAction
    data object VerifyButtonClicked : ProfileAction
    data object ContactButtonClicked : ProfileAction
    data object SavingsCardPressed : ProfileAction
    data object FlexbenCardPressed : ProfileAction
    data object BnplCardPressed : ProfileAction
    data class TransactionClicked(val transaction: Transaction) : ProfileAction
    data object MenuHelpClicked : ProfileAction
    data object ExportTransactionsTapped : ProfileAction
    data class SetNotificationCount(val count: Int) : ProfileAction
    data class SetMaxSpendAmount(val amount: String?) : ProfileAction
    data object CountdownBannerFinished : ProfileAction
    data object OnContentCardClicked : ProfileAction
    data object OnContentCardDismissed : ProfileAction
    data object LoyaltyTopBarButtonPressed : ProfileAction
    data object NotifyBudgetSetupCompleted : ProfileAction
    /**
     * ShowScanner and ShowOffline carry the same Store type and differ only by class, so a handler
     * tells them apart with is-checks.
     */
    data class ShowScanner(val store: Store) : ProfileAction
    data class ShowOffline(val store: Store) : ProfileAction
}
