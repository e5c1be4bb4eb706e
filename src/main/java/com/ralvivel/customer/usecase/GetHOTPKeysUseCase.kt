/*
 * Puts HOTP keys into session variables. It reuses the locally stored keys when their id matches
 * the profile's hotpKey. Otherwise it fetches fresh keys from the repository and stores them
 * locally first.
 */
package com.ralvivel.customer.usecase

import android.content.Context

import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.legacy.CheckLocal
import com.ralvivel.consumer.models.dto.hotp.HOTPKeys
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.shared.profile.api.ProfileRepository

import javax.inject.Inject

class GetHOTPKeysUseCase @Inject constructor(
    private val repository: ActiveRepository,
    private val profileRepository: ProfileRepository,
    private val sessionVariables: SessionVariables
) {

    suspend operator fun invoke(context: Context) {
        val hotpKey = CheckLocal.retrieveHOTPKeys(context)
        val profile = profileRepository.getProfile()
        // With no stored keys, or a stored id that differs from the profile's, for example after a
        // key rotation, it fetches and persists before use.
        val keys = if (hotpKey == null || hotpKey.id != profile.hotpKey) {
            repository.getHOTPKeys().also { CheckLocal.storeHOTPKeys(context, it) }
        } else {
            hotpKey
        }
        // Session variables receive a new HOTPKeys built from the chosen keys' id, secret and
        // match interval.
        sessionVariables.hotpKeys = HOTPKeys(
            keys.id,
            keys.secret,
            keys.matchIntervalCron)
    }
}
