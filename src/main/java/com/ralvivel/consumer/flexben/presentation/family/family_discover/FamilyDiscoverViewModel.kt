/*
 * Turns user actions from the family discover screen into one-shot navigation events and records
 * analytics only when continue is pressed. The init block fills the injected fields through a
 * Dagger component built from the application component, so they are set before any action is
 * handled. Events go through a channel that is exposed as a flow for the screen to collect.
 */
package com.ralvivel.consumer.flexben.presentation.family.family_discover

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.flexben.di.DaggerFlexbenComponent
import com.ralvivel.consumer.flexben.domain.analytics.FlexbenAnalytics
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.shared.flexben.api.FlexbenRepository
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class FamilyDiscoverViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {
    @Inject
    lateinit var analytics: FlexbenAnalytics

    @Inject
    lateinit var flexbenRepository: FlexbenRepository

    /**
     * A default Channel() has no buffer, so each send suspends until a collector receives the
     * event, and receiveAsFlow hands each event to only one collector.
     */
    private val _events: Channel<FamilyDiscoverEvent> = Channel()
    val events: Flow<FamilyDiscoverEvent> = _events.receiveAsFlow()

    init {
        DaggerFlexbenComponent
            .factory()
            .create(applicationComponent)
            .inject(this)
    }

    fun onUser(action: FamilyDiscoverAction) {
        when(action){
            FamilyDiscoverAction.BackClicked -> {
                run(viewModelScope) {
                    _events.send(FamilyDiscoverEvent.NavigateBack)
                }
            }
            FamilyDiscoverAction.ContinuePressed -> {
                // Both analytics calls run synchronously, before the navigation event is sent.
                analytics.trackFlexbenFamilyContinue()
                analytics.trackFlexbenBeneficiaryAddFirst()
                run(viewModelScope) {
                    _events.send(FamilyDiscoverEvent.NavigateToFamilyProfileContainer)
                }
            }
            FamilyDiscoverAction.FaqClicked -> {
                run(viewModelScope) {
                    _events.send(FamilyDiscoverEvent.NavigateToFaq)
                }
            }
        }
    }
}
