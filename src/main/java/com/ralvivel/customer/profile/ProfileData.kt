/*
 * Loads the three pieces of data a forced profile refresh returns, in parallel: the device
 * registration result, the profile converted to ProfileMeResponse, and the category list. Each
 * comes from its own injected repository, and the caller gets them together as one Triple.
 */
package com.ralvivel.customer.profile

import android.content.Context

import com.appsflyer.AppsFlyerLib
import com.ralvivel.commons.ServicesUtils
import com.ralvivel.consumer.models.CategoryResponse
import com.ralvivel.consumer.models.DeviceInfoResponse
import com.ralvivel.consumer.models.dto.profile.ProfileMeResponse
import com.ralvivel.customer.appbase.AdvertisingInfo
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.appdata.auth.OldAuthRepository
import com.ralvivel.customer.utils.toProfileMeResponse
import com.ralvivel.shared.profile.api.ProfileRepository

import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class ProfileData @Inject constructor(
    private val activeRepository: ActiveRepository,
    private val authRepository: OldAuthRepository,
    private val profileRepository: ProfileRepository
) {
    /**
     * The three async calls run concurrently inside coroutineScope. If any of them fails, the
     * scope cancels the others and rethrows, so the caller gets either all three results or an
     * exception.
     */
    suspend fun forceGetProfileMe(context: Context): Triple<DeviceInfoResponse, ProfileMeResponse, List<CategoryResponse>> = coroutineScope {
        val device = async {
            // The token, advertising id and AppsFlyer UID are evaluated left to right before the
            // device info call starts.
            activeRepository.setDeviceInfoCoroutines(
                ServicesUtils(context).getTokenCoroutines(),
                AdvertisingInfo(context).getAdvertisingId(),
                AppsFlyerLib.getInstance().getAppsFlyerUID(context)
            )
        }
        val profile = async {
            profileRepository.getProfile(true).toProfileMeResponse()
        }
        val categories = async {
            authRepository.getCategories()
        }
        Triple(device.await(), profile.await(), categories.await())
    }
}
