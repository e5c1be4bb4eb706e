package com.ralvivel.consumer.contacts.payment

import com.ralvivel.consumer.payment.base.model.NewPaymentState
import kotlinx.coroutines.flow.update

@Suppress("ReturnCount")
internal suspend fun UserPaymentViewModel.handleUserAction(action: UserPaymentAction) {
    when (action) {
        is UserPaymentAction.SendClick -> {
            // Cleared before branching, so the request flag is off even when the recurring path
            // returns early.
            setRequest(false)
            action.frequency?.let {
                action.moneyAmount?.let { moneyAmount ->
                    saveRecurringPayment(
                        recurrenceType = it,
                        comment = action.comment,
                        mediaId = action.mediaId,
                        amount = moneyAmount
                    )
                }
                // A recurring send never calls performPayment; with no moneyAmount it saves
                // nothing either.
                return
            }

            performPayment(action.amount)
        }

        is UserPaymentAction.RequestClick -> {
            if (!userPaymentUiState.value.isRequestActive()) {
                contactsAnalytics.trackPaymentRequestBlockedAppears()
                _userEvents.emit(UserPaymentEvent.ShowSatistagRequestUnavailable)
            } else {
                setRequest(true)
                // A recurring request stops here: the flag is set but requestPayment is skipped.
                action.frequency?.let { return }
                requestPayment(action.amount)
            }
        }

        is UserPaymentAction.CommentGifClick -> {
            analytics.trackP2PCommentAdded()
            _userEvents.emit(
                UserPaymentEvent.ShowDescriptionBottomSheet(action.currentComment, action.currentMediaId)
            )
        }

        is UserPaymentAction.GiftsClick -> {
            _userEvents.emit(UserPaymentEvent.ShowGiftChooser(action.amount, action.comment, action.mediaId))
        }

        is UserPaymentAction.RecurringClick -> {
            action.frequency?.let {
                val frequencyString = getFrequencyString(action.amount, it)
                _userEvents.emit(UserPaymentEvent.ShowRecurringOptions(frequencyString))
                // An existing frequency shows its options, so the bottom sheet below always gets a
                // null frequency.
                return
            }
            _userEvents.emit(
                UserPaymentEvent.ShowFrequencyBottomSheet(action.moneyAmount, action.frequency)
            )
        }

        is UserPaymentAction.DescriptionSaved -> {
            _userPaymentUiState.update { it.copy(description = action.description, media = action.media) }
            // Also written to paymentInfo; UpdateComment changes only the UI state.
            paymentInfo.options.comment = action.description
        }

        is UserPaymentAction.FrequencySelected -> {
            _userPaymentUiState.update { it.copy(frequency = action.frequency, removeRecurring = false) }
        }

        is UserPaymentAction.DeleteRecurring -> {
            // removeRecurring records the deletion; FrequencySelected sets it back to false.
            _userPaymentUiState.update { it.copy(frequency = null, removeRecurring = true) }
        }

        is UserPaymentAction.EditRecurring -> {
            // Assumes the payment state is a NewPaymentState; any other state makes this cast
            // throw.
            _userEvents.emit(
                UserPaymentEvent.ShowFrequencyBottomSheet(
                    (paymentUiState.value as NewPaymentState).amount, userPaymentUiState.value.frequency
                )
            )
        }

        is UserPaymentAction.UpdateComment -> {
            _userPaymentUiState.update {
                it.copy(description = action.comment, media = action.media)
            }
        }

        is UserPaymentAction.ShowLoader -> {
            _userPaymentUiState.update { it.copy(isButtonLoading = true) }
        }

        is UserPaymentAction.HideLoader -> {
            _userPaymentUiState.update { it.copy(isButtonLoading = false) }
        }

        is UserPaymentAction.BackPressed -> {
            _userEvents.emit(UserPaymentEvent.NavigateBack)
        }

        is UserPaymentAction.HeaderClick -> {
            _userEvents.emit(UserPaymentEvent.ShowContactBottomSheet)
        }
    }
}
