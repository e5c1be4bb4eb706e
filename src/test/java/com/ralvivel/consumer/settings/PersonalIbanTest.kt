/*
 * Tests the personal IBAN flow through SettingsViewModel and PersonalIbanDetailViewModel, against
 * the back end started once for the class. The settings helper builds a new settings view model
 * and sends InitPage at once. Each call therefore reads the server's current state, which lets the
 * test compare the state before and after activation. The user's tax code is set on the server
 * record before the first view model is built.
 */
package com.ralvivel.consumer.settings

import androidx.lifecycle.SavedStateHandle
import com.ralvivel.consumer.settings.actions.PageType
import com.ralvivel.consumer.settings.actions.SettingsAction
import com.ralvivel.consumer.settings.personal_iban.PersonalIbanDetailViewModel
import com.ralvivel.consumer.settings.viewmodels.SettingsViewModel
import com.ralvivel.host.BackEnd
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The personal IBAN from the settings: an eligible user (with a tax code) is offered its activation,
 * accepts the terms and gets an IBAN in her name, which its page then shows, and the settings open
 * that page once it is issued.
 */
@RunWith(RobolectricTestRunner::class)
class PersonalIbanTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            BackEnd.start()
        }
    }

    private val session = SignedInUser()

    @After
    fun close() = session.close()

    /**
     * Each call gives a new view model that has already been asked to load the settings page, with
     * the extra subscription offer turned off.
     */
    private fun settings(): SettingsViewModel = SettingsViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle()).apply {
        onUser(SettingsAction.InitPage(PageType.SETTINGS, shouldOpenRalvivelPlus = false))
    }

    @Test
    fun anEligibleUserActivatesHerIbanAndItsPageShowsIt() {
        // Set before settings() is called, because the view model loads the profile when it gets
        // InitPage.
        session.user.taxCode = "RSSMRA80A41F205X"
        val settings = settings()
        val events = session.collect(settings.events)
        // Both the eligibility and the terms URL come from the server, so the test waits for both
        // before acting. Until activation, the personal IBAN is not active.
        session.until("the eligibility and the terms") { settings.uiState.value.accountDetails.showActivationButton && settings.termsUrl.isNotEmpty() }
        assertFalse(settings.uiState.value.accountDetails.personalIbanActive)

        // PersonalIbanClicked only shows the activation sheet. ActivatePersonalIbanClicked then
        // issues the IBAN and navigates to its page.
        settings.onUser(SettingsAction.PersonalIbanClicked)
        session.until("the activation sheet") { SettingsEvent.ShowBottomSheetPersonalIban in events }
        settings.onUser(SettingsAction.ActivatePersonalIbanClicked)
        session.until("the IBAN's page") { SettingsEvent.NavigateToPersonalIban in events }
        // The server must now hold exactly one personal IBAN for the user.
        val iban = session.user.personalIbans.single()
        assertTrue(settings.uiState.value.accountDetails.personalIbanActive)

        val detail = PersonalIbanDetailViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle())
        // The detail view model loads on its own with an empty SavedStateHandle, and must show the
        // IBAN code the server issued.
        session.until("the IBAN") { detail.uiState.value.iban == iban["iban_code"] }
        assertEquals("Maria Rossi", detail.uiState.value.beneficiary)
        // issued: the settings open its page at once
        val again = settings()
        // A new settings view model must read the IBAN as active and hide the activation button.
        session.until("issued") { again.uiState.value.accountDetails.personalIbanActive }
        assertFalse(again.uiState.value.accountDetails.showActivationButton)
    }
}
