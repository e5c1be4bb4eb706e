/*
 * Wraps storeProfileMeResponse in a coroutine block. A null response throws once the block runs.
 */
package com.ralvivel.customer.appdata.active

import com.ralvivel.consumer.models.dto.profile.ProfileMeResponse
import kotlinx.coroutines.CoroutineScope

internal fun ActiveRepositoryImpl.storeProfileMeOld(response: ProfileMeResponse?): suspend CoroutineScope.() -> Unit = {
    storeProfileMeResponse(response!!)
}
