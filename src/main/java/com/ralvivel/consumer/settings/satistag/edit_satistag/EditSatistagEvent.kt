/*
 * One-shot signals from the view model to the activity. Only ShowRemainingUpdatesBottomSheet
 * carries data: the count to display.
 */
package com.ralvivel.consumer.settings.satistag.edit_satistag

sealed interface EditSatistagEvent {
    data object NavigateBack : EditSatistagEvent

    data class ShowRemainingUpdatesBottomSheet(val remainingUpdates: Int) : EditSatistagEvent

    data object NavigateToContact : EditSatistagEvent

    data object SatistagSaved : EditSatistagEvent
}
