/*
 * Function object returning the activity's ViewModelStore, read at each invocation rather than
 * stored at construction.
 */
package com.ralvivel.consumer.payment.base

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

public class ViewModelStoreProducerAlt(private val activity: ComponentActivity):
    (() -> ViewModelStore) {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
