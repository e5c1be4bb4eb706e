/*
 * Drives the flexible-benefits home screen. It keeps one state flow for the UI, sends one-off
 * navigation and bottom-sheet events through a channel, and loads products, profile credit and two
 * paged lists from the flexben repository. Construction injects dependencies, reads the route
 * arguments, opens any deep-linked dialog, transaction, request or family member, and starts
 * loading products. The profile loads only when the screen sends Init. User actions arrive through
 * onUser, which mostly tracks analytics and then either updates state or sends an event.
 */
package com.ralvivel.consumer.flexben.presentation.home

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.transactions.TransactionInfo
import com.ralvivel.consumer.flexben.di.DaggerFlexbenComponent
import com.ralvivel.consumer.flexben.domain.analytics.FlexbenAnalytics
import com.ralvivel.consumer.flexben.presentation.home.model.FlexbenHomeAction
import com.ralvivel.consumer.flexben.presentation.home.model.FlexbenHomeEvent
import com.ralvivel.consumer.flexben.presentation.home.model.FlexbenHomeState
import com.ralvivel.consumer.flexben.presentation.home.model.FlexbenHomeState.Tab
import com.ralvivel.consumer.flexben.presentation.models.TicketDialogType
import com.ralvivel.consumer.flexben.presentation.navigation.FlexbenDestination
import com.ralvivel.consumer.flexben.presentation.toTransactionInfo
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.utils.toFormattedString
import com.ralvivel.shared.flexben.api.FlexbenRepository
import com.ralvivel.shared.flexben.api.models.FlexbenActivity
import com.ralvivel.shared.flexben.api.models.FlexbenCredit
import com.ralvivel.shared.flexben.api.models.FlexbenDocument
import com.ralvivel.shared.flexben.api.models.FlexbenProduct
import com.ralvivel.shared.flexben.api.models.FlexbenTransaction
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import java.io.File
import java.net.URL
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * savedStateHandle supplies the FlexbenDestination.Home route arguments. The onError lambdas below
 * report failures through activityErrorHandler.
 */
internal class FlexbenHomeViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    val savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    /**
     * Every change goes through update with copy, which retries atomically, so coroutines that
     * change different fields do not overwrite each other.
     */
    private val _uiState = MutableStateFlow(FlexbenHomeState())
    val uiState = _uiState.asStateFlow()

    /**
     * Channel() has no buffer, so each send suspends until a collector takes the event.
     * receiveAsFlow hands every event to exactly one collector, which is why every send happens
     * inside a coroutine.
     */
    private val _events = Channel<FlexbenHomeEvent>()
    val events = _events.receiveAsFlow()

    /**
     * Resolved on first use and used for string resources and for the cache directory of
     * downloaded PDFs.
     */
    internal val appContext by lazy { applicationComponent.applicationContext() }

    /**
     * These four fields are filled by the inject call in init. Touching any of them before that
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var flexbenRepository: FlexbenRepository

    @Inject
    lateinit var repository: ActiveRepository

    @Inject
    lateinit var analytics: FlexbenAnalytics

    @Inject
    lateinit var preferences: PreferencesDataSource

    /**
     * Route flag passed to getProfile when the screen sends Init.
     */
    private val refresh = savedStateHandle.toRoute<FlexbenDestination.Home>().refresh

    /**
     * Each list loads only once its flag becomes true. A MutableStateFlow ignores a value equal to
     * the current one, so setting true a second time never restarts the paging flow.
     */
    private val shouldLoadTransactions = MutableStateFlow(false)
    private val shouldLoadRequests = MutableStateFlow(false)

    /**
     * Deep-link ids read once from the route. checkNavigationArguments and OnTicketDialogClick set
     * each one to null after use, so it opens its detail at most once.
     */
    private var transactionId: String? = savedStateHandle.toRoute<FlexbenDestination.Home>().transactionId
    private var requestId: String? = savedStateHandle.toRoute<FlexbenDestination.Home>().requestId
    private var familyMemberId: String? = savedStateHandle.toRoute<FlexbenDestination.Home>().familyMemberId
    /**
     * When this is not NONE, checkNavigationArguments shows the dialog and leaves the ids above
     * for OnTicketDialogClick.
     */
    private var ticketDialogType: TicketDialogType = savedStateHandle.toRoute<FlexbenDestination.Home>().ticketDialogType
    /**
     * TransactionClicked and ReimbursementTransactionClicked search these lists by id. Each list
     * is replaced by an empty one whenever its paging flow starts.
     */
    internal var transactionList = mutableListOf<FlexbenTransaction>()
    internal var reimbursementsList = mutableListOf<FlexbenTransaction>()

    /**
     * flatMapLatest cancels the previous inner flow on a new emission. cachedIn keeps loaded pages
     * in viewModelScope, so a new collector does not refetch them. stateIn with Lazily starts the
     * upstream on the first collector and emits PagingData.empty() until then.
     */
    private val transactions: Flow<PagingData<TransactionInfo>> =
        shouldLoadTransactions.filter { it }.flatMapLatest {
            transactionList = mutableListOf()
            flexbenRepository.getFlexbenTransactions().map { pagingData ->
                pagingData.map(TransactionInfoMapper(this@FlexbenHomeViewModel))
            }.cachedIn(viewModelScope)
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = PagingData.empty(),
        )

    /**
     * Only pending and rejected reimbursements are requested. The same start-on-flag and caching
     * rules as the transactions flow apply.
     */
    private val reimbursements: Flow<PagingData<TransactionInfo>> =
        shouldLoadRequests.filter { it }.flatMapLatest {
            reimbursementsList = mutableListOf()
            flexbenRepository.getReimbursements(
                listOf(FlexbenTransaction.Status.PENDING, FlexbenTransaction.Status.REJECTED)
            ).map { pagingData ->
                pagingData.map { reimbursement -> reimbursementInfo(reimbursement) }
            }.cachedIn(viewModelScope)
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = PagingData.empty(),
        )

    /**
     * Both getters return the shared flows. Nothing loads until the matching tab flag is set.
     */
    fun getTransactions() = transactions
    fun getReimbursements() = reimbursements

    /**
     * Order matters: inject must run first because checkNavigationArguments and getFlexbenProducts
     * use the repository. checkIfHasBeneficiaries runs in its own coroutine and is not awaited
     * here.
     */
    init {
        DaggerFlexbenComponent
            .factory()
            .create(applicationComponent)
            .inject(this)

        checkNavigationArguments()

        getFlexbenProducts()

        viewModelScope.launch {
            flexbenRepository.checkIfHasBeneficiaries()
        }
    }

    /**
     * Fetches the full transaction, stores it as selectedTransaction and only then asks the UI to
     * open the sheet. Failures are only logged, so the sheet stays closed. An empty id returns at
     * once, but a whitespace-only id is still requested.
     */
    private fun getTransactionDetailAndOpenBottomSheet(transactionId: String) {
        if (transactionId.isEmpty()) return
        run(
            viewModelScope,
            action = {
                val transaction = flexbenRepository.getFlexbenTransactionDetail(transactionId)
                _uiState.update { it.copy(selectedTransaction = transaction) }
                _events.send(FlexbenHomeEvent.ShowBottomSheet)
            },
            onError = { exception ->
                Timber.e(exception)
            }
        )
    }

    private fun getReimbursementDetailAndOpenBottomSheet(reimbursementId: String) {
        // Blank ids, whitespace-only ones included, open nothing.
        if (reimbursementId.isBlank()) return
        run(
            viewModelScope,
            action = {
                openDetailReimbursementBottomSheet(flexbenRepository.getReimbursementDetails(reimbursementId))
            },
            onError = { exception ->
                Timber.e(exception)
            }
        )
    }

    /**
     * Chooses between the first-time discover screen and the beneficiaries list. Discover is shown
     * only when the beneficiaries preference is off, hasBeneficiaries is false and the credit
     * status is neither CLOSED nor SUSPENDED. A null credit passes both status checks. For
     * example, no beneficiaries with status SUSPENDED still goes to NavToBeneficiaries.
     */
    private fun navigateToFamilyProfile(beneficiaryId: String = "") {
        run(viewModelScope) {
            var hasBeneficiaries = flexbenRepository.hasBeneficiaries
            val profile = flexbenRepository.getProfile()

            val credit = profile.credit

            val event = if (!preferences.showFlexbenBeneficiaries &&
                !hasBeneficiaries &&
                credit?.status != FlexbenCredit.Status.CLOSED &&
                credit?.status != FlexbenCredit.Status.SUSPENDED
            ) {
                analytics.trackFlexbenFamilyFirstTime()
                FlexbenHomeEvent.NavToFamilyProfileDiscover
            } else {
                analytics.trackFlexbenFamily()
                FlexbenHomeEvent.NavToBeneficiaries(beneficiaryId)
            }

            _events.send(event)
        }
    }

    /**
     * Clears whatever dialog is shown three seconds after the call.
     */
    fun closeTicketDialogTimeout() {
        run(viewModelScope) {
            delay(3_000L)
            _uiState.update {
                it.copy(ticketDialogType = TicketDialogType.NONE)
            }
        }
    }

    /**
     * Picks the opening tab from the route arguments in priority order: ticket dialog, request id,
     * transaction id, family member id, and otherwise Services. Only the first matching branch
     * runs. A route carrying both requestId and transactionId therefore opens the request and
     * keeps transactionId for a later OnTicketDialogClick.
     */
    private fun checkNavigationArguments() {
        val selectedPageIndex = when {
            // Returns early without setting selectedTabIndex, so the state's default tab stays.
            // requestId and transactionId are kept so that tapping the dialog can open them.
            ticketDialogType != TicketDialogType.NONE -> {
                _uiState.update {
                    it.copy(ticketDialogType = ticketDialogType)
                }
                ticketDialogType = TicketDialogType.NONE
                closeTicketDialogTimeout()
                return
            }

            // The detail loads asynchronously, while the tab switch and the list flag take effect
            // at once.
            requestId != null -> {
                getReimbursementDetailAndOpenBottomSheet(requestId!!)
                requestId = null
                shouldLoadRequests.value = true
                Tab.REQUESTS.index
            }

            transactionId != null -> {
                getTransactionDetailAndOpenBottomSheet(transactionId!!)
                transactionId = null
                shouldLoadTransactions.value = true
                Tab.TRANSACTIONS.index
            }

            // The coroutine reads familyMemberId when it runs, after the when has already chosen
            // Services. A blank id is not stored as the deep-link target but is still passed on.
            // checkIfHasBeneficiaries is awaited before navigating. On failure only the loading
            // flag is reset.
            familyMemberId != null -> {
                run(
                    viewModelScope,
                    action = {
                        _uiState.update { it.copy(areBeneficiariesLoading = true) }

                        if (!familyMemberId.isNullOrBlank()) {
                            flexbenRepository.deeplinkFamilyMemberIdToOpen = familyMemberId
                        }

                        flexbenRepository.checkIfHasBeneficiaries()

                        navigateToFamilyProfile(familyMemberId ?: "")
                        familyMemberId = null

                        _uiState.update { it.copy(areBeneficiariesLoading = false) }
                    },
                    onError = { _ ->
                        _uiState.update { it.copy(areBeneficiariesLoading = false) }
                    }
                )
                Tab.SERVICES.index
            }

            else -> Tab.SERVICES.index
        }

        _uiState.update { it.copy(selectedTabIndex = selectedPageIndex) }
    }

    /**
     * For a SELF beneficiary the shown name is the current profile's name and surname joined by
     * one space; other beneficiaries keep the name from the server. The type name, or an empty
     * string when type is null, goes to analytics before the sheet event is sent.
     */
    private fun openDetailReimbursementBottomSheet(selectedReimbursement: FlexbenTransaction) =
        run(viewModelScope) {
            val profile = repository.getProfileMe()
            val transaction = if (selectedReimbursement.beneficiaryType == FlexbenTransaction.BeneficiaryType.SELF) {
                selectedReimbursement.copy(beneficiaryName = profile.name + " " + profile.surname)
            } else selectedReimbursement

            _uiState.update {
                it.copy(selectedTransaction = transaction, isReimbursementNotificationFlow = false)
            }

            analytics.trackFlexbenActivity(transaction.type?.name ?: "")

            _events.send(FlexbenHomeEvent.ShowBottomSheet)
        }

    /**
     * Same flow as the reimbursement sheet, but it clears isTransactionNotificationFlow instead.
     */
    private fun openActivitiesDetailBottomSheet(selectedTransaction: FlexbenTransaction) =
        run(viewModelScope) {
            val profile = repository.getProfileMe()
            val transaction = if (selectedTransaction.beneficiaryType == FlexbenTransaction.BeneficiaryType.SELF) {
                selectedTransaction.copy(beneficiaryName = profile.name + " " + profile.surname)
            } else selectedTransaction

            _uiState.update {
                it.copy(selectedTransaction = transaction, isTransactionNotificationFlow = false)
            }

            analytics.trackFlexbenActivity(transaction.type?.name ?: "")

            _events.send(FlexbenHomeEvent.ShowBottomSheet)
        }

    /**
     * Loads credit data and maps it to a home status. When credit is null, the amount falls back
     * to 0, the currency to EUR and both dates to empty strings. Failures stop the spinner and are
     * reported through activityErrorHandler.
     */
    private fun getProfile(refresh: Boolean = false) = run(
        viewModelScope,
        action = {
            _uiState.update { currentState ->
                currentState.copy(isLoadingProfile = true)
            }

            val profile = flexbenRepository.getProfile(refresh)
            val statusDate = profile.credit?.statusDate
            val isExpirationDateForDeposit = statusDate?.let { isExpirationDateForDeposit ->
                val currentDate = LocalDateTime.now()
                // ChronoUnit.DAYS.between counts whole days and truncates toward zero. A status
                // date 15 days 20 hours ahead gives 15 and matches, 16 days ahead does not, 5
                // hours past gives 0 and still matches, and a full day past gives -1.
                val daysUntilLossDate = ChronoUnit.DAYS.between(currentDate, isExpirationDateForDeposit)
                daysUntilLossDate in 0..15
            } ?: false

            val forSuspension = profile.credit?.forSuspension
            val status = profile.credit?.status

            val flexbenStatus = when {
                // The expiration variant of each ACTIVE case must be tested before the plain one,
                // or it could never match. ACTIVE with a null forSuspension, like any other
                // unlisted status, ends as null.
                status == FlexbenCredit.Status.ACTIVE && forSuspension == false && isExpirationDateForDeposit -> {
                    FlexbenHomeState.Status.ACTIVE_EXPIRATION
                }
                status == FlexbenCredit.Status.ACTIVE && forSuspension == false -> {
                    FlexbenHomeState.Status.ACTIVE
                }

                status == FlexbenCredit.Status.ACTIVE && forSuspension == true && isExpirationDateForDeposit -> {
                    FlexbenHomeState.Status.ACTIVE_SUSPENSION_EXPIRATION
                }
                status == FlexbenCredit.Status.ACTIVE && forSuspension == true -> {
                    FlexbenHomeState.Status.ACTIVE_SUSPENSION
                }

                status == FlexbenCredit.Status.SUSPENDED -> {
                    FlexbenHomeState.Status.SUSPEND
                }

                status == FlexbenCredit.Status.CLOSED -> {
                    FlexbenHomeState.Status.CLOSED
                }

                else -> {
                    null
                }
            }

            val shouldDisableButtons = status == FlexbenCredit.Status.SUSPENDED || status == FlexbenCredit.Status.CLOSED
            if (shouldDisableButtons && uiState.value.selectedTabIndex == Tab.SERVICES.index) {
                // A suspended or closed credit moves the user from Services to Transactions in the
                // update below, so the transactions pager is started here first.
                shouldLoadTransactions.value = true
            }

            _uiState.update { currentState ->
                currentState.copy(
                    amount = profile.credit?.availableAmountUnit ?: 0L,
                    currency = profile.credit?.currency ?: "EUR",
                    status = flexbenStatus,
                    statusDate = statusDate?.toFormattedString("dd/MM/yyyy") ?: "",
                    date = profile.credit?.expirationDate?.toFormattedString("dd/MM/yyyy") ?: "",
                    isLoadingProfile = false,
                    selectedTabIndex = if (shouldDisableButtons && currentState.selectedTabIndex == Tab.SERVICES.index) {
                        Tab.TRANSACTIONS.index
                    } else {
                        currentState.selectedTabIndex
                    },
                    isCreditSuspend = shouldDisableButtons,
                )
            }
        },
        onError = { exception ->
            _uiState.update { currentState ->
                currentState.copy(
                    isLoadingProfile = false,
                )
            }

            activityErrorHandler(ExceptionData(exception))
        }
    )

    /**
     * Splits the products: CONVERSION_TO_FRINGE items go to conversionProducts and everything
     * else, the provider included, to serviceProducts. The first PROVIDER item becomes
     * providerProduct.
     */
    private fun getFlexbenProducts() = run(
        viewModelScope,
        action = {
            _uiState.update { currentState ->
                currentState.copy(isLoading = true)
            }

            val flexbenProducts = flexbenRepository.getFlexbenProducts()
            val pension = flexbenProducts.firstOrNull { it.type == FlexbenProduct.Type.PROVIDER }

            val providerActivities = if (pension == null) {
                // Activities are requested only when a provider product exists.
                emptyList()
            } else {
                getActivitiesOrEmpty()
            }

            _uiState.update { currentState ->
                currentState.copy(
                    conversionProducts = flexbenProducts.filter { it.type == FlexbenProduct.Type.CONVERSION_TO_FRINGE },
                    providerProduct = pension,
                    providerActivities = providerActivities,
                    serviceProducts = flexbenProducts.filter { it.type != FlexbenProduct.Type.CONVERSION_TO_FRINGE },

                    isLoading = false,
                )
            }
        },
        onError = { exception ->
            _uiState.update { currentState ->
                currentState.copy(isLoading = false)
            }
            activityErrorHandler(ExceptionData(exception))
        }
    )

    /**
     * Logs any Exception and returns an empty list, so a failed activities call never hides the
     * products.
     */
    private suspend fun getActivitiesOrEmpty(): List<FlexbenActivity> = try {
        flexbenRepository.getOneActivityPerCategory()
    } catch (e: Exception) {
        Timber.e(e)
        emptyList()
    }

    /**
     * Single entry point for UI actions. Analytics calls made outside run fire synchronously,
     * before any event is sent.
     */
    fun onUser(action: FlexbenHomeAction) {
        when (action) {
            is FlexbenHomeAction.CurrentPageChanged -> {
                // Opening Transactions or Requests starts that tab's pager on the first visit. A
                // page index matching no tab is stored without analytics.
                when (action.page) {
                    Tab.SERVICES.index -> analytics.trackFlexbenDiscover()
                    Tab.TRANSACTIONS.index -> {
                        shouldLoadTransactions.value = true
                        analytics.trackFlexbenActivities()
                    }
                    Tab.REQUESTS.index -> {
                        shouldLoadRequests.value = true
                        analytics.trackFlexbenReimbursements()
                    }
                }

                if (action.page != uiState.value.selectedTabIndex) {
                    _uiState.update { currentState ->
                        currentState.copy(selectedTabIndex = action.page)
                    }
                }
            }

            is FlexbenHomeAction.TransactionClicked -> {
                // Only ids present in transactionList open a sheet; an unknown id does nothing.
                transactionList.find { it.id == action.id }?.let { openActivitiesDetailBottomSheet(it) }
            }

            is FlexbenHomeAction.ViewDocumentsClicked -> {
                if (action.reimbursementSection) {
                    analytics.trackReimbursementViewDocumentsFromReimbursement()
                } else {
                    analytics.trackReimbursementViewDocumentsFromFlexben()
                }
                // Loads the documents of the selected reimbursement, requesting an empty id when
                // nothing is selected. Files that fail to download are left out, so the event can
                // carry fewer files than the documents list.
                run(
                    viewModelScope,
                    action = {
                        _uiState.update {
                            it.copy(isLoadingDocuments = true)
                        }

                        val files = downloadAllFilesFromDocuments(
                            flexbenRepository.getReimbursementDocuments(
                                uiState.value.selectedTransaction?.reimbursementId ?: ""
                            )
                        )

                        _uiState.update {
                            it.copy(isLoadingDocuments = false)
                        }

                        _events.send(
                            FlexbenHomeEvent.NavToViewDocuments(files, appContext.getString(R.string.plans_documents_title))
                        )
                    },
                    onError = { exception ->
                        _uiState.update {
                            it.copy(isLoadingDocuments = false)
                        }

                        activityErrorHandler(ExceptionData(exception))
                    }
                )
            }

            is FlexbenHomeAction.ReimbursementClicked -> {
                analytics.trackFlexbenConvert()
                // The showReimbursementCategories preference picks between the category list and
                // the discover screen.
                run(viewModelScope) {
                    _events.send(
                        if (preferences.showReimbursementCategories) {
                            FlexbenHomeEvent.NavToReimbursementCategory
                        } else {
                            FlexbenHomeEvent.NavToReimbursementDiscover
                        }
                    )
                }
            }

            is FlexbenHomeAction.PensionFundClicked -> {
                run(viewModelScope) {
                    analytics.trackFlexbenConvert()
                    _events.send(FlexbenHomeEvent.NavToPensionFund(action.productId))
                }
            }

            is FlexbenHomeAction.FamilyButtonClicked -> {
                navigateToFamilyProfile()
            }

            is FlexbenHomeAction.FaqClicked -> {
                run(viewModelScope) {
                    analytics.trackFlexbenInfo()
                    _events.send(FlexbenHomeEvent.NavToFaq(28258659425565L))
                }
            }

            is FlexbenHomeAction.BenefitClicked -> {
                analytics.trackFlexbenGoToBenefit()
                run(viewModelScope) {
                    _events.send(FlexbenHomeEvent.NavToBenefits)
                }
            }

            is FlexbenHomeAction.BackClicked -> {
                run(viewModelScope) {
                    analytics.trackFlexbenBack()
                    _events.send(FlexbenHomeEvent.NavBack)
                }
            }

            is FlexbenHomeAction.ReimbursementTransactionClicked -> {
                reimbursementsList.find { it.id == action.id }?.let { openDetailReimbursementBottomSheet(it) }
            }

            is FlexbenHomeAction.ConversionToFringeClicked -> {
                // Navigates with the id of the first conversion product. When there are no
                // conversion products, or that id is null, no event is sent.
                run(
                    viewModelScope,
                    action = {
                        analytics.trackFlexbenConvert()
                        uiState.value.conversionProducts.firstOrNull()?.id?.let {
                            _events.send(FlexbenHomeEvent.NavToFringeConversion(it))
                        }
                    }
                )
            }

            is FlexbenHomeAction.Init -> {
                // The profile loads here rather than in init, using the route's refresh flag.
                getProfile(refresh)
            }

            is FlexbenHomeAction.OnSeeAllActivitiesClick -> {
                analytics.trackFlexbenDiscoverPurchases()
                run(viewModelScope) {
                    _events.send(FlexbenHomeEvent.NavigateToAllPurchases)
                }
            }

            is FlexbenHomeAction.OnActivityClick -> {
                analytics.trackFlexbenDirectPurchaseCardOriginFeatured(
                    componentLabel = action.activity.label,
                    componentPosition = action.elementIndex + 1
                )
                run(viewModelScope) {
                    _events.send(FlexbenHomeEvent.NavigateToActivityDetail(action.activity))
                }
            }

            is FlexbenHomeAction.HideTicketDialog -> _uiState.update { it.copy(ticketDialogType = TicketDialogType.NONE) }
            is FlexbenHomeAction.ChipClicked -> {
                // The expiration sheet opens only for the two statuses that include expiration;
                // other statuses ignore the chip.
                if (uiState.value.status == FlexbenHomeState.Status.ACTIVE_EXPIRATION ||
                    uiState.value.status == FlexbenHomeState.Status.ACTIVE_SUSPENSION_EXPIRATION
                ) {
                    run(viewModelScope) {
                        _events.send(FlexbenHomeEvent.ShowExpirationBottomSheet)
                    }
                }
            }
            is FlexbenHomeAction.OnTicketDialogClick -> {
                // Opens the item kept when the dialog was shown: conversion and pension-fund
                // dialogs use transactionId, reimbursement dialogs use requestId. When that id is
                // null or already used, the tab falls back to Services.
                val index = when (action.type) {
                    TicketDialogType.CONVERSION, TicketDialogType.PENSION_FUND -> {
                        if (transactionId != null) {
                            getTransactionDetailAndOpenBottomSheet(transactionId!!)
                            transactionId = null
                            shouldLoadTransactions.value = true
                            Tab.TRANSACTIONS.index
                        } else {
                            null
                        }
                    }

                    TicketDialogType.REIMBURSEMENT -> {
                        if (requestId != null) {
                            getReimbursementDetailAndOpenBottomSheet(requestId!!)
                            requestId = null
                            shouldLoadRequests.value = true
                            Tab.REQUESTS.index
                        } else {
                            null
                        }
                    }

                    TicketDialogType.NONE -> {
                        Tab.SERVICES.index
                    }
                }
                _uiState.update { it.copy(selectedTabIndex = index ?: Tab.SERVICES.index) }
            }
        }
    }

    /**
     * Flattens the files of all documents and downloads each non-blank URL in order. The name
     * suffix is the index in the flattened list, so a skipped blank URL leaves a gap: files 0 and
     * 2 are named title_0 and title_2.
     */
    private suspend fun downloadAllFilesFromDocuments(documents: List<FlexbenDocument>): List<File> {
        val files = documents.flatMap { it.files }
        val pdfFiles = mutableListOf<File>()

        files.forEachIndexed { index, it ->
            if (it.url.isNotBlank()) {
                val fileName = appContext.getString(R.string.plans_documents_title) + "_" + index
                getPDFFile(it.url, fileName)?.let { pdf -> pdfFiles += pdf }
            }
        }

        return pdfFiles
    }

    /**
     * Downloads on the IO dispatcher into the cache directory, truncating any file with the same
     * name. Any failure is logged and yields null.
     */
    private suspend fun getPDFFile(url: String, fileName: String): File? = withContext(context = Dispatchers.IO) {
        runCatching {
            val file = File(appContext.cacheDir, "$fileName.pdf")
            URL(url).openStream().use { input ->
                file.outputStream().use { output -> input.copyTo(output) }
            }
            file
        }.onFailure { Timber.e(it) }.getOrNull()
    }
}
