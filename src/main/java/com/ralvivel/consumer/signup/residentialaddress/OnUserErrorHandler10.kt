package com.ralvivel.consumer.signup.residentialaddress

import kotlinx.coroutines.CoroutineScope

/**
 * Error handler that ignores the throwable.
 */
internal class OnUserErrorHandler10 : suspend CoroutineScope.(Throwable) -> Unit {
	/**
	 * Any error is swallowed, and neither scope nor error is used.
	 */
	override suspend operator fun invoke(
		scope: CoroutineScope,
		error: Throwable,
	) {
	}
}
