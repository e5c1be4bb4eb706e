/*
 * Dagger component that fills the @Inject members of the transaction activities, dialog fragments
 * and view models passed to its inject overloads. Bindings come from the payment API, payment
 * repository and transactions repository modules, and anything else comes from
 * ApplicationComponent, which can supply only what that component exposes. Each Factory.create
 * call builds a separate graph, and bindings marked @TransactionsScope are shared only inside one
 * graph.
 */
package com.ralvivel.consumer.transactions.di

import com.ralvivel.consumer.payment.di.PaymentApiModule
import com.ralvivel.consumer.payment.di.PaymentRepositoryModule
import com.ralvivel.consumer.transactions.presentation.BaseTransactionViewModel
import com.ralvivel.consumer.transactions.presentation.TransactionListActivity
import com.ralvivel.consumer.transactions.presentation.TransactionListViewModel
import com.ralvivel.consumer.transactions.presentation.detail.bnpl.BnplTransactionDialogFragment
import com.ralvivel.consumer.transactions.presentation.detail.bnpl.BnplTransactionViewModel
import com.ralvivel.consumer.transactions.presentation.detail.flexben.FlexbenTransactionDialogFragment
import com.ralvivel.consumer.transactions.presentation.detail.flexben.FlexbenTransactionViewModel
import com.ralvivel.consumer.transactions.presentation.detail.gift_card.GiftCardPdfTransactionDialogFragment
import com.ralvivel.consumer.transactions.presentation.detail.gift_card.GiftCardPdfTransactionViewModel
import com.ralvivel.consumer.transactions.presentation.detail.p2n.P2NTransactionDialogFragment
import com.ralvivel.consumer.transactions.presentation.detail.p2n.P2NTransactionViewModel
import com.ralvivel.consumer.transactions.presentation.detail.saving.SavingTransactionDialogFragment
import com.ralvivel.consumer.transactions.presentation.detail.saving.SavingTransactionViewModel
import com.ralvivel.consumer.transactions.presentation.export.ExportTransactionsViewModel
import com.ralvivel.consumer.transactions.presentation.search.TransactionSearchActivity
import com.ralvivel.consumer.transactions.presentation.search.TransactionSearchViewModel
import com.ralvivel.customer.appbase.di.ApplicationComponent
import dagger.Component

@TransactionsScope
@Component(
    dependencies = [ApplicationComponent::class],
    modules = [
        PaymentApiModule::class,
        PaymentRepositoryModule::class,
        TransactionsRepositoryModule::class,
    ],
)
interface TransactionsComponent {

    fun inject(activity: TransactionListActivity)
    fun inject(viewModel: TransactionListViewModel)
    /**
     * Dagger picks the overload by the declared parameter type, so a subclass instance passed here
     * gets only the fields declared on BaseTransactionViewModel and its supertypes, not those of
     * the subclass.
     */
    fun inject(viewModel: BaseTransactionViewModel)
    fun inject(activity: TransactionSearchActivity)
    fun inject(viewModel: TransactionSearchViewModel)
    fun inject(fragment: BnplTransactionDialogFragment)
    fun inject(viewModel: BnplTransactionViewModel)
    fun inject(fragment: GiftCardPdfTransactionDialogFragment)
    fun inject(viewModel: GiftCardPdfTransactionViewModel)
    fun inject(fragment: P2NTransactionDialogFragment)
    fun inject(viewModel: P2NTransactionViewModel)
    fun inject(fragment: SavingTransactionDialogFragment)
    fun inject(viewModel: SavingTransactionViewModel)
    fun inject(fragment: FlexbenTransactionDialogFragment)
    fun inject(viewModel: FlexbenTransactionViewModel)
    fun inject(viewModel: ExportTransactionsViewModel)

    @Component.Factory
    interface Factory {
        // Each call returns a new component around the given ApplicationComponent, so callers must
        // keep and reuse one instance to share scoped bindings.
        fun create(appComponent: ApplicationComponent): TransactionsComponent
    }
}
