/*
 * Exposes the activity's default view model factory as a no-argument function object.
 */
package com.ralvivel.consumer.benefits.presentation.fringe.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class FringeActivitiesActivityDefaultFactory(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        // The factory is read from the activity on every call.
        return activity.defaultViewModelProviderFactory
    }
}
