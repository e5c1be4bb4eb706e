/*
 * Refreshes profile data: loads the profile, updates its UI, requests top-up details when needed,
 * resolves an account-state message, then emits all of it as profile data.
 */
package com.ralvivel.consumer.profile

import com.ralvivel.consumer.models.dto.profile.ProfileMeResponse
import com.ralvivel.consumer.profile.models.ProfileState
import kotlin.jvm.internal.Ref

internal suspend fun ProfileViewModel.refreshProfileSteps(
    profile: Ref.ObjectRef<ProfileMeResponse>,
    forceRefresh: Boolean,
    hasUploadedPicture: Boolean
) {
    // Set first, so a caller sharing this ref keeps the loaded profile if a later step throws.
    profile.element = activeRepository.getProfileMe(forceRefresh)
    updateProfileUi(profile.element)
    if (forceRefresh || sessionVariables.topUpDetails == null) {
        activeRepository.getTopUpDetails()
    }
    // First required action that is not handled elsewhere in the app
    val action = profile.element.requiredActions.firstOrNull {
        it != "multi_iban" && it != "live_selfie" && it != "live_selfie_bribetra"
    }
    // E.g. requiredActions ["live_selfie"] gives no action, so account.state is used, or an empty
    // string when there is no account.
    val message = action ?: profile.element.account?.state ?: ""
    val actionMessage = activeRepository.getMessage(message, "ACCOUNT_STATE")
    hasUnknownRequiredAction = action != null && !ProfileMeResponse.isSupportedAction(action)
    _state.emit(
        ProfileState.SetProfileData(
            profile.element,
            actionMessage,
            hasUnknownRequiredAction,
            hasUploadedPicture
        )
    )
}
