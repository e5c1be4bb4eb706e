/*
 * Wraps a MatchingStore as a list row and turns its status and match date into display text for
 * StoreInvitesAdapter.
 */
package com.ralvivel.consumer.invites.main.friends.list

import android.content.Context
import com.ralvivel.commons.formatFriendlyDate
import com.ralvivel.consumer.models.SatisAdapterItem
import com.ralvivel.consumer.models.stores.MatchingStore
import com.ralvivel.consumer.models.stores.MatchingStoreStatus
import com.ralvivel.consumer.resources.R

data class StoreInvitesItem(
    val store: MatchingStore,
    override val viewType: Int = StoreInvitesAdapter.ITEM_INVITE
) : SatisAdapterItem {

    /**
     * Maps each known status to a string. Transaction received and budget not yet credited share
     * the first-transaction text with its asterisks stripped, and any other status yields an empty
     * string.
     */
    fun getDescriptionFormatted(context: Context): String =
        when (store.getStatus()) {
            MatchingStoreStatus.STATUS_SIGN_UP_STARTED -> context.getString(R.string.cgm_match_item_status_signup_started)
            MatchingStoreStatus.STATUS_SIGN_UP_COMPLETED -> context.getString(R.string.cgm_match_item_status_signup_completed)
            MatchingStoreStatus.STATUS_TRANSACTION_RECEIVED -> context.getString(R.string.cgm_match_item_details_status_first_transaction).replace("*", "")
            MatchingStoreStatus.STATUS_BUDGET_NON_CREDITED -> context.getString(R.string.cgm_match_item_details_status_first_transaction).replace("*", "")
            MatchingStoreStatus.STATUS_BUDGET_CREDITED -> context.getString(R.string.cgm_match_item_status_bonus_accredited)
            else -> ""
        }

    /**
     * Returns null when the store has no match date, otherwise formats the date's milliseconds.
     */
    fun getDateFormatted(context: Context): CharSequence? = store.matchDate?.let {
        it.time.formatFriendlyDate(context)
    }
}
