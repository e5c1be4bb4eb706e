/*
 * Shows a success toast after a recurring payment flow returns, reading RecurringPaymentArgs from
 * a nested bundle. The intent entry point extracts that bundle and passes it to the bundle
 * variant, which can also be called directly when a bundle is already at hand.
 */
package com.ralvivel.commons

import android.content.Intent
import android.os.Bundle
import com.ralvivel.base.BaseActivity
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.extensions.showToast
import com.ralvivel.consumer.linking.common_arguments.RecurringPaymentArgs
import com.ralvivel.consumer.resources.R

fun handleRecurringPaymentResult(context: BaseActivity, intent: Intent?) {
    val intentExtras = intent?.getBundleExtra("NEW_RECURRING")
    handleRecurringPaymentResultBundle(context, intentExtras)
}

fun handleRecurringPaymentResultBundle(context: BaseActivity, intentExtras: Bundle?) {
    // The args sit under the same "NEW_RECURRING" key inside the bundle that was itself stored
    // under that key; a missing bundle or entry gives null, which falls to the else branch and
    // shows nothing.
    val recurringPaymentArgs = intentExtras?.getSerializableSafe("NEW_RECURRING", RecurringPaymentArgs::class.java)
    when (recurringPaymentArgs?.type) {
        RecurringPaymentArgs.Type.NEW_P2P_PAYMENT, RecurringPaymentArgs.Type.EDIT_P2P_PAYMENT -> {
            context.showToast(
                title = context.getString(
                    R.string.mobile_topups_recurring_create_topup_notification_title
                ),
                description = context.getString(
                    R.string.p2p_recurring_payment_successfully_created_message
                )
            )
        }
        RecurringPaymentArgs.Type.MOBILE_TOP_UP -> {
            context.showToast(
                title = context.getString(
                    R.string.mobile_topups_recurring_create_topup_notification_title
                ),
                description = context.getString(
                    R.string.mobile_topups_recurring_create_topup_notification_message
                )
            )
        }
        else -> Unit
    }
}
