/*
 * Models one deposit or withdrawal on a saving plan, read from JSON by Gson, and derives its
 * display text. The amount, label, sign, date and colour are computed on each read. senderName and
 * fromMyself are not constructor fields and start as null and false.
 */
package com.ralvivel.consumer.models.dto.savings

import android.content.Context
import androidx.core.content.ContextCompat
import com.google.gson.annotations.SerializedName
import com.ralvivel.consumer.extensions.formatFriendlyDate
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.resources.R
import java.util.Date

data class SavingTransactionResponse(
    val id: String?,
    val operation: String?,
    @SerializedName("saving_plan_id") val savingPlanId: String?,
    @SerializedName("customer_uid") val customerUid: String?,
    val currency: String?,
    @SerializedName("amount_unit") val amountUnit: Long,
    @SerializedName("source_payment_id") val sourcePaymentId: String?,
    @SerializedName("saving_payment_id") val savingPaymentId: String?,
    val rule: SavingPlanRule?,
    @SerializedName("insert_date") val insertDate: Date,
) {

    var senderName: String? = null

    var fromMyself: Boolean = false

    /**
     * A null currency falls back to "EUR".
     */
    val amountFormatted: String
        get() = Money(amountUnit, currency ?: "EUR").toStringWithDecimals()

    /**
     * Only the exact strings "DEPOSIT" and "WITHDRAW" get a label; any other value, null included,
     * shows the platform's unknown-name string.
     */
    fun getNameFormatted(context: Context): String {
        return when (operation) {
            "DEPOSIT" -> context.getString(R.string.saving_transaction_operation_deposit)
            "WITHDRAW" -> context.getString(R.string.saving_transaction_operation_withdrawal)
            else -> context.getString(android.R.string.unknownName)
        }
    }

    /**
     * Any operation other than "DEPOSIT", null included, counts as outgoing and shows "-".
     */
    private val isDirectionIn: Boolean
        get() = operation == "DEPOSIT"

    val signFormatted: String
        get() = if (isDirectionIn) "+" else "-"

    fun getDateFormatted(context: Context): CharSequence =
        insertDate.time.formatFriendlyDate(context)

    /**
     * The colour follows the sign text, so deposits get g_sys_1 and all other operations
     * txt_action_secondary.
     */
    fun getSignColor(context: Context) = ContextCompat.getColor(
        context,
        if (signFormatted == "+") R.color.g_sys_1 else R.color.txt_action_secondary
    )
}
