/*
 * One-off signals for the funds archive, where Finish carries an Int result.
 */
package com.ralvivel.consumer.fundraising.archive.model

sealed interface FundsArchiveEvent {
    data class Finish(val result: Int) : FundsArchiveEvent
    data object ScrollToTop : FundsArchiveEvent
}
