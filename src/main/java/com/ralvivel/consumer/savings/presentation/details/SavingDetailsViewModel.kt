/*
 * Holds the state and one-shot navigation events for the detail screen of one savings product,
 * starting from a Saving that arrives as JSON under "SAVING" in the saved state. The init block
 * injects dependencies, maps that saving into UiSavingDetail, and then loads the wallet selection
 * and the first transactions. onUser routes every user action: some only change uiState, some send
 * a DetailInvestmentEvent, and the configuration changes go through setConfigurationsUseCase.
 * After a configuration change, the returned list is copied back into savingsDetail and
 * isDetailsChanged is set. savingsDetail is the shared working copy that later navigation events
 * serialize, so each configuration write must land there before the next navigation reads it.
 */
package com.ralvivel.consumer.savings.presentation.details

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.appbar.HeaderPopupOption
import com.ralvivel.consumer.composables.calendar_pickers.DayOfWeek
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.invest.domain.models.RecurringAmountData
import com.ralvivel.consumer.invest.domain.usecase.GetWalletsUseCase
import com.ralvivel.consumer.invest.presentation.InvestAnalytics
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.savings.di.DaggerSavingsComponent
import com.ralvivel.consumer.savings.domain.usecase.SetConfigurationsUseCase
import com.ralvivel.consumer.savings.presentation.toTransactionInfo
import com.ralvivel.consumer.savings.presentation.toTransactionDetail
import com.ralvivel.consumer.savings.presentation.getSavingsMethods
import com.ralvivel.consumer.savings.presentation.toUiSavingsDetail
import com.ralvivel.consumer.savings.presentation.details.model.DetailInvestmentEvent
import com.ralvivel.consumer.savings.presentation.details.model.DetailInvestmentUserAction
import com.ralvivel.consumer.savings.presentation.details.model.UiSavingDetail
import com.ralvivel.consumer.shared.invest.api.InvestRepository
import com.ralvivel.consumer.shared.invest.api.model.InvestTransaction
import com.ralvivel.consumer.shared.invest.api.model.InvestTransactionDetail
import com.ralvivel.customer.appbase.LinkHandlerBaseActivity
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.RalvivelBucket
import com.ralvivel.customer.utils.toFormattedString
import com.ralvivel.shared.core.api.models.ComponentLabel
import com.ralvivel.shared.core.api.models.OriginFlow
import com.ralvivel.shared.core.api.models.OriginPage
import com.ralvivel.shared.core.ui.errors.ApiError
import com.ralvivel.shared.core.ui.errors.WallyError
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import com.ralvivel.shared.savings.api.SavingsRepository
import com.ralvivel.shared.savings.api.model.Saving
import com.ralvivel.shared.savings.api.model.SavingConfiguration
import com.ralvivel.shared.savings.api.model.WalletConfiguration
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import timber.log.Timber

/**
 * The lateinit fields below are not filled by this constructor; they are filled by the
 * DaggerSavingsComponent inject call in init, so none of them may be read before that call.
 */
internal class SavingDetailsViewModel @Inject constructor(
    private val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var preferences: PreferencesDataSource

    @Inject
    lateinit var savingsRepository: SavingsRepository

    @Inject
    lateinit var investRepository: InvestRepository

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var analytics: InvestAnalytics

    @Inject
    lateinit var getWalletsUseCase: GetWalletsUseCase

    @Inject
    lateinit var setConfigurationsUseCase: SetConfigurationsUseCase

    /**
     * Single source of screen state; every change goes through update so each copy is based on the
     * latest value.
     */
    private val _uiState: MutableStateFlow<UiSavingDetail> = MutableStateFlow(UiSavingDetail())
    val uiState: StateFlow<UiSavingDetail> = _uiState.asStateFlow()

    /**
     * Created with default capacity, so it is a rendezvous channel: each send suspends until the
     * screen's collector takes the event, and each event reaches one collector once.
     */
    private val _events = Channel<DetailInvestmentEvent>()
    val events: Flow<DetailInvestmentEvent> = _events.receiveAsFlow()

    /**
     * Working copy of the saving. It is replaced after each configuration write or refresh, and it
     * is serialized into most navigation events, so those events carry the latest local
     * configurations.
     */
    private var savingsDetail: Saving? = null

    /**
     * Transaction to open once the first transactions have loaded; it is cleared after that single
     * use.
     */
    private var transactionId: String? = null

    /**
     * Cache of the last loaded transactions; openTransactionDetailBottomSheet searches only this
     * list.
     */
    private var transactions: List<InvestTransaction> = listOf()

    /**
     * Becomes true after any successful configuration write and is reported to the caller through
     * NavigateBack.
     */
    private var isDetailsChanged = false

    /**
     * Lazy, so the context is only requested from applicationComponent on first use by the
     * transaction mapping.
     */
    val appContext: Context by lazy { applicationComponent.applicationContext() }

    /**
     * Items for the header popup, shown only on the non-regular-plan path of MoreOptionsClicked.
     */
    private val options: List<HeaderPopupOption> = listOf(
        HeaderPopupOption(type = HeaderPopupOption.Type.SETTINGS),
        HeaderPopupOption(type = HeaderPopupOption.Type.DOCUMENTS),
    )

    /**
     * The order matters here: the saved state is read first, then injection runs, then
     * sessionVariables and preferences are used, and only then are loads started that read
     * savingsDetail.
     */
    init {
        // A missing "SAVING" entry leaves savingsDetail null, so later id lookups fall back to an
        // empty string.
        savingsDetail = savedStateHandle.get<String?>("SAVING")?.let {
            Json.decodeFromString<Saving>(it)
        }
        transactionId = savedStateHandle.get<String?>("TRANSACTION_ID")
        transactions = listOf()
        // Must run before the block at the next step. Reading sessionVariables or preferences
        // earlier would throw for an uninitialized lateinit property.
        DaggerSavingsComponent.factory()
            .create(applicationComponent)
            .inject(this)

        // Replaces the whole default state with the mapped saving, and applies the stored
        // amount-visibility preference on top.
        savingsDetail?.let { savingsDetail ->
            _uiState.update {
                savingsDetail.toUiSavingsDetail(
                    sessionVariables,
                    preferences.showRecurringBankSuggestionWidgetMMF,
                ).copy(amountsVisible = preferences.savingsAmountsVisible)
            }
        }
        // Both loads start here; each one later writes its own part of uiState, isLoadingWallet or
        // showLoadingTransaction.
        updateWallet()
        getTransactions()
    }

    /**
     * Looks up the fund method of the first RECURRING_DEPOSIT configuration, which may be null,
     * and passes it to the wallet use case. It then hands the id of the wallet marked isSelected
     * to updateWalletSelection; if no wallet is marked, that id is the empty string.
     */
    private fun updateWallet() = run(viewModelScope, action = {
        _uiState.update { it.copy(isLoadingWallet = true) }

        val fundMethod = savingsDetail?.configurations?.firstOrNull {
            it.type == SavingConfiguration.Type.RECURRING_DEPOSIT
        }?.settings?.fundMethod

        val wallets = getWalletsUseCase(
            fundMethod = fundMethod,
        )
        val selectedWalletId = wallets.firstOrNull { it.isSelected }?.id.orEmpty()
        updateWalletSelection(selectedWalletId, wallets)
    })

    /**
     * This clears isRefresh as well as showLoadingTransaction, because Refresh sets isRefresh and
     * relies on this call to reset it, on success and on failure.
     */
    private fun getTransactions() = run(viewModelScope, action = {
        _uiState.update { it.copy(showLoadingTransaction = true) }
        transactions = investRepository.getFirstTransactions(savingsDetail?.id.orEmpty())
        _uiState.update {
            // isRegularPlan for each row is true only when the product type is exactly
            // "LIQUIDITY_PLAN".
            it.copy(
                transactions = transactions.map { transaction ->
                    transaction.toTransactionInfo(
                        appContext = appContext,
                        showOnlyTime = false,
                        isRegularPlan = savingsDetail?.product?.type == "LIQUIDITY_PLAN",
                    )
                },
                showLoadingTransaction = false,
                isRefresh = false,
            )
        }
        if (transactionId != null) {
            // Opens the sheet only after the cache above is filled. Clearing the id afterwards
            // stops a later refresh from opening it again. On the error path the id stays set, so
            // a later successful load still opens it.
            openTransactionDetailBottomSheet(transactionId ?: "")
            transactionId = null
        }
    }, onError = {
        _uiState.update { it.copy(showLoadingTransaction = false, isRefresh = false) }
    })

    /**
     * Dispatches each user action. Handlers that send events or call use cases do so inside run on
     * viewModelScope; a few handlers change uiState directly on the caller's thread.
     */
    fun onUser(action: DetailInvestmentUserAction) {
        when (action) {
            is DetailInvestmentUserAction.NavigateBackPressed -> run(viewModelScope, action = {
                _events.send(DetailInvestmentEvent.NavigateBack(isDetailsChanged))
            })

            is DetailInvestmentUserAction.ClosePopup -> run(viewModelScope, action = {
                _uiState.update { it.copy(showPopupMenuOptions = false) }
            })

            is DetailInvestmentUserAction.HidePopupOptions -> {
                // Same result as ClosePopup, but applied at once, without starting a coroutine.
                _uiState.update { it.copy(showPopupMenuOptions = false) }
            }

            is DetailInvestmentUserAction.MoreOptionsClicked -> {
                // Regular plans skip the popup entirely: the menu is closed and emptied, and the
                // screen goes straight to settings with the serialized saving, or null when none
                // was loaded.
                if (action.isRegularPlan) {
                    analytics.trackLiquidityPlanSettings()
                    run(viewModelScope, action = {
                        _uiState.update { it.copy(showPopupMenuOptions = false, popupOptions = emptyList()) }
                        _events.send(
                            DetailInvestmentEvent.NavigateToSettings(
                                savingsDetail?.let { Json.encodeToString(it) },
                            ),
                        )
                    })
                } else {
                    // Other products open the popup with the fixed SETTINGS and DOCUMENTS options.
                    analytics.trackInvestContextMenu()
                    _uiState.update {
                        it.copy(
                            showPopupMenuOptions = true,
                            popupOptions = options,
                        )
                    }
                }
            }

            is DetailInvestmentUserAction.Refresh -> run(viewModelScope, action = {
                _uiState.update { it.copy(isRefresh = true) }
                val saving = savingsRepository.getSavingById(savingsDetail?.id.orEmpty())
                _uiState.update {
                    // Replaces the whole state with the fresh mapping, which drops transactions
                    // and the wallet-based recurringAmount. The getTransactions and updateWallet
                    // calls that follow reload them, so they must stay after this update.
                    saving.toUiSavingsDetail(
                        sessionVariables,
                        preferences.showRecurringBankSuggestionWidgetMMF,
                    ).copy(amountsVisible = preferences.savingsAmountsVisible)
                }
                savingsDetail = saving
                getTransactions()
                updateWallet()
            })

            is DetailInvestmentUserAction.FaqClicked -> {
                // The FAQ category id is a fixed value passed through unchanged.
                analytics.trackInvestInfoDetails(uiState.value.isRegularPlan)
                run(viewModelScope, action = {
                    _events.send(
                        DetailInvestmentEvent.NavigateToFaqCategory(
                            12150150980381L,
                        ),
                    )
                })
            }

            is DetailInvestmentUserAction.SavingsMethodsClicked -> {
                // Only the analytics event depends on where the click came from; both sources
                // navigate to settings with the current saving.
                if (action.isFromHeader) {
                    analytics.trackLiquidityPlanManageSavingsMethods()
                } else {
                    analytics.trackLiquidityPlanAddMethod()
                }
                run(viewModelScope, action = {
                    _events.send(
                        DetailInvestmentEvent.NavigateToSettings(
                            Json.encodeToString(savingsDetail),
                        ),
                    )
                })
            }

            is DetailInvestmentUserAction.RecurringDepositClicked -> {
                // Choosing the bank suggestion also turns the suggestion widget off in preferences
                // for good and hides it at once.
                if (action.recurringBank) {
                    analytics.trackSetRecurringDepositFromBank()
                    preferences.showRecurringBankSuggestionWidgetMMF = false
                    _uiState.update { it.copy(showRecurringBankDeposit = false) }
                } else {
                    analytics.trackSetRecurringDeposit(
                        isRegularPlan = _uiState.value.isRegularPlan,
                    )
                }
                // The route carries the current recurringAmount, a flag that is true only for
                // product type "MONEY_MARKET_FUND", and the product id, or an empty string when
                // there is none.
                run(viewModelScope, action = {
                    _events.send(
                        DetailInvestmentEvent.NavigateToRecurringDeposit(
                            uiState.value.recurringAmount,
                            savingsDetail?.product?.type == "MONEY_MARKET_FUND",
                            savingsDetail?.product?.id.orEmpty(),
                        ),
                    )
                }, onError = { throwable ->
                    if (throwable is ApiError &&
                        throwable.wallyError == WallyError.EDIT_BOOST_NOT_ALLOWED
                    ) {
                        // The boost-not-allowed API error is shown as an in-screen error; any
                        // other error goes to the activity error handler.
                        _uiState.update { it.copy(showBoostError = true) }
                    } else {
                        activityErrorHandler.invoke(ExceptionData(exception = throwable))
                    }
                })
            }

            is DetailInvestmentUserAction.ProgressWidgetClicked -> run(
                viewModelScope,
                action = {
                    _events.send(
                        DetailInvestmentEvent.NavigateToSettingsOpenGoal(
                            savingsDetail?.let { Json.encodeToString(it) },
                        ),
                    )
                },
            )

            is DetailInvestmentUserAction.NumberBoostSelected -> run(
                viewModelScope,
                action = {
                    _uiState.update {
                        // A null number is stored as 0. The use case then reads the value back
                        // from uiState, so the multiplier it sends is the one just written, and
                        // active follows the current switch state.
                        it.copy(
                            selectedBoostMultiplier = action.number ?: 0,
                            showLoadingBoost = true,
                        )
                    }
                    val configurations = setConfigurationsUseCase(
                        savingId = savingsDetail?.id.orEmpty(),
                        currentConfiguration = SavingConfiguration(
                            type = SavingConfiguration.Type.BOOST_DEPOSIT,
                            settings = SavingConfiguration.Settings(
                                amountMultiplier = uiState.value.selectedBoostMultiplier.toLong(),
                            ),
                        ),
                        active = uiState.value.boostSwitchChecked,
                        configurations = savingsDetail?.configurations.orEmpty(),
                    )
                    savingsDetail = savingsDetail?.copy(configurations = configurations)
                    _uiState.update { it.copy(showLoadingBoost = false) }
                    isDetailsChanged = true
                },
                onError = { throwable ->
                    Timber.e(throwable)
                    _uiState.update { it.copy(showLoadingBoost = false) }
                    activityErrorHandler.invoke(ExceptionData(exception = throwable))
                },
            )

            is DetailInvestmentUserAction.SwitchBoostChanged -> {
                // Sets the switch optimistically, resets the multiplier to the configured default,
                // and writes the boost configuration. On failure the switch is set back to the
                // opposite of the requested value.
                run(viewModelScope, action = {
                    // Configured default multiplier, ignored when below the minimum
                    val defaultMoltiplicator =
                        sessionVariables.config.savingPlans?.defaultBoostMultiplier?.takeIf {
                            // Example: a configured default of 3 is used as is; 1, or no
                            // configured value, gives 0.
                            it >= BOOST_MULTIPLIER_MIN_VALUE
                        } ?: 0
                    _uiState.update {
                        it.copy(
                            boostSwitchChecked = action.boostSwitchChecked,
                            selectedBoostMultiplier = defaultMoltiplicator,
                            showLoadingBoost = true,
                        )
                    }
                    val configurations = setConfigurationsUseCase(
                        savingId = savingsDetail?.id.orEmpty(),
                        currentConfiguration = SavingConfiguration(
                            type = SavingConfiguration.Type.BOOST_DEPOSIT,
                            settings = SavingConfiguration.Settings(
                                amountMultiplier = uiState.value.selectedBoostMultiplier.toLong(),
                            ),
                        ),
                        active = uiState.value.boostSwitchChecked,
                        configurations = savingsDetail?.configurations.orEmpty(),
                    )
                    savingsDetail = savingsDetail?.copy(configurations = configurations)
                    _uiState.update {
                        // Sets the switch value again together with clearing showLoadingBoost.
                        it.copy(
                            boostSwitchChecked = action.boostSwitchChecked,
                            showLoadingBoost = false,
                        )
                    }
                    isDetailsChanged = true
                }, onError = { throwable ->
                    Timber.e(throwable)
                    _uiState.update { it.copy(boostSwitchChecked = !action.boostSwitchChecked, showLoadingBoost = false) }

                    if (throwable is ApiError &&
                        throwable.wallyError == WallyError.EDIT_BOOST_NOT_ALLOWED
                    ) {
                        // Matches the RecurringDepositClicked handling: the boost-not-allowed
                        // error becomes the in-screen flag, and other errors are passed on.
                        _uiState.update { it.copy(showBoostError = true) }
                    } else {
                        activityErrorHandler.invoke(ExceptionData(exception = throwable))
                    }
                })
            }

            is DetailInvestmentUserAction.TransactionClicked -> {
                analytics.trackInvestTransactionView(
                    isRegularPlan = _uiState.value.isRegularPlan,
                )
                // Only transactions already in the cache can open; an unknown id does nothing.
                run(viewModelScope, action = {
                    openTransactionDetailBottomSheet(action.transactionId)
                })
            }

            is DetailInvestmentUserAction.GroupedTransactionsClicked -> {
                analytics.trackInvestMultipleTransactionsFromInterest()
                run(viewModelScope, action = {
                    _events.send(
                        DetailInvestmentEvent.NavigateToGroupedTransactions(
                            savingsDetail?.id.orEmpty(),
                        ),
                    )
                })
            }

            is DetailInvestmentUserAction.LearnMoreLinkClicked -> {
                analytics.trackInvestCapitalGainsInterestSaving()
                run(viewModelScope, action = {
                    _events.send(DetailInvestmentEvent.NavigateToLearnMoreLink)
                })
            }

            is DetailInvestmentUserAction.AddMoneyButtonPressed -> {
                // Copies the possibly edited name from uiState into savingsDetail before it is
                // serialized. This change stays in savingsDetail after the navigation.
                savingsDetail = savingsDetail?.copy(name = uiState.value.name)
                // Read before launching, so the plan type recorded and sent is the one from the
                // moment of the click.
                val isLiquidityPlan = _uiState.value.isRegularPlan
                run(viewModelScope, action = {
                    analytics.trackInvestAdd(
                        if (isLiquidityPlan) OriginPage.LIQUIDITY_PLAN else OriginPage.INTEREST_ACCOUNT
                    )
                    _events.send(
                        DetailInvestmentEvent.NavigateToAddMoney(
                            Json.encodeToString(savingsDetail),
                            isLiquidityPlan,
                        ),
                    )
                })
            }

            is DetailInvestmentUserAction.WithdrawButtonPressed -> {
                // Same name copy and plan-type capture as AddMoneyButtonPressed; here the
                // analytics call runs before launching.
                savingsDetail = savingsDetail?.copy(name = uiState.value.name)
                val isLiquidityPlan = _uiState.value.isRegularPlan
                analytics.trackInvestWithDraw(uiState.value.isRegularPlan)
                run(viewModelScope, action = {
                    _events.send(
                        DetailInvestmentEvent.NavigateToWithdrawMoney(
                            Json.encodeToString(savingsDetail),
                            isLiquidityPlan,
                        ),
                    )
                })
            }

            is DetailInvestmentUserAction.SettingsClicked -> {
                analytics.trackInvestSettings()
                // Clears any pending boost error before leaving for settings.
                _uiState.update { it.copy(showBoostError = false) }

                run(viewModelScope, action = {
                    _events.send(
                        DetailInvestmentEvent.NavigateToSettings(
                            Json.encodeToString(savingsDetail),
                        ),
                    )
                })
            }

            is DetailInvestmentUserAction.DocumentsClicked -> {
                analytics.trackInvestDocuments()
                // Either id may be an empty string when savingsDetail or its product is missing.
                run(viewModelScope, action = {
                    _events.send(
                        DetailInvestmentEvent.NavigateToDocuments(
                            savingsDetail?.product?.id.orEmpty(),
                            savingsDetail?.id.orEmpty(),
                        ),
                    )
                })
            }

            is DetailInvestmentUserAction.ViewOrderConfirmationClicked -> {
                // downloadReceipt launches its own run, so its failures are handled by its own
                // onError, not by this handler's run.
                analytics.trackInvestDocumentTap(
                    originFlow = OriginFlow.INVESTMENT_TRANSACTION_DETAIL,
                    componentLabel = ComponentLabel.ORDER_CONFIRMATION,
                )
                // showLoadingButtonReceipt is set here and cleared inside downloadReceipt, on both the success
                // and the failure path.
                run(viewModelScope, action = {
                    _uiState.update { it.copy(showLoadingButtonReceipt = true) }
                    downloadReceipt(action.transaction)
                })
            }

            is DetailInvestmentUserAction.SharingConfigClicked -> {
                analytics.tracLiquidityPlanShareButton()

                // Both the app link and qrCodeIdentifier come from the first SHARING
                // configuration. With none present, both are built from an empty string.
                run(viewModelScope, action = {
                    _events.send(
                        DetailInvestmentEvent.NavigateToShareConfiguration(
                            name = savingsDetail?.name.orEmpty(),
                            image = savingsDetail?.smallestImageUrl.orEmpty(),
                            savingAppLink = LinkHandlerBaseActivity.shareUriDownLoadQrCode(
                                savingsDetail?.configurations?.firstOrNull {
                                    it.type == SavingConfiguration.Type.SHARING
                                }?.payload?.qrCodeIdentifier ?: "",
                            ).toString(),
                            qrCodeIdentifier = savingsDetail?.configurations?.firstOrNull {
                                it.type == SavingConfiguration.Type.SHARING
                            }?.payload?.qrCodeIdentifier ?: "",
                        ),
                    )
                })
            }

            is DetailInvestmentUserAction.AboutFundClicked -> {
                analytics.trackInvestFundDetails()
                // Only the product is serialized here, not the whole saving.
                run(viewModelScope, action = {
                    _events.send(
                        DetailInvestmentEvent.NavigateToFundDetails(
                            Json.encodeToString(savingsDetail?.product),
                        ),
                    )
                })
            }

            is DetailInvestmentUserAction.HideErrorBoost -> {
                _uiState.update {
                    it.copy(
                        showBoostError = false,
                    )
                }
            }

            is DetailInvestmentUserAction.PeriodicConfigurationSet -> run(viewModelScope, action = {
                val configuration = action.configuration
                val updatedConfigurations = setConfigurationsUseCase(
                    savingsDetail?.id.orEmpty(),
                    SavingConfiguration(
                        settings = SavingConfiguration.Settings(
                            depositAmountUnit = configuration?.depositUnit ?: 0L,
                            depositCurrency = configuration?.depositCurrency ?: "",
                            frequency = configuration?.frequency,
                            frequencyWeekDay = configuration?.frequencyDayOfWeek?.name,
                            frequencyMonthDay = if (configuration?.lastDayOfMonth == true) {
                                "LAST"
                            } else {
                                // The month day is "LAST" when lastDayOfMonth is true, and
                                // otherwise the number as text: 15 becomes "15". It is null when
                                // there is no configuration. The configuration is always written
                                // with active set to true.
                                configuration?.frequencyDayOfMonth?.toString()
                            },
                            timezone = configuration?.timeZone ?: "",
                            fundMethod = configuration?.fundMethod,
                        ),
                        type = SavingConfiguration.Type.RECURRING_DEPOSIT,
                    ),
                    true,
                    savingsDetail?.configurations.orEmpty(),
                )
                savingsDetail = savingsDetail?.copy(configurations = updatedConfigurations)
                _uiState.update { state ->
                    state.copy(
                        recurringAmount = RecurringAmountData(
                            frequency = configuration?.frequency,
                            fundMethod = configuration?.fundMethod,
                            frequencyDayOfWeek = configuration?.frequencyDayOfWeek ?: DayOfWeek.SUNDAY,
                            frequencyDayOfMonth = configuration?.frequencyDayOfMonth ?: 1,
                            lastDayOfMonth = configuration?.lastDayOfMonth ?: false,
                            iban = configuration?.iban ?: "",
                            depositUnit = configuration?.depositUnit ?: 0L,
                            depositCurrency = configuration?.depositCurrency ?: "EUR",
                        ),
                        showRecurringDeposit = true,
                        showRecurringBankDeposit = preferences.showRecurringBankSuggestionWidgetMMF &&
                            configuration?.fundMethod?.type == SavingConfiguration.FundMethod.Type.WALLET,
                        savingsMethods = getSavingsMethods(savingsDetail?.configurations.orEmpty()).filterNotNull(),
                    )
                }
                isDetailsChanged = true
            })

            is DetailInvestmentUserAction.OrderFailedClicked -> run(viewModelScope, action = {
                _events.send(DetailInvestmentEvent.NavigateToOrderFailed)
            })

            is DetailInvestmentUserAction.SeeAllTransactionsClicked -> {
                // The total amount and currency fall back to 0 and "EUR" when no saving is loaded.
                analytics.trackInvestTransactionSummarySeeAll(
                    uiState.value.isRegularPlan,
                )
                run(viewModelScope, action = {
                    _events.send(
                        DetailInvestmentEvent.NavigateToListTransactions(
                            savingId = savingsDetail?.id.orEmpty(),
                            name = action.name,
                            totalAmount = savingsDetail?.amountUnit ?: 0L,
                            totalCurrency = savingsDetail?.currency ?: "EUR",
                            isRegularPlan = action.isRegularPlan,
                        ),
                    )
                })
            }

            is DetailInvestmentUserAction.SwitchSpareChange -> {
                // Spare change is toggled on or off by writing a SPARE_CHANGE configuration with
                // no settings. The origin flow is LIQUIDITY only for product type
                // "LIQUIDITY_PLAN"; the value is sent as 1 for on and 0 for off.
                analytics.trackInvestSpareChangeToggle(
                    savingsDetail?.product?.type,
                    if (savingsDetail?.product?.type == "LIQUIDITY_PLAN") OriginFlow.LIQUIDITY else OriginFlow.INTEREST,
                    if (action.value) 1 else 0,
                )

                run(viewModelScope, action = {
                    _uiState.update { it.copy(isLoadingSpareChange = true) }
                    val configurations = setConfigurationsUseCase(
                        savingId = savingsDetail?.id.orEmpty(),
                        currentConfiguration = SavingConfiguration(
                            type = SavingConfiguration.Type.SPARE_CHANGE,
                        ),
                        active = action.value,
                        configurations = savingsDetail?.configurations.orEmpty(),
                    )
                    savingsDetail = savingsDetail?.copy(configurations = configurations)
                    _uiState.update {
                        // spareChangeEnabled changes only after the write succeeds; on failure it
                        // keeps its old value and only the loading flag is cleared.
                        it.copy(
                            spareChangeEnabled = action.value,
                            isLoadingSpareChange = false,
                        )
                    }
                    isDetailsChanged = true
                }, onError = { throwable ->
                    Timber.e(throwable)
                    if (throwable is ApiError &&
                        throwable.wallyError == WallyError.EDIT_BOOST_NOT_ALLOWED
                    ) {
                        // The same boost-not-allowed error code is treated as the in-screen boost
                        // error here as well.
                        _uiState.update {
                            it.copy(
                                showBoostError = true,
                                isLoadingSpareChange = false,
                            )
                        }
                    } else {
                        _uiState.update { it.copy(isLoadingSpareChange = false) }
                        activityErrorHandler.invoke(ExceptionData(exception = throwable))
                    }
                })
            }

            is DetailInvestmentUserAction.ToggleAmountVisibility -> {
                // Flips the current value, shows it, and stores it so that init and Refresh apply
                // it again later.
                val newVisibility = !_uiState.value.amountsVisible
                _uiState.update { it.copy(amountsVisible = newVisibility) }
                preferences.savingsAmountsVisible = newVisibility
            }
        }
    }

    /**
     * Looks up the id in the cached transactions, maps the match to a detail, stores it in
     * uiState, and only then sends ShowDetailTransactions, so the sheet opens with its data
     * already set. With no match, nothing happens.
     */
    private suspend fun openTransactionDetailBottomSheet(transactionId: String) {
        transactions.firstOrNull { transaction ->
            transaction.id == transactionId
        }?.toTransactionDetail()?.let { transaction ->
            _uiState.update { it.copy(selectedTransactionDetail = transaction) }
            _events.send(DetailInvestmentEvent.ShowDetailTransactions)
        }
    }

    /**
     * Asks savingsRepository for the receipt URL, downloads it through RalvivelBucket, and writes
     * the bytes to a PDF in the app's files directory. It then clears the loading flag and sends
     * the file with its title.
     */
    private fun downloadReceipt(transaction: InvestTransactionDetail) {
        run(viewModelScope, action = {
            val response = RalvivelBucket.getReceiptPdfFileCoroutine(
                savingsRepository.getTransactionReceiptUrl(
                    transaction.transactionPaymentId,
                ),
            )
            val context = applicationComponent.applicationContext()
            val fileTitle = context.getString(
                R.string.transaction_receipt_file_title,
                transaction.type,
                transaction.insertDate?.toFormattedString(),
            )
            val file = File(
                applicationComponent.applicationContext().filesDir,
                "$fileTitle.pdf",
            )
            FileOutputStream(file).use {
                // FileOutputStream replaces any existing file with the same title, so a repeated
                // download of the same receipt reuses the name.
                it.write(response.body()?.bytes())
            }
            _uiState.update { it.copy(showLoadingButtonReceipt = false) }
            _events.send(
                DetailInvestmentEvent.NavigateToOrderConfirmation(
                    document = file,
                    fileName = fileTitle,
                ),
            )
        }, onError = {
            _uiState.update { it.copy(showLoadingButtonReceipt = false) }
        })
    }

    companion object {
        /**
         * Lowest configured default boost multiplier that SwitchBoostChanged accepts; anything
         * lower becomes 0.
         */
        const val BOOST_MULTIPLIER_MIN_VALUE = 2
    }
    /**
     * Rebuilds recurringAmount around the chosen wallet. It keeps the deposit amount, frequency
     * and day fields already in uiState and uses defaults where none exist.
     */
    private fun updateWalletSelection(selectedWalletId: String, walletList: List<WalletConfiguration>) {
        val updatedWallets = walletList.map {
            // When selectedWalletId is empty, every isBalance wallet is marked. Example: wallets A
            // (balance) and B with id "" gives A selected and B not.
            it.copy(isSelected = it.id == selectedWalletId || (selectedWalletId.isEmpty() && it.isBalance))
        }
        // Uses the first marked wallet, or the first wallet when none is marked; it is null for an
        // empty list.
        val selectedFundMethod = updatedWallets.find { it.isSelected } ?: updatedWallets.firstOrNull()
        // True only when the chosen entry is the balance; this decides the fund method type set
        // below.
        val isIban = selectedFundMethod?.isBalance == true
        // Read before update, so the fields kept here come from the state at this moment.
        val recurringAmount = uiState.value.recurringAmount
        _uiState.update {
            it.copy(
                isLoadingWallet = false,
                recurringAmount = RecurringAmountData(
                    depositUnit = recurringAmount?.depositUnit ?: 0L,
                    depositCurrency = recurringAmount?.depositCurrency ?: "EUR",
                    frequency = recurringAmount?.frequency,
                    frequencyDayOfWeek = recurringAmount?.frequencyDayOfWeek
                        ?: DayOfWeek.SUNDAY,
                    frequencyDayOfMonth = recurringAmount?.frequencyDayOfMonth ?: 1,
                    lastDayOfMonth = recurringAmount?.lastDayOfMonth ?: false,
                    iban = selectedFundMethod?.iban.orEmpty(),
                    fundMethod = SavingConfiguration.FundMethod(
                        type = if (isIban) {
                            SavingConfiguration.FundMethod.Type.WALLET
                        } else {
                            SavingConfiguration.FundMethod.Type.IBAN
                        },
                        id = selectedFundMethod?.id.orEmpty(),
                    ),
                ),
            )
        }
    }
}
