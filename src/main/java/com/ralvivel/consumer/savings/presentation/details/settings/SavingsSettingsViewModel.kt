/*
 * Keeps one saving's settings screen in step with the server. onUser turns each SettingsUserAction
 * into a uiState change, a one-shot SettingsEvent on a channel, or a server call run through
 * updateField or switchConfiguration. Both of those switch on a per-field loading flag before the
 * call and record success in isChanged, which NavigateBackPressed reports. The saving field holds
 * the latest copy, and updateUi rebuilds most of the state from it after each configuration
 * change. Injection happens in init, after the property initializers.
 */
package com.ralvivel.consumer.savings.presentation.details.settings

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.calendar_pickers.DayOfWeek
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.addRandomQuery
import com.ralvivel.consumer.invest.domain.models.RecurringAmountData
import com.ralvivel.consumer.invest.domain.usecase.UpdateSavingImageUseCase
import com.ralvivel.consumer.invest.presentation.InvestAnalytics
import com.ralvivel.consumer.invest.presentation.utils.getSpareChangeDescription
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.savings.di.DaggerSavingsComponent
import com.ralvivel.consumer.savings.domain.usecase.SetConfigurationsUseCase
import com.ralvivel.consumer.savings.presentation.creation.SavingCreationViewModel.Companion.SAVING_IMAGE_FILE_NAME
import com.ralvivel.consumer.savings.presentation.details.settings.model.SettingsEvent
import com.ralvivel.consumer.savings.presentation.details.settings.model.SettingsField
import com.ralvivel.consumer.savings.presentation.details.settings.model.SettingsFieldState
import com.ralvivel.consumer.savings.presentation.details.settings.model.SettingsUserAction
import com.ralvivel.consumer.savings.presentation.details.settings.model.UiSettingsState
import com.ralvivel.consumer.shared.invest.api.InvestRepository
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.shared.core.ui.errors.ApiError
import com.ralvivel.shared.core.ui.errors.WallyError
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import com.ralvivel.shared.savings.api.SavingsRepository
import com.ralvivel.shared.savings.api.model.Saving
import com.ralvivel.shared.savings.api.model.SavingConfiguration
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.Json

/**
 * Settings of one saving, passed as JSON under "SETTINGS_DETAIL": name, image, goal, the saving
 * methods (recurring deposit, spare change, remaining balance, cashback) and closing the plan.
 * Every change goes to the server first; the screen gets NavigateBack with refreshDetails set once
 * anything was saved.
 */
class SavingsSettingsViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    /**
     * Filled by the Dagger component in init, not by the constructor; reading any of these
     * lateinit fields before that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var savingsRepository: SavingsRepository

    @Inject
    lateinit var investRepository: InvestRepository

    @Inject
    lateinit var setConfigurationsUseCase: SetConfigurationsUseCase

    @Inject
    lateinit var analytics: InvestAnalytics

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var preferences: PreferencesDataSource

    /**
     * Every write goes through update, which retries its lambda on contention, so coroutines
     * finishing at the same time do not lose each other's changes.
     */
    private val _uiState = MutableStateFlow(UiSettingsState())
    val uiState: StateFlow<UiSettingsState> = _uiState.asStateFlow()

    /**
     * Default capacity is rendezvous: send suspends until the screen takes the event, and
     * receiveAsFlow hands each event to one collector only, so events are not replayed to a
     * collector that starts later.
     */
    private val _events = Channel<SettingsEvent>()
    val events: Flow<SettingsEvent> = _events.receiveAsFlow()

    private val appContext: Context = applicationComponent.applicationContext()
    /**
     * Lazy because savingsRepository is injected only in init; building the use case as a plain
     * initializer would read the lateinit before it is set.
     */
    private val updateSavingImageUseCase by lazy {
        UpdateSavingImageUseCase(applicationComponent.activeRepository(), savingsRepository)
    }

    /**
     * The camera writes to, and the cropper reads from, the same file that the creation flow uses.
     */
    private val imageUri: Uri by lazy {
        // The authority must match a FileProvider declared in the manifest, and the file must sit
        // under a path that provider shares; otherwise getUriForFile throws
        // IllegalArgumentException.
        FileProvider.getUriForFile(appContext, "com.ralvivel.customer.fileprovider", File(appContext.filesDir, SAVING_IMAGE_FILE_NAME))
    }

    /**
     * Decoded once when the view model is built, and malformed JSON throws from the constructor.
     * With no entry, saving stays null: init skips updateUi, switchConfiguration returns at once,
     * and the calls that use savingId get the orEmpty() fallback.
     */
    private var saving: Saving? = savedStateHandle.get<String>("SETTINGS_DETAIL")?.let { Json.decodeFromString(Saving.serializer(), it) }
    /**
     * Getters rather than stored values, so they read the latest saving after each copy.
     */
    private val savingId: String get() = saving?.id.orEmpty()
    private val productType: String? get() = saving?.product?.type

    /** Set once a change has been saved, so the details screen reloads. */
    private var isChanged = false

    /** Image URL set on this screen, shown in place of the one the saving was opened with. */
    private var updatedImageUrl: String? = null

    init {
        // Must come before updateUi, which reads sessionVariables, and before any action that
        // touches the injected fields.
        DaggerSavingsComponent.factory().create(applicationComponent).inject(this)
        saving?.let { updateUi(it) }
        // OPEN_EDIT_GOAL true opens the goal editor at once with the goal updateUi just set; with
        // no target rule the goal is 0 and goes out as null.
        if (savedStateHandle.get<Boolean>("OPEN_EDIT_GOAL") == true) onUser(SettingsUserAction.EditGoalClicked)
    }

    /**
     * Dialog toggles change uiState right away, navigation goes out through send, and server
     * writes go through updateField or switchConfiguration, whose coroutines finish after onUser
     * has returned.
     */
    fun onUser(action: SettingsUserAction) {
        when (action) {
            is SettingsUserAction.SwitchSpareChange -> {
                // Logged before the server call, with on as 1 and off as 0, so the toggle is
                // tracked even when the call fails.
                analytics.trackInvestSpareChangeToggle(saving?.product?.name, originFlow(), if (action.switchSpareChange) 1 else 0)
                switchConfiguration(SettingsField.SPARE_CHANGE, SavingConfiguration.Type.SPARE_CHANGE, action.switchSpareChange)
            }
            is SettingsUserAction.SwitchRemainingBalance ->
                switchConfiguration(SettingsField.REMAINING_BALANCE, SavingConfiguration.Type.REMAINING_BALANCE, action.switchRemainingBalance)
            is SettingsUserAction.SwitchCashback ->
                switchConfiguration(SettingsField.CASHBACK, SavingConfiguration.Type.CASHBACK, action.switchCashback)
            is SettingsUserAction.ForceCreation -> {
                // Only the five types that fieldOf maps can be retried; any other type drops the
                // action with no feedback. The retry always turns the rule on, with force taken
                // from the action.
                val field = fieldOf(action.type) ?: return
                switchConfiguration(field, action.type, true, force = action.override)
            }
            is SettingsUserAction.UpdateName -> {
                analytics.trackInvestRenameBoxResponseConfirm(productType)
                // The local name changes only after updateName returns; if it throws,
                // updateField's error path runs and the old name stays on screen.
                updateField(SettingsField.NAME) {
                    savingsRepository.updateName(savingId, action.name)
                    // Copying the name into saving keeps it when a later updateUi rebuilds the
                    // state from saving.
                    saving = saving?.copy(name = action.name)
                    _uiState.update { it.copy(name = action.name) }
                }
            }
            is SettingsUserAction.SetImage -> updateField(SettingsField.IMAGE) {
                val url = updateSavingImageUseCase(savingId, action.image)
                // Kept apart from saving because updateUi would otherwise put back
                // smallestImageUrl from the copy the screen was opened with.
                updatedImageUrl = url
                _uiState.update { it.copy(imageUrl = url) }
            }
            SettingsUserAction.NameClicked -> {
                analytics.trackInvestRenameBox(productType)
                _uiState.update { it.copy(showNameDialog = true) }
            }
            SettingsUserAction.DismissNameDialog -> _uiState.update { it.copy(showNameDialog = false) }
            SettingsUserAction.ShowDialogClosePlan -> _uiState.update { it.copy(showDialogClosePlan = true) }
            SettingsUserAction.HideDialogClosePlan -> _uiState.update { it.copy(showDialogClosePlan = false) }
            SettingsUserAction.DeletePlan -> {
                analytics.trackInvestCloseMoneyBox(productType)
                // The dialog closes before the call starts, so a failure shows the error with the
                // dialog already gone.
                _uiState.update { it.copy(showDialogClosePlan = false) }
                updateField(SettingsField.DELETE_PLAN) {
                    // Runs in order: if deleteSaving throws, neither getProfile nor NavigateBack
                    // runs and the screen stays open. On success the event already reports
                    // refreshDetails and planClosed, so isChanged is not needed.
                    investRepository.deleteSaving(savingId)
                    investRepository.getProfile(true)
                    _events.send(SettingsEvent.NavigateBack(refreshDetails = true, planClosed = true))
                }
            }
            // isChanged fills refreshDetails: it is false when nothing was saved, so the details
            // screen keeps its data.
            SettingsUserAction.NavigateBackPressed -> send(SettingsEvent.NavigateBack(isChanged, false))
            SettingsUserAction.ChooseImagePressed -> send(SettingsEvent.OpenPhotoGallery)
            SettingsUserAction.TakePhotoPressed -> send(SettingsEvent.OpenFrontFacingCamera(imageUri))
            SettingsUserAction.CreateIconPressed -> send(SettingsEvent.OpenCreateIconDialog)
            is SettingsUserAction.CameraPermissionResultReceived ->
                if (action.granted) send(SettingsEvent.OpenFrontFacingCamera(imageUri))
            is SettingsUserAction.FaceCameraResultReceived ->
                if (action.resultCode == Activity.RESULT_OK) send(SettingsEvent.OpenImageCropper(imageUri.addRandomQuery()))
            SettingsUserAction.FaqClicked -> {
                analytics.trackInvestInfoDetails(_uiState.value.isRegularPlan)
                send(SettingsEvent.NavigateToFaqSavings(FAQ_SAVINGS_ARTICLE_ID))
            }
            // A goal of 0 counts as none and is sent as null.
            SettingsUserAction.TargetClicked, SettingsUserAction.EditGoalClicked ->
                send(SettingsEvent.NavigateToEditGoal(_uiState.value.goal.takeIf { it > 0 }, _uiState.value.currency))
            // Confirmed with a goal sets it; confirmed with clear, or a delete, removes it.
            is SettingsUserAction.DismissGoalDialog -> if (action.confirm) {
                val goal = action.newGoal
                // A confirmed dialog with no newGoal also removes the goal; a dialog that was not
                // confirmed changes nothing.
                if (action.clear || goal == null) {
                    switchConfiguration(SettingsField.TARGET_AMOUNT, SavingConfiguration.Type.TARGET_AMOUNT, false)
                } else {
                    switchConfiguration(
                        SettingsField.TARGET_AMOUNT,
                        SavingConfiguration.Type.TARGET_AMOUNT,
                        true,
                        SavingConfiguration.Settings(targetAmountUnit = goal),
                    )
                }
            }
            SettingsUserAction.DeleteGoalClicked ->
                switchConfiguration(SettingsField.TARGET_AMOUNT, SavingConfiguration.Type.TARGET_AMOUNT, false)
            SettingsUserAction.RecurringDepositClicked, SettingsUserAction.EditRecurringDepositClicked -> {
                // The sheet gets the current recurring settings, null when there are none, whether
                // the product type is MONEY_MARKET_FUND, and the product id, empty when the saving
                // has no product.
                analytics.trackSetRecurringDeposit(isRegularPlan = _uiState.value.isRegularPlan)
                send(
                    SettingsEvent.NavigateToRecurringDeposit(
                        _uiState.value.recurringAmount,
                        productType == "MONEY_MARKET_FUND",
                        saving?.product?.id.orEmpty(),
                    )
                )
            }
            SettingsUserAction.DismissRecurringDepositBottomSheet -> send(SettingsEvent.HideBottomSheetRecurringDeposit)
            SettingsUserAction.DeleteRecurringDepositClicked ->
                switchConfiguration(SettingsField.RECURRING_DEPOSIT, SavingConfiguration.Type.RECURRING_DEPOSIT, false)
            // "LAST" stands for the last day of the month, as the server reads it.
            is SettingsUserAction.PeriodicConfigurationSet -> action.configuration?.let { configuration ->
                switchConfiguration(
                    SettingsField.RECURRING_DEPOSIT,
                    SavingConfiguration.Type.RECURRING_DEPOSIT,
                    true,
                    SavingConfiguration.Settings(
                        depositAmountUnit = configuration.depositUnit,
                        depositCurrency = configuration.depositCurrency,
                        frequency = configuration.frequency,
                        frequencyWeekDay = configuration.frequencyDayOfWeek.name,
                        frequencyMonthDay = if (configuration.lastDayOfMonth) "LAST" else configuration.frequencyDayOfMonth.toString(),
                        timezone = configuration.timeZone,
                        fundMethod = configuration.fundMethod,
                    ),
                )
            }
        }
    }

    /**
     * Goes through the base class's run on viewModelScope, because sending on the channel suspends
     * until the screen collects the event.
     */
    private fun send(event: SettingsEvent) = run(viewModelScope, action = { _events.send(event) })

    /**
     * Analytics origin: a regular plan counts as LIQUIDITY and any other saving as INTEREST.
     */
    private fun originFlow() = if (_uiState.value.isRegularPlan) {
        com.ralvivel.shared.core.api.models.OriginFlow.LIQUIDITY
    } else {
        com.ralvivel.shared.core.api.models.OriginFlow.INTEREST
    }

    /**
     * Links server rule types to screen rows. A null result means no row: updateUi then marks
     * nothing active for that rule, and ForceCreation drops the retry.
     */
    private fun fieldOf(type: SavingConfiguration.Type): SettingsField? = when (type) {
        SavingConfiguration.Type.TARGET_AMOUNT -> SettingsField.TARGET_AMOUNT
        SavingConfiguration.Type.RECURRING_DEPOSIT -> SettingsField.RECURRING_DEPOSIT
        SavingConfiguration.Type.SPARE_CHANGE -> SettingsField.SPARE_CHANGE
        SavingConfiguration.Type.REMAINING_BALANCE -> SettingsField.REMAINING_BALANCE
        SavingConfiguration.Type.CASHBACK -> SettingsField.CASHBACK
        else -> null
    }

    /**
     * Runs block with the field's spinner on; a failure goes to the activity's error handler.
     */
    private fun updateField(field: SettingsField, block: suspend () -> Unit) {
        // The spinner goes on before the coroutine starts, so it shows even if the call returns at
        // once.
        setLoading(field, true)
        // isChanged and the spinner reset happen only if block completes; on failure the spinner
        // goes off and isChanged keeps its old value.
        run(viewModelScope, action = {
            block()
            isChanged = true
            setLoading(field, false)
        }, onError = { throwable ->
            setLoading(field, false)
            activityErrorHandler(ExceptionData(throwable))
        })
    }

    /**
     * Turns one saving method on (with its settings) or off. A rule that another saving already
     * holds answers with a duplicate error: the screen asks, and ForceCreation sends it again
     * with force set.
     */
    private fun switchConfiguration(
        field: SettingsField,
        type: SavingConfiguration.Type,
        active: Boolean,
        settings: SavingConfiguration.Settings? = null,
        force: Boolean? = null,
    ) {
        // With no saving there is nothing to change, so the call is dropped before any spinner
        // shows.
        val current = saving ?: return
        // Reuses the saving's existing rule of this type so its other data stays, and settings
        // replace the old ones only when given; with no rule of this type a new one is built.
        // Example: turning spare change off passes null settings, so the stored rule is sent as it
        // is with active false.
        val configuration = current.configurations.firstOrNull { it.type == type }
            ?.let { if (settings != null) it.copy(settings = settings) else it }
            ?: SavingConfiguration(type = type, settings = settings)
        // On success no setLoading(false) is needed: updateUi rebuilds every field with isLoading
        // false. saving takes the list the use case returns.
        setLoading(field, true)
        run(viewModelScope, action = {
            val configurations = setConfigurationsUseCase(current.id, configuration, active, current.configurations, force)
            saving = current.copy(configurations = configurations)
            isChanged = true
            updateUi(saving!!)
        }, onError = { throwable ->
            setLoading(field, false)
            if (throwable is ApiError && throwable.wallyError == WallyError.SAVING_DUPLICATE_CONFIGURATION_RULE) {
                // A duplicate rule error opens a dialog for this type instead of the generic
                // error; ForceCreation then resends the change with force.
                _events.send(SettingsEvent.ShowDuplicateSavingDialog(type))
            } else {
                activityErrorHandler(ExceptionData(throwable))
            }
        })
    }

    /**
     * Changes only isLoading for one field and keeps its active flag; a field missing from the map
     * starts from a default SettingsFieldState.
     */
    private fun setLoading(field: SettingsField, loading: Boolean) = _uiState.update { state ->
        state.copy(fields = state.fields + (field to (state.fields[field] ?: SettingsFieldState()).copy(isLoading = loading)))
    }

    private fun updateUi(saving: Saving) {
        // Only product type LIQUIDITY_PLAN is a regular plan; any other type, or no product, gets
        // the interest placeholder and the investment spare change title.
        val isRegularPlan = saving.product?.type == "LIQUIDITY_PLAN"
        val configurations = saving.configurations
        val recurring = configurations.firstOrNull { it.type == SavingConfiguration.Type.RECURRING_DEPOSIT }?.settings
        // Falls back to the product name for an empty name, to EUR for an empty currency and to 0
        // when there is no goal, and resets every loading flag.
        _uiState.update { state ->
            state.copy(
                name = saving.name.ifEmpty { saving.product?.name.orEmpty() },
                placeholderImage = if (isRegularPlan) {
                    com.ralvivel.consumer.savings.R.drawable.ic_placeholder_regular_saving
                } else {
                    R.drawable.ic_placeholder_interest_saving
                },
                imageUrl = updatedImageUrl ?: saving.smallestImageUrl,
                isRegularPlan = isRegularPlan,
                isSavingPlan = sessionVariables.config.invest?.savingProducts?.contains(saving.product?.type) == true,
                goal = configurations.firstOrNull { it.type == SavingConfiguration.Type.TARGET_AMOUNT }?.settings?.targetAmountUnit ?: 0L,
                currency = saving.currency.ifEmpty { "EUR" },
                recurringAmount = recurring?.let {
                    // Reverses PeriodicConfigurationSet. An unknown weekday becomes SUNDAY and a
                    // missing or non-numeric month day becomes 1; for example "LAST" gives
                    // lastDayOfMonth true with frequencyMonthDay 1.
                    RecurringAmountData(
                        depositUnit = it.depositAmountUnit,
                        depositCurrency = it.depositCurrency,
                        frequency = it.frequency,
                        timeZone = it.timezone,
                        frequencyDayOfWeek = DayOfWeek.entries.firstOrNull { day -> day.name == it.frequencyWeekDay } ?: DayOfWeek.SUNDAY,
                        frequencyDayOfMonth = it.frequencyMonthDay?.toIntOrNull() ?: 1,
                        lastDayOfMonth = it.frequencyMonthDay == "LAST",
                        fundMethod = it.fundMethod,
                    )
                },
                fields = SettingsField.entries.associateWith { field ->
                    SettingsFieldState(
                        isLoading = false,
                        active = when (field) {
                            // Name, image and close plan rows are always active; any other row is
                            // active when the saving's list holds a rule mapped to it by fieldOf,
                            // and rules with no type are skipped.
                            SettingsField.NAME, SettingsField.IMAGE, SettingsField.DELETE_PLAN -> true
                            else -> configurations.any { fieldOf(it.type ?: return@any false) == field }
                        },
                    )
                },
                showCashbackMethod = configurations.any { it.type == SavingConfiguration.Type.CASHBACK },
                spareChangeTitle = appContext.getString(
                    if (isRegularPlan) R.string.saving_spare_change_plan_name else R.string.investment_details_savings_spare_change
                ),
                spareChangeDescription = getSpareChangeDescription(appContext),
            )
        }
    }

    private companion object {
        /** The savings FAQ that the details screen opens too. */
        const val FAQ_SAVINGS_ARTICLE_ID = 12150150980381L
    }
}
