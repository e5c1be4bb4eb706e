/*
 * Declares the Dagger graph for the loyalty feature: a component in LoyaltyScope that takes its
 * bindings from ApplicationComponent and has no modules of its own. Callers build it through the
 * nested Factory by passing an ApplicationComponent. They then call the matching inject overload
 * on each activity, fragment, bottom sheet or view model, and Dagger fills that object's @Inject
 * members. Bindings marked LoyaltyScope are cached per component instance.
 */
package com.ralvivel.consumer.loyalty.di

import com.ralvivel.consumer.loyalty.LoyaltyActivity
import com.ralvivel.consumer.loyalty.transactions.LoyaltyTransactionsActivity
import com.ralvivel.consumer.loyalty.transactions.LoyaltyTransactionsViewModel
import com.ralvivel.consumer.loyalty.ui.bottomsheet.LoyaltyHowToReachPrizesBottomSheet
import com.ralvivel.consumer.loyalty.ui.bottomsheet.LoyaltyHowToViewModel
import com.ralvivel.consumer.loyalty.ui.bottomsheet.LoyaltyInfoBottomSheet
import com.ralvivel.consumer.loyalty.ui.bottomsheet.LoyaltyRedeemNotAllowedBottomSheet
import com.ralvivel.consumer.loyalty.ui.bottomsheet.LoyaltyYourProgressBottomSheet
import com.ralvivel.consumer.loyalty.ui.discover.DiscoverLoyaltyBottomSheet
import com.ralvivel.consumer.loyalty.ui.discover.DiscoverLoyaltyViewModel
import com.ralvivel.consumer.loyalty.ui.eligible.LoyaltyEligibleUserFragment
import com.ralvivel.consumer.loyalty.ui.eligible.LoyaltyEligibleUserViewModel
import com.ralvivel.consumer.loyalty.ui.enabled.LoyaltyEnabledUserFragmentLegacy
import com.ralvivel.consumer.loyalty.ui.enabled.LoyaltyEnabledUserFragmentModern
import com.ralvivel.consumer.loyalty.ui.enabled.LoyaltyEnabledUserViewModel
import com.ralvivel.consumer.loyalty.ui.info.LoyaltyInfoBottomSheetFragment
import com.ralvivel.consumer.loyalty.ui.info.LoyaltyInfoBottomSheetViewModel
import com.ralvivel.consumer.loyalty.ui.tutorial.LoyaltyTutorialBottomSheetFragment
import com.ralvivel.consumer.loyalty.ui.tutorial.LoyaltyTutorialBottomSheetViewModel
import com.ralvivel.customer.appbase.di.ApplicationComponent
import dagger.Component

@LoyaltyScope
@Component(
    dependencies = [ApplicationComponent::class],
    modules = []
)
interface LoyaltyComponent {
    /**
     * Each overload is member injection chosen by the argument's static type, so a subclass passed
     * as its parent type gets only the parent's fields filled.
     */
    fun inject(activity: LoyaltyActivity)
    fun inject(activity: LoyaltyTransactionsActivity)
    fun inject(viewModel: LoyaltyTransactionsViewModel)
    fun inject(fragment: LoyaltyHowToReachPrizesBottomSheet)
    fun inject(viewModel: LoyaltyHowToViewModel)
    fun inject(fragment: LoyaltyInfoBottomSheet)
    fun inject(fragment: LoyaltyRedeemNotAllowedBottomSheet)
    fun inject(fragment: LoyaltyYourProgressBottomSheet)
    fun inject(fragment: DiscoverLoyaltyBottomSheet)
    fun inject(viewModel: DiscoverLoyaltyViewModel)
    fun inject(fragment: LoyaltyEligibleUserFragment)
    fun inject(viewmodel: LoyaltyEligibleUserViewModel)
    fun inject(fragment: LoyaltyEnabledUserFragmentLegacy)
    fun inject(fragment: LoyaltyEnabledUserFragmentModern)
    fun inject(viewModel: LoyaltyEnabledUserViewModel)
    fun inject(fragment: LoyaltyInfoBottomSheetFragment)
    fun inject(viewModel: LoyaltyInfoBottomSheetViewModel)
    fun inject(fragment: LoyaltyTutorialBottomSheetFragment)
    fun inject(viewModel: LoyaltyTutorialBottomSheetViewModel)

    @Component.Factory
    interface Factory {
        // Each call builds a separate component with its own LoyaltyScope instances, so objects
        // share those instances only when they are injected by the same component.
        fun create(appComponent: ApplicationComponent): LoyaltyComponent
    }
}
