/*
 * Defines the one-off events that BnplActivity collects from its view model.
 */
package com.ralvivel.consumer.bnpl.presentation

sealed interface BnplEvent {
    data object NavigateToFaq : BnplEvent
}
