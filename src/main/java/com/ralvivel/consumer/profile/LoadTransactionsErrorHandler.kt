/*
 * Reports a failed transaction load only when showError is set. It emits ProfileState.Error, then
 * forwards the throwable to the activity error handler.
 */
package com.ralvivel.consumer.profile

import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.profile.models.ProfileState

internal class LoadTransactionsErrorHandler(
    private val showError: Boolean,
    private val viewModel: ProfileViewModel,
) {
    suspend operator fun invoke(throwable: Throwable) {
        if (!showError) return
        viewModel._state.emit(ProfileState.Error(throwable))
        viewModel.activityErrorHandler(BaseViewModel.ExceptionData(throwable))
    }
}
