/*
 * Sends a non-null navigation destination to the fragment's view model as a DestinationChanged
 * action; a null destination is ignored.
 */
package com.ralvivel.consumer.main.presentation.main

import androidx.navigation.NavDestination
import com.ralvivel.consumer.main.presentation.main.models.MainAction

internal fun MainFragment.notifyDestinationChanged(currentRoute: NavDestination?) {
    currentRoute?.let { viewModel.onUser(MainAction.DestinationChanged(it)) }
}
