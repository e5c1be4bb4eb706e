/*
 * Creates ViewModels that receive an exception handler. A deprecated saved-state factory builds a
 * given class by reflection, passing the app component, the handler and a SavedStateHandle. A
 * Compose helper resolves the ViewModel from the current ViewModelStoreOwner through
 * DefaultViewModelFactory.
 */
package com.ralvivel.commons

import android.app.Activity
import android.app.Application
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.customer.appbase.App

/**
 * Default saved-state values come from a Fragment's arguments or an Activity's intent extras; any
 * other owner supplies none.
 */
@Deprecated(message = "use DefaultViewModelFactory instead")
class ArchViewModelFactory<Y>(
    private val application: Application,
    owner: SavedStateRegistryOwner,
    private val archExceptionHandler: (BaseViewModel.ExceptionData) -> Unit,
    private val viewModelClass: Class<out Y>
) :
    AbstractSavedStateViewModelFactory(owner, when (owner) {
        is Fragment -> owner.arguments
        is Activity -> owner.intent.extras
        else -> null
    }) {

    // The key and the requested modelClass are ignored. The first public constructor of
    // viewModelClass gets the app component, the handler and the handle in that order. This needs
    // the application to be an App.
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle)
            : T = viewModelClass.constructors[0].newInstance((application as App).appComponent, archExceptionHandler, handle) as T

}

@Composable
inline fun <reified VM: ViewModel> archViewModel(
    noinline archExceptionHandler: (BaseViewModel.ExceptionData) -> Unit
): VM {
    val factory = DefaultViewModelFactory(
        archExceptionHandler,
        VM::class.java
    )
    // Throws IllegalStateException when composed without a ViewModelStoreOwner.
    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // Owners with a default factory supply their creation extras; any other owner gets empty
    // extras.
    val extras = if (owner is HasDefaultViewModelProviderFactory) {
        owner.defaultViewModelCreationExtras
    } else CreationExtras.Empty
    // The instance is kept in the owner's store, so recomposition returns the same ViewModel
    // rather than calling the factory again.
    return viewModel(
        modelClass = VM::class,
        viewModelStoreOwner = owner,
        factory = factory,
        extras = extras
    )
}
