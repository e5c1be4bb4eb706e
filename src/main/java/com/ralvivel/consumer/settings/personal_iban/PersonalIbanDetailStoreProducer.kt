/*
 * Hands out the activity's own ViewModelStore on each call, so view models resolve against that
 * store.
 */
package com.ralvivel.consumer.settings.personal_iban

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class PersonalIbanDetailStoreProducer(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
