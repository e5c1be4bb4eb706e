/*
 * Dagger component that fills the @Inject fields of the profile screen, its transaction detail
 * dialogs and the export and search screens. It takes app-wide bindings from ApplicationComponent
 * and adds bindings from the payment API, payment repository and content cards modules. It is
 * built through Factory from the application component, as ProfileViewModel does in its init
 * block. Bindings marked ProfileScope are shared only within one component instance.
 */
package com.ralvivel.consumer.profile.di

import com.ralvivel.consumer.contentcard.di.ContentCardsModule
import com.ralvivel.consumer.payment.di.PaymentApiModule
import com.ralvivel.consumer.payment.di.PaymentRepositoryModule
import com.ralvivel.consumer.profile.ProfileFragment
import com.ralvivel.consumer.profile.ProfileLinkHandlerActivity
import com.ralvivel.consumer.profile.ProfileViewModel
import com.ralvivel.consumer.profile.presentation.help.HelpBottomSheet
import com.ralvivel.consumer.transactions.presentation.BaseTransactionViewModel
import com.ralvivel.consumer.transactions.presentation.detail.bnpl.BnplTransactionDialogFragment
import com.ralvivel.consumer.transactions.presentation.detail.flexben.FlexbenTransactionDialogFragment
import com.ralvivel.consumer.transactions.presentation.detail.gift_card.GiftCardPdfTransactionDialogFragment
import com.ralvivel.consumer.transactions.presentation.detail.p2n.P2NTransactionDialogFragment
import com.ralvivel.consumer.transactions.presentation.detail.saving.SavingTransactionDialogFragment
import com.ralvivel.consumer.transactions.presentation.export.ExportTransactionsActivity
import com.ralvivel.consumer.transactions.presentation.export.ExportTransactionsViewModel
import com.ralvivel.consumer.transactions.presentation.search.TransactionSearchActivity
import com.ralvivel.consumer.transactions.presentation.search.TransactionSearchViewModel
import com.ralvivel.customer.appbase.di.ApplicationComponent
import dagger.Component

/**
 * Each call to create gives a new component, so each ProfileViewModel gets its own instances of
 * the scoped bindings.
 */
@ProfileScope
@Component(
    dependencies = [ApplicationComponent::class],
    modules = [PaymentApiModule::class, PaymentRepositoryModule::class, ContentCardsModule::class]
)
internal interface ProfileComponent {
    fun inject(fragment: ProfileFragment)
    fun inject(activity: ProfileLinkHandlerActivity)
    fun inject(viewModel: ProfileViewModel)
    fun inject(fragment: HelpBottomSheet)
    /**
     * Dagger injects by the declared type, so this fills only the fields of
     * BaseTransactionViewModel and its supertypes, not the fields of its subclasses.
     */
    fun inject(fragment: BaseTransactionViewModel)
    fun inject(fragment: BnplTransactionDialogFragment)
    fun inject(fragment: FlexbenTransactionDialogFragment)
    fun inject(fragment: GiftCardPdfTransactionDialogFragment)
    fun inject(fragment: P2NTransactionDialogFragment)
    fun inject(fragment: SavingTransactionDialogFragment)
    fun inject(activity: ExportTransactionsActivity)
    fun inject(activity: TransactionSearchActivity)
    fun inject(viewModel: ExportTransactionsViewModel)
    fun inject(viewModel: TransactionSearchViewModel)

    /**
     * The application component is the only input needed to build this component.
     */
    @Component.Factory
    interface Factory {
        fun create(
            appComponent: ApplicationComponent
        ): ProfileComponent
    }
}
