/*
 * Drives the saving-share screen. The state starts from four strings read out of the saved state,
 * and user actions come in through onUser. Each share option logs an analytics call and sends a
 * one-off event to the screen through a channel. The print option sets a loading flag, and
 * PdfFileGenerated clears it before asking to open the file.
 */
package com.ralvivel.consumer.savings.presentation.sharing

import androidx.lifecycle.SavedStateHandle
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.button.ShareMenuOption
import com.ralvivel.consumer.invest.presentation.InvestAnalytics
import com.ralvivel.consumer.savings.di.DaggerSavingsComponent
import com.ralvivel.consumer.savings.presentation.sharing.model.ShareAction
import com.ralvivel.consumer.savings.presentation.sharing.model.ShareEvent
import com.ralvivel.consumer.savings.presentation.sharing.model.UiShare
import com.ralvivel.customer.appbase.di.ApplicationComponent
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import androidx.lifecycle.viewModelScope

class SavingDetailsShareViewModel @Inject constructor(
  private val applicationComponent: ApplicationComponent,
  activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
  private val savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

  /**
   * Set by the Dagger inject call in init, so it is only read in coroutines started after
   * construction.
   */
  @Inject
  lateinit var analytics: InvestAnalytics

  private val _uiState =
      MutableStateFlow(UiShare())
  val uiState: StateFlow<UiShare> = _uiState.asStateFlow()

  /**
   * A channel with no capacity argument has no buffer, so each send waits until the screen
   * collects it. Through receiveAsFlow, each event reaches only one collector.
   */
  private val _events = Channel<ShareEvent>()
  val events: Flow<ShareEvent> = _events.receiveAsFlow()

  init {
    // Injection runs first in init so analytics is assigned before any action can use it.
    DaggerSavingsComponent.factory()
        .create(applicationComponent)
        .inject(this)

    _uiState.update {
      // A missing key falls back to an empty string, so none of these fields is ever null.
      it.copy(
          title = savedStateHandle["NAME_SHARING"] ?: "",
          image = savedStateHandle["IMAGE_SHARING"] ?: "",
          savingAppLink = savedStateHandle["SAVING_APP_LINK"] ?: "",
          qrCodeIdentifier = savedStateHandle["QR_CODE_IDENTIFIER"] ?: "")
    }
  }

  fun onUser(action: ShareAction) {
    when (action) {
      is ShareAction.PlanShareOptionPressed -> {
        handlePlanShareOptionPressed(action.option, action.share)
      }

      is ShareAction.PdfFileGenerated -> {
        run(viewModelScope) {
          // The loading flag is cleared before the open event is sent, because send suspends until
          // the screen takes the event.
          _uiState.update {
            it.copy(
                isPrintLoading = false)
          }
          _events.send(ShareEvent.OpenPdfReaderScreen(action.file))
        }
      }
    }
  }

  private fun handlePlanShareOptionPressed(
    option: ShareMenuOption,
    shareUi: UiShare
  ) {
    run(viewModelScope) {
      when (option) {
        ShareMenuOption.WHATSAPP -> {
          analytics.trackLiquidityPlanShareWhatsapp()
          // The link comes from the shareUi passed with the action, not from the current uiState.
          _events.send(ShareEvent.ShareWithWhatsApp(shareUi.savingAppLink))
        }

        ShareMenuOption.PRINT -> {
          analytics.trackLiquidityPlanSharePrint()
          // This flag stays true until a PdfFileGenerated action arrives.
          _uiState.update {
            it.copy(
              isPrintLoading = true)
          }
          _events.send(ShareEvent.GeneratePdfFile(shareUi))
        }

        ShareMenuOption.OTHER -> {
          analytics.trackLiquidityPlanShareMoreOptions()
          _events.send(ShareEvent.ShareWithOther(shareUi.savingAppLink))
        }

        ShareMenuOption.TELEGRAM -> {
          analytics.trackLiquidityPlanShareTelegram()
          _events.send(ShareEvent.ShareWithTelegram(shareUi.savingAppLink))
        }
      }
    }
  }
}
