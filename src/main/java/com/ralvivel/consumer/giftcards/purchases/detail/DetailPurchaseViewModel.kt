/*
 * Backs a gift card purchase detail screen: every user action enters through onUser, screen data
 * lives in one StateFlow, and one-off navigation or file results go out through a Channel.
 * RefreshPurchase loads the purchase, works out expiry and whether the card can be redeemed, and
 * stores everything in state. It then starts initUi to fetch the brand image and its main color.
 * The other actions read transaction, pin, brandLabel, faqUrl or redeemMode from that state, so
 * before the first refresh they do nothing or act on defaults. Receipt and gift card PDFs are
 * downloaded into the app's files directory and handed to the screen as file URIs.
 */
package com.ralvivel.consumer.giftcards.purchases.detail

import android.content.Context
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.extensions.isPdfUrl
import com.ralvivel.consumer.giftcards.di.DaggerGiftCardsComponent
import com.ralvivel.consumer.giftcards.purchases.detail.model.DetailCardAction
import com.ralvivel.consumer.giftcards.purchases.detail.model.DetailCardEvent
import com.ralvivel.consumer.giftcards.purchases.detail.model.DetailCardState
import com.ralvivel.consumer.giftcards.utils.GiftCardUtils
import com.ralvivel.consumer.models.payment.Receipt
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.RalvivelBucket
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.utils.format
import com.ralvivel.shared.giftcards.api.GiftCardsRepository
import com.ralvivel.shared.giftcards.api.models.GiftCardPurchase
import com.ralvivel.shared.giftcards.api.models.RedeemMode
import com.ralvivel.shared.giftcards.ui.tracking.GiftCardsTracker
import de.greenrobot.common.io.FileUtils
import java.io.File
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

/**
 * activityErrorHandler goes to BaseViewModel and is also called directly from the failure lambdas
 * below, so failures reach the activity both ways.
 */
class DetailPurchaseViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    /**
     * The three lateinit fields are filled by the component injection in init; reading them before
     * that throws.
     */
    @Inject
    lateinit var giftCardRepository: GiftCardsRepository

    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var analytics: GiftCardsTracker

    /**
     * Each change goes through update with a copy, so concurrent coroutines don't overwrite each
     * other's fields.
     */
    private val _state = MutableStateFlow(DetailCardState())
    val state = _state.asStateFlow()

    /**
     * This is a rendezvous Channel, so send suspends until a collector takes the event. Because
     * receiveAsFlow is used, each event reaches only one collector.
     */
    private val _events = Channel<DetailCardEvent>()
    val events = _events.receiveAsFlow()

    /**
     * If the flag is absent, it is false. It only decides whether receipt clicks are tracked.
     */
    private val isFromPayment: Boolean = savedStateHandle.get<Boolean>("FROM_PAYMENT") == true
    /**
     * Defaults to "IT" when absent. Every repository call is scoped by this country code.
     */
    private val currentCountry: String = savedStateHandle.get<String>("CURRENT_COUNTRY") ?: "IT"
    /**
     * If this is null, refresh, patch and PDF generation skip their remote calls.
     */
    private var purchaseId: String? = savedStateHandle["GIFT_CARD_PURCHASE_ID"]
    private var transactionId: String? = savedStateHandle["GIFT_CARD_TRANSACTION_ID"]

    /**
     * Lazy, so the context is fetched from the component on first use rather than during
     * construction.
     */
    private val appContext: Context by lazy {
        applicationComponent.applicationContext()
    }

    init {
        // Must run before any onUser call, because every action branch uses at least one injected
        // field.
        DaggerGiftCardsComponent.factory().create(applicationComponent).inject(this)
    }

    /**
     * If the brand or its image URL is missing, the function returns before writing anything. Then
     * redeemChecked, image and color are not set by a refresh.
     */
    private suspend fun initUi(purchase: GiftCardPurchase, coroutineScope: CoroutineScope) {
        val brand = purchase.brand ?: return
        val url = brand.imageUrl ?: return

        // The helper returns a pair that is destructured here. The caller's scope is passed along,
        // so the work is tied to the refresh coroutine.
        val (bitmap, color) =
            GiftCardUtils.getMainColorFromImage(url, appContext, coroutineScope)

        _state.update {
            it.copy(
                redeemChecked = purchase.pin?.redeemed == true,
                image = bitmap,
                color = color
            )
        }
    }

    /**
     * Single entry point for the screen. Each branch sets its loading flags first, then does
     * remote work inside run, whose second lambda receives the failure.
     */
    fun onUser(action: DetailCardAction) {
        when (action) {
            is DetailCardAction.DownloadReceipt -> {
                // The spinner is turned off in both the success lambda and the failure lambda
                // below.
                _state.update { it.copy(isReceiptButtonLoading = true) }
                _state.value.brandLabel?.let {
                    if (isFromPayment) {
                        analytics.receiptClickedFromDetail(label = it)
                    }
                }
                // Spaces become underscores, then every other character outside A-Z, a-z and 0-9
                // does too. For example, "Café Plus!" gives "Caf__Plus_".
                _state.value.transaction?.let { vouchersData ->
                    val cardBrand = vouchersData.name?.replace(" ", "_")
                        ?.replace("[^A-Za-z\\d]".toRegex(), "_")

                    run(viewModelScope, {
                        // The receipt location is looked up by transaction id, not by purchase id.
                        val pdfUrl = activeRepository.getPaymentReceiptUrl(vouchersData.id).url

                        val fileResponse = RalvivelBucket.getReceiptPdfFileCoroutine(url = pdfUrl)

                        // The date pattern produces day_month_year_hour_minute. Downloading the
                        // same transaction again reuses the name and replaces the earlier file.
                        val fileName =
                            appContext.getString(
                                R.string.transaction_receipt_file_title,
                                cardBrand,
                                vouchersData.date.format("dd_MM_yyyy_HH_mm")
                            )

                        val file = File(appContext.filesDir, "$fileName.pdf")

                        // The whole response body is read into memory before it is written.
                        FileUtils.writeBytes(file, fileResponse.body()?.bytes())

                        // The spinner is cleared before send, because send suspends until the
                        // screen collects the event.
                        _state.update { it.copy(isReceiptButtonLoading = false) }

                        _events.send(
                            DetailCardEvent.DownloadReceiptSuccess(
                                Receipt(
                                    Uri.fromFile(file).toString(),
                                    fileName
                                )
                            )
                        )

                    }, {
                        // The failure path clears the spinner first, then reports the error.
                        _state.update { state -> state.copy(isReceiptButtonLoading = false) }
                        activityErrorHandler(ExceptionData(it))
                    })
                }
            }

            is DetailCardAction.UpdateCheckBox -> {
                // The checkbox is hidden while the request runs. Both the success path and the
                // failure path show it again.
                run(viewModelScope, {
                    _state.update { value ->
                        value.copy(isRedeemCheckboxVisible = false)
                    }

                    val brand = _state.value.brandLabel.orEmpty()
                    // The requested value is the opposite of the stored pin flag. With
                    // pin.redeemed == false, the request is true. With true, null or no pin, the
                    // request is false.
                    val redeem = _state.value.pin?.redeemed == false
                    analytics.clickedOnRedeemedButton(label = brand, redeemed = redeem)

                    // If purchaseId is null, giftCardPurchase stays null and the checkbox ends up
                    // unchecked.
                    val giftCardPurchase =
                        purchaseId?.let {
                            giftCardRepository.patchGiftCardPurchase(
                                currentCountry = currentCountry,
                                purchaseId = it,
                                redeemed = _state.value.pin?.redeemed == false
                            )
                        }
                    // The checkbox follows the server's answer, not the local toggle. The stored
                    // pin is not replaced here.
                    val redeemed = giftCardPurchase?.pin?.redeemed == true
                    _state.update {
                        it.copy(
                            redeemChecked = redeemed,
                            isRedeemCheckboxVisible = true
                        )
                    }
                }, {
                    // Recomputed from the same stored pin, so the rollback restores the checkbox
                    // to that pin's value. For example, redeemed == false gives requestedRedeem
                    // true, so redeemChecked goes back to false.
                    val requestedRedeem = _state.value.pin?.redeemed == false
                    activityErrorHandler(ExceptionData(it))
                    // Roll the checkbox back to the state before the request
                    _state.update { state ->
                        state.copy(
                            redeemChecked = !requestedRedeem,
                            isRedeemCheckboxVisible = true
                        )
                    }
                })
            }

            is DetailCardAction.GenerateReceipt -> {
                // Both loading flags are cleared together in the success lambda and the failure
                // lambda.
                _state.update {
                    it.copy(isGiftCardDetailsLoading = true, isGenerateGiftCardLoading = true)
                }
                _state.value.brandLabel?.let {
                    if (isFromPayment) {
                        analytics.receiptClickedFromDetail(
                            label = it
                        )
                    }
                }

                // Uses the transaction name, or the brand label if there is none. Any
                // non-alphanumeric character, including a space, becomes an underscore.
                _state.value.transaction?.let { vouchersData ->
                    val cardFileTitle =
                        (vouchersData.name ?: _state.value.brandLabel)?.replace(
                            "[^A-Za-z\\d]".toRegex(),
                            "_"
                        )
                    // If there is no purchaseId, the early return skips everything else in this
                    // block.
                    run(viewModelScope, {
                        val pdfUrl =
                            purchaseId?.let {
                                giftCardRepository.redeemPdfGiftCardPurchase(
                                    it,
                                    currentCountry
                                )
                            } ?: return@run

                        // The file is downloaded when the mode is PDF or isPdfUrl accepts the URL.
                        // Otherwise, only LINK mode emits the URL. WEB or a null mode with a
                        // non-PDF URL sends no event.
                        if (_state.value.redeemMode != RedeemMode.PDF && !pdfUrl.isPdfUrl()) {
                            if (_state.value.redeemMode == RedeemMode.LINK) {
                                _events.send(
                                    DetailCardEvent.LinkGenerated(
                                        pdfUrl,
                                        transactionId.orEmpty()
                                    )
                                )
                            }
                        } else {
                            // Same download-and-save steps as DownloadReceipt, but the URL comes
                            // from the gift card endpoint.
                            val fileResponse = RalvivelBucket.getReceiptPdfFileCoroutine(url = pdfUrl)

                            val fileName =
                                appContext.getString(
                                    R.string.transaction_receipt_file_title,
                                    cardFileTitle,
                                    vouchersData.date.format("dd_MM_yyyy_HH_mm")
                                )

                            val file = File(appContext.filesDir, "$fileName.pdf")

                            FileUtils.writeBytes(file, fileResponse.body()?.bytes())

                            // Unlike DownloadReceipt, the Receipt here also carries the brand
                            // label, and the event carries the transaction id.
                            _events.send(
                                DetailCardEvent.ReceiptGenerated(
                                    Receipt(
                                        Uri.fromFile(file).toString(),
                                        fileName,
                                        _state.value.brandLabel.orEmpty()
                                    ), transactionId.orEmpty()
                                )
                            )
                        }

                        // Runs after either branch, including the one where no event is sent.
                        _state.update {
                            it.copy(isGiftCardDetailsLoading = false, isGenerateGiftCardLoading = false)
                        }
                    }, {
                        _state.update { state ->
                            state.copy(isGiftCardDetailsLoading = false, isGenerateGiftCardLoading = false)
                        }
                        activityErrorHandler(ExceptionData(it))
                    })
                }
            }

            is DetailCardAction.RefreshPurchase -> {
                // Both flags are cleared in the single state update that stores the loaded
                // purchase.
                _state.update {
                    it.copy(loading = true, isGiftCardDetailsLoading = true)
                }
                run(viewModelScope, {
                    val giftCardPurchase =
                        purchaseId?.let {
                            giftCardRepository.getGiftCardPurchase(
                                currentCountry = currentCountry,
                                purchaseId = it
                            )
                        }

                    // Compared with the device clock at the moment of refresh.
                    val expirationDate = giftCardPurchase?.pin?.expirationDate
                    val today = Date()
                    val redeemMode = giftCardPurchase?.brand?.redeemMode
                    // Only PDF and LINK gift cards can expire
                    val expired =
                        when (redeemMode) {
                            // For example, a LINK card whose expiration date is yesterday is
                            // expired. A PDF card with no date is not.
                            RedeemMode.PDF, RedeemMode.LINK -> expirationDate?.let { it < today } ?: false
                            RedeemMode.WEB, null -> false
                        }
                    // PDF counts as activated only when it has no expiration date. LINK counts
                    // only when no URL generation is required. WEB always counts, and a missing
                    // mode never does.
                    val canGenerate =
                        when (redeemMode) {
                            RedeemMode.LINK -> giftCardPurchase?.urlGenerationRequired != true
                            RedeemMode.WEB -> true
                            RedeemMode.PDF -> giftCardPurchase?.pin?.expirationDate == null
                            null -> false
                        }

                    // Controls checkbox visibility. A LINK card that needs no URL generation but
                    // expired yesterday gives canGenerate true and expired false-negated to false,
                    // so the checkbox is hidden while isActivated stays true.
                    val canRedeem = canGenerate && !expired

                    // If no purchase was loaded, the state gets amount 0 and null details, and
                    // loading is switched off.
                    _state.update {
                        it.copy(
                            loading = false,
                            urlGenerationRequired = giftCardPurchase?.urlGenerationRequired == true,
                            isGiftCardDetailsLoading = false,
                            isRedeemCheckboxVisible = canRedeem,
                            brandLabel = giftCardPurchase?.brand?.label,
                            amount = giftCardPurchase?.amount ?: 0L,
                            currency = giftCardPurchase?.currency,
                            pin = giftCardPurchase?.pin,
                            transaction = giftCardPurchase?.transaction,
                            expirationDate = expirationDate,
                            redeemMode = redeemMode,
                            faqUrl = giftCardPurchase?.brand?.faqUrl,
                            faqHowToRedeemUrl = giftCardPurchase?.brand?.faqHowToRedeemUrl,
                            cardLabel = giftCardPurchase?.brand?.label,
                            isExpired = expired,
                            isActivated = canGenerate
                        )
                    }
                    // Runs after the details are stored, so the text can render before the image
                    // and color arrive. The run block's receiver is the scope passed in.
                    giftCardPurchase?.let { purchase ->
                        initUi(purchase = purchase, coroutineScope = this)
                    }
                })
            }

            // The numeric id is the last path segment of the FAQ URL; for example,
            // ".../articles/12345" gives 12345. A non-numeric or empty segment makes toLong throw
            // inside the run block.
            DetailCardAction.FaqDetails -> {
                _state.value.faqUrl?.let { url ->
                    run(viewModelScope, {
                        _events.send(
                            DetailCardEvent.NavigateToFaqDetails(
                                url.substringAfterLast("/").toLong()
                            )
                        )
                    })
                }
            }

            // Same id parsing as FaqDetails. Tracking uses cardLabel, which refresh fills from the
            // same brand label.
            DetailCardAction.HowToClicked -> {
                _state.value.faqHowToRedeemUrl?.let { url ->
                    run(viewModelScope, {
                        // The click is tracked before the navigation event is sent, so it is
                        // recorded even if no collector picks the event up.
                        analytics.clickedHowToRedeem(_state.value.cardLabel.orEmpty())
                        _events.send(
                            DetailCardEvent.NavigateToFaqDetails(
                                url.substringAfterLast("/").toLong()
                            )
                        )
                    })
                }
            }
        }
    }
}
