/*
 * Reports whether the session's top-up details hold an IBAN-to-wallet scheduled entry that is in
 * progress or available, reading only the value already held in session variables.
 */
package com.ralvivel.shared.profile.impl.usecase

import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.shared.profile.api.usecase.HasValidIbanUseCase
import javax.inject.Inject

class HasValidIbanUseCaseImpl @Inject constructor(
	private val sessionVariables: SessionVariables,
) : HasValidIbanUseCase {

	override suspend fun invoke(refresh: Boolean): Boolean {
		val topUpDetails = sessionVariables.topUpDetails
		val ibanScheduled = topUpDetails?.iban_to_wallet_scheduled
		// A missing top-up details object, a missing scheduled entry, or any other availability
		// string all give false.
		val isInProgressOrAvailable = ibanScheduled != null && (ibanScheduled.availability == "IN_PROGRESS" || ibanScheduled.availability == "AVAILABLE")
		return isInProgressOrAvailable
	}
}
