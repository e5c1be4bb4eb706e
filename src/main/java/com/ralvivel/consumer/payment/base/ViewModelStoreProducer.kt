/*
 * Yields the activity's ViewModelStore when invoked, so view models kept there share the
 * activity's store and lifetime.
 */
package com.ralvivel.consumer.payment.base

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

public class ViewModelStoreProducer(private val activity: ComponentActivity) : (() -> ViewModelStore) {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
