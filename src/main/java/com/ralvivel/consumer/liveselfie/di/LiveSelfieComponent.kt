/*
 * Dagger component under LiveSelfieScope that gets its bindings from ApplicationComponent. It is
 * built only through the factory, which takes the app component. It injects the help dialog
 * fragment and the two live selfie view models.
 */
package com.ralvivel.consumer.liveselfie.di

import com.ralvivel.consumer.liveselfie.presentation.LiveSelfieHelpDialogFragment
import com.ralvivel.consumer.liveselfie.presentation.active.ConfirmLiveSelfieViewModel
import com.ralvivel.consumer.liveselfie.presentation.passive.PassiveLiveSelfieViewModel
import com.ralvivel.customer.appbase.di.ApplicationComponent
import dagger.Component

@LiveSelfieScope
@Component(dependencies = [ApplicationComponent::class])
internal interface LiveSelfieComponent {

    @Component.Factory
    interface Factory {
        fun create(appComponent: ApplicationComponent): LiveSelfieComponent
    }

    fun inject(fragment: LiveSelfieHelpDialogFragment)

    fun inject(viewModel: ConfirmLiveSelfieViewModel)

    fun inject(viewModel: PassiveLiveSelfieViewModel)
}
