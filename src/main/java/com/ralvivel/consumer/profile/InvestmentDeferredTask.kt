package com.ralvivel.consumer.profile

/**
 * Encapsulates deferred work: refreshes the savings profile, returns a Result.
 */
internal class InvestmentDeferredTask(private val viewModel: ProfileViewModel) {

	/**
	 * Only success or failure is kept; getSavingsProfile's return value is discarded.
	 */
	suspend operator fun invoke(): Result<Unit> = runCatching {
		viewModel.getSavingsProfile(forceRefresh = true)
	}
}
