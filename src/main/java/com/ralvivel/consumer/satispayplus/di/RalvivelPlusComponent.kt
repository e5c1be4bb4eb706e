/*
 * Dagger component that depends on ApplicationComponent and declares no modules of its own, so its
 * bindings come from that component or from @Inject constructors. Callers build it through the
 * Factory and then inject the RalvivelPlus activities or view model.
 */
package com.ralvivel.consumer.satispayplus.di

import com.ralvivel.consumer.satispayplus.presentation.RalvivelPlusActivity
import com.ralvivel.consumer.satispayplus.presentation.RalvivelPlusLinkActivity
import com.ralvivel.consumer.satispayplus.presentation.RalvivelPlusViewModel
import com.ralvivel.customer.appbase.di.ApplicationComponent
import dagger.Component

@RalvivelPlusScope
@Component(
    dependencies = [ApplicationComponent::class],
    modules = []
)
interface RalvivelPlusComponent {
    fun inject(activity: RalvivelPlusActivity)
    fun inject(activity: RalvivelPlusLinkActivity)
    fun inject(viewModel: RalvivelPlusViewModel)

    @Component.Factory
    interface Factory {
        fun create(appComponent: ApplicationComponent): RalvivelPlusComponent
    }
}
