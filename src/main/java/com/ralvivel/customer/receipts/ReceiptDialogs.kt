/*
 * Chooses the receipt fragment for a transaction, mostly by its actor type string, and sometimes
 * also by operation direction or transaction type, then shows it through the FragmentManager this
 * instance holds. PagoPa, road tax and postal slip payments that are not incoming also receive a
 * localized default savings plan name and the optional result launcher. An IllegalStateException
 * thrown while showing a fragment is logged at debug level and swallowed.
 */
package com.ralvivel.customer.receipts

import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentManager

import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.receipts.specific.GenericReceiptFragment
import com.ralvivel.customer.receipts.specific.GiftCardReceiptFragment
import com.ralvivel.customer.receipts.specific.MobileTopupReceiptFragment
import com.ralvivel.customer.receipts.specific.OverPaymentFeeReceiptFragment
import com.ralvivel.customer.receipts.specific.PagoPaReceiptFragment
import com.ralvivel.customer.receipts.specific.PostalSlipReceiptFragment
import com.ralvivel.customer.receipts.specific.RedEnvelopeReceiptFragment
import com.ralvivel.customer.receipts.specific.SavingsReceiptFragment
import com.ralvivel.customer.receipts.specific.StoreReceiptFragment
import com.ralvivel.customer.receipts.specific.UserReceiptFragment

import timber.log.Timber

/**
 * class that has the responsibility to launch the receipts for each type of transaction that there are.
 */
class ReceiptDialogs(private val fragmentManager: FragmentManager) {

    /**
     *
     * @param context
     * use to get the string resources for create Saving plan default name
     */
    fun openMain(
            context: Context,
            transaction: Transaction,
            savingPlansPaymentActivityResult: ActivityResultLauncher<Intent>? = null
    ) {

        // Only IllegalStateException is caught below, so other exceptions from a show call still
        // reach the caller.
        try {
            // A null actor or a null type falls through to the else branch, and matching is exact
            // and case-sensitive, so "shop" would not reach the store branch.
            when (transaction.actor?.type) {
                "TOPUP" -> {
                    MobileTopupReceiptFragment.show(fragmentManager, transaction)
                }
                "CONSUMER_ACCOUNT_TOPUP",
                "CONSUMER_ACCOUNT_TOPUP_GIFTCARD" -> {
                    GiftCardReceiptFragment.show(fragmentManager, transaction)
                }
                "PRE_AUTHORIZED",
                "SHOP",
                "SHOP_ONLINE" -> {
                    when {
                        // Store-type actors get the generic receipt for incoming money or for a
                        // CASHBACK transaction, such as a SHOP operation with direction IN, and
                        // any other case gets the store receipt.
                        transaction.operationDirection == "IN" || transaction.type == "CASHBACK" -> {
                            GenericReceiptFragment.show(fragmentManager, transaction)
                        }
                        else -> {
                            StoreReceiptFragment.show(fragmentManager, transaction)
                        }
                    }
                }
                "CUSTOMER" -> {
                    UserReceiptFragment.show(fragmentManager, transaction)
                }
                "SAVING_PLAN" -> {
                    SavingsReceiptFragment.show(fragmentManager, transaction)
                }
                "PRE_ACTIVATION_PAYMENT" -> {
                    UserReceiptFragment.show(fragmentManager, transaction)
                }
                "RED_ENVELOPE" -> {
                    RedEnvelopeReceiptFragment.show(fragmentManager, transaction)
                }
                "PAGOPA", "ROAD_TAX" -> {
                    // Incoming PagoPa or road tax operations skip the savings plan name and
                    // launcher and use the generic receipt.
                    if (transaction.operationDirection == "IN") {
                        GenericReceiptFragment.show(fragmentManager, transaction)
                    } else {
                        // The actor type is checked again to pick the string, and the empty-string
                        // else branch cannot be reached here because the outer branch only admits
                        // PAGOPA and ROAD_TAX.
                        val defaultName =
                                when (transaction.actor?.type) {
                                    "PAGOPA" -> context.getString(R.string.receipt_create_savings_pagopa_default_name)
                                    "ROAD_TAX" -> context.getString(R.string.receipt_create_savings_roadtax_default_name)
                                    else -> ""
                                }
                        PagoPaReceiptFragment.show(
                            fragmentManager,
                            transaction,
                            defaultName,
                            savingPlansPaymentActivityResult
                        )

                    }
                }
                "POSTAL_SLIP" -> {
                    // The condition is inverted compared with the branch above, so every
                    // non-incoming postal slip, including one with a null direction, gets the
                    // savings plan name and launcher.
                    if (transaction.operationDirection != "IN") {
                        val defaultName =  context.getString(R.string.receipt_create_savings_postalslip_default_name)
                        PostalSlipReceiptFragment.show(fragmentManager, transaction, defaultName, savingPlansPaymentActivityResult)
                    } else {
                        GenericReceiptFragment.show(fragmentManager, transaction)
                    }
                }
                else -> {
                    // Unlisted or null actor types get the overpayment fee receipt when the
                    // transaction reports itself as one, and the generic receipt otherwise.
                    if (transaction.isOverPaymentTransactionFee()) {
                        OverPaymentFeeReceiptFragment.show(fragmentManager, transaction)
                    } else {
                        GenericReceiptFragment.show(fragmentManager, transaction)
                    }
                }
            }
        } catch (exception: IllegalStateException) {
            // The exception is not rethrown, so callers get no signal that the receipt failed to
            // open.
            Timber.d("Can not perform this action after onSaveInstanceState")
        }
    }
}
