/*
 * Creates a saving for a product and returns the repository's result.
 */
package com.ralvivel.consumer.invest.domain.usecase

import com.ralvivel.shared.savings.api.SavingsRepository
import com.ralvivel.shared.savings.api.model.Saving
import javax.inject.Inject

class CreateSavingUseCase @Inject constructor(
    private val savingsRepository: SavingsRepository
) {
    /**
     * An empty name is sent as null, but a name of only spaces is sent unchanged.
     */
    suspend operator fun invoke(productId: String, name: String): Saving =
        savingsRepository.createSaving(productId, name.ifEmpty { null })
}
