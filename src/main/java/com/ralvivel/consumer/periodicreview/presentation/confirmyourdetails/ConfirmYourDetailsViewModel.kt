/*
 * Drives a screen where the user reviews their personal details and identity document, and can
 * postpone the review with a reminder notification. The constructor injects WorkManager and the
 * profile repository through a component built from the application component, then puts three
 * reminder options into state. The UI sends every action through onAction. Persistent UI fields
 * live in a single StateFlow, while one-off navigation and snackbar signals go through a Channel
 * exposed as a flow. A reminder takes two steps: an option click stores the period and emits
 * SetNotificationReminder, and only a later OnSetNextReminderNotification action schedules the
 * work.
 */
package com.ralvivel.consumer.periodicreview.presentation.confirmyourdetails

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.periodicreview.di.DaggerPeriodicReviewComponent
import com.ralvivel.consumer.periodicreview.presentation.confirmyourdetails.model.ReminderOption
import com.ralvivel.consumer.periodicreview.presentation.confirmyourdetails.model.ReminderPeriod
import com.ralvivel.consumer.periodicreview.worker.scheduleReminderNotification
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.shared.profile.api.ProfileRepository
import com.ralvivel.shared.profile.api.extensions.areAllPersonalDetailsUpdatedOrConfirmed
import com.ralvivel.shared.profile.api.extensions.atLeastOnePersonalDetailUpdated
import com.ralvivel.shared.profile.api.extensions.isDocumentRequested
import com.ralvivel.shared.profile.api.extensions.isDocumentUpdated
import com.ralvivel.shared.profile.api.models.ProfileReview
import com.ralvivel.shared.profile.api.models.ProfileReview.ConfirmationStatus
import java.time.Duration
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

internal class ConfirmYourDetailsViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) :
    BaseViewModel(activityErrorHandler) {
    /**
     * Filled by the inject call in init. Reading it before that call throws, because it is
     * lateinit.
     */
    @Inject
    lateinit var worker: WorkManager

    @Inject
    lateinit var repository: ProfileRepository

    /**
     * Resolved on first use, which is initReminderOptions during init, so the option strings are
     * read once, when the view model is built.
     */
    private val appContext by lazy { applicationComponent.applicationContext() }

    private val _state = MutableStateFlow(ConfirmYourDetailsState())
    val state = _state.asStateFlow()

    /**
     * A default Channel has no buffer, so each send suspends until a collector receives it.
     * receiveAsFlow hands each event to a single collector, not to all of them.
     */
    private val _events = Channel<ConfirmYourDetailsEvent>()
    val events = _events.receiveAsFlow()

    /**
     * Holds the period picked in the bottom sheet until it is scheduled or dismissed. While it is
     * null, setNextReminderNotification does nothing.
     */
    private var selectedReminderPeriod: ReminderPeriod? = null

    init {
        // This must run before any code touches worker or repository. initReminderOptions can come
        // after it because it needs only appContext.
        DaggerPeriodicReviewComponent.factory().create(applicationComponent).inject(this)
        initReminderOptions()
    }

    /**
     * The list order is the order the UI gets: one hour, then tomorrow at 9 AM, then tomorrow at 9
     * PM. Each option pairs its label with the message shown once it is scheduled.
     */
    private fun initReminderOptions() {
        val reminderOptions = listOf(
            ReminderOption(
                text = appContext.getString(R.string.periodic_review_first_option_reminder),
                period = ReminderPeriod.ONE_HOUR,
                pushMessage = appContext.getString(R.string.periodic_review_reminder_scheduled_first_option_message)
            ),
            ReminderOption(
                text = appContext.getString(R.string.periodic_review_second_option_reminder),
                period = ReminderPeriod.TOMORROW_AT_9_AM,
                pushMessage = appContext.getString(R.string.periodic_review_reminder_scheduled_second_option_message)
            ),
            ReminderOption(
                text = appContext.getString(R.string.periodic_review_third_option_reminder),
                period = ReminderPeriod.TOMORROW_AT_9_PM,
                pushMessage = appContext.getString(R.string.periodic_review_reminder_scheduled_third_option_message)
            )
        )
        _state.update { it.copy(reminderOptions = reminderOptions) }
    }

    /**
     * The checks are tried in order, so CONFIRMED takes precedence. A review where every detail is
     * updated or confirmed gives CONFIRMED even if some were updated. A review with some updates
     * but not all gives UPDATED, and anything else gives REQUESTED.
     */
    private fun updatePersonalDetailsInfo(profileReview: ProfileReview) {
        val allPersonalDetailsConfirmed = profileReview.areAllPersonalDetailsUpdatedOrConfirmed()
        val atLeastOnePersonalDetailUpdated = profileReview.atLeastOnePersonalDetailUpdated()
        val personalDetailsStatus = when {
            allPersonalDetailsConfirmed -> ConfirmationStatus.CONFIRMED
            atLeastOnePersonalDetailUpdated -> ConfirmationStatus.UPDATED
            else -> ConfirmationStatus.REQUESTED
        }
        _state.update { it.copy(personalDetailsStatus = personalDetailsStatus) }
    }

    /**
     * The document is shown when it is requested or updated. The requested icon flag is true only
     * for a requested document, so an updated one is shown without it.
     */
    private fun updateIdentityDocumentInfo(profileReviews: ProfileReview) {
        val identityStatus = profileReviews.identityDocument.confirmationStatus
        val isIdentityRequested = profileReviews.isDocumentRequested()
        val isIdentityVisible =
            isIdentityRequested || profileReviews.isDocumentUpdated()
        val isIdentityRequestedIconVisible = isIdentityRequested && isIdentityVisible
        _state.update {
            it.copy(
                showIdentityDocument = isIdentityVisible,
                identityDocumentStatus = identityStatus,
                identityDocumentRequested = isIdentityRequestedIconVisible
            )
        }
    }

    /**
     * The loading flag is raised before the fetch and cleared only after both status updates. If
     * the fetch throws, neither update runs, the flag is cleared in onError, and the error goes to
     * the activity handler. Each Init runs this again and overwrites the previous statuses.
     */
    private fun getProfileReviews() {
        run(viewModelScope,
            action = {
                _state.update { it.copy(isLoading = true) }
                val profileReviews = repository.getProfileReview()
                updatePersonalDetailsInfo(profileReviews)
                updateIdentityDocumentInfo(profileReviews)
                _state.update { it.copy(isLoading = false) }
            },
            onError = { throwable ->
                _state.update { it.copy(isLoading = false) }
                activityErrorHandler(ExceptionData(throwable))
            }
        )
    }

    /**
     * Minutes are counted from the current local time. Tomorrow is always used, even before 9 AM
     * today. Example at 22:30: 9 AM gives 630 minutes and 9 PM gives 1350. Example at 08:00: 9 AM
     * gives 1500 minutes, not 60. toMinutes drops any leftover seconds.
     */
    private fun setNextReminderNotification() {
        selectedReminderPeriod?.let {
            val now = LocalDateTime.now()
            val minutesLeft = when (it) {
                ReminderPeriod.ONE_HOUR -> 60L
                ReminderPeriod.TOMORROW_AT_9_AM -> {
                    val tomorrowAt9am = now.toLocalDate().plusDays(1).atTime(9, 0)
                    Duration.between(now, tomorrowAt9am).toMinutes()
                }

                ReminderPeriod.TOMORROW_AT_9_PM -> {
                    val tomorrowAt9Pm = now.toLocalDate().plusDays(1).atTime(21, 0)
                    Duration.between(now, tomorrowAt9Pm).toMinutes()
                }
            }
            // The selection is cleared once the work is scheduled, so a repeated
            // OnSetNextReminderNotification does nothing until another option is picked. The sheet
            // is closed and the snackbar event is sent.
            worker.scheduleReminderNotification(minutesLeft)
            selectedReminderPeriod = null
            _state.update { it.copy(showReminderBottomSheet = false) }
            run(viewModelScope) {
                _events.send(ConfirmYourDetailsEvent.ShowReminderSnackBar)
            }
        }
    }

    /**
     * Each action either changes state directly or sends an event. Events are sent inside a
     * coroutine because onAction itself cannot suspend while waiting for a collector.
     */
    fun onAction(action: ConfirmYourDetailsAction) {
        when (action) {
            ConfirmYourDetailsAction.Init -> {
                getProfileReviews()
            }

            ConfirmYourDetailsAction.HideGoToSettingsDialog -> _state.update {
                it.copy(
                    showGoToSettingsDialog = false
                )
            }

            // Dismissing the sheet also drops any pending period, so a later
            // OnSetNextReminderNotification schedules nothing.
            ConfirmYourDetailsAction.HideReminderBottomSheet -> {
                selectedReminderPeriod = null
                _state.update {
                    it.copy(
                        showReminderBottomSheet = false
                    )
                }
            }

            ConfirmYourDetailsAction.OnReminderLaterClick -> _state.update {
                it.copy(
                    showReminderBottomSheet = true
                )
            }

            is ConfirmYourDetailsAction.OnReminderOptionClick -> {
                // Only the period and the snackbar text are stored here. Nothing is scheduled
                // until the UI answers SetNotificationReminder with OnSetNextReminderNotification.
                selectedReminderPeriod = action.reminderPeriod
                _state.update { it.copy(snackBarDescription = action.snackBarDescription) }
                run(viewModelScope) {
                    _events.send(ConfirmYourDetailsEvent.SetNotificationReminder)
                }
            }

            ConfirmYourDetailsAction.OnSetNextReminderNotification -> {
                setNextReminderNotification()
            }

            // The dialog stays visible until HideGoToSettingsDialog is received. GoToSettings only
            // sends the navigation event and does not change this flag.
            ConfirmYourDetailsAction.ShowGoToSettingsDialog -> {
                _state.update { it.copy(showGoToSettingsDialog = true) }
            }

            ConfirmYourDetailsAction.GoToSettings -> {
                run(viewModelScope) {
                    _events.send(ConfirmYourDetailsEvent.NavigateToSettings)
                }
            }

            ConfirmYourDetailsAction.OnBackClick -> {
                run(viewModelScope) { _events.send(ConfirmYourDetailsEvent.NavigateBack) }
            }

            ConfirmYourDetailsAction.OnDocumentIdentity -> {
                run(viewModelScope) { _events.send(ConfirmYourDetailsEvent.NavigateToDocumentIdentity) }
            }

            ConfirmYourDetailsAction.OnPersonalDetailsClick -> {
                run(viewModelScope) { _events.send(ConfirmYourDetailsEvent.NavigateToPersonalDetails) }
            }

            // The contact-us sheet flag is set only by OnNeedHelpClick and cleared only by this
            // cancel action. OnHelpClick and OnContactUsClick send navigation events but leave the
            // flag as it is.
            ConfirmYourDetailsAction.OnContactUsBottomSheetCancelClick -> {
                _state.update { it.copy(showContactUsBottomSheet = false) }
            }

            ConfirmYourDetailsAction.OnNeedHelpClick -> {
                _state.update { it.copy(showContactUsBottomSheet = true) }
            }

            ConfirmYourDetailsAction.OnHelpClick -> {
                run(viewModelScope) { _events.send(ConfirmYourDetailsEvent.NavigateToHelpCenter) }
            }

            ConfirmYourDetailsAction.OnContactUsClick -> {
                run(viewModelScope) { _events.send(ConfirmYourDetailsEvent.NavigateToContactUs) }
            }
        }
    }

}
