/*
 * Builds a Dagger component on top of the application-wide component to inject the two activities
 * and the view model. It declares no modules of its own, so injected dependencies must come from
 * the application component or from constructor-injected classes.
 */
package com.ralvivel.consumer.satispayplus.presentation.di

import com.ralvivel.consumer.satispayplus.presentation.RalvivelPlusActivity
import com.ralvivel.consumer.satispayplus.presentation.RalvivelPlusLinkActivity
import com.ralvivel.consumer.satispayplus.presentation.RalvivelPlusViewModel
import com.ralvivel.customer.appbase.di.ApplicationComponent
import dagger.Component

@SecureWebViewScope
@Component(
    modules = [],
    dependencies = [
        ApplicationComponent::class,
    ],
)
internal interface SecureWebViewComponent {

    fun inject(activity: RalvivelPlusActivity)

    fun inject(activity: RalvivelPlusLinkActivity)

    fun inject(viewModel: RalvivelPlusViewModel)

    @Component.Factory
    interface Factory {
        // Callers obtain the component only through this factory and must pass a ready application
        // component.
        fun create(appComponent: ApplicationComponent): SecureWebViewComponent
    }
}
