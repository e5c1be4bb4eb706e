/*
 * Tests the satistag editor, its privacy preference and the contacts' search by satistag, against
 * the back end. The class starts the back end and sets a system property whose JSON turns the
 * satistag feature on and registration off; the property is cleared after all tests. editScreen
 * refreshes the profile, builds the editor and checks that its first event reports how many edits
 * are left. choose types a tag, waits for it to be valid, confirms it and waits until it is saved.
 * The search tests create other users in the server store, with phones, e-mails and tags built
 * from session.number.
 */
package com.ralvivel.consumer.settings

import androidx.lifecycle.SavedStateHandle
import com.ralvivel.consumer.contacts.selection.satistag.SatistagContactViewModel
import com.ralvivel.consumer.contacts.selection.satistag.SatistagSearchAction
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.settings.satistag.edit_satistag.EditSatistagAction
import com.ralvivel.consumer.settings.satistag.edit_satistag.EditSatistagEvent
import com.ralvivel.consumer.settings.satistag.edit_satistag.EditSatistagViewModel
import com.ralvivel.consumer.settings.satistag.privacy_settings.SatistagPrivacySettingsAction
import com.ralvivel.consumer.settings.satistag.privacy_settings.SatistagPrivacySettingsViewModel
import com.ralvivel.host.BackEnd
import com.ralvivel.shared.satistag.api.models.SatistagErrorType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The satistag: one chosen from the suggestions made of the user's name, one that another user holds
 * refused, a tag of before taken back and no new one past the number allowed; whether others find the
 * user by it, with the stand-in server keeping the tags and the preference.
 */
@RunWith(RobolectricTestRunner::class)
class SatistagTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            BackEnd.start()
            // Remote Config's switch that the contacts' search reads
            System.setProperty(FEATURE, "{\"isFeatureActive\":true,\"isRegistrationActive\":false}")
        }

        @AfterClass
        @JvmStatic
        fun featureOff() {
            // Cleared after the class so that later test classes do not see the feature turned on.
            System.clearProperty(FEATURE)
        }

        private const val FEATURE = "ralvivel.server.remoteconfig.satistag_config"
    }

    private val session = SignedInUser()

    @After
    fun close() = session.close()

    /** The edit screen once it has said how many edits are left and listed the suggestions or the tags of before. */
    private fun editScreen(remaining: Int): Pair<EditSatistagViewModel, List<EditSatistagEvent>> {
        // The profile is refreshed first so the editor starts from the server's current tags and
        // edit count.
        session.await("the profile") { session.app.appComponent.activeRepository().getProfileMe(forceRefresh = true) }
        val viewModel = EditSatistagViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle())
        val events = session.collect(viewModel.events)
        // Waits until loading has ended and at least one suggestion or earlier tag is listed.
        session.until("the suggestions") { !viewModel.uiState.value.isLoading && viewModel.uiState.value.satistagSuggestions.isNotEmpty() }
        // The first event must be the remaining-updates sheet with the expected count: 3 for a new
        // user, then 2 and 1 after each saved tag.
        assertEquals(EditSatistagEvent.ShowRemainingUpdatesBottomSheet(remaining), events.first())
        return viewModel to events
    }

    private fun EditSatistagViewModel.choose(tag: String, events: List<EditSatistagEvent>) {
        onUser(EditSatistagAction.OnSatistagChanged(tag))
        // Waits for isValid because the check can depend on the server, as the taken-tag case
        // shows.
        session.until("$tag checked") { uiState.value.isValid }
        onUser(EditSatistagAction.OnConfirmClick)
        session.until("$tag saved") { EditSatistagEvent.SatistagSaved in events }
    }

    @Test
    fun aSuggestionIsChosenAndATagOfAnotherUserRefused() {
        val (viewModel, events) = editScreen(remaining = 3)
        val suggestion = viewModel.uiState.value.satistagSuggestions.first()
        // The failure message is the suggestion itself, so a wrong suggestion shows in the report.
        assertTrue(suggestion, suggestion.startsWith("maria"))

        viewModel.onUser(EditSatistagAction.OnSatistagChanged("luca_bianchi"))
        // The taken check is waited for, since it needs the server's answer.
        session.until("the check") { viewModel.uiState.value.errorType == SatistagErrorType.TAKEN }
        viewModel.onUser(EditSatistagAction.OnSatistagChanged("ab"))
        // The too-short error is asserted with no wait, so onUser must set it at once.
        assertEquals(SatistagErrorType.TOO_SHORT, viewModel.uiState.value.errorType)

        viewModel.choose(suggestion, events)
        assertEquals(suggestion, session.user.satistag)
        // The saved tag must reach both the server and the profile repository's state.
        assertEquals(suggestion, session.app.appComponent.profileRepository().profileState.value?.satistag)
    }

    @Test
    fun aTagOfBeforeIsTakenBackAndNoneIsAddedPastTheLimit() {
        editScreen(remaining = 3).let { (viewModel, events) -> viewModel.choose("first_tag_${session.number}", events) }
        editScreen(remaining = 2).let { (viewModel, events) -> viewModel.choose("second_tag_${session.number}", events) }
        // the tag of before is offered in place of the suggestions, and taken back without a check
        val (viewModel, events) = editScreen(remaining = 1)
        assertTrue(viewModel.uiState.value.isShowingOldTags)
        assertEquals(listOf("first_tag_${session.number}"), viewModel.uiState.value.satistagSuggestions)
        // Taking back an earlier tag still goes through choose, so it must become valid and be
        // saved.
        viewModel.choose("first_tag_${session.number}", events)
        assertEquals("first_tag_${session.number}", session.user.satistag)
        // The replaced tag moves into the earlier tags, and the tag taken back leaves them.
        assertEquals(listOf("second_tag_${session.number}"), session.user.oldSatistags)

        // A third earlier tag is added directly on the server, after which the editor must report
        // no edits left.
        session.user.oldSatistags += "third_tag_${session.number}"
        val (full, _) = editScreen(remaining = 0)
        full.onUser(EditSatistagAction.OnSatistagChanged("fourth_tag_${session.number}"))
        // With no edits left, any new tag gets NO_UPDATES_REMAINING at once.
        assertEquals(SatistagErrorType.NO_UPDATES_REMAINING, full.uiState.value.errorType)
    }

    @Test
    fun aTagOfAUserSavedAsContactLeavesNoResultOfTheSearchBefore() {
        // The phone uses the last seven characters of the session number, so each test's users are
        // distinct.
        val other = session.store.user("+39349${session.number.takeLast(7)}", "piero.neri.${session.number}@example.com", "Piero", "Neri", "54321")
        other.satistag = "piero_${session.number}"
        val saved = session.store.user("+39348${session.number.takeLast(7)}", "anna.rossi.${session.number}@example.com", "Anna", "Rossi", "54321")
        saved.satistag = "anna_${session.number}"
        // The saved user is stored in the local contacts database as a contact who has the app.
        runBlocking { session.app.appComponent.contactsDatabase().contactsDao().insert(Contact(contactId = "7", ralvivelId = saved.id, phone = saved.phone, localName = "Anna Rossi", hasRalvivel = true)) }
        // The search reads the feature switch from the config repository, so the test waits until
        // it is on.
        session.until("Remote Config's switch") { session.app.appComponent.configRepository().satistagConfig.isFeatureActive }
        val search = SatistagContactViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle())
        search.onUser(SatistagSearchAction.OnTextChanged("piero_${session.number}"))
        session.until("found") { search.state.value.consumerId == other.id }

        search.onUser(SatistagSearchAction.OnTextChanged("anna_${session.number}"))
        // Searching the saved contact's tag must clear the result of the earlier search: no
        // consumer id and no satistag found.
        session.until("the result of before gone") { search.state.value.consumerId == null }
        assertNull(search.state.value.satistagFound)
    }

    @Test
    fun aUserWhoIsNotDiscoverableIsNotFoundByTheTag() {
        val other = session.store.user("+39349${session.number.takeLast(7)}", "piero.neri.${session.number}@example.com", "Piero", "Neri", "54321")
        other.satistag = "piero_${session.number}"
        session.until("Remote Config's switch") { session.app.appComponent.configRepository().satistagConfig.isFeatureActive }
        val search = SatistagContactViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle())
        // Typed with a leading @ and a capital letter, yet the same user must be found.
        search.onUser(SatistagSearchAction.OnTextChanged("@Piero_${session.number}"))
        session.until("found") { search.state.value.consumerId == other.id }

        // the user's own preference, switched off from the privacy sheet
        session.user.satistag = "maria_${session.number}"
        val privacy = SatistagPrivacySettingsViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle())
        // The privacy view model loads the preference as discoverable, and OnPreferencesClick must
        // turn it off on the server and in its state.
        session.until("the preference") { privacy.uiState.value.satistagIsDiscoverable }
        privacy.onUser(SatistagPrivacySettingsAction.OnPreferencesClick)
        session.until("saved") { !session.user.satistagDiscoverable }
        assertFalse(privacy.uiState.value.satistagIsDiscoverable)

        // The other user's preference is switched off directly on the server; a new search for its
        // tag must then find no one.
        other.satistagDiscoverable = false
        search.onUser(SatistagSearchAction.OnTextChanged("piero_${session.number}"))
        session.until("not found") { search.state.value.consumerId == null }
        assertNull(search.state.value.satistagFound)
    }
}
