/*
 * Function object that returns the activity's default ViewModelProvider.Factory, read from the
 * activity each time it is invoked.
 */
package com.ralvivel.consumer.benefits.presentation.fringe.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class FringeHomeActivityViewModelFactory(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
