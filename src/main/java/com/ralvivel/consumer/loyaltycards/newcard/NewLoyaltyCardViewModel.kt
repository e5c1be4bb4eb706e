/*
 * Drives the screen that creates or edits a loyalty card, with its inputs taken from the
 * SavedStateHandle arguments. Dagger injection runs first in init, and then a SetupCard state is
 * emitted. A user save action is checked against the expected card type and barcode format, then
 * passed to saveCard. Green pass cards are written only to the local database. Other cards go
 * through ActiveRepository, and the response is stored locally. Each stored card's type is
 * recorded in activePreferences under its id.
 */
package com.ralvivel.consumer.loyaltycards.newcard

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.zxing.BarcodeFormat
import com.ralvivel.commons.db.dao.LoyaltyCardDao
import com.ralvivel.commons.db.entity.LoyaltyCardsDB
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.extensions.barcodeFormatMatchesCode
import com.ralvivel.consumer.loyaltycards.di.DaggerLoyaltyCardsComponent
import com.ralvivel.consumer.loyaltycards.models.CardType
import com.ralvivel.consumer.loyaltycards.models.getCardType
import com.ralvivel.consumer.loyaltycards.models.isGreenPass
import com.ralvivel.consumer.loyaltycards.models.toLoyaltyCardsItem
import com.ralvivel.consumer.models.loyaltycards.LoyaltyCard
import com.ralvivel.consumer.models.loyaltycards.LoyaltyCardsResponse
import com.ralvivel.customer.analytics.getAnalytics
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class NewLoyaltyCardViewModel(
    private val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    /**
     * A replay of 3 lets a collector that subscribes late still receive SetupCard and up to two
     * later states.
     */
    private val _state = MutableSharedFlow<NewLoyaltyCardState>(replay = 3)
    val state = _state.asSharedFlow()

    /**
     * A null value means a new card is being created, and a non-null value means an existing card
     * is being edited; isCardOk, saveCard and storeCardInDB all branch on this.
     */
    private val loyaltyCard by lazy { savedStateHandle.get<LoyaltyCard>(PARAM_CARD) }

    private val cardType by lazy { savedStateHandle.get<CardType>(PARAM_TYPE) ?: CardType.Loyalty }

    private val code by lazy { savedStateHandle.get<String?>(PARAM_CODE) }

    private val encoding by lazy { savedStateHandle.get<String?>(PARAM_ENCODING) }

    /**
     * Used only as the origin of the analytics event, and defaults to the scanner value when the
     * argument is absent.
     */
    private val createdBy by lazy { savedStateHandle.get<String?>(PARAM_CREATED_BY) ?: CREATED_BY_SCANNER }

    init {
        // Fills the lateinit fields below, which saveCard and storeCardInDB need before any save
        // can run.
        DaggerLoyaltyCardsComponent.factory()
            .create(applicationComponent)
            .inject(this)

        viewModelScope.launch {
            _state.emit(NewLoyaltyCardState.SetupCard(loyaltyCard, cardType, code, encoding))
        }
    }

    fun onUser(action: NewLoyaltyCardAction) {
        when (action) {
            is NewLoyaltyCardAction.SaveCard -> viewModelScope.launch {
                // In a Fiscal flow, a card that does not resolve to Fiscal is rejected before its
                // barcode is checked.
                if (cardType == CardType.Fiscal && action.card.getCardType() != CardType.Fiscal) {
                    _state.emit(NewLoyaltyCardState.ErrorWrongFiscalCode)
                } else if (action.card.isCardOk()) {
                    saveCard(action.card)
                } else {
                    // The warning carries the card, so the screen can send SaveCardOverride, which
                    // saves with no checks at all.
                    _state.emit(NewLoyaltyCardState.WarningCodeMissMatch(action.card))
                }
            }
            is NewLoyaltyCardAction.SaveCardOverride -> saveCard(action.card)
        }
    }

    /**
     * The card's own encodeType wins, then the navigation encoding, then an empty string that maps
     * to CODE_128. When editing, the code must also be unchanged: if the original code is "123"
     * and the user enters "124", the result is false even if the format matches.
     */
    private fun LoyaltyCard.isCardOk() = run {
        val barcodeType = getBarcodeTypeFromEnum(this.encodeType ?: encoding ?: "")

        if (barcodeFormatMatchesCode(barcodeType, this.code ?: "")) {
            (loyaltyCard == null || loyaltyCard?.code == this.code)
        } else {
            false
        }
    }

    /**
     * Any name not listed, including an empty one, falls back to CODE_128.
     */
    private fun getBarcodeTypeFromEnum(encodeType: String) = when (encodeType) {
        BarcodeFormat.EAN_8.name -> BarcodeFormat.EAN_8
        BarcodeFormat.EAN_13.name -> BarcodeFormat.EAN_13
        BarcodeFormat.CODE_128.name -> BarcodeFormat.CODE_128
        BarcodeFormat.UPC_A.name -> BarcodeFormat.UPC_A
        BarcodeFormat.UPC_E.name -> BarcodeFormat.UPC_E
        else -> BarcodeFormat.CODE_128
    }

    @Inject
    lateinit var preferences: PreferencesDataSource

    @Inject
    lateinit var loyaltyCardDao: LoyaltyCardDao

    @Inject
    lateinit var activePreferences: SharedPreferences

    @Inject
    lateinit var activeRepository: ActiveRepository

    private fun saveCard(card: LoyaltyCard) {
        run(viewModelScope, {
            getAnalytics(applicationComponent.applicationContext()).fireEventWithOrigin(EVENT_CARD_SEND, createdBy)

            // The scanned encoding is copied in only when the code still equals the scanned code
            // and the card has no encodeType of its own.
            if (encoding != null && code == card.code) {
                if (card.encodeType == null || card.encodeType?.isEmpty() == true) {
                    card.encodeType = encoding
                }
            }
            // Green pass cards are kept only in the local database, not sent to the server
            if (loyaltyCard == null && (cardType == CardType.GreenPass || card.isGreenPass())) {
                // A new green pass gets a random local id and is not a favourite, since no server
                // id exists for it.
                card.id = UUID.randomUUID().toString()
                card.favourite = false
                storeCardInDB(card)
                preferences.greenPassRemovedFromServer = true
                card.id?.let {
                    activePreferences.edit {
                        putString(it, CardType.GreenPass.name)
                    }
                }
            } else if (loyaltyCard != null && (cardType == CardType.GreenPass || card.isGreenPass())) {
                // Editing a green pass keeps the original id and favourite flag, so storeCardInDB
                // takes its update path.
                card.id = loyaltyCard?.id
                card.favourite = loyaltyCard!!.favourite
                storeCardInDB(card)
            } else if (loyaltyCard?.id != null) {
                card.id = loyaltyCard?.id
                // Non-green-pass edits go to the repository, and its response, not the card passed
                // in, is what gets stored locally.
                val promise = activeRepository.editLoyaltyCard(card)
                saveLocalCard(promise)
            } else {
                val promise = activeRepository.addLoyaltyCard(card)
                saveLocalCard(promise)
            }

            // saveLocalCard launches its own coroutine, so this state can be emitted before the
            // local write finishes.
            _state.emit(NewLoyaltyCardState.OnCardSaved)
        }, { exception, _ ->
            Timber.e(exception)
            false
        })
    }

    private fun saveLocalCard(item: LoyaltyCardsResponse) {
        // Converts the repository response into a card, stores it, and maps the response id to
        // that card's type.
        viewModelScope.launch {
            val card = item.toLoyaltyCardsItem()
            storeCardInDB(card)
            item.id?.let {
                activePreferences.edit {
                    putString(it, card.getCardType().name)
                }
            }
        }
    }

    private suspend fun storeCardInDB(card: LoyaltyCard) = withContext(Dispatchers.IO) {
        // Insert or update is chosen by whether the navigation card had an id, not by the id of
        // the card being saved; toLong gives both branches the same type.
        if (loyaltyCard?.id == null) {
            loyaltyCardDao.insertWithResult(LoyaltyCardsDB.from(card))
        } else {
            loyaltyCardDao.updateWithResult(LoyaltyCardsDB.from(card)).toLong()
        }
    }

    companion object {

        private const val EVENT_CARD_SEND = "loyalty_cards_confirm_creation"

        private const val PARAM_CARD = "CARD"
        private const val PARAM_TYPE = "TYPE"
        private const val PARAM_CODE = "CODE"
        private const val PARAM_ENCODING = "ENCODING"
        private const val PARAM_CREATED_BY = "CREATED_BY"
        private const val CREATED_BY_SCANNER = "scanner"
    }
}
