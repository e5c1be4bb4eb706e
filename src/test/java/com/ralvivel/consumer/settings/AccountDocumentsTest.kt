/*
 * Exercises three settings features through their view models, against the back end started once
 * for the class, and renders one Compose screen on its own. A fresh SignedInUser for each test
 * supplies the app, the user's record on the server and the collect and until helpers, and is
 * closed after the test. The assertions check both what the view models emit and what the server
 * kept for the user, such as the promo code and the number of exports.
 */
package com.ralvivel.consumer.settings

import androidx.activity.compose.setContent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import com.ralvivel.consumer.settings.actions.TransparencyAction
import com.ralvivel.consumer.settings.documents.average_balance.DocumentAverageContent
import com.ralvivel.consumer.settings.documents.average_balance.DocumentsAverageViewModel
import com.ralvivel.consumer.settings.documents.average_balance.models.DocumentsAverageAction
import com.ralvivel.consumer.settings.documents.average_balance.models.DocumentsAverageEvent
import com.ralvivel.consumer.settings.documents.models.DocumentsAverageState
import com.ralvivel.consumer.settings.promo.add.AddPromoAction
import com.ralvivel.consumer.settings.promo.add.AddPromoState
import com.ralvivel.consumer.settings.promo.add.AddPromoViewModel
import com.ralvivel.consumer.settings.states.TransparencyState
import com.ralvivel.consumer.settings.viewmodels.TransparencyViewModel
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.host.BackEnd
import com.ralvivel.host.Screen
import com.ralvivel.shared.core.ui.errors.ApiError
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A promo code entered, the transparency documents listed and the average-balance statement exported, from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AccountDocumentsTest {
    /**
     * A new session for each test instance, closed in close() after every test.
     */
    private val session = SignedInUser()

    @After
    fun close() = session.close()

    @Test
    fun anUnknownPromoCodeIsRefusedAndAKnownOneGivesItsReward() {
        // Records each error handed to the view model's error callback, so the test can check that
        // the same error reached both the state and the callback.
        val shown = mutableListOf<Throwable?>()
        val viewModel = AddPromoViewModel(session.app.appComponent, { shown += it.exception }, SavedStateHandle())
        val states = session.collect(viewModel.state)
        viewModel.onUser(AddPromoAction.NewPromoCode("NOPE"))
        viewModel.onUser(AddPromoAction.Save)
        session.until("the unknown code refused") { states.any { it is AddPromoState.Error } }
        // The refusal must come back as an ApiError whose wltInfo carries code 38.
        assertEquals(38, (states.filterIsInstance<AddPromoState.Error>().single().error as ApiError).wltInfo?.code)
        // Exactly one error reached the callback, and it is the same error held in the state.
        assertEquals(states.filterIsInstance<AddPromoState.Error>().single().error, shown.single())

        // The code is sent in lower case, while the assertions below expect it back as SPRING10.
        viewModel.onUser(AddPromoAction.NewPromoCode("spring10"))
        viewModel.onUser(AddPromoAction.Save)
        // The earlier Error stays in states, so the wait looks for any Success rather than
        // checking the last state.
        session.until("the code accepted") { states.any { it is AddPromoState.Success } }
        val promo = states.filterIsInstance<AddPromoState.Success>().single().promoResponse
        // The code and the reward of 1,000 are compared as a pair, so one failure message shows
        // both.
        assertEquals("SPRING10" to 1_000L, promo.promoCode to promo.rewardAmount)
        // The server must also have stored the code on the user.
        assertEquals("SPRING10", session.user.promo?.code)
    }

    @Test
    fun theTransparencyDocumentsAreListed() {
        val viewModel = TransparencyViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle())
        // This view model publishes on sharedFlow, not on a state property.
        val states = session.collect(viewModel.sharedFlow)
        viewModel.onUser(TransparencyAction.Download)
        session.until("the documents") { states.any { it is TransparencyState.Documents } }
        val documents = states.filterIsInstance<TransparencyState.Documents>().single().docs
        assertEquals(listOf("FEES", "TERMS", "GUIDE"), documents.map { it.type })
        // Each document's link must lead into the bucket's documents path. A missing link counts
        // as an empty string and fails the check.
        assertTrue(documents.all { it.preSignedUrl?.url.orEmpty().contains("/bucket/documents/") })
    }

    @Test
    fun thisYearsAverageBalanceIsExportedAsAPdf() {
        val viewModel = DocumentsAverageViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle())
        val events = session.collect(viewModel.events)
        val year = LocalDate.now().year
        // range is filled asynchronously, so the test waits for it before checking that only the
        // current year is offered.
        session.until("the exportable years") { viewModel.uiState.value.range.isNotEmpty() }
        assertEquals(listOf(year), viewModel.uiState.value.range)
        viewModel.onUser(DocumentsAverageAction.DownloadClicked(year))
        session.until("the statement") { events.isNotEmpty() }
        // single() requires exactly one event: opening the viewer on the downloaded file.
        val file = (events.single() as DocumentsAverageEvent.OpenDocumentViewer).file
        // Only the first five bytes are compared. copyOf pads a shorter file with zero bytes, so a
        // file under five bytes also fails.
        assertTrue(file.readBytes().copyOf(5).contentEquals("%PDF-".toByteArray()))
        // The server keeps a record of each export, and one download must leave exactly one.
        assertEquals(1, session.user.exports.size)
    }

    @Test
    fun aLongRangeShowsItsFiveLatestYears() {
        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // seven years, newest first, as the view model gives them
        page.setContent { SatisTheme { DocumentAverageContent(DocumentsAverageState(range = (2024 downTo 2018).toList()), {}) } }
        // 2020 is the fifth year counting down from 2024, so once it appears, the list has been
        // drawn.
        session.until("the years") { Screen(page).texts().contains("2020") }
        // 2024 is shown and 2019 is not, so only five of the seven years appear, and 2019 and 2018
        // are left out.
        assertTrue(Screen(page).texts().let { it.contains("2024") && !it.contains("2019") })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            BackEnd.start()
        }
    }
}
