/*
 * Drives the fund detail screen by turning navigation input and repository data into one
 * observable state and a stream of one-shot navigation events. On creation it injects its
 * dependencies and resolves the invest product, either by decoding JSON passed in the route or by
 * looking up a product id. It then loads composition, documents and profile in parallel and writes
 * them into the state in a single update. User actions enter through onUser. Several actions read
 * the resolved product, so until the initial load finishes they see null. Tapping a document
 * downloads its PDF into app storage, one at a time, and then emits an event to open it.
 */
package com.ralvivel.consumer.invest.presentation.fund_details

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.invest.di.DaggerInvestComponent
import com.ralvivel.consumer.invest.domain.models.UiDocument
import com.ralvivel.consumer.invest.domain.usecase.CreateSavingUseCase
import com.ralvivel.consumer.invest.presentation.InvestAnalytics
import com.ralvivel.consumer.invest.presentation.toUiDocument
import com.ralvivel.consumer.invest.presentation.fund_details.models.FundDetailEvent
import com.ralvivel.consumer.invest.presentation.fund_details.models.FundDetailsAction
import com.ralvivel.consumer.invest.presentation.fund_details.models.FundDetailsAction.BackPressed
import com.ralvivel.consumer.invest.presentation.fund_details.models.FundDetailsAction.DocumentItemPressed
import com.ralvivel.consumer.invest.presentation.fund_details.models.FundDetailsAction.FundInfoClicked
import com.ralvivel.consumer.invest.presentation.fund_details.models.FundDetailsAction.GoToCreation
import com.ralvivel.consumer.invest.presentation.fund_details.models.FundDetailsAction.GoToTutorial
import com.ralvivel.consumer.invest.presentation.fund_details.models.FundDetailsAction.StartInvestingClicked
import com.ralvivel.consumer.invest.presentation.fund_details.models.FundDetailsState
import com.ralvivel.consumer.invest.domain.getFileName
import com.ralvivel.consumer.invest.presentation.navigation.InvestDestination
import com.ralvivel.consumer.shared.invest.api.InvestRepository
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.RalvivelBucket
import com.ralvivel.shared.config.api.ConfigRepository
import com.ralvivel.shared.core.api.models.InvestProduct
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject

/**
 * The lateinit repositories are filled by the Dagger component inside init, so nothing may read
 * them before that injection line runs.
 */
class FundDetailsViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var configRepository: ConfigRepository

    @Inject
    lateinit var analytics: InvestAnalytics

    @Inject
    lateinit var createSavingUseCase: CreateSavingUseCase

    @Inject
    lateinit var investRepository: InvestRepository

    /**
     * Decoded from the saved state, this route supplies the product JSON, the product id and the
     * initial show-button flag used during init.
     */
    private val fundDetail = savedStateHandle.toRoute<InvestDestination.FundDetail>()

    private val _uiState = MutableStateFlow(FundDetailsState())
    val uiState = _uiState.asStateFlow()

    /**
     * A default Channel has no buffer, so each send suspends until the screen collects it. Through
     * receiveAsFlow, each event reaches only one collector.
     */
    private val _events = Channel<FundDetailEvent>()
    val events = _events.receiveAsFlow()

    /**
     * Holds the current PDF download so getPDFFile can ignore taps while a download is still
     * active.
     */
    private var getPdfFileJob: Job? = null

    /**
     * Stays null until the init block resolves a product, and stays null for good if neither route
     * field yields one.
     */
    private var investProduct: InvestProduct? = null

    private val appContext by lazy { applicationComponent.applicationContext() }

    init {
        // This injection has to come before the coroutine below, because that coroutine calls
        // investRepository straight away.
        DaggerInvestComponent.factory().create(applicationComponent).inject(this)

        // Starts from the route flag and changes only when the product is found by id, where its
        // status decides the value instead.
        var showButton = fundDetail.fundShowButton

        run(viewModelScope, {
            _uiState.update {
                it.copy(
                    isLoading = true,
                    assetLoading = true,
                    documentsLoading = true,
                )
            }

            // Embedded JSON wins over the id. When both route fields are empty, the product is
            // null and the elvis branch below sends NavigateBack.
            investProduct = if (fundDetail.investProductJson.isNotEmpty()) {
                Json.decodeFromString<InvestProduct>(fundDetail.investProductJson)
            } else if (fundDetail.productId.isNotEmpty()) {
                investRepository.getProducts().find { it.id == fundDetail.productId }.also {
                    // The button shows unless the product's plan is already created. A missing
                    // product also gives true here, but the screen then navigates back anyway.
                    showButton = it?.status != InvestProduct.Status.PLAN_CREATED
                }
            } else null

            investProduct?.also { investProduct ->
                val compositionDeferred = async { investRepository.getFundComposition(investProduct.id) }
                // These three requests run at the same time as children of this coroutine.
                // Awaiting them in order still takes only as long as the slowest one, and if any
                // request fails, its await rethrows the error.
                val documentsDeferred = async { investRepository.getDocuments(investProduct.id) }
                val profileDeferred = async { investRepository.getProfile() }

                val fundComposition = compositionDeferred.await()
                val documents = documentsDeferred.await()
                val profileTest = profileDeferred.await()

                // One update clears every loading flag and fills all the content together. A
                // document with no type gets an empty fileName.
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        assetLoading = false,
                        documentsLoading = false,
                        showButton = showButton,
                        isInvestUser = profileTest.isInvestUser,
                        longDescription = investProduct.longDescription,
                        assetComposition = fundComposition,
                        documents = documents.map { document ->
                            document.toUiDocument().copy(
                                fileName = document.type?.let { type -> type.getFileName(appContext) }
                                    ?: "",
                                documentType = document.type,
                            )
                        },
                        webSiteUrl = investProduct.website ?: "",
                        productImage = investProduct.smallestImageUrl,
                        productName = investProduct.name,
                        compositionDescription = investProduct.compositionDescription,
                        providerImage = investProduct.provider.image,
                        featuresDescription = investProduct.features.map { feature -> feature.description },
                    )
                }
            } ?: _events.send(FundDetailEvent.NavigateBack)
        }) { throwable ->
            activityErrorHandler(ExceptionData(throwable))
            // Stops the loading spinners after a failure. Content fields keep their defaults, so
            // webSiteUrl stays empty.
            _uiState.update {
                it.copy(
                    isLoading = false,
                    assetLoading = false,
                    documentsLoading = false,
                )
            }
        }
    }

    /**
     * Maps each action either to an event sent from a coroutine or to a nested call of onUser.
     */
    fun onUser(action: FundDetailsAction) {
        when (action) {
            BackPressed -> {
                run(viewModelScope, {
                    _events.send(FundDetailEvent.NavigateBack)
                })
            }

            GoToTutorial -> {
                run(viewModelScope, {
                    val investProductEncoded = Json.encodeToString(investProduct)
                    _events.send(FundDetailEvent.NavigateToTutorial(investProductEncoded))
                })
            }

            GoToCreation -> {
                run(viewModelScope, {
                    // With the skip setting off, the user goes to the creation flow with the
                    // product id, which is empty when no product is loaded. With it on, a saving
                    // is created right here and the user goes straight to payment.
                    if (!configRepository.investSkipSetting()) {
                        _events.send(
                            FundDetailEvent.NavigateToCreation(
                                investProduct?.id ?: "",
                                investProduct?.type,
                            )
                        )
                    } else {
                        // This flag is cleared both after success and in the error handler, so the
                        // button cannot stay stuck in its loading state.
                        _uiState.update {
                            it.copy(
                                loadingButton = true
                            )
                        }

                        // Create the saving for the selected product
                        val saving = createSavingUseCase(investProduct?.id ?: "", "")
                        // Reload the profile
                        investRepository.getProfile(true)

                        _uiState.update {
                            it.copy(
                                loadingButton = false
                            )
                        }

                        // The created saving is passed to the payment screen as a JSON string.
                        val savingStringified = Json.encodeToString(saving)
                        _events.send(FundDetailEvent.NavigateToPayment(savingStringified))
                    }
                }) { throwable ->
                    activityErrorHandler(ExceptionData(throwable))
                    _uiState.update {
                        it.copy(
                            loadingButton = false
                        )
                    }
                }
            }

            FundInfoClicked -> {
                // The visit is tracked even when no website exists. The web event is sent only
                // once init has stored a non-empty website URL.
                analytics.trackInvestFundVisitPage(investProduct?.type)
                run(viewModelScope, {
                    if (_uiState.value.webSiteUrl.isNotEmpty()) {
                        _events.send(FundDetailEvent.NavigateToWeb)
                    }
                })
            }

            is StartInvestingClicked -> {
                // The branch depends on the isInvestUser carried by the action, not on the value
                // held in state. Non-invest users go to the tutorial and invest users go to
                // creation.
                analytics.trackStartInvestingClicked(investProduct?.type)
                if (!action.isInvestUser) {
                    onUser(GoToTutorial)
                } else {
                    onUser(GoToCreation)
                }
            }

            is DocumentItemPressed -> {
                getPDFFile(action.document)
            }
        }
    }

    private fun getPDFFile(document: UiDocument) {
        // A tap on any document is dropped while another download is active. It is not queued.
        if (getPdfFileJob?.isActive == true) return
        analytics.trackInvestFundDocument(document.documentType?.name)
        getPdfFileJob = run(viewModelScope, {
            // Only the document whose id matches shows a spinner while its file downloads.
            _uiState.update {
                it.copy(
                    documents = it.documents.map { uiDocument ->
                        if (uiDocument.id == document.id) uiDocument.copy(isLoading = true)
                        else uiDocument
                    },
                )
            }

            val bodyResponse = RalvivelBucket.getReceiptPdfFileCoroutine(document.url)

            // The path comes from the document's fileName, so downloading the same document again
            // overwrites the earlier file in filesDir.
            val path = "${appContext.filesDir}/${document.fileName}.pdf"
            // The use block closes the stream after writing and returns a File for the same path,
            // which goes into the navigation event.
            val file = FileOutputStream((File(path))).use { outputStream ->
                outputStream.write(bodyResponse.body()?.bytes())
                File(path)
            }
            // Clearing the flag on every document is enough here, because only one download can
            // run at a time.
            _uiState.update {
                it.copy(
                    documents = it.documents.map { uiDocument ->
                        uiDocument.copy(isLoading = false)
                    },
                )
            }

            // The open-PDF event is sent only after the file has been fully written and closed.
            _events.send(
                FundDetailEvent.NavigateToDocumentPdf(
                    file = file,
                    fileName = document.fileName,
                )
            )
        }) { error ->
            _uiState.update {
                // After a failure, every spinner is cleared before the error is reported, so the
                // list does not stay in a loading state.
                it.copy(
                    documents = it.documents.map { uiDocument ->
                        uiDocument.copy(isLoading = false)
                    },
                )
            }
            // A failed download also ends the job, so the next tap on a document can start a new
            // download.
            activityErrorHandler(ExceptionData(error))
        }
    }
}
