/*
 * Declares the Dagger graph for the services feature. It takes shared bindings from the
 * application graph, adds the favourites DAO, and injects the list screen, its view model and the
 * link handler activity.
 */
package com.ralvivel.consumer.services.di

import com.ralvivel.consumer.services.ServicesLinkHandlerActivity
import com.ralvivel.consumer.services.presentation.home.ServicesListFragment
import com.ralvivel.consumer.services.presentation.home.ServicesViewModel
import com.ralvivel.customer.appbase.di.ApplicationComponent
import dagger.Component

@ServicesScope
@Component(
    dependencies = [ApplicationComponent::class],
    modules = [ServicesProvidesModule::class]
)
internal interface ServicesComponent {

    @Component.Factory
    interface Factory {
        /**
         * The application graph must be passed in here, because the services graph cannot be built
         * without it.
         */
        fun create(
            appComponent: ApplicationComponent,
        ): ServicesComponent
    }

    fun inject(fragment: ServicesListFragment)
    fun inject(viewModel: ServicesViewModel)
    fun inject(activity: ServicesLinkHandlerActivity)
}
