/*
 * Holds the two states for a store's detail: an initial one with only the store and one flag, and
 * a loaded one with the store, its section lists, contacts, tags, loyalty info and a visibility
 * flag per section; a `when` over the sealed interface must cover both.
 */
package com.ralvivel.consumer.stores.detail

import com.ralvivel.consumer.models.RecyclerViewItem
import com.ralvivel.consumer.models.dto.store.StoreContactDto
import com.ralvivel.consumer.models.stores.Store

sealed interface StoreDetailState {
 /**
  * isPayVisible defaults to true, so building InitUi with only a store sets it true.
  */
 data class InitUi(
    val storeItem: Store,
    val isPayVisible: Boolean = true
 ) : StoreDetailState

    /**
     * No flag here is checked against its list, so showCampaigns can be true while campaigns is
     * empty; any such rule belongs to whoever builds this state.
     */
    data class DataLoaded(
        val storeItem: Store,
        val campaigns: List<RecyclerViewItem>,
        val actionTemplateList: List<RecyclerViewItem>,
        val socialList: List<RecyclerViewItem>,
        val showSendMoney: Boolean,
        val showSocial: Boolean,
        val showActionTemplate: Boolean,
        val showContact: Boolean,
        val showCampaigns: Boolean,
        val showMV: Boolean,
        val showBnpl: Boolean,
        val showFringe: Boolean,
        val showMVSuggestion: Boolean,
        val showFringeSuggestion: Boolean,
        val contacts: List<StoreContactDto>,
        val categoriesTags: String,
        val showTermsAndCondition: Boolean,
        val loyaltyInfo: LoyaltyInfo
    ) : StoreDetailState

}
