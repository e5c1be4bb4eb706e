/*
 * Dagger graph for the gift-card screens: a caller builds it through the factory with an
 * ApplicationComponent, then passes each activity, fragment or view model to the matching inject
 * overload, which fills that object's @Inject members. Bindings come from ContentCardsModule plus
 * whatever ApplicationComponent exposes through provision methods. Bindings scoped with
 * @GiftCardsScope exist once per component instance, so objects injected from the same instance
 * share them.
 */
package com.ralvivel.consumer.giftcards.di

import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.contentcard.di.ContentCardsModule
import com.ralvivel.consumer.giftcards.GiftCardsLinkHandlerActivity
import com.ralvivel.consumer.giftcards.allCards.AllCardsViewModel
import com.ralvivel.consumer.giftcards.amazon.AmazonGiftCardsActivity
import com.ralvivel.consumer.giftcards.amazon.AmazonGiftCardsViewModel
import com.ralvivel.consumer.giftcards.confirmation.GiftCardConfirmationActivity
import com.ralvivel.consumer.giftcards.confirmation.GiftCardConfirmationFragment
import com.ralvivel.consumer.giftcards.confirmation.GiftCardConfirmationViewModel
import com.ralvivel.consumer.giftcards.home.GiftCardsActivity
import com.ralvivel.consumer.giftcards.home.GiftCardsHomeViewModel
import com.ralvivel.consumer.giftcards.payment.GiftCardPaymentActivity
import com.ralvivel.consumer.giftcards.payment.GiftCardPaymentViewModel
import com.ralvivel.consumer.giftcards.purchases.YourPurchasesViewModel
import com.ralvivel.consumer.giftcards.purchases.detail.DetailPurchaseActivity
import com.ralvivel.consumer.giftcards.purchases.detail.DetailPurchaseViewModel
import com.ralvivel.consumer.giftcards.purchases.detail.link.WebDetailActivity
import com.ralvivel.consumer.giftcards.purchases.detail.link.WebDetailViewModel
import com.ralvivel.customer.appbase.di.ApplicationComponent
import dagger.Component

@GiftCardsScope
@Component(dependencies = [ApplicationComponent::class], modules = [ContentCardsModule::class])
interface GiftCardsComponent {

    fun inject(target: GiftCardsActivity)
    fun inject(target: BaseViewModel)
    fun inject(activity: GiftCardsLinkHandlerActivity)
    fun inject(target: GiftCardsHomeViewModel)
    fun inject(target: AllCardsViewModel)
    fun inject(activity: AmazonGiftCardsActivity)
    fun inject(target: AmazonGiftCardsViewModel)
    fun inject(activity: GiftCardConfirmationActivity)
    fun inject(fragment: GiftCardConfirmationFragment)
    fun inject(target: GiftCardConfirmationViewModel)
    fun inject(activity: GiftCardPaymentActivity)
    fun inject(target: GiftCardPaymentViewModel)
    fun inject(target: YourPurchasesViewModel)
    fun inject(activity: DetailPurchaseActivity)
    fun inject(target: DetailPurchaseViewModel)
    fun inject(target: WebDetailActivity)
    fun inject(target: WebDetailViewModel)

    @Component.Factory
    interface Factory {
        // The argument becomes the dependency instance, so the application graph must already
        // exist when this component is created.
        fun create(appComponent: ApplicationComponent): GiftCardsComponent
    }

}
