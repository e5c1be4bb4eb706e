/*
 * Creates ViewModels by reflection. A SavedStateHandle and the application are taken from the
 * CreationExtras, then the app component, the stored exception handler and the handle are passed
 * to a constructor of viewModelClass. Only the parameter count is checked, so the first
 * three-parameter constructor is used whatever its types are. A type mismatch then fails inside
 * newInstance and surfaces as a RuntimeException.
 */
package com.ralvivel.commons

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.customer.appbase.App

/**
 * A default implementation of `ViewModelProvider.Factory` for creating ViewModels
 * that require a 3-parameter constructor: `(AppComponent, ExceptionHandlerType, SavedStateHandle)`.
 */

class DefaultViewModelFactory<Y : ViewModel>(
    private val archExceptionHandler: (BaseViewModel.ExceptionData) -> Unit,
    private val viewModelClass: Class<out Y>,
) : ViewModelProvider.Factory {

    /**
     * The requested modelClass must be viewModelClass itself or a supertype of it; for example,
     * requesting ViewModel::class passes the check.
     */
    @Suppress("TooGenericExceptionCaught")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Needs the saved-state registry and store owner entries in the extras; without them it
        // throws before any constructor is looked at.
        val stateHandle = extras.createSavedStateHandle()

        // A missing application fails here, outside the try, so it is not wrapped.
        val application = extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]
            ?: throw IllegalStateException("Application not found in CreationExtras.")

        // We expect modelClass to be assignable to the viewModelClass type
        // passed during factory construction.
        @Suppress("UNCHECKED_CAST")
        if (modelClass.isAssignableFrom(viewModelClass)) {
            // The IllegalArgumentException for a missing constructor, and a ClassCastException if
            // the application is not App, are also caught below and wrapped.
            try {
                // Filter for the 3-parameter constructor: (AppComponent, ExceptionHandlerType, SavedStateHandle)
                val constructor = viewModelClass.constructors.firstOrNull { constructor ->
                    val paramTypes = constructor.parameterTypes
                    paramTypes.size == 3
                }

                val instance = constructor?.newInstance(
                    (application as App).appComponent,
                    archExceptionHandler,
                    stateHandle
                ) as Y?
                return (instance
                    ?: throw IllegalArgumentException(
                        "Suitable constructor not found for ${viewModelClass.name}. " +
                                "Expected a 3-parameter constructor (e.g., AppComponent, ExceptionHandler, SavedStateHandle)."
                    )) as T
            } catch (e: Exception) {
                // Every failure inside the try is rethrown as RuntimeException with the original
                // as its cause.
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            }
        } else {
            throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
    }
}
