/*
 * Runs the gift card purchase step of a payment flow. It builds a purchase request from the brand,
 * contact and wallet held in paymentInfo and sends it through GiftCardsRepository. It then polls
 * the purchase until it settles and emits the matching PaymentState to uiData. onViewCreated must
 * run before performPayment, because handlePayment and getGiftCardBrand both read paymentInfo;
 * onViewCreated also starts a store lookup whose result reaches the screen through the events
 * channel. The top-level toUiModel extension maps a repository GiftCardPurchase into the
 * PaymentResponseUiModel used by both the create path and the polling path.
 */
package com.ralvivel.consumer.giftcards.payment

import com.ralvivel.customer.newpayment.data.GiftCardResponseUiModel
import com.ralvivel.consumer.models.giftcards.GiftCardPin
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.giftcards.di.DaggerGiftCardsComponent
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.dto.benefit.mealvoucher.PrimaryWalletType
import com.ralvivel.consumer.models.giftcards.BrandType
import com.ralvivel.consumer.models.giftcards.GiftCardBrand
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.payment.base.BasePaymentViewModel
import com.ralvivel.consumer.payment.base.model.PaymentAction
import com.ralvivel.consumer.payment.base.model.PaymentState
import com.ralvivel.consumer.payment.domain.toStore
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.newpayment.data.PaymentResponseUiModel
import com.ralvivel.customer.newpayment.data.PaymentUiModelState
import com.ralvivel.shared.giftcards.api.GiftCardsRepository
import com.ralvivel.shared.giftcards.api.models.GiftCardAccount
import com.ralvivel.shared.giftcards.api.models.GiftCardBrandInfo
import com.ralvivel.shared.giftcards.api.models.GiftCardPurchase
import com.ralvivel.shared.giftcards.api.models.LoyaltyRedeem
import com.ralvivel.shared.giftcards.api.models.PrimaryWallet
import com.ralvivel.shared.giftcards.api.models.PurchaseStatus
import com.ralvivel.shared.giftcards.ui.mappers.toFeature

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class GiftCardPaymentViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (exceptionData: BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BasePaymentViewModel(applicationComponent, activityErrorHandler, savedStateHandle) {

    @Inject
    lateinit var giftCardsRepository: GiftCardsRepository

    /**
     * Falls back to "IT" when the saved state has no such key; every repository call in this class
     * passes this value.
     */
    val currentCountry: String = savedStateHandle.get<String>("CURRENT_COUNTRY") ?: "IT"

    /**
     * Becomes true only in the error branch of performPayment; nothing here sets it back to false.
     */
    private val _showBackButton = MutableStateFlow(false)
    val showBackButton: StateFlow<Boolean> = _showBackButton.asStateFlow()

    /**
     * A default Channel suspends send until a collector receives, and receiveAsFlow hands each
     * event to just one collector.
     */
    private val _events = Channel<GiftCardPayEvent>()
    val events: Flow<GiftCardPayEvent> = _events.receiveAsFlow()

    init {
        // Injection runs in init so giftCardsRepository is set before any method reads it; reading
        // a lateinit property earlier would throw.
        DaggerGiftCardsComponent.factory().create(applicationComponent).inject(this)
    }

    /**
     *
     *  *Method that send the request for payment process*
     *
     */
    override suspend fun performPayment(action: PaymentAction.SendPayment) {
        // Blocks only when both checks are true: the account is restricted and the config lists
        // the brand's service type name. "AMAZON_GIFT_CARD" is used when the brand or its
        // serviceType is null, and a null at any step of either chain leaves the payment
        // unblocked.
        if (sessionVariables.profile.current?.account?.accountTakeoverRestriction == true &&
            sessionVariables.config.accountTakeoverRestrictions?.serviceTypes?.contains(getGiftCardBrand()?.serviceType?.name ?: "AMAZON_GIFT_CARD") == true
        ) {
            uiData.emit(PaymentState.PaymentBlocked)
            return
        }
        // The purchase id must be non-null, otherwise the id!! below throws on the first poll.
        val paymentResponseUiModel = handlePayment(action)
        var purchase: GiftCardPurchase? = null
        run loop@{
            // Polls at most 11 times, waiting 2000 ms before each call, so it waits about 22
            // seconds at most. If the purchase is still PENDING after the last try, purchase keeps
            // that result and maps to the Pending state.
            repeat(11) {
                delay(2000)
                purchase = giftCardsRepository.getGiftCardPurchase(
                    currentCountry,
                    paymentResponseUiModel.id!!
                )
                // return@loop leaves only the run block, so the code after it still handles the
                // settled purchase.
                if (purchase?.status == PurchaseStatus.DONE || purchase?.status == PurchaseStatus.FAILED) {
                    return@loop
                }
            }
        }

        // If the last poll returned null, this block is skipped and no state is emitted. The
        // mapping in toUiModel is DONE to Approved, PENDING to Pending, FAILED to Canceled, and
        // any other status to Error.
        purchase?.let { giftCardPurchase ->
            when (giftCardPurchase.toUiModel().state) {
                PaymentUiModelState.Approved -> {
                    // The profile refresh finishes before the purchased state is emitted.
                    refreshProfileMe()
                    uiData.emit(
                        PaymentState.GiftCardPurchased(
                            giftCardPurchase.toFeature(),
                            paymentResponseUiModel
                        )
                    )
                }

                PaymentUiModelState.Pending -> {
                    uiData.emit(PaymentState.PaymentPending(giftCardPurchase.toUiModel()))
                }

                PaymentUiModelState.Canceled -> {
                    uiData.emit(PaymentState.PaymentCanceled(paymentResponseUiModel))
                }

                else -> {
                    // Only the Error branch shows the back button.
                    _showBackButton.value = true
                    uiData.emit(PaymentState.PaymentError(paymentResponseUiModel))
                }
            }
        }
    }

    private suspend fun handlePayment(action: PaymentAction.SendPayment): PaymentResponseUiModel {
        // This is a hard cast, so a dataObject of another type throws ClassCastException; the
        // Contact cast below behaves the same way.
        val giftCardBrand = paymentInfo.data.dataObject as GiftCardBrand
        val brand = GiftCardBrandInfo(
            id = giftCardBrand.id,
            type = giftCardBrand.serviceType?.name,
            imageUrl = giftCardBrand.imageUrl,
            shopId = giftCardBrand.shopId,
            label = giftCardBrand.label,
            faqHowToRedeemUrl = giftCardBrand.faqHowToRedeemUrl,
            faqUrl = giftCardBrand.faqUrl,
            redeemMode = null
        )
        // Only ACCOUNT brands send an account, and its id is the phone number of the contact held
        // in dataObjectSecondary.
        val account = if (giftCardBrand.type == BrandType.ACCOUNT) {
            GiftCardAccount(id = (paymentInfo.data.dataObjectSecondary as Contact).phone)
        } else {
            null
        }
        // This local val shadows the wallet property from the base class. E_MONEY maps to
        // PrimaryWallet.WALLET, and a null wallet sends no primary wallet.
        val wallet = when(wallet) {
            PrimaryWalletType.MEAL_VOUCHER -> PrimaryWallet.MEAL_VOUCHER
            PrimaryWalletType.WELFARE_FRINGE -> PrimaryWallet.WELFARE_FRINGE
            PrimaryWalletType.E_MONEY -> PrimaryWallet.WALLET
            null -> null
        }
        val loyaltyRedeem = action.loyaltyRedeem?.let {
            LoyaltyRedeem(
                redeemEnabled = it.redeemEnabled,
                satispoints = it.satispoints
            )
        }
        return sendAmazonPayment(
            amount = action.amount,
            brand = brand,
            account = account,
            primaryWallet = wallet,
            loyaltyRedeem = loyaltyRedeem
        )
    }


    /**
     *
     *  *Method that send the amazon payment*
     *
     */
    private suspend fun sendAmazonPayment(
        amount: Long,
        brand: GiftCardBrandInfo,
        account: GiftCardAccount?,
        primaryWallet: PrimaryWallet?,
        loyaltyRedeem: LoyaltyRedeem?
    ): PaymentResponseUiModel {
        // The currency is always sent as "EUR", and amount is passed on unchanged as a Long.
        return giftCardsRepository.createGiftCardPurchase(
            currentCountry = currentCountry,
            amount = amount,
            currency = "EUR",
            brand = brand,
            account = account,
            primaryWallet = primaryWallet,
            loyaltyRedeem = loyaltyRedeem
        ).toUiModel()
    }

    /**
     *
     * Method that return the gift card brand
     *
     */
    fun getGiftCardBrand(): GiftCardBrand? {
        // Returns null when dataObject is null but throws when it holds another type, unlike the
        // safe as? cast in onViewCreated.
        return paymentInfo.data.dataObject as GiftCardBrand?
    }

    override fun onViewCreated(paymentInfo: PaymentInfo) {
        super.onViewCreated(paymentInfo)

        // Stored after the super call, so the base handling runs before this subclass's copy is
        // set.
        this.paymentInfo = paymentInfo

        (paymentInfo.data.dataObject as? GiftCardBrand)?.id?.let { getStore(it) }
    }

    override fun getStore(id: String) {
        // The store is looked up by the brand id, converted with toStore and sent as
        // StoreDownloaded.
        run(viewModelScope) {
            val store = activeRepository.getStore(id)
            run(viewModelScope) {
                // send suspends until a collector of events receives it.
                _events.send(GiftCardPayEvent.StoreDownloaded(store.toStore()))
            }
        }
    }

    /**
     *
     * Method that return whether the wallet in use is enabled to cashback
     *
     */
    fun walletEnabledToCashBack(): Boolean {
        // An explicit wallet choice wins, and the profile's primary wallet is checked only when
        // wallet is null. For example, wallet MEAL_VOUCHER gives false even if the profile's
        // wallet is E_MONEY.
        return wallet?.let {
            it == PrimaryWalletType.E_MONEY
        } ?: (sessionVariables.profile.current?.primaryWallet == PrimaryWalletType.E_MONEY)
    }
}

/**
 * Maps the purchase fields one to one; each nested object becomes null when its source field is
 * null.
 */
internal fun GiftCardPurchase.toUiModel(): PaymentResponseUiModel {
    return PaymentResponseUiModel(
        id = id,
        amountUnit = amount,
        currency = currency,
        type = serviceType.name,
        state = when (status) {
            PurchaseStatus.DONE -> PaymentUiModelState.Approved
            PurchaseStatus.PENDING -> PaymentUiModelState.Pending
            PurchaseStatus.FAILED -> PaymentUiModelState.Canceled
            else -> PaymentUiModelState.Error
        },
        giftCardData = GiftCardResponseUiModel(
            giftCardTransaction = (transaction)?.let {
                // The transaction's id, date and name are copied into the consumer model in that
                // order.
                com.ralvivel.consumer.models.giftcards.GiftCardTransaction(
                    it.id,
                    it.date,
                    it.name
                )
            },
            giftCardBrandInfo = (brand)?.let {
                val id = it.id
                val type = it.type
                val imageUrl = it.imageUrl
                val label = it.label
                val faqHowToRedeemUrl = it.faqHowToRedeemUrl
                val faqUrl = it.faqUrl
                val redeemMode = it.redeemMode?.let {
                    // valueOf matches by constant name and throws IllegalArgumentException if the
                    // consumer enum has no constant with that name.
                    com.ralvivel.consumer.models.giftcards.RedeemMode.valueOf(
                        it.name
                    )
                }
                com.ralvivel.consumer.models.giftcards.GiftCardBrandInfo(
                    id,
                    type,
                    imageUrl,
                    label,
                    faqHowToRedeemUrl,
                    faqUrl,
                    redeemMode
                )
            },
            giftCardAccount = (account)?.let { com.ralvivel.consumer.models.giftcards.GiftCardAccount(it.id) },
            giftCardPin = pin?.let {
                // The third constructor argument is always null here; the other fields come from
                // the purchase pin.
                GiftCardPin(
                    it.code,
                    it.serialNumber,
                    null,
                    it.redeemUrl,
                    it.redeemed
                )
            }
        )
    )
}
