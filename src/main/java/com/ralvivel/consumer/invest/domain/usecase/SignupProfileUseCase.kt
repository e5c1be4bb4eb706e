/*
 * Passes the product id straight to InvestRepository.signupProfile, with no checks of its own and
 * no return value.
 */
package com.ralvivel.consumer.invest.domain.usecase

import com.ralvivel.consumer.shared.invest.api.InvestRepository
import javax.inject.Inject

class SignupProfileUseCase @Inject constructor(
    private val investRepository: InvestRepository,
) {
    suspend operator fun invoke(productId: String) {
        investRepository.signupProfile(productId)
    }
}
