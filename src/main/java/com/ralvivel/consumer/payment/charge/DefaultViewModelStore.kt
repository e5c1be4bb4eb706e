/*
 * Gives the activity's ViewModelStore on each call, so view models created through it belong to
 * that activity.
 */
package com.ralvivel.consumer.payment.charge

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class DefaultViewModelStore(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
