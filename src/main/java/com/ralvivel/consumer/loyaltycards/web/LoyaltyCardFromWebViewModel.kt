/*
 * Saves a card captured from the web screen and tells the UI through a shared flow. Dagger fills
 * the injected fields when the model is constructed. onUser then turns each SaveCard into a
 * coroutine that runs saveCard inside the base class's run wrapper. The card goes to Room through
 * storeCardInDB on the IO dispatcher, and OnCardSaved is emitted after that.
 */
package com.ralvivel.consumer.loyaltycards.web

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.commons.db.dao.LoyaltyCardDao
import com.ralvivel.commons.db.entity.LoyaltyCardsDB
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.loyaltycards.di.DaggerLoyaltyCardsComponent
import com.ralvivel.consumer.loyaltycards.models.isGreenPass
import com.ralvivel.consumer.loyaltycards.models.toLoyaltyCardsItem
import com.ralvivel.consumer.models.loyaltycards.LoyaltyCard
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class LoyaltyCardFromWebViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) :
    BaseViewModel(activityErrorHandler) {

    init {
        // Injection runs at construction, so the lateinit fields are set before onUser can use
        // them; reading one uninjected would throw UninitializedPropertyAccessException.
        DaggerLoyaltyCardsComponent.factory().create(applicationComponent).inject(this)
    }

    @Inject
    lateinit var activePreferences: SharedPreferences

    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var preferences: PreferencesDataSource

    @Inject
    lateinit var loyaltyCardDao: LoyaltyCardDao

    /**
     * replay = 3 keeps the last three emissions, so a collector that subscribes after a save still
     * receives OnCardSaved.
     */
    private val _state = MutableSharedFlow<LoyaltyCardFromWebState>(replay = 3)
    val state = _state.asSharedFlow()

    fun onUser(action: LoyaltyCardFromWebAction) {
        when (action) {
            is LoyaltyCardFromWebAction.SaveCard -> viewModelScope.launch { saveCard(action.card) }
        }
    }

    // Green passes get a local id and are kept only on the device; other cards go to the server first.
    private fun saveCard(loyaltyCard: LoyaltyCard) {
        run(viewModelScope) {
            if (!loyaltyCard.isGreenPass()) {
                // The stored row is built from the card the repository returns, not from the card
                // that was passed in.
                storeCardInDB(activeRepository.addLoyaltyCard(loyaltyCard).toLoyaltyCardsItem())
            } else {
                // This changes the caller's LoyaltyCard object too, so anyone holding it sees the
                // generated id.
                loyaltyCard.id = UUID.randomUUID().toString()
                storeCardInDB(loyaltyCard)
                preferences.greenPassRemovedFromServer = true
                // The id was just assigned, so this block runs every time, recording the card's id
                // under a "GreenPass" marker.
                loyaltyCard.id?.let {
                    activePreferences.edit {
                        putString(it, "GreenPass")
                    }
                }
            }
            // This is reached only if the steps above did not throw, so a failed save emits no
            // OnCardSaved.
            _state.emit(LoyaltyCardFromWebState.OnCardSaved)
        }
    }

    /**
     * Returns the row id from insertWithResult; saveCard ignores it.
     */
    private suspend fun storeCardInDB(card: LoyaltyCard): Long = withContext(Dispatchers.IO) {
        val db = LoyaltyCardsDB.from(card)
        return@withContext loyaltyCardDao.insertWithResult(db)
    }

}
