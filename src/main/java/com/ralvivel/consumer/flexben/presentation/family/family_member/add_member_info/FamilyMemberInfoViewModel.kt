/*
 * Holds the state of a form for adding a family member and turns user actions into state updates
 * and one-shot screen events. Every action enters through onUser; text fields are trimmed at the
 * start, and each update recomputes isButtonEnabled from the state as it will be after the change.
 * Bottom sheet choices are stored as a label plus an index, and only the indices decide the enum
 * values sent to FlexbenRepository on confirm. Once the beneficiary is created, its id is stored
 * in the repository and the returned object is sent on as JSON with a navigation event.
 */
package com.ralvivel.consumer.flexben.presentation.family.family_member.add_member_info

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.flexben.di.DaggerFlexbenComponent
import com.ralvivel.consumer.flexben.domain.analytics.FlexbenAnalytics
import com.ralvivel.consumer.flexben.presentation.family.family_member.add_member_info.models.FamilyMemberInfoAction
import com.ralvivel.consumer.flexben.presentation.family.family_member.add_member_info.models.FamilyMemberInfoEvent
import com.ralvivel.consumer.flexben.presentation.family.family_member.add_member_info.models.FamilyMemberInfoState
import com.ralvivel.consumer.flexben.presentation.family.family_member.add_member_info.models.TypeBottomSheet
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.utils.toLocalDateTime
import com.ralvivel.shared.core.api.models.Gender
import com.ralvivel.shared.flexben.api.FlexbenRepository
import com.ralvivel.shared.flexben.api.models.FlexbenBeneficiary
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * activityErrorHandler goes to BaseViewModel and is also called directly when creating the
 * beneficiary fails.
 */
class FamilyMemberInfoViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {
    companion object {
        /**
         * The same value both caps input in TaxCodeChanged and is the exact length
         * shouldEnableButton requires.
         */
        const val TAX_CODE_MAX_LENGTH = 16
    }

    init {
        // The lateinit analytics and flexbenRepository fields below are set by this injection, so
        // it must run before any action is handled.
        DaggerFlexbenComponent.factory().create(applicationComponent).inject(this)
    }

    @Inject
    lateinit var analytics: FlexbenAnalytics

    @Inject
    lateinit var flexbenRepository: FlexbenRepository

    /**
     * Every change goes through update with copy, so each handler swaps in a whole new state
     * object.
     */
    private val _uiState = MutableStateFlow(FamilyMemberInfoState())
    val uiState: StateFlow<FamilyMemberInfoState> = _uiState.asStateFlow()

    /**
     * A Channel created with no capacity argument is a rendezvous channel, so send suspends until
     * the screen receives the event; that is why every send here runs inside a coroutine started
     * with run. receiveAsFlow hands each event to only one collector.
     */
    private val _events = Channel<FamilyMemberInfoEvent>()
    val events: Flow<FamilyMemberInfoEvent> = _events.receiveAsFlow()

    /**
     * Resolved on first use, which is the first time a bottom sheet is opened.
     */
    private val appContext by lazy { applicationComponent.applicationContext() }

    /**
     * Each branch handles one action type; the text branches drop leading whitespace at once but
     * keep trailing whitespace until ConfirmButtonPressed trims it.
     */
    fun onUser(action: FamilyMemberInfoAction) {
        when (action) {
            is FamilyMemberInfoAction.NameChanged -> {
                // For example, "  Anna" is stored as "Anna", and a name of only spaces becomes
                // empty, which keeps the button disabled.
                val name = action.name.trimStart().toString()
                _uiState.update {
                    it.copy(
                        name = name,
                        isButtonEnabled = shouldEnableButton(it.copy(name = name)),
                    )
                }
            }

            is FamilyMemberInfoAction.SurnameChanged -> {
                val surname = action.surname.trimStart().toString()
                _uiState.update {
                    it.copy(
                        surname = surname,
                        isButtonEnabled = shouldEnableButton(it.copy(surname = surname)),
                    )
                }
            }

            is FamilyMemberInfoAction.TaxCodeChanged -> {
                val taxCode = action.taxCode.trimStart().toString()
                // Input longer than the limit is ignored rather than cut, so state stays as it
                // was. With the limit of 16, a 17th character is dropped and the stored 16
                // characters remain.
                if (taxCode.length <= TAX_CODE_MAX_LENGTH) {
                    _uiState.update {
                        it.copy(
                            taxCode = taxCode,
                            isButtonEnabled = shouldEnableButton(it.copy(taxCode = taxCode)),
                        )
                    }
                }
            }

            is FamilyMemberInfoAction.OpenBottomSheet -> {
                // One state update fills the selected label, the option list and the title for the
                // chosen sheet type, and only then is ShowBottomSheet sent. The sheet should
                // therefore find its content already in place when it opens.
                run(viewModelScope) {
                    _uiState.update {
                        it.copy(
                            selectedOption =
                                when (action.typeBottomSheet) {
                                    TypeBottomSheet.RelationShipType -> _uiState.value.relationshipType
                                    TypeBottomSheet.RelationShipStatus -> _uiState.value.relationshipStatus
                                    TypeBottomSheet.Gender -> _uiState.value.gender
                                },
                            options =
                                when (action.typeBottomSheet) {
                                    // The order of each list must match the index mapping in
                                    // ConfirmButtonPressed: partner at 0 maps to SPOUSE, and so on
                                    // through grandparent at 3.
                                    TypeBottomSheet.RelationShipType -> listOf(
                                        appContext.getString(R.string.flexben_relationship_partner),
                                        appContext.getString(R.string.flexben_relationship_child),
                                        appContext.getString(R.string.flexben_relationship_parent),
                                        appContext.getString(R.string.flexben_relationship_grandparent),
                                    )

                                    TypeBottomSheet.RelationShipStatus -> listOf(
                                        appContext.getString(R.string.flexben_family_status_not_self_sufficient),
                                        appContext.getString(R.string.flexben_family_status_dependent),
                                        appContext.getString(R.string.flexben_family_status_none),
                                    )

                                    TypeBottomSheet.Gender -> listOf(
                                        appContext.getString(R.string.signup_namephoto_gender_female),
                                        appContext.getString(R.string.signup_namephoto_gender_male),
                                    )
                                },
                            titleBottomSheet =
                                when (action.typeBottomSheet) {
                                    TypeBottomSheet.RelationShipType -> appContext.getString(R.string.flexben_family_relation_ship_title)
                                    TypeBottomSheet.RelationShipStatus -> appContext.getString(R.string.flexben_family_status_title)
                                    TypeBottomSheet.Gender -> appContext.getString(R.string.signup_namephoto_gender_hint)
                                },
                            typeBottomSheet = action.typeBottomSheet,
                        )
                    }
                    _events.send(FamilyMemberInfoEvent.ShowBottomSheet)
                }
            }

            is FamilyMemberInfoAction.BirthDateChanged -> _uiState.update {
                // A null date clears initialSelectedDateMillis and disables the button.
                it.copy(
                    birthDate = action.date,
                    initialSelectedDateMillis = action.date?.toInstant()?.toEpochMilli(),
                    isButtonEnabled = shouldEnableButton(
                        it.copy(
                            birthDate = action.date,
                        ),
                    ),
                )
            }

            is FamilyMemberInfoAction.BirthPlaceChanged -> {
                val birthPlace = action.place.trimStart().toString()
                _uiState.update {
                    it.copy(
                        birthPlace = birthPlace,
                        isButtonEnabled = shouldEnableButton(
                            it.copy(
                                birthPlace = birthPlace,
                            ),
                        ),
                    )
                }
            }

            is FamilyMemberInfoAction.GenderChanged -> {
                _uiState.update {
                    it.copy(
                        genderIndex = action.index,
                        gender = action.gender,
                        isButtonEnabled = shouldEnableButton(
                            it.copy(gender = action.gender, genderIndex = action.index),
                        ),
                    )
                }
            }

            is FamilyMemberInfoAction.MemberRelationshipTypeChanged -> {
                // The event is tracked with the chosen label before the state changes.
                // relationshipTypeIndex is stored alongside because it decides the enum sent on
                // confirm.
                analytics.trackFlexbenFamilyConfirmRelationShip(action.relationshipType)
                _uiState.update {
                    it.copy(
                        relationshipType = action.relationshipType,
                        relationshipTypeIndex = action.index,
                        isButtonEnabled = shouldEnableButton(
                            it.copy(relationshipType = action.relationshipType),
                        ),
                    )
                }
            }

            is FamilyMemberInfoAction.MemberRelationshipStatusChanged -> {
                analytics.trackFlexbenFamilyConfirmStatus(action.relationshipStatus)
                _uiState.update {
                    it.copy(
                        relationshipStatus = action.relationshipStatus,
                        relationshipStatusIndex = action.index,
                        isButtonEnabled = shouldEnableButton(
                            it.copy(relationshipStatus = action.relationshipStatus),
                        ),
                    )
                }
            }

            FamilyMemberInfoAction.ConfirmButtonPressed -> {
                analytics.trackFlexbenFamilyConfirm()
                // A snapshot taken once, so the whole beneficiary is built from one consistent
                // state.
                val state = uiState.value
                val name = state.name.trim().toString()
                val surname = state.surname.trim().toString()
                val taxCode = state.taxCode.trim().toString()
                // Indices follow the option lists built in OpenBottomSheet. A
                // relationshipTypeIndex of 1, the second option, yields CHILD, and an index
                // outside 0..3 yields null. The same applies to status, where index 2 ("none")
                // maps to DEFAULT, and to gender, where only 0 and 1 map.
                val relationShipType = when (state.relationshipTypeIndex) {
                    0 -> FlexbenBeneficiary.RelationshipType.SPOUSE
                    1 -> FlexbenBeneficiary.RelationshipType.CHILD
                    2 -> FlexbenBeneficiary.RelationshipType.PARENT
                    3 -> FlexbenBeneficiary.RelationshipType.GRANDPARENT
                    else -> null
                }
                val relationshipStatus = when (state.relationshipStatusIndex) {
                    0 -> FlexbenBeneficiary.RelationshipStatus.NOT_SELF_SUFFICIENT
                    1 -> FlexbenBeneficiary.RelationshipStatus.DEPENDENT
                    2 -> FlexbenBeneficiary.RelationshipStatus.DEFAULT
                    else -> null
                }
                val gender = when (state.genderIndex) {
                    0 -> Gender.F
                    1 -> Gender.M
                    else -> null
                }
                val birthPlace = state.birthPlace.trim().toString()
                val birthDate = state.birthDate?.toLocalDateTime()

                val beneficiary = FlexbenBeneficiary(
                    "",
                    null,
                    name,
                    surname = surname,
                    taxCode = taxCode,
                    gender = gender,
                    birthDate = birthDate,
                    birthPlace = birthPlace,
                    relationshipType = relationShipType,
                    relationshipStatus = relationshipStatus,
                    documents = emptyList(),
                )

                // The first block runs the creation; the second block receives the failure. Both
                // clear isLoading, so the loading indicator is reset on either path.
                run(
                    viewModelScope,
                    {
                        _uiState.update { it.copy(isLoading = true) }
                        val beneficiaryResult = flexbenRepository.createBeneficiary(beneficiary = beneficiary)
                        _uiState.update { it.copy(isLoading = false) }
                        // The new id is stored in the repository before the navigation event is
                        // sent, and both use the object the server returned rather than the local
                        // beneficiary.
                        flexbenRepository.setBeneficiaryId(beneficiaryId = beneficiaryResult.id)
                        // Without documents to upload the flow goes straight to the review step
                        _events.send(
                            if (beneficiaryResult.documents.isEmpty()) {
                                FamilyMemberInfoEvent.NavigateToReviewMemberInfo(beneficiaryJson = Json.encodeToString(beneficiaryResult))
                            } else {
                                FamilyMemberInfoEvent.NavigateToUploadCertificate(beneficiaryJson = Json.encodeToString(beneficiaryResult))
                            },
                        )
                    },
                    { error ->
                        _uiState.update { it.copy(isLoading = false) }
                        // The error is wrapped in ExceptionData and reported through the handler;
                        // no state besides isLoading is changed, so the form keeps what the user
                        // typed.
                        activityErrorHandler(ExceptionData(error))
                    },
                )
            }

            // Only an event is sent here. The chosen date comes back through BirthDateChanged.
            FamilyMemberInfoAction.OpenPickerData -> {
                run(viewModelScope) {
                    _events.send(FamilyMemberInfoEvent.ShowPickerData)
                }
            }

            FamilyMemberInfoAction.CloseBottomSheet -> {
                // Closing the sheet leaves its fields (options, title, selectedOption) as they
                // were; they are overwritten the next time a sheet is opened.
                run(viewModelScope) {
                    _events.send(FamilyMemberInfoEvent.DismissBottomSheet)
                }
            }
        }
    }

    /**
     * Checks the candidate state passed in, not the current one, which is why callers pass a copy
     * that already holds the new value. A taxCode must be exactly 16 characters, so 15 keeps the
     * button off. Since only trimStart is applied, a trailing space still counts toward that
     * length.
     */
    private fun shouldEnableButton(state: FamilyMemberInfoState): Boolean =
        state.run {
            name.isNotEmpty() &&
                surname.isNotEmpty() &&
                taxCode.isNotEmpty() && taxCode.length == TAX_CODE_MAX_LENGTH &&
                relationshipType.isNotEmpty() && relationshipStatus.isNotEmpty() &&
                gender.isNotEmpty() &&
                birthPlace.isNotEmpty() && birthDate != null
        }
}
