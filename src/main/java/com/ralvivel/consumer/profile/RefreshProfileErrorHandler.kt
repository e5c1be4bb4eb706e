/*
 * Reports a failed profile refresh: it re-emits already-loaded profile data without a message,
 * emits an error state for API errors, and otherwise passes the throwable to the activity error
 * handler.
 */
package com.ralvivel.consumer.profile

import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.models.dto.profile.ProfileMeResponse
import com.ralvivel.consumer.profile.models.ProfileState
import com.ralvivel.shared.core.ui.errors.ApiError
import kotlin.jvm.internal.Ref

internal suspend fun ProfileViewModel.handleRefreshProfileError(
    profile: Ref.ObjectRef<ProfileMeResponse>,
    hasUploadedPicture: Boolean,
    throwable: Throwable
) {
    var handled = true
    if (profile.element != null) {
        _state.emit(ProfileState.SetProfileData(profile.element, null, false, hasUploadedPicture))
    } else if (throwable is ApiError) {
        // An ApiError with HTTP 504 emits nothing, yet it still counts as handled.
        if (throwable.httpCode != 504) {
            _state.emit(ProfileState.Error(throwable))
        }
    } else {
        handled = false
    }
    if (!handled) {
        activityErrorHandler(BaseViewModel.ExceptionData(throwable))
    }
}
