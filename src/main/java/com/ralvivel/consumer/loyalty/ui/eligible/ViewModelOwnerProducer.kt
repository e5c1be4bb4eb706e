/*
 * Casts whatever ownerProducer returns to ViewModelStoreOwner. A result that is not an owner
 * throws ClassCastException during invoke.
 */
package com.ralvivel.consumer.loyalty.ui.eligible

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer(
    private val ownerProducer: Function0<*>,
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
