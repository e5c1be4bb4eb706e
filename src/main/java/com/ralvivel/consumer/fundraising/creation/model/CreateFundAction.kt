/*
 * Declares a closed set of flow events: ones with no payload are singleton objects, and the rest
 * are data classes carrying the value they report.
 */
package com.ralvivel.consumer.fundraising.creation.model

import android.graphics.Bitmap
import androidx.compose.ui.focus.FocusState
import com.ralvivel.consumer.composables.button.ShareMenuOption
import java.io.File

/**
 * Sealed, so a when over these subtypes can be exhaustive with no else branch and must handle any
 * case added here.
 */
sealed interface CreateFundAction {
    data object OccasionSkipped : CreateFundAction
    data class OccasionSelected(val occasion: String, val imageUrl: String, val backgroundColor: String) : CreateFundAction
    data class PageSelected(val position: Int) : CreateFundAction
    data class NameChanged(val name: String) : CreateFundAction
    data class DescriptionChanged(val description: String) : CreateFundAction
    /**
     * The goal stays raw text, so parsing and validation fall to whoever handles it.
     */
    data class GoalChanged(val goal: String) : CreateFundAction
    /**
     * Carries the whole Compose FocusState rather than a flag, so the handler reads focus itself.
     */
    data class GoalFocusChanged(val focusState: FocusState) : CreateFundAction
    data class ImageSelected(val image: Bitmap) : CreateFundAction
    data class PdfFileGenerated(val file: File) : CreateFundAction
    data object SetupFinished : CreateFundAction
    data class HideContributorsAmountChecked(val isChecked: Boolean) : CreateFundAction
    data class HideTotalAmountChecked(val isChecked: Boolean) : CreateFundAction
    data class NotifyContributionsChecked(val isChecked: Boolean) : CreateFundAction
    data object PrivacySettingsFinished : CreateFundAction
    data object SkipSharePressed : CreateFundAction
    data class ShareOptionPressed(val option: ShareMenuOption) : CreateFundAction
    data object BackPressed : CreateFundAction
    data object ClosePressed : CreateFundAction
}
