/*
 * Force-refreshes the flexben profile and returns failures wrapped in a Result instead of
 * throwing.
 */
package com.ralvivel.consumer.profile

import com.ralvivel.shared.flexben.api.models.FlexbenProfile

internal class FlexbenDeferredTask(private val viewModel: ProfileViewModel) {

	suspend operator fun invoke(): Result<FlexbenProfile> = runCatching {
		viewModel.flexbenRepository.getProfile(forceRefresh = true)
	}
}
