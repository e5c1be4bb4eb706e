/*
 * Returns the activity's ViewModelStore on demand, so view models resolved through it are kept in
 * the activity's own store.
 */
package com.ralvivel.consumer.fundraising.contribute

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
