/*
 * Builds the loyalty cards object graph on top of ApplicationComponent, combining the ViewModel
 * map module and the DAO module under LoyaltyCardScope. Callers get an instance through
 * Factory.create and then call the matching inject overload to fill the @Inject members of a
 * ViewModel or Activity.
 */
package com.ralvivel.consumer.loyaltycards.di

import com.ralvivel.consumer.loyaltycards.LoyaltyCardsLinkHandlerActivity
import com.ralvivel.consumer.loyaltycards.main.LoyaltyCardsActivity
import com.ralvivel.consumer.loyaltycards.main.LoyaltyCardsViewModel
import com.ralvivel.consumer.loyaltycards.newcard.NewLoyaltyCardActivity
import com.ralvivel.consumer.loyaltycards.newcard.NewLoyaltyCardViewModel
import com.ralvivel.consumer.loyaltycards.scanner.LoyaltyCardScannerActivity
import com.ralvivel.consumer.loyaltycards.web.LoyaltyCardFromWebActivity
import com.ralvivel.consumer.loyaltycards.web.LoyaltyCardFromWebViewModel
import com.ralvivel.customer.appbase.di.ApplicationComponent

import dagger.Component

/**
 * Bindings marked LoyaltyCardScope are kept once per component instance, while the DAO provider
 * has no scope and is not cached.
 */
@LoyaltyCardScope
@Component(
    dependencies = [ApplicationComponent::class],
    modules = [
        LoyaltyCardViewModelModule::class,
        LoyaltyCardsDaoModule::class
    ]
)
interface LoyaltyCardsComponent {

    @Component.Factory
    interface Factory {
        /**
         * Whatever the modules need but do not provide themselves, such as RalvivelDatabase, must
         * be exposed by ApplicationComponent.
         */
        fun create(appComponent: ApplicationComponent): LoyaltyCardsComponent
    }

    // region ViewModels

    fun inject(viewModel: LoyaltyCardsViewModel)

    fun inject(viewModel: NewLoyaltyCardViewModel)

    fun inject(viewModel: LoyaltyCardFromWebViewModel)

    // endregion

    // region Activities

    fun inject(activity: LoyaltyCardsActivity)

    /**
     * Each inject overload fills only the members of its parameter's declared type and that type's
     * supertypes, so a subclass needs its own overload.
     */
    fun inject(activity: NewLoyaltyCardActivity)

    fun inject(activity: LoyaltyCardsLinkHandlerActivity)

    fun inject(activity: LoyaltyCardScannerActivity)

    fun inject(activity: LoyaltyCardFromWebActivity)

    // endregion
}
