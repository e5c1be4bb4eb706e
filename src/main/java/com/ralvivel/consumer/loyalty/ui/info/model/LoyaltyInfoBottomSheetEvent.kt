/*
 * Sealed set of bottom-sheet events: sign success, an error, or navigation carrying a File to
 * render.
 */
package com.ralvivel.consumer.loyalty.ui.info.model

import java.io.File

sealed interface LoyaltyInfoBottomSheetEvent {
    data object SignOnSuccess : LoyaltyInfoBottomSheetEvent
    data object OnError : LoyaltyInfoBottomSheetEvent
    data class NavigateToPdfRenderer(val file: File) : LoyaltyInfoBottomSheetEvent
}
