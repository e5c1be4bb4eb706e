/*
 * Gson model of a store matched through a campaign, with nullable progress dates, reward and
 * server status. getStatus reduces these fields to one MatchingStoreStatus by testing the furthest
 * stage first. getAmountColor then picks a color resource from that result.
 */
package com.ralvivel.consumer.models.stores

import android.content.Context
import androidx.core.content.ContextCompat
import com.google.gson.annotations.SerializedName
import com.ralvivel.consumer.resources.R
import java.util.Date

data class MatchingStore(
    val id: String?,
    @SerializedName("merchant_id") val merchantId: String?,
    @SerializedName("shop_id") val shopId: String?,
    @SerializedName("shop_name") val shopName: String?,
    @SerializedName("shop_address") val shopAddress: ShopAddress?,
    @SerializedName("shop_image") val shopImage: ShopImage?,
    @SerializedName("match_date") val matchDate: Date?,
    @SerializedName("enabled_date") val enabledDate: Date?, //Signup completion date
    @SerializedName("first_transaction_date") val firstTransactionDate: Date?,
    val reward: Reward?,
    val status: StoreStatus?
){
    /**
     * Branches are tested top to bottom, so each one only sees inputs that earlier ones rejected.
     * For example, three dates set, status DONE and no reward fail the first branch and give
     * STATUS_BUDGET_NON_CREDITED.
     */
    fun getStatus(): MatchingStoreStatus {
        return when  {
            matchDate != null && enabledDate != null && firstTransactionDate != null && status == StoreStatus.DONE && reward != null -> {
                MatchingStoreStatus.STATUS_BUDGET_CREDITED
            }
            matchDate != null && enabledDate != null && firstTransactionDate != null && status == StoreStatus.DONE && reward == null -> {
                MatchingStoreStatus.STATUS_BUDGET_NON_CREDITED
            }
            // A null status also counts as not DONE here, so it still gives
            // STATUS_TRANSACTION_RECEIVED.
            matchDate != null && enabledDate != null && firstTransactionDate != null && status != StoreStatus.DONE -> {
                MatchingStoreStatus.STATUS_TRANSACTION_RECEIVED
            }
            matchDate != null && enabledDate != null && firstTransactionDate == null -> {
                MatchingStoreStatus.STATUS_SIGN_UP_COMPLETED
            }
            // firstTransactionDate and status are ignored once enabledDate is null.
            matchDate != null && enabledDate == null -> {
                MatchingStoreStatus.STATUS_SIGN_UP_STARTED
            }
            else -> {
                // Reached whenever matchDate is null, whatever the other fields hold, e.g. a store
                // with only firstTransactionDate set.
                MatchingStoreStatus.UNDEFINED
            }
        }
    }

    /**
     * Only a credited budget gets g_sys_1; every other status, UNDEFINED included, gets
     * txt_copy_paragraph.
     */
    fun getAmountColor(context: Context): Int = ContextCompat.getColor(
        context,
        if (getStatus() == MatchingStoreStatus.STATUS_BUDGET_CREDITED)
            R.color.g_sys_1 else R.color.txt_copy_paragraph
    )
}
