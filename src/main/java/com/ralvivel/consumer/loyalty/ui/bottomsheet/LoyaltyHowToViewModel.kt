/*
 * Loads the loyalty program's level definitions when constructed and turns them into display
 * strings for the how-to sheet. Dependencies are injected in init before getData runs. getData
 * asks the repository for the levels of the version named in session config, keys them by sequence
 * number, and fills two five-slot lists ordered pearl to diamond. One StateFlow update then
 * publishes the strings. Observers see the all-empty default until that update, and keep it if
 * loading fails.
 */
package com.ralvivel.consumer.loyalty.ui.bottomsheet

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.commons.longToFormattedString
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.loyalty.di.DaggerLoyaltyComponent
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveLocalDataSource
import com.ralvivel.shared.loyalty.api.LoyaltyRepository
import com.ralvivel.shared.loyalty.api.models.LoyaltyLevelType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import javax.inject.Inject

class LoyaltyHowToViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: ((BaseViewModel.ExceptionData) -> Unit),
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var activeLocalDataSource: ActiveLocalDataSource

    @Inject
    lateinit var loyaltyRepository: LoyaltyRepository

    @Inject
    lateinit var sessionVariables: SessionVariables

    /**
     * Starts as LoyaltyHowToUI(), so every field is empty until getData succeeds; only this class
     * writes it, and callers get the read-only uiState.
     */
    private val _uiState: MutableStateFlow<LoyaltyHowToUI> =
        MutableStateFlow(LoyaltyHowToUI())

    val uiState: StateFlow<LoyaltyHowToUI> =
        _uiState.asStateFlow()

    init {
        // Injection must finish before getData, because accessing the lateinit repository or
        // session fields earlier would throw.
        DaggerLoyaltyComponent.factory()
            .create(applicationComponent)
            .inject(
                this
            )
        getData()
    }

    private fun getData() {
        run(viewModelScope, {
            val levelsList =
                loyaltyRepository.getLoyaltyLevels(sessionVariables.config.loyaltyProgram?.levelsShaVersion
                    ?: "")

            // Keys levels by sequence number so each tier is looked up directly; with duplicate
            // numbers the last level wins, and a tier absent from the response gives null.
            val levelsMap = levelsList.associateBy { it.sequenceNumber }

            val lowerBoundList = listOf(
                levelsMap[LoyaltyLevelType.PEARL.sequenceNumber]?.lowerBound,
                levelsMap[LoyaltyLevelType.SAPPHIRE.sequenceNumber]?.lowerBound,
                levelsMap[LoyaltyLevelType.EMERALD.sequenceNumber]?.lowerBound,
                levelsMap[LoyaltyLevelType.RUBY.sequenceNumber]?.lowerBound,
                levelsMap[LoyaltyLevelType.DIAMOND.sequenceNumber]?.lowerBound,
            )

            // Slot indices match lowerBoundList, so index i names the same tier in both lists, and
            // the first slot only keeps that alignment.
            val prizesList = listOf(
                null,//pearl prize is not used (index 0)
                levelsMap[LoyaltyLevelType.SAPPHIRE.sequenceNumber]?.prize?.amount,
                levelsMap[LoyaltyLevelType.EMERALD.sequenceNumber]?.prize?.amount,
                levelsMap[LoyaltyLevelType.RUBY.sequenceNumber]?.prize?.amount,
                levelsMap[LoyaltyLevelType.DIAMOND.sequenceNumber]?.prize?.amount,
            )

            _uiState.update {
                // Reads indices 0 to 4 of both lists, e.g. index 3 gives rubyValue and
                // rubyPrizeAmount; reminderValue reuses the pearl lower bound, so it always equals
                // pearlValue.
                it.copy(
                    pearlValue = lowerBoundList[0].longToFormattedString(),
                    sapphireValue = lowerBoundList[1].longToFormattedString(),
                    sapphirePrizeAmount = prizesList[1].longToFormattedString(),
                    emeraldValue = lowerBoundList[2].longToFormattedString(),
                    emeraldPrizeAmount = prizesList[2].longToFormattedString(),
                    rubyValue = lowerBoundList[3].longToFormattedString(),
                    rubyPrizeAmount = prizesList[3].longToFormattedString(),
                    diamondValue = lowerBoundList[4].longToFormattedString(),
                    diamondPrizeAmount = prizesList[4].longToFormattedString(),
                    reminderValue = lowerBoundList[0].longToFormattedString()
                )
            }
        }, { _ ->
            // errors are ignored
        }
        )
    }
}
