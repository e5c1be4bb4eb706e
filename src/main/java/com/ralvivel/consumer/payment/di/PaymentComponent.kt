/*
 * Dagger component for payment screens, which injects members into the listed activities,
 * fragments and view models. It depends on ApplicationComponent and can reach only the bindings
 * that component exposes. It lists no modules of its own. Bindings in @PaymentScope live as long
 * as one PaymentComponent instance, so callers should keep the instance they create rather than
 * building a new one for each injection.
 */
package com.ralvivel.consumer.payment.di

import com.ralvivel.consumer.overpayment.business_up.BusinessUpFeeBottomSheetFragment
import com.ralvivel.consumer.payment.base.BasePaymentActivity
import com.ralvivel.consumer.payment.base.BasePaymentViewModel
import com.ralvivel.consumer.payment.base.PaymentInProgressBottomSheetFragment
import com.ralvivel.consumer.payment.base.PaymentViewModel
import com.ralvivel.consumer.payment.base.UndoBottomSheetFragment
import com.ralvivel.consumer.payment.bnpl.BnplPaymentViewModel
import com.ralvivel.consumer.payment.charge.ChargePaymentActivity
import com.ralvivel.consumer.payment.charge.ChargePaymentViewModel
import com.ralvivel.consumer.payment.credit.CreditPaymentActivity
import com.ralvivel.consumer.payment.credit.CreditPaymentViewModel
import com.ralvivel.consumer.payment.loyalty.LoyaltyPaymentViewModel
import com.ralvivel.consumer.payment.pending.PendingPaymentActivity
import com.ralvivel.consumer.payment.pending.PendingPaymentViewModel
import com.ralvivel.consumer.payment.postpurchase.PaymentSentDialogFragment
import com.ralvivel.consumer.payment.postpurchase.PaymentSentViewModel
import com.ralvivel.consumer.payment.postpurchase.StorePaymentSentActivity
import com.ralvivel.consumer.payment.satispayplus.PlusViewModel
import com.ralvivel.customer.appbase.di.ApplicationComponent
import dagger.Component

@PaymentScope
@Component(dependencies = [ApplicationComponent::class], modules = [])
interface PaymentComponent {

    /**
     * Built only through this factory. The ApplicationComponent passed in is the component's sole
     * source of app-wide bindings.
     */
    @Component.Factory
    interface Factory {
        fun create(appComponent: ApplicationComponent): PaymentComponent
    }

    fun inject(viewmodel: PaymentViewModel)
    fun inject(fragment: UndoBottomSheetFragment)
    fun inject(fragment: PaymentInProgressBottomSheetFragment)
    fun inject(viewModel: BasePaymentViewModel)
    fun inject(activity: BasePaymentActivity)
    fun inject(viewModel: ChargePaymentViewModel)
    fun inject(viewModel: BnplPaymentViewModel)
    fun inject(viewModel: LoyaltyPaymentViewModel)
    fun inject(viewModel: CreditPaymentViewModel)
    fun inject(viewModel: PaymentSentViewModel)
    fun inject(fragment: PaymentSentDialogFragment)
    fun inject(activity: ChargePaymentActivity)
    fun inject(activity: StorePaymentSentActivity)
    fun inject(activity: PendingPaymentActivity)
    fun inject(activity: CreditPaymentActivity)
    fun inject(viewModel: PendingPaymentViewModel)
    fun inject(viewModel: PlusViewModel)
    fun inject(fragment: BusinessUpFeeBottomSheetFragment)

}
