/*
 * Runs fetchPromo inside the retry helper and returns the promo response that the helper yields.
 */
package com.ralvivel.consumer.profile

import com.ralvivel.consumer.extensions.retry
import com.ralvivel.consumer.models.dto.promo.PromoResponse

internal suspend fun ProfileViewModel.fetchPromoWithRetry(): PromoResponse {
    return retry {
        fetchPromo()
    }
}
