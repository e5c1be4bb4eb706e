/*
 * One-off tutorial outputs: a product encoded as a JSON string, or a local PDF file to open.
 */
package com.ralvivel.consumer.invest.presentation.tutorial.models

import java.io.File

sealed interface InterestTutorialEvent {
    data class Success(
        val productJson: String
    ) : InterestTutorialEvent

    data class NavigateToPdfFile(
        val file: File
    ) : InterestTutorialEvent
}
