/*
 * Declares the Dagger component for the budget feature. It takes ApplicationComponent as a
 * dependency, so only the bindings that component exposes through provision methods are visible
 * here. DataModule adds the BudgetRepository binding. An instance is built through Factory.create,
 * and each screen class, view model or fragment then calls its matching inject method to have its
 * @Inject members filled. Because the component carries BudgetScope, a binding marked with that
 * scope yields one shared instance per component instance, not one per screen.
 */
package com.ralvivel.consumer.budget.di

import com.ralvivel.consumer.budget.banktransfertopup.BankTransferTopUpIBANListActivity
import com.ralvivel.consumer.budget.banktransfertopup.BankTransferTopUpIBANListViewModel
import com.ralvivel.consumer.budget.banktransfertopup.BankTransferTopupIBANDetailsActivity
import com.ralvivel.consumer.budget.banktransfertopup.personal_iban.PersonalIbanActivationViewModel
import com.ralvivel.consumer.budget.banktransfertopup.personal_iban.PersonalIbanBottomSheetFragment
import com.ralvivel.consumer.budget.data.di.DataModule
import com.ralvivel.consumer.budget.presentation.add_money.AddMoneyPaymentActivity
import com.ralvivel.consumer.budget.presentation.add_money.AddMoneyPaymentViewModel
import com.ralvivel.consumer.budget.presentation.home.BudgetHomeActivity
import com.ralvivel.consumer.budget.presentation.home.BudgetHomeViewModel
import com.ralvivel.consumer.budget.presentation.increase.BudgetIncreaseActivity
import com.ralvivel.consumer.budget.presentation.increase.BudgetIncreaseViewModel
import com.ralvivel.consumer.budget.presentation.instanttopup.InstantTopUpPaymentActivity
import com.ralvivel.consumer.budget.presentation.instanttopup.InstantTopUpPaymentViewModel
import com.ralvivel.consumer.budget.presentation.rules.BudgetRulesActivity
import com.ralvivel.consumer.budget.presentation.rules.BudgetRulesViewModel
import com.ralvivel.consumer.budget.presentation.set_budget.SetBudgetActivity
import com.ralvivel.consumer.budget.presentation.set_budget.SetBudgetViewModel
import com.ralvivel.consumer.budget.presentation.withdraw_money.WithdrawMoneyActivity
import com.ralvivel.consumer.budget.presentation.withdraw_money.WithdrawMoneyViewModel
import com.ralvivel.customer.appbase.di.ApplicationComponent
import dagger.Component

@BudgetScope
@Component(dependencies = [ApplicationComponent::class], modules = [DataModule::class])
interface BudgetComponent {

    fun inject(viewModel: BudgetHomeViewModel)
    fun inject(activity: BudgetHomeActivity)

    fun inject(viewModel: BudgetRulesViewModel)
    fun inject(activity: BudgetRulesActivity)

    fun inject(viewModel: SetBudgetViewModel)
    fun inject(activity: SetBudgetActivity)

    fun inject(viewModel: InstantTopUpPaymentViewModel)
    fun inject(activity: InstantTopUpPaymentActivity)

    fun inject(viewModel: AddMoneyPaymentViewModel)
    fun inject(activity: AddMoneyPaymentActivity)

    fun inject(viewModel: BudgetIncreaseViewModel)
    fun inject(activity: BudgetIncreaseActivity)

    fun inject(viewModel: WithdrawMoneyViewModel)
    fun inject(activity: WithdrawMoneyActivity)

    fun inject(viewModel: BankTransferTopUpIBANListViewModel)
    fun inject(activity: BankTransferTopUpIBANListActivity)
    /**
     * The details activity has its own overload but no matching view model overload.
     */
    fun inject(activity: BankTransferTopupIBANDetailsActivity)

    /**
     * Both the view model and the bottom sheet fragment are injected from this component.
     */
    fun inject(vm: PersonalIbanActivationViewModel)
    fun inject(fragment: PersonalIbanBottomSheetFragment)

    /**
     * Dagger generates the implementation of this factory; create is the only way the component
     * receives its ApplicationComponent.
     */
    @Component.Factory
    fun interface Factory {

        fun create(applicationComponent: ApplicationComponent): BudgetComponent

    }

}
