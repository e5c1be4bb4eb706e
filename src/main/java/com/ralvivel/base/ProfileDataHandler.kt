/*
 * A function object that forwards each ProfileMeResponse to the activity's onProfileData, usable
 * as a plain callback.
 */
package com.ralvivel.base

import com.ralvivel.consumer.models.dto.profile.ProfileMeResponse

class ProfileDataHandler(private val receiver: BaseActivity) : (ProfileMeResponse) -> Unit {
    override fun invoke(data: ProfileMeResponse) {
        receiver.onProfileData(data)
    }
}
