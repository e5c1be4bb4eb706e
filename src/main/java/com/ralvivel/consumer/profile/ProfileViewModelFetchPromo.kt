/*
 * Returns the promo response straight from the view model's active repository.
 */
package com.ralvivel.consumer.profile

import com.ralvivel.consumer.models.dto.promo.PromoResponse

internal suspend fun ProfileViewModel.fetchPromo(): PromoResponse {
    return activeRepository.getPromo()
}
