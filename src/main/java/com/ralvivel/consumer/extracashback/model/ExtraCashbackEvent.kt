/*
 * One-off events from the flow, and the only one asks for the walkthrough to open.
 */
package com.ralvivel.consumer.extracashback.model

sealed interface ExtraCashbackEvent {
    data object ShowWalkthrough : ExtraCashbackEvent
}
