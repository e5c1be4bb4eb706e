/*
 * Loads mobile top-up brands, the discount for the configured mobile-credit merchant and the
 * user's recent top-ups, and publishes each result as a MobileBrandListState on a replaying shared
 * flow. A screen drives it through onUser: LoadMobileBrands fetches the discount and brands,
 * caches the brands in the local data source and in the mobileBrands field, then rebuilds the
 * recent list. UpdateRecent rebuilds the recents from that field, and UpdateMobileTopUpPromo
 * refreshes only the promo text. Work runs in viewModelScope through the base class run helper,
 * and dependencies are injected in init before any action is handled.
 */
package com.ralvivel.consumer.mobiletopups.list

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.commons.db.dao.MobileRecentDao
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.isNotNullOrEmpty
import com.ralvivel.consumer.mobiletopups.actions.MobileBrandListAction
import com.ralvivel.consumer.mobiletopups.di.DaggerMobileTopUpComponent
import com.ralvivel.consumer.mobiletopups.states.MobileBrandListState
import com.ralvivel.consumer.models.MobileBrandItem
import com.ralvivel.consumer.models.MobileBrandResponse
import com.ralvivel.consumer.models.dto.discount.LoyaltyDiscountDto
import com.ralvivel.customer.appbase.MobileRecentWrap
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveLocalDataSource
import com.ralvivel.customer.appdata.active.ActiveRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

class MobileTopUpBrandListViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var activeLocalDataSource: ActiveLocalDataSource

    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var mobileRecentDao: MobileRecentDao

    @Inject
    lateinit var sessionVariables: SessionVariables

    /**
     * replay = 1 keeps the last state, so a collector that subscribes later still receives it.
     */
    private val _state = MutableSharedFlow<MobileBrandListState>(replay = 1)
    val state = _state.asSharedFlow()

    /**
     * Holds the last loaded brand list. It is empty until LoadMobileBrands succeeds, so
     * UpdateRecent before then passes an empty map and every recent row is dropped.
     */
    private var mobileBrands: List<MobileBrandItem> = emptyList()

    init {
        // Fills the lateinit fields. They must be set before onUser runs, or reading them throws.
        DaggerMobileTopUpComponent.factory().create(applicationComponent).inject(this)
    }

    fun onUser(action: MobileBrandListAction) {
        when (action) {
            MobileBrandListAction.LoadMobileBrands -> {
                var promo: String? = null
                var loyaltyDiscount: LoyaltyDiscountDto? = null

                // Read once before launching. When it is null or empty, the discount call is
                // skipped and promo and loyaltyDiscount stay null in the emitted state.
                val merchantId = sessionVariables.config.mobileCredit?.merchantId

                run(viewModelScope, {
                    _state.emit(MobileBrandListState.Loading(true))
                    if (merchantId.isNotNullOrEmpty()) {
                        val discount = activeRepository.checkDiscountCoroutines(
                            merchantId!!
                        )
                        // Only the first discount entry is used, for both the promo text and the
                        // loyalty discount.
                        promo = discount
                            .data
                            ?.firstOrNull()
                            ?.toStorePromotionResponse()
                            ?.symbolExtended(false)
                        loyaltyDiscount = discount
                            .data
                            ?.firstOrNull()?.loyalty
                    }
                    val mobileBrands = getMobileTopUpBrands().map { it.toListItem() }
                    updateRecent(mobileBrands.associateBy { it.id })
                    _state.emit(MobileBrandListState.BrandsListLoaded(mobileBrands, promo, loyaltyDiscount))
                    // Stored only after BrandsListLoaded is emitted, so a failed load keeps the
                    // previous list for UpdateRecent.
                    this@MobileTopUpBrandListViewModel.mobileBrands = mobileBrands
                }, { exception, _ ->
                    viewModelScope.launch {
                        _state.emit(MobileBrandListState.Error(exception))
                    }
                    true
                })
            }
            MobileBrandListAction.UpdateRecent -> updateRecent(mobileBrands.associateBy { it.id })
            MobileBrandListAction.UpdateMobileTopUpPromo -> updateMobileTopupPromo()
        }
    }


    private fun updateRecent(brandsMap: Map<String, MobileBrandItem>) {
        run(viewModelScope, {
            _state.emit(MobileBrandListState.Loading(true))
            // At most six recent rows are taken before filtering. Rows whose brand is no longer
            // listed, or whose contact has a blank phone, shrink the result: six rows with two
            // unknown brands give four entries.
            val recent = mobileRecentDao.getRecent().take(6)
                .mapNotNull { db ->
                    brandsMap[db.brand]?.let { brand ->
                        MobileRecentWrap(
                            // The current user's own number maps to their profile contact
                            if (sessionVariables.profile.current?.phoneNumber == db.phone) {
                                sessionVariables.profile.currentUserAsContact
                            } else {
                                activeRepository.getContactByPhone(
                                    db.phone,
                                    null
                                )
                            },
                            brand,
                            brand.denominations.firstOrNull { it.amount == db.amount },
                            db.merchantIdForDiscount,
                            brand.loyaltyDiscount
                        )
                    }
                }.filter { it.contact.phone.isNotBlank() }
            _state.emit(MobileBrandListState.UpdateRecent(brandsMap, recent))
        })
    }

    private fun updateMobileTopupPromo() {
        val merchantId = sessionVariables.config.mobileCredit?.merchantId
        // Without a merchant id nothing is emitted, not even Loading.
        if (merchantId.isNotNullOrEmpty()) {
            run(viewModelScope, {
                _state.emit(MobileBrandListState.Loading(true))
                val promo = activeRepository
                    .checkDiscountCoroutines(merchantId!!)
                    .data
                    ?.firstOrNull()
                    ?.toStorePromotionResponse()
                    ?.symbolExtended(false)
                _state.emit(MobileBrandListState.UpdatedMobileTopUpPromo(promo))
            })
        }
    }

    private suspend fun getMobileTopUpBrands(): List<MobileBrandResponse> {
        val mobileBrands = activeRepository.getMobileTopUpBrands()
        // Clear then addAll replaces the cached list as a whole. The raw responses are returned,
        // and the caller maps them to list items again.
        activeLocalDataSource.cachedMobileBrands.clear()
        activeLocalDataSource.cachedMobileBrands.addAll(mobileBrands.map { it.toListItem() })
        return mobileBrands
    }

}
