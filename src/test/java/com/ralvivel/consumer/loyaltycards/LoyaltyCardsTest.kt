package com.ralvivel.consumer.loyaltycards

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.ralvivel.commons.db.entity.LoyaltyCardsDB
import com.ralvivel.consumer.loyaltycards.main.LoyaltyCardItem
import com.ralvivel.consumer.loyaltycards.main.LoyaltyCardsAction
import com.ralvivel.consumer.loyaltycards.main.LoyaltyCardsState
import com.ralvivel.consumer.loyaltycards.main.LoyaltyCardsViewModel
import com.ralvivel.consumer.models.loyaltycards.LoyaltyCard
import com.ralvivel.customer.appbase.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The cards list: a card kept in the app database is listed, followed by the add tile. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyCardsTest {

    @Test
    fun aStoredCardIsListedBeforeTheAddTile() {
        val app = RuntimeEnvironment.getApplication() as App
        val viewModel = LoyaltyCardsViewModel(app.appComponent, {}, SavedStateHandle())
        runBlocking {
            viewModel.loyaltyCardDao.insertOrUpdate(
                LoyaltyCardsDB.from(LoyaltyCard(id = "card1", code = "8001234567890", label = "Bakery"))
            )
        }

        val states = mutableListOf<LoyaltyCardsState>()
        val collector = CoroutineScope(Dispatchers.Main.immediate).launch {
            viewModel.state.collect { states += it }
        }
        viewModel.onUser(LoyaltyCardsAction.RefreshFromDb)
        val deadline = System.currentTimeMillis() + 5_000
        while (states.none { it is LoyaltyCardsState.OnSuccess } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        collector.cancel()

        assertEquals(LoyaltyCardsState.OnLoad, states.first())
        val items = (states.last() as LoyaltyCardsState.OnSuccess).data
        assertEquals(2, items.size)
        val card = (items[0] as LoyaltyCardItem).loyaltyCard
        assertEquals("Bakery", card.label)
        assertEquals("8001234567890", card.code)
        assertEquals(R.layout.item_loyalty_card_add, items[1].viewType)
    }
}
