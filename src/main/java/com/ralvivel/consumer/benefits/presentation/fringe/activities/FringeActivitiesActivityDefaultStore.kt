/*
 * Exposes the activity's view model store as a no-argument function object, read on every call.
 */
package com.ralvivel.consumer.benefits.presentation.fringe.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class FringeActivitiesActivityDefaultStore(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
