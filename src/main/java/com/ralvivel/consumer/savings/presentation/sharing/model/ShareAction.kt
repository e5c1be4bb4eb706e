/*
 * Sealed set of sharing inputs: a chosen menu option with its share data, or a generated PDF file.
 */
package com.ralvivel.consumer.savings.presentation.sharing.model

import com.ralvivel.consumer.composables.button.ShareMenuOption
import java.io.File

sealed interface ShareAction {
    data class PlanShareOptionPressed(val option: ShareMenuOption, val share: UiShare) : ShareAction
    data class PdfFileGenerated(val file: File) : ShareAction
}
