/*
 * Builds the fund creation view model twice under Robolectric and reads its UI state directly. The
 * first is built with an empty SavedStateHandle for a new fund. The second is built with a fund to
 * edit and a privacy flag saved, which narrows the flow to the privacy page. Page changes are sent
 * with onUser and checked through progress and the back button.
 */
package com.ralvivel.consumer.fundraising

import androidx.lifecycle.SavedStateHandle
import com.ralvivel.consumer.fundraising.creation.CreateFundViewModel
import com.ralvivel.consumer.fundraising.creation.model.CreateFundAction
import com.ralvivel.consumer.fundraising.creation.model.CreateFundPage
import com.ralvivel.consumer.fundraising.model.UiFund
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Creating a fund walks four pages, back on all but the share page; editing only its privacy is one page. */
@RunWith(RobolectricTestRunner::class)
class CreateFundTest {

    @Test
    fun aNewFundWalksFourPagesAndAPrivacyEditOne() {
        val app = RuntimeEnvironment.getApplication() as App
        val create = CreateFundViewModel(app.appComponent, {}, SavedStateHandle())
        assertEquals(
            listOf(
                CreateFundPage.SELECT_OCCASION, CreateFundPage.SETUP_FUND,
                CreateFundPage.PRIVACY_SETTINGS, CreateFundPage.SHARE_COLLECTION,
            ),
            create.uiState.value.pages,
        )
        assertEquals(app.getString(R.string.generic_next), create.uiState.value.privacyButtonTitle)
        create.onUser(CreateFundAction.PageSelected(1))
        // With four pages, index 1 gives 0.5 and index 3 gives 1; both values match (index + 1) /
        // 4.
        assertEquals(0.5f, create.uiState.value.progress)
        assertTrue(create.uiState.value.showBackButton)
        create.onUser(CreateFundAction.PageSelected(3))
        assertEquals(1f, create.uiState.value.progress)
        // Index 3 is the last page, so reaching it turns the back button off.
        assertFalse(create.uiState.value.showBackButton)

        val edit = CreateFundViewModel(
            app.appComponent, {},
            SavedStateHandle(mapOf("extra_edit_fund" to UiFund(), "extra_edit_privacy" to true)),
        )
        // With a fund to edit and the privacy flag in the saved state, the page list shrinks to
        // privacy alone. The button then reads save instead of next, and no app bar progress is
        // shown.
        assertEquals(listOf(CreateFundPage.PRIVACY_SETTINGS), edit.uiState.value.pages)
        assertTrue(edit.uiState.value.isEditMode)
        assertEquals(app.getString(R.string.generic_save), edit.uiState.value.privacyButtonTitle)
        assertFalse(edit.uiState.value.showAppBarProgress)
    }
}
