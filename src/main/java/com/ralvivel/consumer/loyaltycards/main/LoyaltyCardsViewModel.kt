/*
 * Keeps loyalty cards in step between the remote ActiveRepository and the local LoyaltyCardDao,
 * and publishes the list screen's state through a SharedFlow. Each user action enters through
 * onUser. Fetch, add, edit and delete write their results into the DAO first, then call
 * loadCardsFromDB, which re-reads the DAO and emits OnLoad followed by OnSuccess. The DAO is the
 * one source for the displayed list. The injected fields are filled in the init block, before any
 * action can run.
 */
package com.ralvivel.consumer.loyaltycards.main

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.commons.db.dao.LoyaltyCardDao
import com.ralvivel.commons.db.entity.LoyaltyCardsDB
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.loyaltycards.di.DaggerLoyaltyCardsComponent
import com.ralvivel.consumer.loyaltycards.models.isGreenPass
import com.ralvivel.consumer.loyaltycards.models.toLoyaltyCardsItem
import com.ralvivel.consumer.models.SatisAdapterItem
import com.ralvivel.consumer.models.loyaltycards.LoyaltyCard
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoyaltyCardsViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    init {
        val component = DaggerLoyaltyCardsComponent.factory().create(applicationComponent)
        component.inject(this)
    }

    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var loyaltyCardDao: LoyaltyCardDao

    /**
     * This flow is created with no replay, so a state emitted while nothing is collecting is
     * dropped and never delivered later.
     */
    private val _state = MutableSharedFlow<LoyaltyCardsState>()
    val state: SharedFlow<LoyaltyCardsState>
        get() = _state

    private val deleteLoading: ObservableBoolean = ObservableBoolean()

    fun onUser(action: LoyaltyCardsAction) {
        when (action) {
            is LoyaltyCardsAction.GetCards -> getLoyaltyCards()
            is LoyaltyCardsAction.DeleteCard -> delete(action.cardId)
            is LoyaltyCardsAction.EditCard -> editCard(action.card)
            is LoyaltyCardsAction.RefreshFromDb -> loadCardsFromDB()
            is LoyaltyCardsAction.GenerateFiscalCard -> {
                // The new card is sent to the repository, and then the full list is fetched again,
                // so the DAO and the UI pick up the card as the server stores it.
                run(viewModelScope, action = {
                    activeRepository.addLoyaltyCard(action.card)
                    getLoyaltyCards()
                })
            }
        }
    }

    private fun getLoyaltyCards() {
            run(viewModelScope, action = {

                val response = activeRepository.getLoyaltyCards()
                response.data?.map { item ->
                    LoyaltyCardsDB.from(item.toLoyaltyCardsItem())
                }?.let { list ->
                    list.forEach {
                        // Each card is upserted on its own; cards already in the DAO but missing
                        // from the response are left in place.
                        loyaltyCardDao.insertOrUpdate(it)
                    }
                }

                loadCardsFromDB()

            }, exceptionBlock = { ex, _ ->
                ex is IllegalStateException
            })
        // This is set straight after run is called, not from inside the action.
        deleteLoading.set(false)
    }

    private fun loadCardsFromDB() {
            viewModelScope.launch {
                _state.emit(LoyaltyCardsState.OnLoad)
                val list = withContext(Dispatchers.IO) {
                    // The DAO result is treated as a collection here (mapped and copied to a
                    // list), not collected as a flow.
                    loyaltyCardDao.getCardsFlow()
                        .map { it.toModel() }
                        .map { LoyaltyCardItem(it) }
                        .toMutableList<SatisAdapterItem>()
                }
                // The empty placeholder appears only when there are no cards, while the add entry
                // is always last; for example, 0 cards gives 2 items and 3 cards gives 4.
                if (list.size == 0) list.add(LoyaltyCardEmpty())
                list.add(LoyaltyCardAdd())
                _state.emit(LoyaltyCardsState.OnSuccess(list))
            }
    }

    private fun delete(cardId: String) {
        deleteLoading.set(true)
            run(viewModelScope, action = {

                activeRepository.deleteLoyaltyCard(cardId)

                loyaltyCardDao.delete(
                    LoyaltyCardsDB(
                        cardId,
                        "",
                        "",
                        "",
                        "",
                        "",
                        false,
                        System.currentTimeMillis()
                    )
                )

                _state.emit(LoyaltyCardsState.OnCardDeleted)

                deleteLoading.set(false)
                loadCardsFromDB()

            })
    }

    private fun editCard(card: LoyaltyCard) {
            run(viewModelScope, action = {

                if (card.isGreenPass()){
                    card.lastUpdate = System.currentTimeMillis()
                    loyaltyCardDao.update(LoyaltyCardsDB.from(card))
                } else {
                    val response = activeRepository.editLoyaltyCard(card)
                    loyaltyCardDao.update(
                        LoyaltyCardsDB(
                            response.id ?: "",
                            response.code ?: "",
                            response.encoding_type ?: "",
                            response.label ?: "",
                            response.color_code ?: "",
                            response.note ?: "",
                            response.favourite,
                            System.currentTimeMillis()
                        )
                    )
                }

                loadCardsFromDB()

            })
    }


}
