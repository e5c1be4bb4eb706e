/*
 * Builds the available fringe credit as Money from the profile without forcing a refresh. It
 * returns null when the welfareFringe section, its available amount or its currency is missing.
 */
package com.ralvivel.consumer.benefits.domain.usecases

import com.ralvivel.consumer.models.Money
import com.ralvivel.customer.appdata.active.ActiveRepository
import javax.inject.Inject

class GetBenefitTotalAmountUseCase @Inject constructor(
    private val activeRepository: ActiveRepository
) {
    suspend operator fun invoke(): Money? = activeRepository.getProfileMe(forceRefresh = false).let {
        val profileMe = it.welfareFringe ?: return null
        val amount = profileMe.creditTotalAvailableAmountUnit ?: return null
        val currency = profileMe.currency ?: return null
        Money(amount, currency)
    }
}
