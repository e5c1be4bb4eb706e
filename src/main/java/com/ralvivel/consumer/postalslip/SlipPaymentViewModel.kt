/*
 * Drives payment of a postal slip. The screen sends actions to onUser, which routes amount changes
 * to a fee preview and pay or retry requests to the active repository's postal slip session calls.
 * Progress, fees, button state and results go out on the replayed state flow, while blocking
 * notices go through the one-shot events channel. A retry depends on the session id that an
 * earlier pay call stored.
 */
package com.ralvivel.consumer.postalslip

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.extensions.ifBlankReturnNull
import com.ralvivel.consumer.models.postalslip.SlipItem
import com.ralvivel.consumer.payment.base.BasePaymentViewModel
import com.ralvivel.consumer.postalslip.di.DaggerPostalSlipComponent
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.newpayment.data.PaymentResponseMapper
import com.ralvivel.customer.newpayment.data.PaymentUiModelState
import com.ralvivel.shared.core.ui.errors.ApiError
import com.ralvivel.shared.core.ui.errors.WallyError
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class SlipPaymentViewModel(
  applicationComponent: ApplicationComponent,
  activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
  savedStateHandle: SavedStateHandle
) : BasePaymentViewModel(applicationComponent, activityErrorHandler, savedStateHandle) {

  /**
   * Set only when pay receives a session post response. Retry reads it with a non-null assertion,
   * so a pay call must have reached that point first.
   */
  private var paymentSessionId: String? = null

  /**
   * With a replay of three, a collector that subscribes late still gets a complete fee update, for
   * example CheckFeeLoading, then CheckFeeLoaded, then ButtonEnabled(true).
   */
  private val _state = MutableSharedFlow<SlipPaymentState>(
    replay = 3
  )
  val state: SharedFlow<SlipPaymentState> = _state.asSharedFlow()

  /**
   * The channel is created with default capacity, so it is a rendezvous channel. Each send
   * suspends until a collector of receiveAsFlow takes the event, and each event reaches only one
   * collector.
   */
  private val _events = Channel<SlipPaymentEvent>()
  val events: Flow<SlipPaymentEvent> = _events.receiveAsFlow()

  private val serviceType = "POSTAL_SLIP"

  /**
   * Evaluates to null when the payment data object is not a SlipItem. In that case pay sends null
   * slip fields and falls back to EUR as the currency.
   */
  private val slipItem by lazy { paymentInfo.data.dataObject as? SlipItem }

  /**
   * The component injects at construction, so the members it provides are in place before any
   * action arrives.
   */
  init {
    DaggerPostalSlipComponent
      .factory()
      .create(applicationComponent)
      .inject(this)
  }

  fun onUser(action: SlipPaymentAction) {
    when (action) {
      is SlipPaymentAction.Pay -> pay(action.amount)
      SlipPaymentAction.Retry -> retry()
      is SlipPaymentAction.UpdateAmount -> checkFee(action.amount)
    }
  }

  private fun checkFee(amount: Long) {
    // A zero amount skips the fee request. It clears the shown fee and disables the button.
    if (amount == 0L) {
      viewModelScope.launch {
        _state.emit(
          SlipPaymentState.CheckFeeLoaded(null)
        )
        _state.emit(
          SlipPaymentState.ButtonEnabled(false)
        )
      }
      return
    }

    // On success the states arrive in the order loading, loaded fee, enabled button.
    run(
      scope = viewModelScope,
      action = {
        _state.emit(
          SlipPaymentState.CheckFeeLoading
        )

        activeRepository.feePreview(
          service = serviceType,
          currency = "EUR",
          amount = amount
        ).also {
          _state.emit(
            SlipPaymentState.CheckFeeLoaded(it)
          )
          _state.emit(
            SlipPaymentState.ButtonEnabled(true)
          )
        }
      },

      exceptionBlock = { _, _ ->
        viewModelScope.launch {
          _state.emit(
            SlipPaymentState.CheckFeeFailed
          )
          _state.emit(
            SlipPaymentState.ButtonEnabled(false)
          )
        }
        false
      }
    )
  }

  private fun pay(amount: Long) {
    // The payment is blocked only when both hold: the current profile's account carries the
    // takeover restriction flag, and the configured restricted service types include this service.
    // A null profile, account or config lets the payment proceed.
    val sale = sessionVariables.profile.current
    if (sale?.account?.accountTakeoverRestriction == true &&
      sessionVariables.config.accountTakeoverRestrictions
        ?.serviceTypes
        ?.contains(serviceType) == true
    ) {
      viewModelScope.launch {
        _events.send(
          SlipPaymentEvent.PaymentBlocked
        )
      }
      return
    }

    run(
      scope = viewModelScope,
      action = {
        val sessionsPost = activeRepository.postalSlipSessionsPost(
          clientUid = slipItem?.client?.uid,
          amountUnit = amount,
          currency = slipItem?.currency ?: "EUR",
          reason = slipItem?.reason,
          postalSlipType = slipItem?.type?.type,
          postalSlipCode = slipItem?.postalSlipCode.ifBlankReturnNull(),
          auxInfoCustomerNumber = slipItem?.customerNumber,
          auxInfoInvoiceNumber = slipItem?.invoiceNumber,
          beneficiaryBankAccountNumber = slipItem?.cc
        ).also {
          // The id is stored before the response is mapped, so retry has it even when the state is
          // not Approved.
          paymentSessionId = it.id
        }

        when (
          PaymentResponseMapper.mapToPaymentResponseEntity(sessionsPost).state
        ) {
          // Only an Approved session is patched with PAY. Any other mapped state emits nothing.
          PaymentUiModelState.Approved -> {
            // A PENDING status emits nothing. DONE, PAYED or COMPILED emits PaymentDone, and any
            // other status emits PaymentFailed.
            activeRepository.postalSlipSessionsPatch(
              sessionUid = sessionsPost.id!!,
              action = "PAY",
              retry = false
            ).also { patch ->
              when (patch.status) {
                "PENDING" -> Unit
                "DONE", "PAYED", "COMPILED" -> {
                  _state.emit(
                    SlipPaymentState.PaymentDone(patch)
                  )
                }
                else -> _state.emit(
                  SlipPaymentState.PaymentFailed
                )
              }
            }
          }
          else -> Unit
        }

      },

      exceptionBlock = { throwable, _ ->
        val isSlip = slipItem?.type?.type == "674" || slipItem?.type?.type == "896"
        if (throwable is ApiError &&
          throwable.wallyError == WallyError.POSTAL_SLIP_ALREADY_PAYED &&
          isSlip
        ) {
          // An already-paid API error on a slip of either listed type becomes the SlipAlreadyPayed
          // event, and the block returns true. Every other error emits PaymentFailed and returns
          // false.
          viewModelScope.launch {
            _events.send(
              SlipPaymentEvent.SlipAlreadyPayed
            )
          }
          true
        } else {
          viewModelScope.launch {
            _state.emit(
              SlipPaymentState.PaymentFailed
            )
          }
          false
        }
      }
    )
  }

  /**
   * Repeats the PAY patch on the stored session with the retry flag set, using the same status
   * mapping as pay. Exceptions return false and emit no state.
   */
  private fun retry() {
    run(
      scope = viewModelScope,
      action = {
        activeRepository.postalSlipSessionsPatch(
          sessionUid = paymentSessionId!!,
          action = "PAY",
          retry = true
        ).also { patch ->
          when (patch.status) {
            "PENDING" -> Unit
            "DONE", "PAYED", "COMPILED" -> {
              _state.emit(
                SlipPaymentState.PaymentDone(patch)
              )
            }
            else -> _state.emit(
              SlipPaymentState.PaymentFailed
            )
          }
        }
      },

      exceptionBlock = { _, _ ->
        false
      }
    )
  }
}
