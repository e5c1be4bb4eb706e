/*
 * Reads the primary wallet type from ActiveRepository on each call and returns it with no fallback
 * or caching here.
 */
package com.ralvivel.consumer.benefits.domain.usecases

import com.ralvivel.consumer.models.dto.benefit.mealvoucher.PrimaryWalletType
import com.ralvivel.customer.appdata.active.ActiveRepository
import javax.inject.Inject

class GetWalletPreferenceUseCase @Inject constructor(
    private val activeRepository: ActiveRepository
) {
    suspend operator fun invoke(): PrimaryWalletType {
        return activeRepository.getPrimaryWallet().primaryWallet
    }
}
