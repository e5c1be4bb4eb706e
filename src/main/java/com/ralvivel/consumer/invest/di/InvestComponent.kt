/*
 * Defines the Dagger graph for the invest screens. It takes shared bindings from the application
 * component and adds the payment API and repository modules. A caller builds it through the nested
 * factory by passing the ApplicationComponent. It then calls an inject overload with an activity,
 * fragment or view model so Dagger fills that object's injected members. Bindings marked with
 * InvestScope live once per component instance, so objects injected through the same instance
 * share them.
 */
package com.ralvivel.consumer.invest.di

import com.ralvivel.consumer.invest.presentation.InvestLinkHandlerActivity
import com.ralvivel.consumer.invest.presentation.documents.document_viewer.DocumentViewerActivity
import com.ralvivel.consumer.invest.presentation.documents.document_viewer.DocumentViewerViewModel
import com.ralvivel.consumer.invest.presentation.documents.documents.DocumentsActivity
import com.ralvivel.consumer.invest.presentation.documents.documents.DocumentsDetailsActivity
import com.ralvivel.consumer.invest.presentation.documents.documents.DocumentsViewModel
import com.ralvivel.consumer.invest.presentation.documents.financialstatements.FinancialStatementsViewModel
import com.ralvivel.consumer.invest.presentation.documents.periodselector.DocumentPeriodSelectorActivity
import com.ralvivel.consumer.invest.presentation.documents.periodselector.DocumentsPeriodSelectorViewModel
import com.ralvivel.consumer.invest.presentation.fund_details.FundDetailsViewModel
import com.ralvivel.consumer.invest.presentation.fund_plans_details.FundPlanDetailsViewModel
import com.ralvivel.consumer.invest.presentation.funds.FundSelectViewModel
import com.ralvivel.consumer.invest.presentation.funds_plans_home.FundsHomeViewModel
import com.ralvivel.consumer.invest.presentation.home.InvestActivity
import com.ralvivel.consumer.invest.presentation.home.InvestViewModel
import com.ralvivel.consumer.invest.presentation.insert_tax_code.InsertTaxCodeViewModel
import com.ralvivel.consumer.invest.presentation.invest_bar.InvestHomeFragment
import com.ralvivel.consumer.invest.presentation.invest_bar.InvestHomeViewModel
import com.ralvivel.consumer.invest.presentation.marketfund.InvestmentFundDetailsActivity
import com.ralvivel.consumer.invest.presentation.marketfund.InvestmentFundDetailsViewModel
import com.ralvivel.consumer.invest.presentation.schedule.SettingsRecurringActivity
import com.ralvivel.consumer.invest.presentation.schedule.SettingsRecurringViewModel
import com.ralvivel.consumer.invest.presentation.signup.InvestmentSignupActivity
import com.ralvivel.consumer.invest.presentation.signup.citizenship.SignupCitizenshipViewModel
import com.ralvivel.consumer.invest.presentation.signup.tax_residency.SignupTaxResidencyViewModel
import com.ralvivel.consumer.invest.presentation.transactions.SavingsTransactionsActivity
import com.ralvivel.consumer.invest.presentation.transactions.SavingsTransactionsViewModel
import com.ralvivel.consumer.invest.presentation.tutorial.InvestTutorialActivity
import com.ralvivel.consumer.invest.presentation.tutorial.InvestTutorialViewModel
import com.ralvivel.consumer.payment.di.PaymentApiModule
import com.ralvivel.consumer.payment.di.PaymentRepositoryModule
import com.ralvivel.customer.appbase.di.ApplicationComponent
import dagger.Component

/**
 * The dependency exposes only what ApplicationComponent offers through its provision methods. The
 * two payment modules are installed in this graph itself, and any of their bindings scoped with
 * InvestScope are tied to this component's lifetime.
 */
@InvestScope
@Component(
    dependencies = [ApplicationComponent::class],
    modules = [
        PaymentApiModule::class,
        PaymentRepositoryModule::class
    ]
)
/**
 * Being internal, the component and its generated implementation stay visible only within this
 * Kotlin module.
 */
internal interface InvestComponent {

    /**
     * Dagger generates the implementation of this factory, so the component is built only through
     * it.
     */
    @Component.Factory
    interface Factory {
        /**
         * Each call returns a new component with its own set of InvestScope instances.
         */
        fun create(appComponent: ApplicationComponent): InvestComponent
    }

    fun inject(activity: InvestLinkHandlerActivity)
    fun inject(activity: DocumentViewerActivity)
    /**
     * View models have their own overloads, so an already constructed view model can receive its
     * members from this graph.
     */
    fun inject(viewModel: DocumentViewerViewModel)
    fun inject(activity: DocumentsActivity)
    fun inject(activity: DocumentsDetailsActivity)
    fun inject(viewModel: DocumentsViewModel)
    fun inject(viewModel: FinancialStatementsViewModel)
    fun inject(activity: DocumentPeriodSelectorActivity)
    fun inject(vieModel: DocumentsPeriodSelectorViewModel)
    fun inject(viewModel: FundDetailsViewModel)
    fun inject(viewModel: FundPlanDetailsViewModel)
    fun inject(viewModel: FundSelectViewModel)
    fun inject(viewModel: FundsHomeViewModel)
    fun inject(activity: InvestActivity)
    fun inject(viewModel: InvestViewModel)
    fun inject(viewModel: InsertTaxCodeViewModel)
    /**
     * A fragment injected through the same component instance as its host activity shares that
     * instance's InvestScope bindings.
     */
    fun inject(fragment: InvestHomeFragment)
    fun inject(viewModel: InvestHomeViewModel)
    fun inject(activity: InvestmentFundDetailsActivity)
    fun inject(viewModel: InvestmentFundDetailsViewModel)
    fun inject(fragment: SettingsRecurringActivity)
    fun inject(viewModel: SettingsRecurringViewModel)
    fun inject(activity: InvestmentSignupActivity)
    fun inject(viewModel: SignupCitizenshipViewModel)
    fun inject(viewModel: SignupTaxResidencyViewModel)
    fun inject(activity: SavingsTransactionsActivity)
    fun inject(viewModel: SavingsTransactionsViewModel)
    fun inject(activity: InvestTutorialActivity)
    /**
     * A new screen or view model needs its own overload here, because this component injects only
     * the types declared by these methods' parameters.
     */
    fun inject(viewModel: InvestTutorialViewModel)
}
