/*
 * Closed set of BNPL screen actions: open the FAQ, or close.
 */
package com.ralvivel.consumer.bnpl.presentation

sealed interface BnplActions {
    data object NavigateToFaq : BnplActions
    data object Close : BnplActions
}
