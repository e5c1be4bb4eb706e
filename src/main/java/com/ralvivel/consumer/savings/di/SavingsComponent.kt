/*
 * Declares the Dagger component that injects the savings screens and their view models, along with
 * several investment document and signup view models. An instance is built through its factory
 * from the application component. It can use the bindings that the application component exposes,
 * as well as those of the two payment modules. Each inject overload then fills the injected
 * members of the instance passed in. Bindings scoped to SavingsScope are shared only among objects
 * injected by the same component instance.
 */
package com.ralvivel.consumer.savings.di

import com.ralvivel.consumer.invest.presentation.documents.document_viewer.DocumentViewerViewModel
import com.ralvivel.consumer.invest.presentation.documents.documents.DocumentsActivity
import com.ralvivel.consumer.invest.presentation.documents.documents.DocumentsDetailsActivity
import com.ralvivel.consumer.invest.presentation.documents.documents.DocumentsViewModel
import com.ralvivel.consumer.invest.presentation.documents.financialstatements.FinancialStatementsViewModel
import com.ralvivel.consumer.invest.presentation.documents.periodselector.DocumentsPeriodSelectorViewModel
import com.ralvivel.consumer.invest.presentation.marketfund.InvestmentFundDetailsViewModel
import com.ralvivel.consumer.invest.presentation.signup.citizenship.SignupCitizenshipViewModel
import com.ralvivel.consumer.invest.presentation.signup.tax_residency.SignupTaxResidencyViewModel
import com.ralvivel.consumer.payment.di.PaymentApiModule
import com.ralvivel.consumer.payment.di.PaymentRepositoryModule
import com.ralvivel.consumer.savings.SavingsLinkHandlerActivity
import com.ralvivel.consumer.savings.presentation.creation.SavingCreationActivity
import com.ralvivel.consumer.savings.presentation.creation.SavingCreationViewModel
import com.ralvivel.consumer.savings.presentation.details.SavingDetailsActivity
import com.ralvivel.consumer.savings.presentation.details.SavingDetailsViewModel
import com.ralvivel.consumer.savings.presentation.details.settings.SavingsSettingsActivity
import com.ralvivel.consumer.savings.presentation.details.settings.SavingsSettingsViewModel
import com.ralvivel.consumer.savings.presentation.details.settings.editgoal.EditGoalActivity
import com.ralvivel.consumer.savings.presentation.details.settings.editgoal.EditGoalViewModel
import com.ralvivel.consumer.savings.presentation.home.SavingsActivity
import com.ralvivel.consumer.savings.presentation.home.SavingsViewModel
import com.ralvivel.consumer.savings.presentation.payment.interest.deposit.InvestmentsAddFundsPaymentActivity
import com.ralvivel.consumer.savings.presentation.payment.interest.deposit.InvestmentsAddFundsPaymentViewModel
import com.ralvivel.consumer.savings.presentation.payment.interest.withdraw.InvestmentsWithdrawPaymentActivity
import com.ralvivel.consumer.savings.presentation.payment.interest.withdraw.InvestmentsWithdrawPaymentViewModel
import com.ralvivel.consumer.savings.presentation.payment.regular.deposit.SavingsAddFundsPaymentActivity
import com.ralvivel.consumer.savings.presentation.payment.regular.deposit.SavingsAddFundsPaymentViewModel
import com.ralvivel.consumer.savings.presentation.payment.regular.withdraw.SavingsWithdrawPaymentActivity
import com.ralvivel.consumer.savings.presentation.payment.regular.withdraw.SavingsWithdrawPaymentViewModel
import com.ralvivel.consumer.savings.presentation.products.SavingsProductsActivity
import com.ralvivel.consumer.savings.presentation.products.SavingsProductsViewModel
import com.ralvivel.consumer.savings.presentation.sharing.SavingDetailsShareActivity
import com.ralvivel.consumer.savings.presentation.sharing.SavingDetailsShareViewModel
import com.ralvivel.consumer.savings.presentation.taxcode.SavingsProductsInsertTaxActivity
import com.ralvivel.consumer.savings.presentation.taxcode.SavingsProductsTaxCodeViewModel
import com.ralvivel.customer.appbase.di.ApplicationComponent

import dagger.Component

/**
 * Bindings marked with this scope are created once per component instance. Dagger reports an error
 * if a scoped binding reachable from here carries a different scope. It also rejects the component
 * if ApplicationComponent uses this same scope.
 */
@SavingsScope
@Component(
    dependencies = [ApplicationComponent::class],
    modules = [
        PaymentApiModule::class,
        PaymentRepositoryModule::class
    ]
)
internal interface SavingsComponent {

    /**
     * Dagger generates this factory's implementation, and its create method is how an instance of
     * the component is obtained.
     */
    @Component.Factory
    interface Factory {
        /**
         * The application component passed in only contributes the provision methods it declares.
         * Its internal bindings stay invisible to this component.
         */
        fun create(
            appComponent: ApplicationComponent
        ): SavingsComponent
    }

    /**
     * Each inject overload performs members injection, filling the object's injectable fields and
     * methods. Dagger picks the overload by the argument's static type, so a subclass passed here
     * only gets the members of this declared class injected.
     */
    fun inject(viewModel: DocumentViewerViewModel)

    fun inject(activity: DocumentsActivity)

    fun inject(activity: DocumentsDetailsActivity)

    fun inject(viewModel: DocumentsViewModel)

    fun inject(viewModel: FinancialStatementsViewModel)

    fun inject(viewModel: DocumentsPeriodSelectorViewModel)

    fun inject(viewModel: InvestmentFundDetailsViewModel)

    fun inject(viewModel: SignupCitizenshipViewModel)

    fun inject(viewModel: SignupTaxResidencyViewModel)

    /**
     * Like the other activity overloads, this must run before the activity reads any injected
     * field, since those fields stay unset until the call returns.
     */
    fun inject(activity: SavingsLinkHandlerActivity)

    fun inject(activity: SavingCreationActivity)

    fun inject(viewModel: SavingCreationViewModel)

    fun inject(activity: SavingDetailsActivity)

    fun inject(viewModel: SavingDetailsViewModel)

    fun inject(activity: SavingsSettingsActivity)

    fun inject(viewModel: SavingsSettingsViewModel)

    fun inject(activity: EditGoalActivity)

    fun inject(viewModel: EditGoalViewModel)

    fun inject(activity: SavingsActivity)

    fun inject(viewModel: SavingsViewModel)

    fun inject(activity: InvestmentsAddFundsPaymentActivity)

    fun inject(viewModel: InvestmentsAddFundsPaymentViewModel)

    fun inject(activity: InvestmentsWithdrawPaymentActivity)

    fun inject(viewModel: InvestmentsWithdrawPaymentViewModel)

    fun inject(activity: SavingsAddFundsPaymentActivity)

    fun inject(viewModel: SavingsAddFundsPaymentViewModel)

    fun inject(activity: SavingsWithdrawPaymentActivity)

    fun inject(viewModel: SavingsWithdrawPaymentViewModel)

    fun inject(activity: SavingsProductsActivity)

    fun inject(viewModel: SavingsProductsViewModel)

    fun inject(activity: SavingDetailsShareActivity)

    fun inject(viewModel: SavingDetailsShareViewModel)

    fun inject(activity: SavingsProductsInsertTaxActivity)

    /**
     * A new screen or view model added to this graph needs its own overload here; without one,
     * this component never sets its injected members.
     */
    fun inject(viewModel: SavingsProductsTaxCodeViewModel)
}
