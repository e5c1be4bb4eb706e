/*
 * Backs a fund details screen: it reads a serialized product and two flags from saved state, fills
 * the UI state with the product's text and formatted rates, and starts loading the product's
 * documents as soon as it is built. User actions each fire an analytics call and then emit a
 * one-shot event through a channel, which the screen collects to navigate. A document tap
 * downloads its PDF into app storage before the view event is sent. The create button takes one of
 * two routes chosen by a config flag: create a saving and go to payment, or hand off to saving
 * creation.
 */
package com.ralvivel.consumer.invest.presentation.marketfund

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.invest.di.DaggerInvestComponent
import com.ralvivel.consumer.invest.domain.getFileName
import com.ralvivel.consumer.invest.domain.models.UiDocument
import com.ralvivel.consumer.invest.domain.usecase.CreateSavingUseCase
import com.ralvivel.consumer.invest.presentation.InvestAnalytics
import com.ralvivel.consumer.invest.presentation.fund_details.toUiDocument
import com.ralvivel.consumer.invest.presentation.marketfund.models.InvestmentFundDetailsAction
import com.ralvivel.consumer.invest.presentation.marketfund.models.InvestmentFundDetailsEvent
import com.ralvivel.consumer.invest.presentation.marketfund.models.InvestmentFundDetailsState
import com.ralvivel.consumer.shared.invest.api.InvestRepository
import com.ralvivel.consumer.shared.invest.api.model.DocumentType
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.RalvivelBucket
import com.ralvivel.shared.config.api.ConfigRepository
import com.ralvivel.shared.core.api.models.ComponentLabel
import com.ralvivel.shared.core.api.models.InvestProduct
import com.ralvivel.shared.core.api.models.OriginFlow
import com.ralvivel.shared.savings.api.model.Saving
import java.io.File
import java.io.FileOutputStream
import java.text.DecimalFormat
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * The same activityErrorHandler goes to the base class and is also called directly in the onError
 * blocks below.
 */
class InvestmentFundDetailsViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    /**
     * These lateinit fields are filled by the Dagger injection in init; reading one before that
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var investRepository: InvestRepository

    @Inject
    lateinit var createSavingUseCase: CreateSavingUseCase

    @Inject
    lateinit var configRepository: ConfigRepository

    @Inject
    lateinit var analytics: InvestAnalytics

    /**
     * All writes go through update, which copies the current state, so concurrent coroutines
     * touching loading and documents do not lose each other's changes.
     */
    private val _uiState: MutableStateFlow<InvestmentFundDetailsState> = MutableStateFlow(
        InvestmentFundDetailsState(),
    )
    val uiState: StateFlow<InvestmentFundDetailsState> = _uiState.asStateFlow()

    /**
     * Holds the running PDF download so getPDFFile can ignore taps while one is still active.
     */
    private var getPdfFileJob: Job? = null

    /**
     * A default Channel is rendezvous, so send suspends until the screen receives; receiveAsFlow
     * hands each event to only one collector, which keeps navigation from firing twice.
     */
    private val _events = Channel<InvestmentFundDetailsEvent>()
    val events = _events.receiveAsFlow()

    /**
     * Resolved on first use, which is inside getDocuments or getPDFFile.
     */
    private val appContext by lazy { applicationComponent.applicationContext() }

    /**
     * Null when the key is absent; malformed JSON throws during construction. A null product leads
     * to "" being used as the product id in every repository call.
     */
    private val product = savedStateHandle.get<String?>("INVEST_PRODUCT")?.let { json ->
        Json.decodeFromString<InvestProduct>(json)
    }

    /**
     * Defaults to false when missing; it only selects the origin flow reported for document taps.
     */
    private val extraFromOnBoarding = savedStateHandle.get<Boolean>("FROM_ONBOARDING") ?: false

    /**
     * Comparing with true treats a missing or null value as false.
     */
    private val hideButtonCreateSaving = savedStateHandle.get<Boolean>(
        "HIDE_CREATE_SAVING_BUTTON") == true

    init {
        // Injection must run before getDocuments below, which uses investRepository.
        DaggerInvestComponent.factory()
            .create(appComponent = applicationComponent)
            .inject(this)

        // With no product the whole block is skipped and the state keeps its default values.
        product?.let {
            _uiState.update { state ->
                state.copy(
                    name = product.name,
                    providerImage = product.provider.image,
                    description = product.description,
                    longDescription = product.longDescription,
                    annualPercentageYield = product.metadata.annualPercentageYield.formatWithDecimals(),
                    grossReturnRate = product.metadata.annualPercentageYieldGross.formatWithDecimals(),
                    ralvivelFees = product.metadata.annualPercentageRalvivelFee.formatWithDecimals(),
                    serviceFees = product.metadata.annualPercentageServiceFees.formatWithDecimals(),
                    hideButtonCreateSaving = hideButtonCreateSaving
                )
            }
        }
        // Runs even without a product, then requests documents for the empty id.
        getDocuments()
    }

    fun onUser(action: InvestmentFundDetailsAction) {
        when (action) {
            is InvestmentFundDetailsAction.DocumentItemPressed -> {
                (when (action.document.documentType) {
                    DocumentType.INVESTOR_INFORMATION -> ComponentLabel.KEY_INVESTOR_INFORMATION
                    DocumentType.RISK_DISCLOSURE -> ComponentLabel.RISK_DISCLOSURE
                    DocumentType.EX_ANTE_COST -> ComponentLabel.EX_ANTE_COST
                    DocumentType.FUND_PROSPECTUS -> ComponentLabel.FUND_PROSPECTUS
                    DocumentType.SUBSCRIPTION_FORM -> ComponentLabel.SUBSCRIPTION_FORM
                    else -> null
                })?.let {
                    analytics.trackInvestDocumentTap(
                        originFlow = if (extraFromOnBoarding) OriginFlow.ONBOARDING else OriginFlow.RETURNING_USER_FUND_DETAILS,
                        componentLabel = it,
                    )
                }
                // The download runs whether or not the tap was tracked.
                getPDFFile(action.document)
            }

            InvestmentFundDetailsAction.FaqIconPressed -> {
                analytics.trackInvestApyTap()
                // The send happens inside a coroutine because Channel.send suspends until the
                // screen collects it.
                run(
                    scope = viewModelScope,
                    action = {
                        _events.send(InvestmentFundDetailsEvent.NavigateToFaq)
                    },
                )
            }

            InvestmentFundDetailsAction.ExitIconPressed -> {
                analytics.trackInvestExit(isMoneyMarketFund = true)
                run(
                    scope = viewModelScope,
                    action = {
                        _events.send(InvestmentFundDetailsEvent.Exit)
                    },
                )
            }

            InvestmentFundDetailsAction.LearnMorePressed -> {
                analytics.trackInvestCapitalGainsFunds()
                run(
                    scope = viewModelScope,
                    action = {
                        _events.send(InvestmentFundDetailsEvent.NavigateToLeanMore)
                    },
                )
            }

            // When the flag is on, a saving is created with an empty name, the profile is
            // force-refreshed, and the saving is passed to payment as JSON. Otherwise only the
            // product id and type are forwarded. Any throw resets loading and goes to the error
            // handler.
            InvestmentFundDetailsAction.CreateButtonPressed -> {
                run(
                    scope = viewModelScope,
                    action = {
                        val investSkipFeatureFlagPaymentSetting =
                            configRepository.investSkipSetting()
                        if (investSkipFeatureFlagPaymentSetting) {
                            _uiState.update { it.copy(loading = true) }
                            val saving = createSavingUseCase(
                                productId = product?.id ?: "",
                                name = "",
                            )
                            // The result is discarded; the forced refresh only makes sure the
                            // profile reflects the new saving before payment opens.
                            investRepository.getProfile(forceRefresh = true)
                            _uiState.update { it.copy(loading = false) }
                            _events.send(
                                InvestmentFundDetailsEvent.NavigateToPayment(
                                    Json.encodeToString(saving),
                                ),
                            )

                        } else {
                            _events.send(
                                InvestmentFundDetailsEvent.NavigateToSavingCreation(
                                    product?.id ?: "",
                                    product?.type,
                                ),
                            )
                        }
                    },
                    onError = { throwable ->
                        activityErrorHandler(ExceptionData(throwable))
                        _uiState.update { it.copy(loading = false) }
                    },
                )
            }
        }
    }

    /**
     * Each document's fileName comes from its type and the app context; a document with no type
     * gets "". The error path also clears loading so the spinner does not stay on.
     */
    private fun getDocuments() {
        run(
            scope = viewModelScope,
            action = {
                _uiState.update { it.copy(loading = true) }
                val documents = investRepository.getProductDocuments(
                    productId = product?.id ?: "",
                ).map { document ->
                    document.toUiDocument().copy(
                        fileName = document.type?.let { documentType ->
                            documentType.getFileName(
                                context = appContext,
                            )
                        } ?: "",
                    )
                }
                _uiState.update {
                    it.copy(
                        documents = documents,
                        loading = false,
                    )
                }
            },
            onError = { throwable ->
                _uiState.update { it.copy(loading = false) }
                activityErrorHandler(ExceptionData(throwable))
            },
        )
    }

    private fun getPDFFile(document: UiDocument) {
        // A second tap while a download is active is dropped, not queued, so at most one item is
        // loading at a time.
        if (getPdfFileJob?.isActive == true) return
        getPdfFileJob = run(
            scope = viewModelScope,
            action = {
                _uiState.update {
                    it.copy(
                        documents = it.documents.map { item ->
                            if (item.id == document.id) {
                                // Only the tapped item shows loading. Items are matched by id, not by
                                // position.
                                item.copy(isLoading = true)
                            } else {
                                item
                            }
                        },
                    )
                }
                val response = RalvivelBucket.getReceiptPdfFileCoroutine(document.url)
                val file = File(appContext.filesDir, "${document.fileName}.pdf")
                FileOutputStream(file).use {
                    // FileOutputStream replaces any earlier file with the same name, so opening
                    // the same document again overwrites the previous copy.
                    it.write(response.body()?.bytes())
                }
                _uiState.update {
                    // Every item is cleared instead of only the tapped one; the guard above makes
                    // sure only one item was set.
                    it.copy(
                        documents = it.documents.map { item ->
                            item.copy(isLoading = false)
                        },
                    )
                }
                _events.send(InvestmentFundDetailsEvent.NavigateToDocumentPdf(file, document.fileName))
            },
            onError = { throwable ->
                _uiState.update {
                    // Mirrors the success reset so a failed download does not leave an item
                    // spinning.
                    it.copy(
                        documents = it.documents.map { item ->
                            item.copy(isLoading = false)
                        },
                    )
                }
                activityErrorHandler(ExceptionData(throwable))
            },
        )
    }

    /**
     * Always two decimals, e.g. 3.5f gives "3.50" and 0f gives "0.00"; DecimalFormat(String) uses
     * the default locale's symbols, so the separator may be a comma.
     */
    private fun Float.formatWithDecimals(): String {
        return DecimalFormat("0.00").format(this)
    }
}
