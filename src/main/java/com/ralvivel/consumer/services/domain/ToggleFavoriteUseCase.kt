/*
 * Forwards a favourite change for one service id to the repository, which records whether that
 * service is marked favourite.
 */
package com.ralvivel.consumer.services.domain

import com.ralvivel.shared.services.api.ServicesRepository
import javax.inject.Inject

class ToggleFavoriteUseCase @Inject constructor(
    private val servicesRepository: ServicesRepository,
) {

    suspend operator fun invoke(serviceId: String, isFavorite: Boolean) {
        servicesRepository.setFavorite(serviceId, isFavorite)
    }

}
