/*
 * Drives the add-family-member flow: the UI reports each navigation destination and user action,
 * and this ViewModel turns them into screen flags in a StateFlow and one-shot events through a
 * Channel. Dependencies are field-injected in init, after which the start destination is computed
 * from repository state. Every action goes through onUser, and most handlers branch on the last
 * reported destination. Until the first NavDestinationChanged arrives, that destination is null,
 * so each destination check falls to its else branch.
 */
package com.ralvivel.consumer.flexben.presentation.family

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hasRoute
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.flexben.di.DaggerFlexbenComponent
import com.ralvivel.consumer.flexben.domain.analytics.FlexbenAnalytics
import com.ralvivel.consumer.flexben.presentation.navigation.FlexbenDestination
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.shared.flexben.api.FlexbenRepository
import com.ralvivel.shared.flexben.api.models.FlexbenBeneficiary
import com.ralvivel.shared.flexben.api.models.FlexbenCredit
import com.ralvivel.shared.preferences.api.PreferencesDataSource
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
 * The application component is used twice: to build the Flexben injector in init and to supply the
 * context used for string lookups.
 */
internal class FlexbenFamilyProfileContentViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: ((BaseViewModel.ExceptionData) -> Unit),
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    /**
     * Field-injected rather than constructor-injected, so it is only usable after the inject call
     * in init.
     */
    @Inject
    lateinit var flexbenRepository: FlexbenRepository

    @Inject
    lateinit var preferences: PreferencesDataSource

    @Inject
    lateinit var analytics: FlexbenAnalytics

    /**
     * Written only by onNavDestinationChanged. Every hasRoute check compares against true, so a
     * null destination never matches any branch.
     */
    private var currentDestination: NavDestination? = null

    private val _uiState = MutableStateFlow(FlexbenFamilyProfileState())
    val uiState: StateFlow<FlexbenFamilyProfileState> = _uiState.asStateFlow()

    /**
     * The default Channel has no buffer, so each send suspends until a collector receives the
     * event, and each event goes to only one collector.
     */
    private val _events = Channel<FlexbenFamilyProfileEvent>()
    val events: Flow<FlexbenFamilyProfileEvent> = _events.receiveAsFlow()

    /**
     * Resolved on first use, which is the first string lookup in onNavDestinationChanged.
     */
    private val appContext: Context by lazy {
        applicationComponent.applicationContext()
    }

    init {
        // Injection has to come before updateStartDestination, which reads flexbenRepository.
        // Without it, the lateinit access would throw.
        DaggerFlexbenComponent.factory()
            .create(appComponent = applicationComponent)
            .inject(this)
        updateStartDestination()
    }

    private fun updateStartDestination() {
        val flexbenProfile = flexbenRepository.flexbenState.value
        // let runs on the nullable status. If the profile or the credit is null, it receives null,
        // neither comparison matches, and the result is false.
        val isAccountClosed = flexbenProfile?.credit?.status.let {
            it == FlexbenCredit.Status.SUSPENDED || it == FlexbenCredit.Status.CLOSED
        }
        // Example: no beneficiaries and an active credit opens directly on FamilyMemberInfo, while
        // a SUSPENDED credit opens on Beneficiaries even without beneficiaries.
        val startDestination = if (flexbenRepository.hasBeneficiaries || isAccountClosed) {
            FlexbenDestination.Beneficiaries
        } else {
            FlexbenDestination.FamilyMemberInfo
        }
        _uiState.update {
            it.copy(startDestination = startDestination)
        }
    }

    fun onUser(action: FlexbenFamilyProfileAction) {
        when (action) {
            is FlexbenFamilyProfileAction.DeletePressed -> onDeletePressed()
            FlexbenFamilyProfileAction.ExitIconPressed -> onExitIconPressed()
            FlexbenFamilyProfileAction.ContinueEditingPressed -> onContinueEditingPressed()
            is FlexbenFamilyProfileAction.NavDestinationChanged -> onNavDestinationChanged(action.destination)
            FlexbenFamilyProfileAction.ShowSnackBar -> onShowSnackBar()
            is FlexbenFamilyProfileAction.InitBeneficiary -> onInitBeneficiary(
                flexbenBeneficiaryJson = action.flexbenBeneficiaryJson,
            )

            FlexbenFamilyProfileAction.ResetSnackBar -> onResetSnackBar()
            FlexbenFamilyProfileAction.FaqClicked -> onFaqClicked()
            FlexbenFamilyProfileAction.BackPressed -> onBackPressed()
        }
    }

    private fun onBackPressed() {
        run(viewModelScope) {
            // On FamilyMemberInfo, back asks for confirmation through a dialog, and on
            // Beneficiaries it leaves to home. UploadCertificate, ReviewFamily and any other
            // destination produce null, so nothing is sent.
            when {
                currentDestination?.hasRoute(FlexbenDestination.FamilyMemberInfo::class) == true -> {
                    analytics.trackFlexbenFamilyAddMemberBack()
                    FlexbenFamilyProfileEvent.ShowDialog
                }

                currentDestination?.hasRoute(FlexbenDestination.Beneficiaries::class) == true ->
                    FlexbenFamilyProfileEvent.NavigateToHome

                currentDestination?.hasRoute(FlexbenDestination.UploadCertificate::class) == true -> null

                currentDestination?.hasRoute(FlexbenDestination.ReviewFamily::class) == true -> null

                else -> null
            }?.let { _events.send(it) }
        }
    }

    private fun onFaqClicked() {
        analytics.trackFlexbenInfo()
        run(viewModelScope) {
            _events.send(FlexbenFamilyProfileEvent.NavigateToFaq(articleId = 26645520103325L))
        }
    }

    private fun onResetSnackBar() {
        _uiState.update { it.copy(showSnackBar = false) }
    }

    private fun onInitBeneficiary(flexbenBeneficiaryJson: String) {
        // decodeFromString throws on malformed or mismatching JSON. Nothing here catches it, so
        // the exception reaches the caller of onUser.
        val beneficiary = Json.decodeFromString<FlexbenBeneficiary>(flexbenBeneficiaryJson)
        _uiState.update {
            it.copy(
                flexbenBeneficiary = beneficiary,
            )
        }
    }

    private fun onDeletePressed() {
        run(viewModelScope) {
            // Order matters here. The document URI is cleared and the dialog dismissed first, then
            // the navigation event is chosen from the destination, and only after that is any
            // stored beneficiary deleted.
            flexbenRepository.deleteDocumentUri()
            _events.send(FlexbenFamilyProfileEvent.DismissDialog)
            // This preference value is passed unchanged into NavigateBack or Exit so the receiver
            // can decide where to land.
            val isAddBeneficiary = preferences.showFlexbenBeneficiaries
            val event = when {
                // Deleting from FamilyMemberInfo navigates back, while UploadCertificate and
                // ReviewFamily exit the flow. Only the first two are tracked in analytics.
                currentDestination?.hasRoute(FlexbenDestination.FamilyMemberInfo::class) == true -> {
                    analytics.trackFlexbenFamilyAddMemberAbortSelectionDelete()
                    FlexbenFamilyProfileEvent.NavigateBack(isAddBeneficiary)
                }

                currentDestination?.hasRoute(FlexbenDestination.UploadCertificate::class) == true -> {
                    analytics.trackFlexbenFamilyUploadDocumentAbortSelectionDelete()
                    FlexbenFamilyProfileEvent.Exit(isAddBeneficiary)
                }

                currentDestination?.hasRoute(FlexbenDestination.ReviewFamily::class) == true -> FlexbenFamilyProfileEvent.Exit(
                    isAddBeneficiary,
                )

                else -> null
            }
            event?.let { _events.send(it) }
            // Runs only when the repository holds an id. The beneficiary is deleted first and the
            // stored id is removed afterwards.
            flexbenRepository.beneficiaryId?.let { id ->
                flexbenRepository.deleteBeneficiary(id)
                flexbenRepository.deleteBeneficiaryId()
            }
        }
    }

    private fun onExitIconPressed() {
        // Abort tracking covers only FamilyMemberInfo and UploadCertificate, but the dialog is
        // shown from every destination.
        when {
            currentDestination?.hasRoute(FlexbenDestination.FamilyMemberInfo::class) == true -> analytics.trackFlexbenFamilyAddMemberAbort()
            currentDestination?.hasRoute(FlexbenDestination.UploadCertificate::class) == true -> analytics.trackFlexbenFamilyUploadDocumentAbort()
            else -> {}
        }
        run(viewModelScope) {
            _events.send(FlexbenFamilyProfileEvent.ShowDialog)
        }
    }

    private fun onContinueEditingPressed() {
        run(viewModelScope) {
            when {
                // Tracks which step the user chose to keep editing on, then dismisses the dialog.
                currentDestination?.hasRoute(FlexbenDestination.FamilyMemberInfo::class) == true -> analytics.trackFlexbenFamilyAddMemberAbortSelectionContinueEditing()
                currentDestination?.hasRoute(FlexbenDestination.UploadCertificate::class) == true -> analytics.trackFlexbenFamilyUploadDocumentAbortSelectionContinuedEditing()
                else -> {}
            }
            _events.send(FlexbenFamilyProfileEvent.DismissDialog)
        }
    }

    private fun onShowSnackBar() {
        // Showing the snackbar also discards the selected document URI. ResetSnackBar clears the
        // flag again so the snackbar can be shown later.
        flexbenRepository.deleteDocumentUri()
        _uiState.update { it.copy(showSnackBar = true) }
    }

    private fun onNavDestinationChanged(destination: NavDestination) {
        currentDestination = destination
        // Each destination change rewrites showAppBar, so the value never carries over
        // from the previous destination.
        if (destination.hasRoute(FlexbenDestination.Camera::class) ||
            destination.hasRoute(FlexbenDestination.Preview::class) ||
            destination.hasRoute(FlexbenDestination.Gallery::class)
        ) {
            _uiState.update {
                it.copy(
                    showAppBar = false,
                )
            }
        } else {
            _uiState.update {
                it.copy(
                    showAppBar = true,
                )
            }
        }

        // The confirmation label is set only on FamilyMemberInfo and ReviewFamily. Every other
        // destination gets an empty label.
        val backMessage = when {
            destination.hasRoute(FlexbenDestination.FamilyMemberInfo::class) -> {
                appContext.getString(R.string.flexben_alert_confirmation)
            }

            destination.hasRoute(FlexbenDestination.ReviewFamily::class) -> {
                appContext.getString(R.string.flexben_alert_confirmation)
            }

            else -> {
                ""
            }
        }
        // The Beneficiaries screen is marked separately because its flag drives
        // isBeneficiariesScreen.
        val fab = destination.hasRoute(FlexbenDestination.Beneficiaries::class)
        val isFamilyMemberInfoStep = destination.hasRoute(FlexbenDestination.FamilyMemberInfo::class)
        // On UploadCertificate and ReviewFamily the back button is hidden, and on FamilyMemberInfo
        // the exit button is hidden instead.
        val bottomNavigationBar =
            destination.hasRoute(FlexbenDestination.UploadCertificate::class) ||
                destination.hasRoute(FlexbenDestination.ReviewFamily::class)

        // Progress divides the step position by TOTAL_STEPS. For example, UploadCertificate gives
        // 2 / 3 ≈ 0.667, ReviewFamily gives 1.0, and any destination outside the flow gives 0.
        _uiState.update {
            it.copy(
                isBeneficiariesScreen = fab,
                hideBackButton = bottomNavigationBar,
                hideExitButton = isFamilyMemberInfoStep,
                alertConfirmLabel = backMessage,
                progress = destination.toProgressSteps()?.div(TOTAL_STEPS) ?: 0F,
            )
        }
    }

    // Position of the destination in the add-member flow, or null outside of it
    private fun NavDestination.toProgressSteps(): Float? = when {
        hasRoute(FlexbenDestination.FamilyMemberInfo::class) -> 1F
        hasRoute(FlexbenDestination.UploadCertificate::class) -> 2F
        hasRoute(FlexbenDestination.ReviewFamily::class) -> 3F
        else -> null
    }

    companion object {

        /**
         * Equal to the highest value returned by toProgressSteps, so the last step yields a
         * progress of exactly 1.0.
         */
        const val TOTAL_STEPS = 3.0F
    }
}
