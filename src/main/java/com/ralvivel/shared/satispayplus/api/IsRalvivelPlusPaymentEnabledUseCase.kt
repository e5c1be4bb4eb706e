/*
 * A suspending Boolean check that callers invoke on the instance itself; forceRefresh defaults to
 * false.
 */
package com.ralvivel.shared.satispayplus.api

interface IsRalvivelPlusPaymentEnabledUseCase {

    suspend operator fun invoke(forceRefresh: Boolean = false): Boolean
}
