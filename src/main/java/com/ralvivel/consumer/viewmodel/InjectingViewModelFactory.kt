/*
 * Creates ViewModels from a map of class to Provider. An exact class match wins; otherwise the
 * first registered subclass of the requested type is used; otherwise NoSuchElementException is
 * thrown.
 */
package com.ralvivel.consumer.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

class InjectingViewModelFactory @Inject constructor(
    private val viewModelProviders: @JvmSuppressWildcards Map<Class<out ViewModel>, Provider<ViewModel>>,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var creator: Provider<out ViewModel>? = viewModelProviders[modelClass]

        if (creator == null) {
            // If several keys are subclasses of the requested type, the map's iteration order
            // decides which one is used.
            for ((key, value) in viewModelProviders) {
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }

        return (creator ?: throw NoSuchElementException("Collection contains no element matching the predicate."))
            .get() as T
    }
}
