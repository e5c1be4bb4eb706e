package com.ralvivel.customer.auth.checkpin

import kotlinx.coroutines.CoroutineScope

/**
 * One step of the check-PIN view model's work, run in the scope it is given.
 */
interface ViewModelAction {
    suspend operator fun invoke(scope: CoroutineScope)
}
