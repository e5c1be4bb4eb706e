/*
 * Returns the activity's ViewModelStore, scoping view models created through it to that activity's
 * lifetime.
 */
package com.ralvivel.consumer.payment.pending

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class PaymentViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = activity.viewModelStore
}
