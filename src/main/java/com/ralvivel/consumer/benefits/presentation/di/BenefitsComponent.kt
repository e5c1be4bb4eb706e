/*
 * Declares the Dagger graph for the benefits screens. It combines bindings from the data and API
 * modules with whatever ApplicationComponent exposes, and it fills injected fields in the listed
 * view models, activities and bottom sheets. Callers build it through its factory with the
 * application component, then call the matching inject overload on each target before that target
 * reads its injected members.
 */
package com.ralvivel.consumer.benefits.presentation.di

import com.ralvivel.consumer.benefits.data.di.ApiModule
import com.ralvivel.consumer.benefits.data.di.DataModule
import com.ralvivel.consumer.benefits.presentation.fringe.activities.FringeActivitiesViewModel
import com.ralvivel.consumer.benefits.presentation.fringe.home.FringeHomeViewModel
import com.ralvivel.consumer.benefits.presentation.fringe.learnmore.FringeLearnMoreActivity
import com.ralvivel.consumer.benefits.presentation.fringe.store_shops.FringeShopsViewModel
import com.ralvivel.consumer.benefits.presentation.fringe.stores.FringeStoresViewModel
import com.ralvivel.consumer.benefits.presentation.fringe.suggest.SuggestFringeBenefitsBottomSheet
import com.ralvivel.consumer.benefits.presentation.meal_vouchers.activities.MealVouchersActivitiesViewModel
import com.ralvivel.consumer.benefits.presentation.meal_vouchers.home.MealVouchersViewModel
import com.ralvivel.consumer.benefits.presentation.meal_vouchers.learnmore.MealVouchersLearnMoreActivity
import com.ralvivel.consumer.benefits.presentation.meal_vouchers.suggest.SuggestMealVouchersBottomSheet
import com.ralvivel.customer.appbase.di.ApplicationComponent

import dagger.Component

/**
 * Only bindings that ApplicationComponent exposes through its own provision methods are visible to
 * this graph.
 */
@Component(
    modules = [DataModule::class, ApiModule::class],
    dependencies = [ApplicationComponent::class]
)
/**
 * Scoped bindings are created once per component instance, so screens share them only if they
 * reuse the same instance.
 */
@BenefitsScope
interface BenefitsComponent {

    @Component.Factory
    interface Factory {
        fun create(
            component: ApplicationComponent
        ): BenefitsComponent
    }

    // ViewModels
    fun inject(viewModel: MealVouchersViewModel)
    /**
     * Each overload fills the injected members of exactly the declared type, so any new target
     * class needs its own overload here.
     */
    fun inject(viewModel: MealVouchersActivitiesViewModel)
    fun inject(viewModel: FringeHomeViewModel)
    fun inject(viewModel: FringeActivitiesViewModel)
    fun inject(viewModel: FringeStoresViewModel)
    fun inject(viewModel: FringeShopsViewModel)
    // Activities
    fun inject(activity: FringeLearnMoreActivity)
    fun inject(activity: MealVouchersLearnMoreActivity)
    // Fragments
    fun inject(fragment: SuggestFringeBenefitsBottomSheet)
    fun inject(fragment: SuggestMealVouchersBottomSheet)
}
