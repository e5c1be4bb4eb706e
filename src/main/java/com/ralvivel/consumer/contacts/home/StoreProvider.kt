/*
 * Supplies the owner's ViewModelStore and resolves the lazy owner on the first call.
 */
package com.ralvivel.consumer.contacts.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

internal class StoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore by {
    ownerDelegate.value.viewModelStore
}
