/*
 * Inputs for the funds archive, kept sealed so a when over them must handle every case.
 */
package com.ralvivel.consumer.fundraising.archive.model

import com.ralvivel.consumer.fundraising.model.UiFund

sealed interface FundsArchiveAction {
    data object LoadMore : FundsArchiveAction
    data object Refresh : FundsArchiveAction
    data object BackPressed : FundsArchiveAction
    data class UnarchiveFund(val fund: UiFund) : FundsArchiveAction
}
