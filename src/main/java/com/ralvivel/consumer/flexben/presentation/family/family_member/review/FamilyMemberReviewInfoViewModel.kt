/*
 * Backs a screen that shows a family member's details for review before confirming them. The
 * beneficiary and a flag saying whether documents were loaded come from the navigation route, and
 * the beneficiary arrives as a JSON string. They are turned into labelled summary rows in the UI
 * state once, during construction. A confirm action calls the repository and updates preferences.
 * It then emits a one-shot navigation event, using a StateFlow for screen state and a Channel for
 * events.
 */
package com.ralvivel.consumer.flexben.presentation.family.family_member.review

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.flexben.di.DaggerFlexbenComponent
import com.ralvivel.consumer.flexben.presentation.family.family_member.review.models.FamilyMemberReviewInfoAction
import com.ralvivel.consumer.flexben.presentation.family.family_member.review.models.FamilyMemberReviewInfoEvent
import com.ralvivel.consumer.flexben.presentation.family.family_member.review.models.FamilyMemberReviewInfoState
import com.ralvivel.consumer.flexben.presentation.family.utils.toTitle
import com.ralvivel.consumer.flexben.presentation.navigation.FlexbenDestination
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.utils.toFormattedString
import com.ralvivel.consumer.resources.R
import com.ralvivel.shared.core.ui.errors.getLabel
import com.ralvivel.shared.flexben.api.FlexbenRepository
import com.ralvivel.shared.flexben.api.models.FlexbenBeneficiary
import com.ralvivel.shared.flexben.ui.models.SummaryTableItem
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class FamilyMemberReviewInfoViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {
    /**
     * Resolved lazily, but first read inside initBeneficiary during construction, so the
     * application context is fetched before the constructor returns.
     */
    private val appContext: Context by lazy { applicationComponent.applicationContext() }

    /**
     * Filled by inject(this) in the init block and read only in onUser. Reading it before
     * injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var flexbenRepository: FlexbenRepository

    @Inject
    lateinit var preferences: PreferencesDataSource

    private val _uiState = MutableStateFlow(FamilyMemberReviewInfoState())
    val uiState = _uiState.asStateFlow()

    /**
     * A default Channel has no buffer, so send suspends until a collector of events takes the
     * value. Because of receiveAsFlow, each event reaches only one collector.
     */
    private val _events = Channel<FamilyMemberReviewInfoEvent>()
    val events = _events.receiveAsFlow()

    /**
     * Property initializers run in declaration order before the init block below, so both route
     * values exist when initBeneficiary runs. Malformed JSON makes decodeFromString throw, which
     * fails construction of the view model.
     */
    private val beneficiary: FlexbenBeneficiary =
        Json.decodeFromString(savedStateHandle.toRoute<FlexbenDestination.ReviewFamily>().flexbenBeneficiary)
    private val loadedDocuments: Boolean = savedStateHandle.toRoute<FlexbenDestination.ReviewFamily>().fromDocuments

    /**
     * Injection happens first, although initBeneficiary needs only appContext and the route
     * values, not the injected fields.
     */
    init {
        DaggerFlexbenComponent
            .factory()
            .create(applicationComponent)
            .inject(this)

        initBeneficiary()
    }

    /**
     * Builds the rows in a fixed display order. Null birth date, gender or relationship type still
     * produce a row, with an empty string as the value. The list is copied with toList so the
     * state holds an immutable list.
     */
    private fun initBeneficiary() {
        _uiState.update { state ->
            state.copy(
                beneficiaryId = beneficiary.id,
                tableItems = mutableListOf<SummaryTableItem>().apply {
                    add(SummaryTableItem(appContext.getString(R.string.generic_item_name), beneficiary.name))
                    add(
                        SummaryTableItem(
                            appContext.getString(R.string.signup_namephoto_surname_hint),
                            beneficiary.surname
                        )
                    )
                    add(
                        SummaryTableItem(
                            appContext.getString(R.string.signup_birth_date_hint),
                            beneficiary.birthDate?.toFormattedString("dd/MM/yyyy") ?: ""
                        )
                    )
                    add(
                        SummaryTableItem(
                            appContext.getString(R.string.flexben_birth_place),
                            beneficiary.birthPlace
                        )
                    )
                    add(
                        SummaryTableItem(
                            appContext.getString(R.string.plans_invest_onboarding_tax_code_hint),
                            beneficiary.taxCode
                        )
                    )
                    add(
                        SummaryTableItem(
                            appContext.getString(R.string.signup_namephoto_gender_hint),
                            beneficiary.gender?.getLabel(appContext) ?: ""
                        )
                    )
                    add(
                        SummaryTableItem(
                            appContext.getString(R.string.flexben_family_relation_ship_title),
                            beneficiary.relationshipType?.toTitle(appContext) ?: ""
                        )
                    )
                    // Only DEFAULT hides the status row. A null status is not DEFAULT, so it still
                    // adds the row, and the value falls back to an empty string.
                    if (beneficiary.relationshipStatus != FlexbenBeneficiary.RelationshipStatus.DEFAULT) {
                        add(
                            SummaryTableItem(
                                appContext.getString(R.string.flexben_family_status_title),
                                beneficiary.relationshipStatus?.toTitle(appContext) ?: ""
                            )
                        )
                    }
                    // The value is a fixed label, not the document names, and the row shows the
                    // check icon.
                    if (loadedDocuments) {
                        add(
                            SummaryTableItem(
                                appContext.getString(R.string.plans_documents_title),
                                appContext.getString(R.string.flexben_uploaded_documents),
                                showCheckTrailingIcon = true
                            )
                        )
                    }
                }.toList(),
                loadedDocuments = loadedDocuments
            )
        }
    }

    /**
     * The when covers the single action type shown. The beneficiary id comes from the action
     * itself, not from beneficiaryId in the state.
     */
    fun onUser(action: FamilyMemberReviewInfoAction) {
        when (action) {
            is FamilyMemberReviewInfoAction.ConfirmButtonPressed -> {
                // isLoading goes true before the repository call and false right after it returns.
                // The preference flag is set, the stored id is deleted and the navigation event is
                // sent only once confirmBeneficiary has returned. The onError lambda clears
                // isLoading and passes the throwable, wrapped in ExceptionData, to
                // activityErrorHandler, so a failure does not leave the spinner showing.
                run(
                    scope = viewModelScope,
                    action = {
                        _uiState.update { state -> state.copy(isLoading = true) }

                        flexbenRepository.confirmBeneficiary(action.beneficiaryId)
                        _uiState.update { state -> state.copy(isLoading = false) }

                        preferences.showFlexbenBeneficiaries = true
                        flexbenRepository.deleteBeneficiaryId()

                        _events.send(FamilyMemberReviewInfoEvent.NavigateToBeneficiariesList)
                    },
                    onError = { throwable ->
                        _uiState.update { state -> state.copy(isLoading = false) }
                        activityErrorHandler(ExceptionData(throwable))
                    }
                )
            }
        }
    }
}
