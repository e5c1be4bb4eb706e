/*
 * Takes a scope and a throwable and does nothing, so the error is dropped.
 */
package com.ralvivel.customer.auth.checkpin

import kotlinx.coroutines.CoroutineScope

class CheckPinManageSuccessErrorAction (
) {
    suspend operator fun invoke(scope: CoroutineScope, e: Throwable) {
        // errors are ignored
    }
}
