/*
 * Drives payment to a store. It resolves the store from the payment info or from a stored entity,
 * and emits it as type-specific data. performPayment can block a payment under account-takeover
 * rules. Otherwise it sends the payment and turns the transaction state into a UI state. getStore
 * fetches a store, works out its distance from the last user location, fills its display fields
 * and replaces the held store. The denomination helpers order a grid with the buy-now item first
 * and page through denominations, using startingAfter and hasMore as the shared cursor state.
 */
package com.ralvivel.consumer.stores.presentation.payment

import android.location.Location
import android.text.SpannableString
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.models.denominations.DenominationItem
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.consumer.models.stores.Store
import com.ralvivel.consumer.models.stores.StoreEntity
import com.ralvivel.consumer.payment.base.BasePaymentViewModel
import com.ralvivel.consumer.payment.base.model.PaymentAction
import com.ralvivel.consumer.payment.base.model.PaymentState
import com.ralvivel.consumer.stores.data.toStore
import com.ralvivel.consumer.stores.di.DaggerStoresComponent
import com.ralvivel.consumer.stores.presentation.formatAddressForList
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveLocalDataSource
import com.ralvivel.customer.newpayment.data.PaymentResponseMapper
import com.ralvivel.customer.newpayment.data.PaymentResponseUiModel
import com.ralvivel.customer.newpayment.data.PaymentUiModelState
import kotlinx.coroutines.launch
import javax.inject.Inject

class OldStorePaymentViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: ((BaseViewModel.ExceptionData) -> Unit),
    savedStateHandle: SavedStateHandle,
) : BasePaymentViewModel(applicationComponent, activityErrorHandler, savedStateHandle) {
    /**
     * Set by the Dagger injection in init, so it is ready before any method runs; getStore reads
     * the last user location from it.
     */
    @Inject
    lateinit var activeLocalDataSource: ActiveLocalDataSource

    /**
     * Replaced by onViewCreated and by getStore; performPayment reads its categories and id, and a
     * null store gives no category match.
     */
    var store: Store? = null
    var installmentNumber: Int? = null
    /**
     * Id of the last denomination in the latest non-null page; loadMore sets it, and it is null
     * when that page was empty.
     */
    var startingAfter: String? = null
    var hasMore: Boolean = false

    init {
        DaggerStoresComponent.factory()
            .create(applicationComponent)
            .inject(this)
    }

    override fun onViewCreated(paymentInfo: PaymentInfo) {
        super.onViewCreated(paymentInfo)
        this.paymentInfo = paymentInfo

        // Prefers a Store carried in the payment info and falls back to converting a StoreEntity
        // from paymentData; both can be absent, leaving store null.
        var store = paymentInfo.data.dataObject as? Store
        if (store == null) store = (paymentData.dataObject as? StoreEntity)?.toStore()
        this.store = store

        // The block only emits the store already held, if there is one; it does not fetch the
        // store for this id.
        viewModelScope.launchWithCheckPin(PaymentAction.GetStore(this.paymentInfo.data.id), {
            this@OldStorePaymentViewModel.store?.let {
                typeSpecificData.emit(PaymentTypeSpecificData.StoreDownloaded(it))
            }
        })
    }

    override suspend fun performPayment(action: PaymentAction.SendPayment) {
        installmentNumber = action.bnplDetailsRequest?.installmentNumber

        // Turns true once any store category equals any configured restricted shop category. The
        // guard keeps later non-matching pairs from resetting it. Example: categories [A, B]
        // against restricted [B] end true at the (B, B) pair.
        var storeTakeOverRestriction = false
        store?.categories?.forEach { category ->
            sessionVariables.config.accountTakeoverRestrictions?.shopCategories?.forEach { shopCategory ->
                if (!storeTakeOverRestriction) {
                    storeTakeOverRestriction = category == shopCategory
                }
            }
        }

        val accountTakeover = sessionVariables.profile.current?.account?.accountTakeoverRestriction
        // The shop-id list is consulted only when the profile flag is true and no category
        // matched.
        if (accountTakeover == true && !storeTakeOverRestriction) {
            storeTakeOverRestriction =
                sessionVariables.config.accountTakeoverRestrictions?.shopIds?.contains(store?.id) == true
        }


        // Blocking needs both the profile flag being exactly true and a store match; a null or
        // false flag never blocks, and nothing is sent.
        if (accountTakeover == true && storeTakeOverRestriction) {
            uiData.emit(PaymentState.PaymentBlocked)
            return
        }

        // handlePayment throws rather than returning for a non-positive amount or a Canceled or
        // Error response, so those cases leave this method as exceptions.
        val result = handlePayment(action)

        // Approved refreshes the profile before emitting the done state; Pending and Canceled map
        // directly; every other state emits an error.
        when (result.first.state) {
            PaymentUiModelState.Approved -> {
                refreshProfileMe()
                uiData.emit(PaymentState.PaymentDone(result.first))
            }
            PaymentUiModelState.Pending -> uiData.emit(PaymentState.PaymentPending(result.first))
            PaymentUiModelState.Canceled -> uiData.emit(PaymentState.PaymentCanceled(result.first))
            else -> uiData.emit(PaymentState.PaymentError(result.first))
        }
    }

    private suspend fun handlePayment(action: PaymentAction.SendPayment): Pair<PaymentResponseUiModel, Transaction> {
        // Fails with IllegalStateException before any repository call when the amount is zero or
        // negative.
        check(action.amount > 0L) { "Parameters: amount <= 0" }
        val transaction = activeRepository.sendPayment(
            action.location,
            action.location,
            "TO_BUSINESS",
            paymentInfo.data.id,
            action.amount,
            paymentInfo.options.currency,
            currentIdempotentToken,
            paymentData.qrCodeType,
            null,
            primaryWallet = wallet,
            loyaltyRedeem = action.loyaltyRedeem,
            bnplDetailsRequest = action.bnplDetailsRequest,
        )
        val response = PaymentResponseMapper.mapToPaymentResponseEntity(transaction)

        // Canceled and Error responses are turned into an exception, so the returned pair never
        // carries them.
        if (response.state == PaymentUiModelState.Canceled || response.state == PaymentUiModelState.Error) {
            throw IllegalStateException("Payment confirmed, but with invalid state " + response.state)
        }

        return Pair(response, transaction)
    }

    override fun getStore(id: String) {
        viewModelScope.launchWithCheckPin(PaymentAction.GetStore(id), {
            val storeEntity = activeRepository.getStore(id)
            val location = Location("db")
            val latitude = storeEntity.location?.latitude
            val longitude = storeEntity.location?.longitude
            // Stays at -1.0 when the store has no coordinates or there is no last user location;
            // otherwise it holds the distance from distanceTo, widened to Double.
            var distance = -1.0

            if (latitude != null && longitude != null) {
                location.latitude = latitude
                location.longitude = longitude
                distance = activeLocalDataSource.lastUserLocation?.distanceTo(location)?.toDouble()
                    ?: -1.0
            }

            // Fills the display fields: categories are blank, the address comes from
            // formatAddressForList, and the styled fields wrap those strings as spans.
            storeEntity.currentDistanceToStore = distance
            storeEntity.categoriesString = ""
            storeEntity.addressString = storeEntity.formatAddressForList()
            storeEntity.styledName = SpannableString(storeEntity.name)
            storeEntity.styledAddress = SpannableString(storeEntity.addressString)
            storeEntity.styledCategories = SpannableString(storeEntity.categoriesString)

            val store = storeEntity.toStore()
            // Later payments use this fetched store for the takeover checks.
            this@OldStorePaymentViewModel.store = store

            typeSpecificData.emit(PaymentTypeSpecificData.StoreDownloaded(store))
        })
    }

    override fun getTopUpDetails() {
        viewModelScope.launchWithCheckPin(PaymentAction.CheckTopUpDetails, {
            // Each call goes out only when its session value is still missing.
            if (sessionVariables.topUpDetails == null) activeRepository.getTopUpDetails()
            if (sessionVariables.profile.savings == null) activeRepository.savingGetProfile()
        })
    }


    /**
     * Returns a selected, extra-button copy of the first buyNow item first, then a constant-button
     * copy of every listable item. Example: [a listable, b buyNow listable, c unlisted] gives [b
     * selected, a, b].
     */
    fun getDataForDenominationsGrid(list: List<DenominationItem>): List<DenominationItem> {

        val items = mutableListOf<DenominationItem>()

        // Find the item with the 'buyNow' flag set to true.
        val buyNowItem = list.find { it.buyNow }?.let { buyNowItem ->
            // Create a new DenominationItem for the 'buyNow' item, laid out as the extra (not constant-sized) button.
            DenominationItem(
                buyNowItem.id,
                buyNowItem.amount,
                buyNowItem.currency,
                isExtraButton = true,
                listable = buyNowItem.listable
            )
        }

        items.addAll(
            list
                .filter { it.listable }
                .map {
                    DenominationItem(
                        it.id,
                        it.amount,
                        it.currency,
                        isExtraButton = false,
                        listable = it.listable
                    )
                }
        )

        buyNowItem?.let {
            it.selected = true
            items.add(0, it)
        }

        return items
    }
    /**
     * Launches without the pin check used by the other loaders.
     */
    fun loadMore(storeId: String, startingAfter: String?) {
        viewModelScope.launch {
            val result = activeRepository.getStoreDenominations(storeId, startingAfter)
            // hasMore is updated even when the page has no denominations list; the cursor and the
            // emit need a non-null list.
            hasMore = result.hasMore
            result.denominations?.let { denominations ->
                this@OldStorePaymentViewModel.startingAfter = denominations.lastOrNull()?.id
                val denominationState = PaymentState.DenominationsDownloaded(
                    denominations,
                    startingAfter.isNullOrBlank()
                )
                uiData.emit(denominationState)
            }
        }
    }

}
