/*
 * Sealed benefit info events; the only case carries a throwable for an error dialog.
 */
package com.ralvivel.customer.benefit

sealed interface BenefitInfoEvent {
    data class ShowErrorDialog(val throwable: Throwable) : BenefitInfoEvent
}
