/*
 * Declares the closed set of events the main screen can emit: navigation requests, dialogs and
 * bottom sheets to show, a notification permission request, and a document to open. Cases without
 * data are data objects, and cases that need input carry it as data class properties. Because the
 * interface is sealed, a when expression over MainEvent must cover every case, so adding a case
 * requires updating such handlers.
 */
package com.ralvivel.consumer.main.presentation.main.models

import com.ralvivel.consumer.main.presentation.main.navigation.MainDestination
import com.ralvivel.consumer.models.dto.profile.AutoRecoveryIdentityReasons
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.profile.ProfileActivationState
import com.ralvivel.consumer.models.underage.UnderageConsumer
import com.ralvivel.consumer.models.underage.UnderageRequests
import com.ralvivel.customer.utils.FileExtension
import java.io.File

sealed interface MainEvent {
  data object NavigateBack : MainEvent

  data class NavigateTo(val destination: MainDestination) : MainEvent

  data object NavigateToQrScanner : MainEvent

  data object NavigateToLoyalty : MainEvent

  data object NavigateToInvite : MainEvent

  data object NavigateToExportTransaction : MainEvent

  /**
   * The two flags are separate, so any combination of them can be requested.
   */
  data class NavigateToSavings(val showProducts: Boolean, val createRegularSaving: Boolean) : MainEvent

  data object NavigateToAverageBalance : MainEvent

  data object NavigateToAverageInvestBalance : MainEvent

  data object RequestNotificationPermission : MainEvent

  data class ShowActivationStateDialog(val activationState: ProfileActivationState) : MainEvent

  /**
   * The reason is nullable, so the event can be sent without a reason.
   */
  data class ShowIdentityRecoveryDialog(val reason: AutoRecoveryIdentityReasons?) : MainEvent

  data object ShowPeriodicReviewDialog : MainEvent

  data object ShowMarketingPrefsDialog : MainEvent

  data object ShowSetBudgetFirstDialog : MainEvent

  data object ShowSatistagOnboarding : MainEvent

  data class ShowBnplOnboarding(val maxSpend: String) : MainEvent

  data class ShowSetRecurringPaymentBottomSheet(val consumer: UnderageConsumer) : MainEvent

  data class ShowGuardianSignForUnderage(val underageRequests: List<UnderageRequests>) : MainEvent

  data object ShowSignCompletedDialog : MainEvent

  data class ShowExportTransactionBottomSheet(val isExportExpired: Boolean) : MainEvent

  /**
   * The name and extension are passed separately from the file, so the viewer does not derive them
   * from the file's path.
   */
  data class OpenDocumentViewer(val file: File, val fileName: String, val fileExtension: FileExtension) :
    MainEvent

  data class NavigateToChargePayment(val paymentInfo: PaymentInfo) : MainEvent
}
