/*
 * When the activity result is OK, asks the tabs to navigate to the start destination read from the
 * current UI state.
 */
package com.ralvivel.consumer.main.presentation.main

import android.app.Activity

import androidx.activity.result.ActivityResult

import com.ralvivel.consumer.main.presentation.tabs.models.MainTabsEvent

private suspend fun MainViewModel.handleActivationResultReceived(result: ActivityResult) {
    // Any other result code, including cancellation, sends nothing.
    if (result.resultCode == Activity.RESULT_OK) {
        _tabsEvents.send(MainTabsEvent.NavigateToTab(uiState.value.startDestination))
    }
}
