/*
 * Exercises the gift card view models and one composable against a back end started once per
 * class. A signed-in session is created lazily on first use. Helpers follow the app's path: the
 * home or the all-cards screen yields a brand through its navigation event, the payment view model
 * buys it from the balance, and the store's purchases feed the purchases list and the detail
 * screen. Failures go to session.screens::fail, and each step is sequenced with session.until. The
 * pagination test uses PaginationManager alone.
 */
package com.ralvivel.consumer.giftcards

import android.location.Location
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import com.ralvivel.consumer.giftcards.allCards.AllCardsAction
import com.ralvivel.consumer.giftcards.allCards.AllCardsEvent
import com.ralvivel.consumer.giftcards.allCards.AllCardsViewModel
import com.ralvivel.consumer.giftcards.allCards.PaginationManager
import com.ralvivel.consumer.giftcards.composables.BuyThemAgainSection
import com.ralvivel.consumer.giftcards.home.GiftCardsActivity
import com.ralvivel.consumer.giftcards.home.GiftCardsEvent
import com.ralvivel.consumer.giftcards.home.GiftCardsHomeAction
import com.ralvivel.consumer.giftcards.home.GiftCardsHomeViewModel
import com.ralvivel.consumer.giftcards.home.SmallGiftCardsUiState
import com.ralvivel.consumer.giftcards.home.models.GiftCardUi
import com.ralvivel.consumer.giftcards.payment.GiftCardPaymentViewModel
import com.ralvivel.consumer.giftcards.purchases.YourPurchasesAction
import com.ralvivel.consumer.giftcards.purchases.YourPurchasesViewModel
import com.ralvivel.consumer.giftcards.purchases.detail.DetailPurchaseViewModel
import com.ralvivel.consumer.giftcards.purchases.detail.model.DetailCardAction
import com.ralvivel.consumer.giftcards.purchases.detail.model.DetailCardEvent
import com.ralvivel.consumer.linking.routing.GiftCardsRouter
import com.ralvivel.consumer.models.payment.PaymentData
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.PaymentOptions
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.payment.base.model.PaymentAction
import com.ralvivel.consumer.payment.base.model.PaymentState
import com.ralvivel.consumer.settings.SignedInUser
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.host.BackEnd
import com.ralvivel.host.Screen
import com.ralvivel.server.GiftCardPurchase
import com.ralvivel.shared.core.api.models.PaginatedList
import com.ralvivel.shared.giftcards.api.models.GiftCardBrand
import com.ralvivel.shared.giftcards.ui.mappers.toFeature
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.ralvivel.consumer.resources.R as ResourcesR

/**
 * The gift cards open from their route with the brands of the user's country; a card bought from its
 * payment screen is paid from the balance and listed among the user's cards, whose detail shows its
 * code, is marked redeemed and gives its link or PDF, with the stand-in server keeping them.
 */
@RunWith(RobolectricTestRunner::class)
class GiftCardsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            // Started before any test of the class, ahead of the first session.
            BackEnd.start()
        }
    }

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Lazy, so the router, composable and pagination tests never create a session. The After hook
     * closes it only if a test touched it.
     */
    private val signedIn = lazy { SignedInUser() }
    private val session by signedIn

    @After
    fun close() {
        if (signedIn.isInitialized()) session.close()
    }

    /**
     * A minimal brand for the pagination test, with its id also used as its label.
     */
    private fun brand(id: String) = GiftCardBrand(id = id, label = id, imageUrl = "", shopId = "s", faqUrl = "")

    /** The gift cards' home of [country], once its featured cards and categories are shown. */
    private fun home(country: String): GiftCardsHomeViewModel {
        // The country comes through the saved state, and failures are handed to
        // session.screens::fail rather than kept in a list.
        val home = GiftCardsHomeViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle(mapOf("CURRENT_COUNTRY" to country)))
        // Both the featured cards and the categories must have finished loading, since the tests
        // read both lists.
        session.until("the featured cards") { !home.state.value.bigGiftCardsUiState.isLoading && !home.state.value.categoriesUiState.isLoading }
        return home
    }

    /** The brand that a tap on the home's featured card [label] opens the payment of. */
    private fun tap(home: GiftCardsHomeViewModel, label: String): GiftCardBrand {
        // Collected before the click so the navigation event is kept.
        val events = session.collect(home.events)
        home.onAction(GiftCardsHomeAction.CardClicked(home.state.value.bigGiftCardsUiState.list.single { it.label == label }, isSmallCard = false))
        // A click either navigates at once or opens the bottom sheet, so the condition accepts
        // either.
        session.until("the payment of $label") { events.isNotEmpty() || home.state.value.showBottomSheet }
        // Amazon's card opens a sheet first, whose buy button opens the payment
        home.state.value.bottomSheetData?.let { home.onAction(GiftCardsHomeAction.BottomSheetItemClicked(it.brandId)) }
        // Either way, exactly one navigation event must arrive; its brand is what the payment
        // screen is built from.
        session.until("the payment of $label") { events.isNotEmpty() }
        return (events.single() as GiftCardsEvent.NavigateToPayment).brand
    }

    /** The all-cards screen of [country], as the home's category [categoryId] opens it, once its cards are shown. */
    private fun allCards(country: String, categoryId: String?): AllCardsViewModel {
        // The saved state carries the category, which may be null, the country, and a false search
        // origin.
        val cards = AllCardsViewModel(session.app.appComponent, session.screens::fail,
            SavedStateHandle(mapOf("categoryId" to categoryId, "currentCountry" to country, "navigatedFromSearch" to false)))
        // The condition holds only when cards are shown and their loading has ended.
        session.until("the cards") { cards.shown.isNotEmpty() && !cards.state.value.isLoadingCards }
        return cards
    }

    /** The cards that the screen lists: those of the categories chosen, or all. */
    private val AllCardsViewModel.shown get() = state.value.let { if (it.selectedCategoryIds.isEmpty()) it.cards else it.filteredCards }

    private fun tap(cards: AllCardsViewModel, label: String): GiftCardBrand {
        val events = session.collect(cards.events)
        // single() requires the label to appear exactly once among the shown cards.
        cards.onAction(AllCardsAction.NavigateToPayment(cards.shown.single { it.label == label }))
        session.until("the payment of $label") { events.isNotEmpty() }
        return (events.single() as AllCardsEvent.NavigateToPayment).brand
    }

    /** Buys [brand] for [amount] cents from its payment screen, as the home's screen opens it. */
    private fun buy(brand: GiftCardBrand, amount: Long, country: String = "IT"): List<PaymentState> {
        // Builds the payment info the home would pass: a Gifts payment, options built from 0L, and
        // the brand's id, label, image, feature and shop id for discounts.
        val info = PaymentInfo(PaymentType.Gifts, PaymentOptions(0L), PaymentData(brand.id, brand.label, null, brand.imageUrl, brand.toFeature(), merchantIdForDiscount = brand.shopId))
        val viewModel = GiftCardPaymentViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle(mapOf("CURRENT_COUNTRY" to country)))
        val states = session.collect(viewModel.uiData)
        viewModel.onViewCreated(info)
        // The amount is in cents; the Location carries only a provider name.
        runBlocking { viewModel.uiAction.emit(PaymentAction.SendPayment(amount, Location("test"))) }
        // Holds on a purchase or on the no-IBAN warning, which the refusal test treats as a
        // refusal. All states are returned to the caller.
        session.until("the purchase") { states.any { it is PaymentState.GiftCardPurchased || it == PaymentState.ShowWarningAmountForNoIban } }
        return states
    }

    /**
     * The store's purchases that belong to the session user, in store order.
     */
    private fun purchases(): List<GiftCardPurchase> = session.store.giftCardPurchases.filter { it.user == session.user }

    private fun detail(purchase: GiftCardPurchase): DetailPurchaseViewModel {
        val detail = DetailPurchaseViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle(mapOf(
            "GIFT_CARD_PURCHASE_ID" to purchase.id, "GIFT_CARD_TRANSACTION_ID" to purchase.transaction.id, "CURRENT_COUNTRY" to purchase.brand.country)))
        // A refresh is sent after construction, and the helper returns once a pin is set, so
        // callers can read the code at once.
        detail.onUser(DetailCardAction.RefreshPurchase)
        session.until("the card's detail") { detail.state.value.pin != null }
        return detail
    }

    @Test
    fun theRouterOpensTheGiftCardsHome() {
        // Resolving the router's home intent through the package manager checks that the intent
        // lands on the gift cards activity.
        val home = context.packageManager.resolveActivity(GiftCardsRouter(context).home, 0)
        assertEquals(GiftCardsActivity::class.java.name, home?.activityInfo?.name)
    }

    @Test
    fun theHomeShowsTheFeaturedCardsAndCategoriesOfItsCountry() {
        // Lists are compared in order, so each country's ordering matters as well as which cards
        // it includes.
        val italy = home("IT").state.value
        assertEquals(listOf("Amazon.it", "Zalando"), italy.bigGiftCardsUiState.list.map { it.label })
        assertEquals(listOf("SHOPPING", "FASHION", "TRAVEL"), italy.categoriesUiState.list.map { it.name })
        assertEquals(listOf("Amazon.fr", "Fnac"), home("FR").state.value.bigGiftCardsUiState.list.map { it.label })
        // The travel category leaves one card, while a null category in DE lists all of that
        // country's cards.
        assertEquals(listOf("Italo Treno"), allCards("IT", "travel").shown.map { it.label })
        assertEquals(listOf("Amazon.de", "MediaMarkt"), allCards("DE", null).shown.map { it.label })
    }

    @Test
    fun theBuyAgainSectionShowsItsTitleOverItsCards() {
        // A bare activity hosts the composable, and idling the main looper lets composition run
        // before its texts are read.
        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val card = GiftCardUi(brandId = "zalando-it", imageUrl = "", shopId = "s", label = "Zalando", serviceType = null)
        page.setContent { SatisTheme { BuyThemAgainSection(SmallGiftCardsUiState(isLoading = false, list = listOf(card)), {}, isLoyaltyEnabled = false) } }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(Screen(page).texts().contains(page.getString(ResourcesR.string.gift_cards_buy_again)))
    }

    @Test
    fun aCardBoughtIsPaidFromTheBalanceAndListedAmongTheUsersCards() {
        val zalando = tap(home("IT"), "Zalando")
        // 5_000 cents leaves 12_550 − 5_000 = 7_550 on the balance.
        assertTrue(buy(zalando, 5_000).any { it is PaymentState.GiftCardPurchased })
        assertEquals(12_550L - 5_000, session.user.balanceWallet)
        val bought = purchases().single()
        // The store's transaction for this purchase must come from the session user, for the same
        // 5_000.
        assertTrue(session.store.transactions.any { it.id == bought.transaction.id && it.from == session.user.id && it.amount == 5_000L })

        assertTrue(buy(tap(home("IT"), "Amazon.it"), 1_234).any { it is PaymentState.GiftCardPurchased })
        val list = YourPurchasesViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle(mapOf("currentCountry" to "IT")))
        list.onAction(YourPurchasesAction.Init)
        session.until("the user's cards") { list.state.value.allPurchases.isNotEmpty() }
        // The later purchase comes first: the 1_234 card, bought second, is listed ahead of the
        // 5_000 one.
        assertEquals(listOf("Amazon.it" to 1_234L, "Zalando" to 5_000L), list.state.value.allPurchases.map { it.brand?.label to it.amount })
        // the home offers them to buy again
        assertEquals(listOf("Amazon.it", "Zalando"), home("IT").also { h -> session.until("the cards bought") { !h.state.value.smallGiftCardsUiState.isLoading } }
            .state.value.smallGiftCardsUiState.list.map { it.label })
    }

    @Test
    fun aCardsDetailShowsItsCodeIsMarkedRedeemedAndGivesItsLinkOrPdf() {
        buy(tap(home("IT"), "Zalando"), 2_500)
        buy(tap(home("IT"), "Amazon.it"), 900)
        // Sorting by brand id fixes which purchase the destructuring assigns to each name.
        val (amazon, zalando) = purchases().sortedBy { it.brand.id }
        val detail = detail(amazon)
        assertEquals(amazon.code, detail.state.value.pin?.code)
        assertEquals(900L, detail.state.value.amount)
        detail.onUser(DetailCardAction.UpdateCheckBox)
        session.until("the card marked redeemed") { detail.state.value.redeemChecked }
        // The redeemed mark is checked both in the view state and on the store's purchase record.
        assertTrue(amazon.redeemed)

        // Events are collected before GenerateReceipt is sent so the result is kept. This card
        // yields a link ending in its purchase id.
        val linkEvents = detail(zalando).let { d -> session.collect(d.events).also { d.onUser(DetailCardAction.GenerateReceipt) } }
        session.until("the card's link") { linkEvents.isNotEmpty() }
        assertTrue((linkEvents.single() as DetailCardEvent.LinkGenerated).url.endsWith("/gift_cards/redeem/${zalando.id}"))

        // A travel card bought through the all-cards screen yields a PDF receipt instead of a
        // link.
        buy(tap(allCards("IT", "travel"), "Italo Treno"), 4_000)
        val pdfEvents = detail(purchases().single { it.brand.id == "italo-it" }).let { d -> session.collect(d.events).also { d.onUser(DetailCardAction.GenerateReceipt) } }
        session.until("the card's PDF") { pdfEvents.isNotEmpty() }
        // The receipt's uri is parsed to a file path and the file is read as text.
        val pdf = File(android.net.Uri.parse((pdfEvents.single() as DetailCardEvent.ReceiptGenerated).receipt.uri).path!!).readText()
        assertTrue(pdf.startsWith("%PDF") && purchases().single { it.brand.id == "italo-it" }.code in pdf)
    }

    @Test
    fun anAmountOverTheBalanceOrOutOfTheBrandsRangeIsRefusedAndNothingIsPaid() {
        // 20_000 cents is over the 12_550 balance.
        assertTrue(PaymentState.ShowWarningAmountForNoIban in buy(tap(home("IT"), "Amazon.it"), 20_000))
        // Zalando sells 25, 50 and 100 euros only
        assertTrue(PaymentState.ShowWarningAmountForNoIban in buy(tap(home("IT"), "Zalando"), 3_000))
        // Both refusals leave the balance at its starting 12_550 and store no purchase.
        assertEquals(12_550L, session.user.balanceWallet)
        assertTrue(purchases().isEmpty())
    }

    @Test
    fun clearingACategoryOfAListLoadedToItsEndAsksForNoFurtherPage() {
        val cards = allCards("IT", null)
        // With every card already loaded, no further page is expected from the start.
        assertFalse(cards.state.value.hasMore)
        cards.onAction(AllCardsAction.CategorySelected("travel"))
        session.until("the category's cards") { cards.shown.isNotEmpty() && !cards.state.value.isLoadingCards }
        // Clearing the filter after a category load must not turn hasMore back on.
        cards.onAction(AllCardsAction.ClearAllFilters)
        assertFalse(cards.state.value.hasMore)
        cards.onAction(AllCardsAction.CategorySelected("travel"))
        session.until("the category's cards") { cards.shown.isNotEmpty() && !cards.state.value.isLoadingCards }
        // The same category is selected a second time without a pause, and hasMore must still be
        // false straight after.
        cards.onAction(AllCardsAction.CategorySelected("travel"))
        assertFalse(cards.state.value.hasMore)
    }

    @Test
    fun theNextPageStartsAfterTheLastBrandUntilNoneIsLeft() {
        // Each update call returns the state that the next call takes, so no view model is needed.
        val manager = PaginationManager()
        val first = manager.updatePaginationForAllCards(
            PaginationManager.PaginationState(), PaginatedList(hasMore = true, data = listOf(brand("a"), brand("b")))
        )
        // Appending starts after the page's last brand, b; a fresh load with append false gives
        // null.
        assertEquals("b", manager.getStartingAfterForAllCards(first, append = true))
        assertNull(manager.getStartingAfterForAllCards(first, append = false))

        val last = manager.updatePaginationForCategory(first, "food", PaginatedList(hasMore = false, data = listOf(brand("c"))))
        // food reported no more pages, so appending to it is refused. travel, never recorded, may
        // still load.
        assertFalse(manager.shouldLoadCategory(last, "food", append = true))
        assertTrue(manager.shouldLoadCategory(last, "travel", append = true))
    }
}
