package com.ralvivel.consumer.profile

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlin.jvm.internal.Ref

/**
 * Runs the investment and flexben profile tasks in parallel and records the first error,
 * preferring the investment task's error over the flexben one.
 */
internal class ParallelProfileLoadTask(
	private val asyncError: Ref.ObjectRef<Throwable?>,
	private val viewModel: ProfileViewModel,
) {

	suspend fun load(scope: CoroutineScope) {
		// Both tasks start before either is awaited, so they overlap.
		val deferredList = scope.async { InvestmentDeferredTask(viewModel).invoke() }
		val deferredFlexben = scope.async { FlexbenDeferredTask(viewModel).invoke() }

		// Investment is listed first so its error wins; null when both succeed.
		val defResults = listOf(
			deferredList.await(),
			deferredFlexben.await(),
		)
		// Capture first error (if any)
		asyncError.element = defResults.firstNotNullOfOrNull { it.exceptionOrNull() }
	}
}
