/*
 * Builds a graph for the logout, restart and error dialog fragments on top of
 * ApplicationComponent, getting every dependency through its provision methods.
 */
package com.ralvivel.customer.appbase.di

import com.ralvivel.customer.appbase.ErrorDialogFragment
import com.ralvivel.customer.appbase.ForceLogoutDialogFragment
import com.ralvivel.customer.appbase.RestartDialogFragment
import com.ralvivel.customer.appbase.SuggestLogoutDialogFragment

import dagger.Component

/**
 * A scope of its own is needed because Dagger rejects an unscoped component that depends on a
 * scoped one.
 */
@[ErrorBaseScope Component(dependencies = [ApplicationComponent::class])]
interface ErrorBaseComponent {

    @Component.Factory
    fun interface Factory {
        fun create(
            appComponent: ApplicationComponent
        ): ErrorBaseComponent
    }

    fun inject(forceLogoutDialogFragment: ForceLogoutDialogFragment)

    fun inject(restartDialogFragment: RestartDialogFragment)

    fun inject(suggestLogoutDialogFragment: SuggestLogoutDialogFragment)

    fun inject(fragment: ErrorDialogFragment)
}
