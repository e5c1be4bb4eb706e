/*
 * Suspending use case that returns the selected country straight from the active repository.
 */
package com.ralvivel.customer.usecase

import com.ralvivel.customer.appdata.active.ActiveRepository

import javax.inject.Inject

class GetCountrySelectedUseCase @Inject constructor(
    private val activeRepository: ActiveRepository
) {
    suspend operator fun invoke() = activeRepository.getSelectedCountry()
}
