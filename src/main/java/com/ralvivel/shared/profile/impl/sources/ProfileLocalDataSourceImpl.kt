/*
 * Hands profile state to the shared ProfileCacheCoordinator, so reads and writes match its other
 * users; the IBAN list lives only here.
 */
package com.ralvivel.shared.profile.impl.sources

import com.ralvivel.shared.profile.api.models.Profile
import com.ralvivel.shared.profile.api.models.ProfileIban
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.StateFlow

@Singleton
internal class ProfileLocalDataSourceImpl @Inject constructor(
    private val cacheCoordinator: ProfileCacheCoordinator
) : ProfileLocalDataSource {
    override val profileState: StateFlow<Profile?> = cacheCoordinator.profileState

    /**
     * Stays empty until assigned, and setting the profile does not touch it.
     */
    override var fullIbanList: List<ProfileIban> = emptyList()

    override fun setProfile(profile: Profile?) {
        cacheCoordinator.setProfile(profile)
    }
}
