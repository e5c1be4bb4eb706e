/*
 * Drives the reimbursement info form, where the user picks a beneficiary, an amount and a payment
 * date before a flexible benefits reimbursement is created or updated. The screen sends its
 * actions through onUser. The view model exposes one state flow for rendering and a channel of
 * one-off events for navigation and sheets. The amount text and its focus live in two separate
 * flows, and their combination recomputes the shown amount, the over-limit flag and the button
 * state. On submit it compares the form with the reimbursement held by the repository and writes
 * only when something differs. It then checks documents and emits a navigation event that depends
 * on the fringe flag.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.creation.info

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.cleanAmount
import com.ralvivel.consumer.flexben.di.DaggerFlexbenComponent
import com.ralvivel.consumer.flexben.domain.analytics.FlexbenAnalytics
import com.ralvivel.consumer.flexben.presentation.family.utils.toTitle
import com.ralvivel.consumer.flexben.presentation.navigation.FlexbenDestination
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.info.models.ReimbursementInfoAction
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.info.models.ReimbursementInfoEvent
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.info.models.ReimbursementInfoState
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.utils.toLocalDateTime
import com.ralvivel.shared.flexben.api.FlexbenRepository
import com.ralvivel.shared.flexben.api.models.FlexbenBeneficiary
import com.ralvivel.shared.flexben.api.models.FlexbenReimbursementType
import com.ralvivel.shared.flexben.ui.extensions.toFaqArticle
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import javax.inject.Inject

/**
 * The lateinit fields below are filled by the Dagger component inside init, so none of them may be
 * touched before that injection line runs.
 */
class ReimbursementInfoViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var analytics: FlexbenAnalytics

    @Inject
    lateinit var flexbenRepository: FlexbenRepository

    @Inject
    lateinit var sessionVariables: SessionVariables

    /**
     * Reimbursement type taken from the navigation route; it may be null and is passed unchanged
     * into the FAQ and post-submit navigation events.
     */
    private val type: FlexbenReimbursementType.Type?
    private val _uiState: MutableStateFlow<ReimbursementInfoState> =
        MutableStateFlow(ReimbursementInfoState())
    val uiState: StateFlow<ReimbursementInfoState> = _uiState.asStateFlow()
    /**
     * A default Channel is rendezvous, so each send suspends until the screen collects it, and
     * receiveAsFlow hands every event to a single collector once.
     */
    private val _events = Channel<ReimbursementInfoEvent>()
    val events: Flow<ReimbursementInfoEvent> = _events.receiveAsFlow()
    /**
     * Lazy, so the context is fetched only when a label string is first needed for a beneficiary
     * name.
     */
    private val appContext by lazy { applicationComponent.applicationContext() }

    // Raw amount text entered by the user
    private val paymentDate = MutableStateFlow("")
    /**
     * Whether the amount field has focus; it is combined with the text flow to choose between the
     * raw and the formatted display.
     */
    private val paymentDateFocused = MutableStateFlow(false)
    /**
     * Re-read from the repository on every access, so steps after a create or update see whatever
     * the repository holds at that moment rather than a cached copy.
     */
    private val currentReimbursement get() = flexbenRepository.reimbursement

    init {
        // Must come first, because the profile coroutine and the amount flow below both use
        // injected fields.
        DaggerFlexbenComponent.factory().create(applicationComponent).inject(this)
        type = savedStateHandle.toRoute<FlexbenDestination.ReimbursementInfo>().type

        // Seeds the spending limit from the profile: the fringe balance when hasFringeOnly is
        // already set in state, otherwise the general available balance, with 0 when credit is
        // missing.
        run(viewModelScope, {
            val profile = flexbenRepository.getProfile()
            _uiState.update {
                it.copy(
                    maxAmount = if (it.hasFringeOnly) Money(profile.credit?.fringeAvailableAmountUnit ?: 0) else Money(
                        profile.credit?.availableAmountUnit ?: 0
                    ),
                    credit = profile.credit
                )
            }
        })

        // Both sources are state flows with initial values, so this runs once at start and again
        // whenever either the text or the focus changes.
        paymentDate.combine(paymentDateFocused) { text, focused ->
            val money = if (text.isNotEmpty()) Money(text.cleanAmount(), sessionVariables.currentCurrency) else null
            // Empty text yields null money, which never counts as over the limit; with maxAmount
            // 100, a typed 150 sets the flag and so disables the button.
            val isMaxAmountReached = money != null && money.amount > uiState.value.maxAmount.amount
            _uiState.update { state ->
                val displayAmount = if (focused) text else (money?.toStringWithDecimals() ?: "")
                // The button check must see the new limit flag, so it runs on a copy that already
                // carries it.
                val newState = state.copy(isMaxAmountReached = isMaxAmountReached)
                state.copy(
                    amount = displayAmount,
                    isButtonEnabled = shouldEnableButton(newState),
                    isMaxAmountReached = isMaxAmountReached
                )
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Drops leading zeros only when a zero is followed by a nonzero digit: "05" becomes "5" and
     * "0123" becomes "123", while "0", "00", "007" and "0.5" pass through unchanged. Because the
     * second character is a nonzero digit, trimming cannot leave the string empty.
     */
    private fun normalizeAmount(amount: String): String {
        return if (amount.length >= 2 && amount[0] == '0' && amount[1].isDigit() && amount[1] != '0') {
            amount.trimStart('0').ifEmpty { "0" }
        } else {
            amount
        }
    }

    /**
     * Each branch updates state, emits an event or calls the repository; the suspending branches
     * run through the base class run helper, some with an error callback.
     */
    fun onUser(action: ReimbursementInfoAction) {
        when (action) {
            // The sheet event is sent first so the sheet can open and show loading while the
            // approved beneficiaries and the user's own name are fetched; on failure, loading is
            // cleared and the error goes to the activity handler.
            ReimbursementInfoAction.OpenBottomSheet -> run(viewModelScope, {
                _events.send(ReimbursementInfoEvent.ShowBottomSheetBeneficiaries)
                _uiState.update { it.copy(isLoading = true) }
                val approvedBeneficiaries = flexbenRepository.getApprovedBeneficiaries()
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        beneficiaries = approvedBeneficiaries,
                        personalName = sessionVariables.profile.current?.name ?: "",
                        personalSurname = sessionVariables.profile.current?.surname ?: ""
                    )
                }
            }, { e ->
                _uiState.update { it.copy(isLoading = false) }
                activityErrorHandler(ExceptionData(e))
            })

            ReimbursementInfoAction.OpenPickerData -> run(viewModelScope, {
                _events.send(ReimbursementInfoEvent.ShowPickerData)
            })

            is ReimbursementInfoAction.AmountFocusChanged -> paymentDateFocused.value =
                action.focus.isFocused

            is ReimbursementInfoAction.AmountChanged -> {
                // The normalized text feeds the combined flow, which later reformats it and
                // recomputes the limit flag; the button state is also refreshed here right away.
                val normalized = normalizeAmount(action.amount)
                paymentDate.value = normalized
                _uiState.update { state ->
                    val newState = state.copy(amount = normalized)
                    state.copy(isButtonEnabled = shouldEnableButton(newState))
                }
            }

            ReimbursementInfoAction.OpenBottomSheetInfoDate -> run(viewModelScope, {
                _events.send(ReimbursementInfoEvent.ShowBottomSheetInfoDate)
            })

            is ReimbursementInfoAction.BeneficiarySelected -> {
                analytics.trackFlexbenSelectBeneficiary(
                    uiState.value.amount,
                    uiState.value.isMaxAmountReached,
                    uiState.value.isMaxAmountReached
                )
                // Builds the label shown in the field: for self, the profile's name and surname
                // followed by the localized "you" string; otherwise, the beneficiary's name,
                // surname and relationship title.
                _uiState.update { state ->
                    val beneficiaryName =
                        if (action.mySelf) {
                            "${sessionVariables.profile.current?.name} ${sessionVariables.profile.current?.surname} - ${
                                appContext.getString(
                                    R.string.generic_you
                                )
                            }"
                        } else {
                            "${action.beneficiary?.name ?: ""} ${action.beneficiary?.surname ?: ""} - ${
                                action.beneficiary?.relationshipType?.let { type ->
                                    type.toTitle(appContext)
                                }
                            }"
                        }
                    // For a self selection the beneficiary id becomes the passed beneficiary's id,
                    // or empty when none is passed; the change check below treats a non-empty id
                    // as differing from a stored self reimbursement.
                    val newState = state.copy(beneficiaryNameToDisplay = beneficiaryName)
                    state.copy(
                        beneficiaryNameToDisplay = beneficiaryName,
                        beneficiaryId = action.beneficiary?.id ?: "",
                        mySelf = action.mySelf,
                        isButtonEnabled = shouldEnableButton(newState)
                    )
                }
            }

            is ReimbursementInfoAction.PaymentDate ->
                _uiState.update { state ->
                    val newState = state.copy(paymentDate = action.date)
                    state.copy(
                        paymentDate = action.date,
                        isButtonEnabled = shouldEnableButton(newState)
                    )
                }

            ReimbursementInfoAction.FaqClicked -> run(viewModelScope, {
                // The nullable type is handed to toFaqArticle as is.
                _events.send(ReimbursementInfoEvent.NavigateToFaq(type.toFaqArticle()))
            })

            is ReimbursementInfoAction.ButtonPressed -> run(viewModelScope, {
                // Loading is set before any repository call and cleared either after the document
                // check or in the error callback, so a thrown exception never leaves the spinner
                // on.
                _uiState.update { it.copy(isLoading = true) }

                val reimbursement = currentReimbursement
                // Returns true whenever no reimbursement exists yet, so shouldCreateNew reduces to
                // having none, and shouldUpdate to having one whose data differs.
                val dataHasChanged = hasReimbursementDataChanged()
                val shouldCreateNew = dataHasChanged && reimbursement == null
                val shouldUpdate = dataHasChanged && reimbursement != null

                // When nothing changed, neither branch runs and no write is made, but the document
                // check and navigation still happen.
                when {
                    shouldUpdate -> updateCurrentReimbursement(action.hasFringeOnly)
                    shouldCreateNew -> createNewReimbursement(
                        action.categoryTypeId,
                        action.hasFringeOnly
                    )
                }

                // May throw, which skips navigation and routes to the error callback below.
                handleEmptyDocuments()
                _uiState.update { it.copy(isLoading = false) }
                navigateAfterReimbursementCreation(action.hasFringeOnly)

            }, { e ->
                _uiState.update { it.copy(isLoading = false) }
                activityErrorHandler(ExceptionData(e))
            })

            is ReimbursementInfoAction.Init -> run(viewModelScope, {
                // The profile is read again because the fringe flag is known only now; maxAmount
                // takes the fringe balance when hasFringe is true and the general balance
                // otherwise.
                val profile = flexbenRepository.getProfile()
                val credit = profile.credit
                _uiState.update {
                    it.copy(
                        categoryTypeId = action.categoryTypeId, hasFringeOnly = action.hasFringe,
                        maxAmount = if (action.hasFringe) Money(credit?.fringeAvailableAmountUnit ?: 0) else Money(
                            credit?.availableAmountUnit ?: 0
                        ), credit = profile.credit
                    )
                }
            })

            ReimbursementInfoAction.AddBeneficiary ->
                run(viewModelScope, {
                    analytics.trackFlexbenBeneficiaryAddReimbursement()
                    _events.send(ReimbursementInfoEvent.NavigateToBeneficiaries)
                })
        }
    }

    /**
     * All four must hold: a beneficiary label, an amount above zero, a chosen payment date and no
     * over-limit flag. The currency falls back to "EUR" when credit is missing.
     */
    private fun shouldEnableButton(state: ReimbursementInfoState): Boolean {
        val amount = Money(state.amount, state.credit?.currency ?: "EUR")
        return state.beneficiaryNameToDisplay.isNotEmpty() && amount.isMoreThanZero() && state.paymentDate != null && !state.isMaxAmountReached
    }

    /**
     * The amount comes from the raw text flow, not the formatted state string, and is sent in
     * cents with the chosen date and beneficiary id.
     */
    private suspend fun createNewReimbursement(categoryTypeId: String, isFringe: Boolean) {
        flexbenRepository.createReimbursement(
            categoryTypeId,
            Money(paymentDate.value.cleanAmount()).toCents(),
            uiState.value.paymentDate?.toLocalDateTime(),
            uiState.value.beneficiaryId,
            isFringe
        )
    }

    /**
     * Targets the reimbursement the repository currently holds, with an empty id if none is there
     * when this runs.
     */
    private suspend fun updateCurrentReimbursement(isFringe: Boolean) {
        flexbenRepository.updateReimbursement(
            currentReimbursement?.id ?: "",
            Money(paymentDate.value.cleanAmount()).toCents(),
            uiState.value.paymentDate?.toLocalDateTime(),
            uiState.value.beneficiaryId,
            0,
            isFringe
        )
    }

    /**
     * True when there is no stored reimbursement, or when the beneficiary, the date or the amount
     * differs from the form.
     */
    private fun hasReimbursementDataChanged(): Boolean {
        val reimbursement = currentReimbursement ?: return true

        // A stored self reimbursement counts as changed once a non-empty beneficiary id is in
        // state; a stored beneficiary one changes when the ids differ.
        if (reimbursement.beneficiaryType == FlexbenBeneficiary.Type.SELF && uiState.value.beneficiaryId.isNotEmpty() ||
            reimbursement.beneficiaryType == FlexbenBeneficiary.Type.BENEFICIARY && reimbursement.beneficiaryId != uiState.value.beneficiaryId
        ) return true

        // A missing stored date gives null, which is not 0, so it counts as changed; any exception
        // during conversion or comparison also counts as changed.
        val hasDateChanged = try {
            val reimbursementDate = reimbursement.paymentDate
            reimbursementDate?.compareTo(uiState.value.paymentDate?.toLocalDateTime()) != 0
        } catch (e: Exception) {
            true
        }
        // Compared in cents, the same unit used when writing.
        val hasAmountChanged =
            reimbursement.requestedAmountUnit != Money(paymentDate.value.cleanAmount()).toCents()

        return hasDateChanged || hasAmountChanged
    }

    /**
     * Acts only when a stored reimbursement has no requested documents. It then fetches them and
     * throws when that result is empty too, which aborts the submit through the error callback.
     */
    private suspend fun handleEmptyDocuments() {
        val reimbursement = currentReimbursement ?: return
        if (reimbursement.requestedDocuments.isNotEmpty()) return
        flexbenRepository.getReimbursementDocuments(reimbursement.id).ifEmpty { throw Exception() }
    }

    private suspend fun navigateAfterReimbursementCreation(isFringe: Boolean) {
        // Uses the id of the first requested document, or an empty string when there is none; the
        // fringe path goes to self-declaration, the other to the success screen.
        val reimbursementId = currentReimbursement?.requestedDocuments?.firstOrNull()?.id ?: ""
        if (isFringe) _events.send(ReimbursementInfoEvent.NavigateToSelfDeclaration(reimbursementId, type))
        else _events.send(ReimbursementInfoEvent.CreateReimbursementSuccess(reimbursementId, type))
    }
}
