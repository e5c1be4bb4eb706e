/*
 * Keeps the location and liveness flag from the latest photo, and on confirmation builds a result
 * that points at a fixed file in app storage and sends it as a one-off navigation event. Its
 * dependencies are injected in the init block, so they are ready before any user action arrives.
 * PhotoTaken is expected before Confirm. Otherwise the result carries false and a null location.
 */
package com.ralvivel.consumer.signup.liveselfie

import android.location.Location
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.liveselfie_camera.model.LiveSelfieResult
import com.ralvivel.consumer.signup.SignupAnalytics
import com.ralvivel.consumer.signup.di.DaggerSignupComponent
import com.ralvivel.customer.appbase.RegistrationVariables
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class LiveSelfieViewModel(
    private val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var analytics: SignupAnalytics

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var registrationVariables: RegistrationVariables

    /**
     * Each PhotoTaken action overwrites these values, so Confirm reads only the most recent
     * photo's values.
     */
    private var location: Location? = null
    private var isLiveSelfie: Boolean = false

    /**
     * A Channel created with no arguments is a rendezvous channel, so send suspends until a
     * collector receives. receiveAsFlow hands each event to only one collector, so an event is
     * never replayed.
     */
    private val _events = Channel<LiveSelfieEvent>()
    val events: Flow<LiveSelfieEvent> = _events.receiveAsFlow()

    /**
     * The lateinit fields are set here, during construction, before onUser can touch them.
     */
    init {
        DaggerSignupComponent.factory()
            .create(applicationComponent)
            .inject(this)
    }

    fun onUser(action: LiveSelfieAction) {
        when (action) {
            is LiveSelfieAction.PhotoTaken -> {
                location = action.location
                isLiveSelfie = action.isLive
            }
            LiveSelfieAction.Confirm -> {
                run(viewModelScope) {
                    val filesDir = applicationComponent.applicationContext().filesDir
                    // The name is fixed, so every confirmation refers to the same path in
                    // filesDir. The code does not check that the file exists.
                    val file = File(filesDir, "profile_photo.jpg")

                    analytics.trackLiveSelfieSubmit()

                    val imageUri = Uri.fromFile(file)
                    // If Confirm comes before any PhotoTaken, this is built with isLiveSelfie
                    // false and a null location.
                    val liveSelfieResult = LiveSelfieResult(imageUri, isLiveSelfie, location)

                    _events.send(LiveSelfieEvent.NavigateNext(liveSelfieResult))
                }
            }
        }
    }
}
