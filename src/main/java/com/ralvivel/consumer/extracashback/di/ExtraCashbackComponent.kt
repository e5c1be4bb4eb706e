/*
 * Dagger component that injects the extra cashback activity, bottom sheet fragment and view model,
 * taking every binding from the application component because it lists no modules.
 */
package com.ralvivel.consumer.extracashback.di

import com.ralvivel.consumer.extracashback.ui.ExtraCashbackActivity
import com.ralvivel.consumer.extracashback.ui.ExtraCashbackViewModel
import com.ralvivel.consumer.extracashback.ui.IncreaseExtraCashbackBottomSheetFragment
import com.ralvivel.customer.appbase.di.ApplicationComponent

import dagger.Component

@ExtraCashbackScope
@Component(
    modules = [],
    dependencies = [ApplicationComponent::class]
)
interface ExtraCashbackComponent {

    fun inject(viewModel: ExtraCashbackViewModel)

    fun inject(fragment: IncreaseExtraCashbackBottomSheetFragment)

    fun inject(activity: ExtraCashbackActivity)

    /**
     * Callers must pass the application component to create, and each component built this way
     * holds its own set of scoped bindings.
     */
    @Component.Factory
    interface Factory {
        fun create(appComponent: ApplicationComponent): ExtraCashbackComponent
    }
}
