/*
 * Dagger component that injects dependencies into the red envelope activities, fragment and view
 * models through its inject overloads. It depends on ApplicationComponent, so objects that
 * component exposes are available here, and it adds the bindings of RedEnvelopRepositoryModule.
 * Callers build it through the Factory with an existing ApplicationComponent, then call the inject
 * overload matching the target before that target reads its injected fields.
 */
package com.ralvivel.consumer.gifts.di

import com.ralvivel.consumer.gifts.EnvelopLinkHandlerActivity
import com.ralvivel.consumer.gifts.create.CreateOrEditActivity
import com.ralvivel.consumer.gifts.create.CreateOrEditViewModel
import com.ralvivel.consumer.gifts.create.theme.ThemeSelectionActivity
import com.ralvivel.consumer.gifts.create.theme.ThemeSelectionViewModel
import com.ralvivel.consumer.gifts.list.RedEnvelopInOrOutListViewModel
import com.ralvivel.consumer.gifts.list.RedEnvelopViewModel
import com.ralvivel.consumer.gifts.list.RedEnvelopeActivity
import com.ralvivel.consumer.gifts.list.RedEnvelopeInOrOutListFragment
import com.ralvivel.consumer.gifts.payment.RedEnvelopePaymentActivity
import com.ralvivel.consumer.gifts.payment.RedEnvelopePaymentViewModel
import com.ralvivel.customer.appbase.di.ApplicationComponent
import dagger.Component

@RedEnvelopScope
@Component(
    dependencies = [ApplicationComponent::class],
    modules = [
        RedEnvelopRepositoryModule::class
    ]
)
interface RedEnvelopComponents {
    @Component.Factory
    interface Factory {
        /**
         * Each call builds a separate instance, so bindings scoped to RedEnvelopScope are shared
         * only among targets injected by the same instance.
         */
        fun create(appComponent: ApplicationComponent): RedEnvelopComponents
    }

    fun inject(environmentLinkHandlerActivity: EnvelopLinkHandlerActivity)

    fun inject(createOrEditActivity: CreateOrEditActivity)
    fun inject(createOrEditViewModel: CreateOrEditViewModel)

    fun inject(themeSelectionActivity: ThemeSelectionActivity)
    fun inject(themeSelectionViewModel: ThemeSelectionViewModel)

    fun inject(giftListViewModel: RedEnvelopInOrOutListViewModel)

    fun inject(redEnvelopViewModel: RedEnvelopViewModel)
    fun inject(redEnvelopActivity: RedEnvelopeActivity)
    fun inject(redEnvelopListFragment: RedEnvelopeInOrOutListFragment)

    fun inject(redEnvelopePaymentActivity: RedEnvelopePaymentActivity)
    fun inject(redEnvelopePaymentViewModel: RedEnvelopePaymentViewModel)

}
