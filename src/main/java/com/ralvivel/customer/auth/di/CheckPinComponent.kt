/*
 * Dagger component for the check-pin screen with its own CheckPinScope. It takes bindings from
 * ApplicationComponent, which is passed to Factory.create, and injects CheckPinActivity.
 */
package com.ralvivel.customer.auth.di

import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.auth.checkpin.CheckPinActivity
import dagger.Component

@Component(dependencies = [ApplicationComponent::class])
@CheckPinScope
interface CheckPinComponent {
    @Component.Factory
    interface Factory {
        fun create(appComponent: ApplicationComponent): CheckPinComponent
    }

    fun inject(activity: CheckPinActivity)
}
