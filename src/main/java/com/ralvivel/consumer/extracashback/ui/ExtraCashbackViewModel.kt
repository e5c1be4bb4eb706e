/*
 * Drives a cashback-level screen: on creation it injects its dependencies and loads extra cashback
 * info, then reacts to user actions passed to onUser. Screen state and bottom-sheet state go out
 * through two replaying shared flows, while one-shot events go through a channel. Level mapping
 * fills currentLevelAmount and nextLevelAmount, which the UI info builder then reads, so those two
 * steps must run in that order. Repository failures become error states and, in the toggle and
 * info-loading paths, are also passed to the activity error handler.
 */
package com.ralvivel.consumer.extracashback.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extracashback.di.DaggerExtraCashbackComponent
import com.ralvivel.consumer.extracashback.model.ExtraCashbackAction
import com.ralvivel.consumer.extracashback.model.ExtraCashbackBsState
import com.ralvivel.consumer.extracashback.model.ExtraCashbackEvent
import com.ralvivel.consumer.extracashback.model.ExtraCashbackState
import com.ralvivel.consumer.models.config.ExtraCashBackLevel
import com.ralvivel.consumer.models.config.LevelTypes
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow

class ExtraCashbackViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: ((BaseViewModel.ExceptionData) -> Unit),
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {


    @Inject
    lateinit var preferences: PreferencesDataSource

    @Inject
    lateinit var repository: ActiveRepository

    @Inject
    lateinit var sessionVariables: SessionVariables

    /**
     * With replay = 1, a collector that subscribes after an emission still receives the latest
     * state.
     */
    private val _state = MutableSharedFlow<ExtraCashbackState>(replay = 1)
    val state: SharedFlow<ExtraCashbackState> = _state.asSharedFlow()

    private val _bSstate = MutableSharedFlow<ExtraCashbackBsState>(replay = 1)
    val bSstate: SharedFlow<ExtraCashbackBsState> = _bSstate.asSharedFlow()

    /**
     * A rendezvous channel: send suspends until a collector takes the event, and each event
     * reaches one collector only and is never replayed.
     */
    private val _events = Channel<ExtraCashbackEvent>()
    val events: Flow<ExtraCashbackEvent> = _events.receiveAsFlow()

    /**
     * Written only by mapDataForAdapter; null means no level matched, and mapExtraCashBackUIInfo
     * then shows 0.
     */
    private var currentLevelAmount: Long? = null
    private var nextLevelAmount: Long? = null

    init {
        // Injection must come before getExtraInfo, which reads the lateinit repository and would
        // otherwise throw.
        DaggerExtraCashbackComponent
            .factory()
            .create(applicationComponent)
            .inject(this)

        getExtraInfo()
    }

    fun onUser(action: ExtraCashbackAction) {
        when (action) {
            is ExtraCashbackAction.InitData -> {
                run(viewModelScope, {
                    // The walkthrough is requested on every InitData until
                    // WalkthroughResultReceived sets this flag.
                    if (!preferences.extraCashbackTutorialShown) {
                        _events.send(ExtraCashbackEvent.ShowWalkthrough)
                    }
                    val list = mapDataForAdapter(action.amount)

                    // This must run after mapDataForAdapter, because it reads the level amounts
                    // set there. Amounts that were not set in this call are shown as 0.
                    val info = mapExtraCashBackUIInfo(action.amount)
                    // The underage flag is true only when a current profile exists and reports it
                    // enabled.
                    _state.emit(
                        ExtraCashbackState.SetData(
                            list,
                            info,
                            sessionVariables.profile.current?.isEnabledUnderage() == true
                        )
                    )
                })
            }
            ExtraCashbackAction.InitIncreaseBottomSheetData -> {
                run(viewModelScope, {
                    // Loading goes out first; if either repository call throws, the error lambda
                    // replaces it with Error, and a null IBAN list becomes empty.
                    _bSstate.emit(ExtraCashbackBsState.Loading)
                    val topUpList = repository.getTopUpDetails()
                    val ibanList = repository.getMultiIban()
                    _bSstate.emit(ExtraCashbackBsState.SetBottomSheetData(topUpList, ibanList.data ?: listOf()))
                }, {
                    _bSstate.emit(ExtraCashbackBsState.Error)
                })
            }

            is ExtraCashbackAction.WalkthroughResultReceived -> {
                preferences.extraCashbackTutorialShown = true
            }

            is ExtraCashbackAction.SetToggle -> {
                run(viewModelScope, {
                    if (action.checked) repository.enabledCashBack() else repository.disabledCashBack()
                    // Runs only after the enable or disable call has succeeded.
                    sessionVariables.cachedStores.clear()
                    _state.emit(ExtraCashbackState.ToggleUpdated(action.checked))

                }, {
                    // On failure the opposite of the requested value is emitted, so the switch
                    // returns to its previous position.
                    _state.emit(ExtraCashbackState.ToggleUpdated(!action.checked))
                    activityErrorHandler.invoke(
                        ExceptionData(it)
                    )
                })
            }
        }
    }

    private fun mapDataForAdapter(amount: Long): List<ExtraCashBackLevel> {
        val levels = sessionVariables.config.liquidityProject?.levels
        val list = mutableListOf<ExtraCashBackLevel>()

        // Ends as the last level whose amountUnit is at most amount, or -1. Example: levels 100,
        // 500, 1000 and amount 600 give index 1, so level 0 is previous, level 1 current, level 2
        // next, and the amounts become 500 and 1000.
        var index = -1
        currentLevelAmount = null
        nextLevelAmount = null
        levels?.forEachIndexed { i, level ->
            if (amount >= level.amountUnit) index = i
            list.add(
                level.copy(
                    type = getType(i, levels.size),
                    position = i,
                    isPrevious = i <= index
                )
            )
        }
        // mark the current and the next level
        if (index != -1) list[index].apply {
            isCurrent = true
            isPrevious = false
        }.run { currentLevelAmount = amountUnit }

        // If amount is below every level, index is -1 and the first level becomes next; at the
        // last level no next is marked; null or empty levels mark nothing.
        if (index < (levels?.size ?: 0) - 1) list[index + 1].apply { isNext = true }.run { nextLevelAmount = amountUnit }

        return list
    }

    private fun mapExtraCashBackUIInfo(amount: Long): ExtraCashBackUIInfo {
        return ExtraCashBackUIInfo(amount, currentLevelAmount ?: 0, nextLevelAmount ?: 0)
    }

    /**
     * Index 0 is checked first, so a single level is FIRST, never LAST.
     */
    private fun getType(index: Int, size: Int): LevelTypes {
        return when (index) {
            0 -> LevelTypes.FIRST
            size - 1 -> LevelTypes.LAST
            else -> LevelTypes.GENERIC
        }
    }

    /**
     * Language matching ignores case and the first match wins; null if nothing matches or no
     * config exists.
     */
    fun getCorrectUrlForCountry(language: String): String? {
        val urlList = sessionVariables.config.liquidityProject?.termsConditions
        urlList?.forEach {
            if (it.language.equals(language, true)) return it.url
        }
        return null
    }

    /**
     * Called once from init; a failure emits Error and reports the exception.
     */
    private fun getExtraInfo() = run(viewModelScope, {
        val extraInfo = repository.getExtraCashBackInfo()
        _state.emit(ExtraCashbackState.SetExtraCashbackInfo(extraInfo))
    }, {
        _state.emit(ExtraCashbackState.Error)
        activityErrorHandler.invoke(
            ExceptionData(it)
        )
    })
}
