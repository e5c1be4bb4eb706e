/*
 * Shows a confirmation after a store payment. Callers build the launching intent with newIntent.
 * On creation the activity injects its analytics through a payment component, then reads the
 * extras back and shows PaymentSentDialogFragment. The constant keys in the companion link the
 * code that writes the extras to the code that reads them. The Compose content is empty, so the
 * dialog is the only visible UI.
 */
package com.ralvivel.consumer.payment.postpurchase

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import com.ralvivel.base.BaseActivity
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.models.stores.Store
import com.ralvivel.consumer.payment.di.DaggerPaymentComponent
import com.ralvivel.customer.appbase.App
import javax.inject.Inject

class StorePaymentSentActivity : BaseActivity(false) {

    @Inject
    lateinit var analytics: PostPurchaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast assumes the application object is App. The component must be built and injected
        // before setupUi runs, because setupUi uses the lateinit analytics field.
        val paymentComponent = DaggerPaymentComponent.factory()
            .create((applicationContext as App).appComponent)
        paymentComponent.inject(this)
        // A back press closes the activity directly instead of going through the default back
        // handling.
        onBackPressedDispatcher.addCallback {
            finish()
        }
        setupUi()
        setContent {
        }
    }

    private fun setupUi() {
        // The analytics event and the dialog happen only when both the store extra and the
        // transaction id are present. If either is missing, nothing is shown and the activity
        // stays blank.
        intent.getSerializableSafe(STORE_PAYMENT_SENT, Store::class.java)?.let { store ->
            intent.getStringExtra(TRANSACTION_ID)?.let { transactionId ->
                val loyaltyPoints = intent.getStringExtra(LOYALTY_POINTS)
                // A missing or null installment extra reads as -1, and that value goes to the
                // dialog unchanged.
                val installmentsNumber = intent.getIntExtra(INSTALLMENT_NUMBER, -1)
                analytics.trackStoreReviewAppears(transactionId)
                PaymentSentDialogFragment.show(
                    supportFragmentManager,
                    transactionId,
                    store,
                    loyaltyPoints,
                    installmentsNumber,
                    intent.getStringExtra(AMOUNT).orEmpty()
                )
            }
        }
    }

    companion object {

        const val STORE_PAYMENT_SENT = "STORE_PAYMENT_SENT"
        const val TRANSACTION_ID = "TRANSACTION_ID"
        const val LOYALTY_POINTS = "LOYALTY_POINTS"
        const val INSTALLMENT_NUMBER = "INSTALLMENT_NUMBER"
        const val AMOUNT = "AMOUNT"

        /**
         * Builds the intent that setupUi reads. Passing a null store or transactionId produces an
         * activity that shows no dialog.
         */
        fun newIntent(
            context: Context,
            amount: String? = null,
            transactionId: String?,
            store: Store?,
            loyaltyPoints: String?,
            installmentNumber: Int?
        ): Intent =
            Intent(context, StorePaymentSentActivity::class.java)
                .putExtra(TRANSACTION_ID, transactionId)
                .putExtra(INSTALLMENT_NUMBER, installmentNumber)
                .putExtra(AMOUNT, amount)
                .putExtra(STORE_PAYMENT_SENT, store)
                .putExtra(LOYALTY_POINTS, loyaltyPoints)

    }
}
