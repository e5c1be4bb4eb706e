package com.ralvivel.consumer.giftcards

import com.ralvivel.consumer.giftcards.allCards.PaginationManager
import com.ralvivel.consumer.giftcards.home.GiftCardsActivity
import com.ralvivel.consumer.linking.routing.GiftCardsRouter
import com.ralvivel.shared.core.api.models.PaginatedList
import com.ralvivel.shared.giftcards.api.models.GiftCardBrand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The gift cards open from their route, and the all-cards list pages on from the last brand it got. */
@RunWith(RobolectricTestRunner::class)
class GiftCardsTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun brand(id: String) = GiftCardBrand(id = id, label = id, imageUrl = "", shopId = "s", faqUrl = "")

    @Test
    fun theRouterOpensTheGiftCardsHome() {
        val home = context.packageManager.resolveActivity(GiftCardsRouter(context).home, 0)
        assertEquals(GiftCardsActivity::class.java.name, home?.activityInfo?.name)
    }

    @Test
    fun theNextPageStartsAfterTheLastBrandUntilNoneIsLeft() {
        val manager = PaginationManager()
        val first = manager.updatePaginationForAllCards(
            PaginationManager.PaginationState(), PaginatedList(hasMore = true, data = listOf(brand("a"), brand("b")))
        )
        assertEquals("b", manager.getStartingAfterForAllCards(first, append = true))
        assertNull(manager.getStartingAfterForAllCards(first, append = false))

        val last = manager.updatePaginationForCategory(first, "food", PaginatedList(hasMore = false, data = listOf(brand("c"))))
        assertFalse(manager.shouldLoadCategory(last, "food", append = true))
        assertTrue(manager.shouldLoadCategory(last, "travel", append = true))
    }
}
