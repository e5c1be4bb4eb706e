/*
 * Logs the user out by clearing the network session, notifications, settings, profile,
 * preferences, session data, push token and services cache, then logging out of the old auth data
 * source. The steps run one after another in a fixed order, and an exception from any step skips
 * every later step.
 */
package com.ralvivel.customer.usecase

import com.ralvivel.commons.ServicesUtils
import com.ralvivel.customer.appbase.NotificationHelper
import com.ralvivel.customer.appdata.auth.DhLocalDataSource
import com.ralvivel.customer.auth.OldAuthLocalDataSource
import com.ralvivel.customer.setting.Settings
import com.ralvivel.shared.auth.api.AuthManager
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import com.ralvivel.shared.profile.api.ProfileRepository
import com.ralvivel.shared.services.api.ServicesRepository
import com.ralvivel.shared.session.api.SessionManager
import javax.inject.Inject

/** Full application logout sequence. */
class LogoutUseCase @Inject constructor(
    private val authManager: AuthManager,
    private val sessionManager: SessionManager,
    private val notificationHelper: NotificationHelper,
    private val settings: Settings,
    private val profileRepository: ProfileRepository,
    private val dhLocalDataSource: DhLocalDataSource,
    private val servicesUtils: ServicesUtils,
    private val authLocalDataSource: OldAuthLocalDataSource,
    private val preferences: PreferencesDataSource,
    private val servicesRepository: ServicesRepository
) {
    suspend operator fun invoke() {
        authManager.clearNetworkSession()
        notificationHelper.clearAll()
        settings.clearAll()
        profileRepository.clearData()
        preferences.clearAll()
        // Logout sets loginTourStarted to true rather than clearing it.
        dhLocalDataSource.loginTourStarted = true
        sessionManager.clearData()
        servicesUtils.deletePushToken()
        servicesRepository.clearCache()
        // The old auth data source's logout runs last, after every other store has been cleared.
        authLocalDataSource.logout()
    }
}
