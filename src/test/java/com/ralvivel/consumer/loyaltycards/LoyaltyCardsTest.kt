/*
 * Covers the loyalty-card screens, mostly through their view models and, for the tax-code check,
 * through NewLoyaltyCardActivity. Cards are saved with NewLoyaltyCardViewModel or
 * LoyaltyCardFromWebViewModel, then read back from the server user's loyaltyCards and from the
 * app's DAO. They are listed and deleted through LoyaltyCardsViewModel. Helpers start collecting a
 * state flow before sending an action and poll until a result state arrives. The session is lazy
 * and is closed only if a test used it.
 */
package com.ralvivel.consumer.loyaltycards

import android.view.View
import android.widget.EditText
import androidx.lifecycle.SavedStateHandle
import com.ralvivel.consumer.loyaltycards.main.LoyaltyCardItem
import com.ralvivel.consumer.loyaltycards.main.LoyaltyCardsAction
import com.ralvivel.consumer.loyaltycards.main.LoyaltyCardsState
import com.ralvivel.consumer.loyaltycards.main.LoyaltyCardsViewModel
import com.ralvivel.consumer.loyaltycards.models.CardType
import com.ralvivel.consumer.loyaltycards.newcard.NewLoyaltyCardAction
import com.ralvivel.consumer.loyaltycards.newcard.NewLoyaltyCardActivity
import com.ralvivel.consumer.loyaltycards.newcard.NewLoyaltyCardState
import com.ralvivel.consumer.loyaltycards.newcard.NewLoyaltyCardViewModel
import com.ralvivel.consumer.loyaltycards.web.LoyaltyCardFromWebAction
import com.ralvivel.consumer.loyaltycards.web.LoyaltyCardFromWebState
import com.ralvivel.consumer.loyaltycards.web.LoyaltyCardFromWebViewModel
import com.ralvivel.consumer.models.loyaltycards.LoyaltyCard
import com.ralvivel.consumer.settings.SignedInUser
import com.ralvivel.host.BackEnd
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The fidelity cards: a card added by its typed code or read from a web page is kept on the stand-in
 * server and in the app's database, listed with the add tile, changed after a warning when its code
 * changes, and deleted from both.
 */
@RunWith(RobolectricTestRunner::class)
class LoyaltyCardsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            BackEnd.start()
        }
    }

    private val signedIn = lazy { SignedInUser() }
    private val session by signedIn

    @After
    fun close() {
        if (signedIn.isInitialized()) session.close()
    }

    /**
     * These are the cards held by the server-side user.
     */
    private fun cards() = session.user.loyaltyCards

    /** The new card's screen, as the scanner's "enter manually" or a card's edit opens it. */
    private fun newCard(vararg args: Pair<String, Any?>) =
        NewLoyaltyCardViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle(mapOf(*args)))

    /** Saves [card] from its screen and waits for the state that follows. */
    private fun save(screen: NewLoyaltyCardViewModel, card: LoyaltyCard): NewLoyaltyCardState {
        // Collection starts before the save so the state after it is not missed. The first state
        // other than SetupCard is returned, whether it is OnCardSaved or a warning.
        val states = session.collect(screen.state)
        screen.onUser(NewLoyaltyCardAction.SaveCard(card))
        session.until("the card saved") { states.any { it !is NewLoyaltyCardState.SetupCard } }
        return states.first { it !is NewLoyaltyCardState.SetupCard }
    }

    /** The cards' list once it shows the server's cards. */
    private fun list(): Pair<LoyaltyCardsViewModel, MutableList<LoyaltyCardsState>> {
        val list = LoyaltyCardsViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle())
        val states = session.collect(list.state) as MutableList<LoyaltyCardsState>
        // GetCards is sent only after collection has started. The helper returns at the first
        // OnSuccess.
        list.onUser(LoyaltyCardsAction.GetCards)
        session.until("the cards") { states.any { it is LoyaltyCardsState.OnSuccess } }
        return list to states
    }

    private fun shown(states: List<LoyaltyCardsState>) =
        (states.last { it is LoyaltyCardsState.OnSuccess } as LoyaltyCardsState.OnSuccess).data.filterIsInstance<LoyaltyCardItem>().map { it.loyaltyCard }

    @Test
    fun aTypedCardIsKeptListedAndDeleted() {
        val screen = newCard("CREATED_BY" to "enter_manually")
        val saved = save(screen, LoyaltyCard(code = "8001234567890", label = "Forno Rossi", encodeType = "EAN_13", colorCode = "#1E88E5", note = "tessera"))
        assertEquals(NewLoyaltyCardState.OnCardSaved, saved)
        val kept = cards().single()
        assertEquals(listOf("8001234567890", "EAN_13", "Forno Rossi", "tessera"), listOf(kept.code, kept.encoding, kept.label, kept.note))
        // The DAO may lag behind the server, so it is read again until it returns the card.
        session.until("the card in the app") { session.await("the card") { screen.loyaltyCardDao.getCardById(kept.id) } != null }

        val (list, states) = list()
        val card = shown(states).single { it.id == kept.id }
        assertEquals("Forno Rossi", card.label)
        // The list always ends with the add tile.
        assertEquals(R.layout.item_loyalty_card_add, (states.last() as LoyaltyCardsState.OnSuccess).data.last().viewType)

        list.onUser(LoyaltyCardsAction.DeleteCard(kept.id))
        session.until("the card deleted") { LoyaltyCardsState.OnCardDeleted in states }
        assertEquals(emptyList<Any>(), cards())
        // Deleting removes the card both from the server and from the app's database.
        assertNull(session.await("the card") { screen.loyaltyCardDao.getCardById(kept.id) })
    }

    @Test
    fun aChangedCodeIsSavedOnlyOnceTheWarningIsConfirmed() {
        // The first save uses no arguments. The kept server card then supplies the id and fields
        // for the edit's "CARD" argument.
        val kept = save(newCard(), LoyaltyCard(code = "ABC123", label = "Palestra", encodeType = "CODE_128")).let { cards().single() }
        val card = LoyaltyCard(id = kept.id, code = kept.code, encodeType = kept.encoding, label = kept.label, colorCode = kept.color)
        val edit = newCard("CARD" to card, "TYPE" to CardType.Loyalty)
        val changed = LoyaltyCard(code = "ABC999", label = "Palestra Fit", encodeType = "CODE_128")

        val warning = save(edit, changed)
        // The code changes from ABC123 to ABC999, so the save stops at a warning that carries the
        // new card, and the server still holds the old code.
        assertEquals(NewLoyaltyCardState.WarningCodeMissMatch(changed), warning)
        assertEquals("ABC123", kept.code)
        // A new collector is started, so only the states after the override are checked.
        val states = session.collect(edit.state)
        edit.onUser(NewLoyaltyCardAction.SaveCardOverride(changed))
        session.until("the card changed") { NewLoyaltyCardState.OnCardSaved in states }
        // After the confirmed override, both the code and the label change on the server card.
        assertEquals(listOf("ABC999", "Palestra Fit"), listOf(kept.code, kept.label))
    }

    @Test
    fun aCodeRefusedAsTaxCodeCanBeCorrected() {
        val intent = NewLoyaltyCardActivity.newIntent(session.app, null, CardType.Fiscal, "enter_manually")
        val screen = Robolectric.buildActivity(NewLoyaltyCardActivity::class.java, intent).setup().get()
        screen.findViewById<EditText>(R.id.code_input).setText("RSSMRA80")
        // The click below must come only after cardCode holds the typed text, or it would save an
        // empty code.
        session.until("the code typed") { screen.cardCode.value == "RSSMRA80" }
        screen.findViewById<View>(R.id.fab).performClick()
        session.until("the code refused") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // After the refusal dialog, input is enabled again and the progress is hidden, so the code
        // can be corrected.
        assertTrue(screen.inputEnabled.value)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.progress).visibility)
    }

    @Test
    fun theTaxCodeCardAndACodeFromTheWebAreKeptOnTheServer() {
        val (list, states) = list()
        list.onUser(LoyaltyCardsAction.GenerateFiscalCard(LoyaltyCard(code = "RSSMRA80A01H501U", label = "Codice fiscale", colorCode = "#00897B")))
        // The tax-code card is made from the list screen and shows up in one of its later success
        // states.
        session.until("the tax code card") { shown(states).any { it.code == "RSSMRA80A01H501U" } }

        val web = LoyaltyCardFromWebViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle())
        val webStates = session.collect(web.state)
        // The card is passed with a null id and a null third field. The kept card ends up with
        // CODE_128 encoding, as the last assertion checks.
        web.onUser(LoyaltyCardFromWebAction.SaveCard(LoyaltyCard(null, "L8K2M4P9", null, "Lotteria degli scontrini", "#FB8C00")))
        session.until("the lottery card") { LoyaltyCardFromWebState.OnCardSaved in webStates }
        // Both cards are kept on the server in the order they were saved.
        assertEquals(listOf("RSSMRA80A01H501U", "L8K2M4P9"), cards().map { it.code })
        assertEquals("CODE_128", cards().last().encoding)
    }
}
