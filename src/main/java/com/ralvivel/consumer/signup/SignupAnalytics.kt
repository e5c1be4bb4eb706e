package com.ralvivel.consumer.signup

import com.ralvivel.consumer.models.signup.DocumentType
import com.ralvivel.consumer.models.signup.analyticsName
import com.ralvivel.customer.analytics.AnalyticsTracker
import com.ralvivel.shared.core.api.models.ComponentLabel
import com.ralvivel.shared.core.api.models.ComponentName
import com.ralvivel.shared.core.api.models.EventOutcomeDetail
import com.ralvivel.shared.core.api.models.EventParams
import com.ralvivel.shared.core.api.models.OriginFlow
import com.ralvivel.shared.core.api.models.OriginPage
import com.ralvivel.shared.core.api.models.TargetFlow

import javax.inject.Inject

/**
 * Each method fires a fixed event name or attribute key; changing a string here changes what every
 * receiver of that event sees.
 */
class SignupAnalytics @Inject constructor(
    private val tracker: AnalyticsTracker,
) {
    fun fastSignup() {
        tracker.fireBrazeEvent("signup_fast-signup_completed")
    }

    /**
     * Completion is reported twice: once through fireBrazeEvent and once, under a different name,
     * through fireEvent.
     */
    fun signupComplete() {
        tracker.fireBrazeEvent("signup_completed")
        tracker.fireEvent("signup_completed_enter")
    }

    fun trackTermsConditionsSignatureDate() {
        // Records nothing when Braze has no current user; the attribute is only set for a known
        // user.
        tracker.braze.currentUser?.setCustomUserAttributeToNow("terms_conditions_signed")
    }

    fun trackRegistrationStatusOpening() {
        tracker.braze.currentUser?.setCustomUserAttributeToNow("signup_registration-status_open")
    }

    fun trackOpenEmail() {
        tracker.fireEvent("signup_login_open_mail") {
            putString("origin", "signup")
        }
    }

    fun trackProceedManually() {
        tracker.fireEvent("fast_signup_proceed_manually")
    }

    fun trackScanIban() {
        tracker.fireEventWithData(
            event = "scan_iban",
            data = EventParams(originFlow = OriginFlow.REGISTRATION),
        )
    }

    fun trackSkipIban() {
        tracker.fireEvent("signup_skip_iban")
    }

    fun trackPasteIban() {
        tracker.fireEventWithData(
            event = "paste_iban",
            data = EventParams(originFlow = OriginFlow.REGISTRATION),
        )
    }

    fun trackWhyIban() {
        tracker.fireEvent("signup_why_iban")
    }

    fun trackIbanInserted() {
        tracker.fireBrazeEvent("signup_iban_inserted")
    }

    fun trackLiveSelfieStart() {
        tracker.fireEvent("live_selfie_registration_start")
    }

    fun trackLiveSelfieSubmit() {
        tracker.fireEvent("live_selfie_registration_submission")
    }

    /**
     * Only Passport maps to "passport"; every other DocumentType, present or added later, is
     * reported as "id_card".
     */
    fun trackNfcScanSuccess(documentType: DocumentType) {
        tracker.fireEvent("fast_signup_nfc_scan_success") {
            putString(
                "identifier",
                when (documentType) {
                    DocumentType.Passport -> "passport"
                    else -> "id_card"
                },
            )
        }
    }

    /**
     * documentType is a free-form string here, unlike trackNfcScanSuccess; country and error may
     * be null and are passed on as they are.
     */
    fun trackNfcScanFail(
        documentType: String,
        country: String?,
        error: String?,
    ) {
        tracker.fireEvent("fast_signup_nfc_scan_failed") {
            putString("id_type", documentType)
            putString("country", country)
            putString("error", error)
        }
    }

    /**
     * Uses analyticsName, so each document type keeps its own label rather than the
     * passport/id_card split used for NFC success.
     */
    fun trackDocumentChoice(documentType: DocumentType) {
        tracker.fireEvent("signup_document_type") {
            putString("identifier", documentType.analyticsName)
        }
    }

    fun trackIdentityDocumentsInserted() {
        tracker.fireBrazeEvent("signup_identity-documents_inserted")
    }

    fun trackResidenceAddressInserted() {
        tracker.fireBrazeEvent("signup_residence-address_inserted")
    }

    fun trackTaxCodeInserted() {
        tracker.fireBrazeEvent("signup_tax_code_inserted")
    }

    fun trackIbanScanResult(result: String) {
        tracker.fireEvent("iban_scan_result") {
            putString("identifier", result)
        }
    }

    fun trackFullNamesInserted() {
        tracker.fireBrazeEvent("signup_full-names_inserted")
    }

    fun visualizedSignupDocument(visualizedStep: String) {
        // The step name travels as the single parameter under the key "step_name".
        tracker.fireBrazeEvent("app_event-signup_step_visualised", "step_name", visualizedStep)
    }

    fun trackAutoRecoveryResponse(
        originFlow: OriginFlow,
        targetFlow: TargetFlow,
        componentLabel: ComponentLabel,
        componentName: ComponentName,
    ) {
        // componentLabel is sent as its value string, while the flows and componentName go in as
        // typed values.
        tracker.fireEventWithData(
            event = "signup_autorecovery_response",
            data =
                EventParams(
                    componentName = componentName,
                    componentLabel = componentLabel.value,
                    originFlow = originFlow,
                    targetFlow = targetFlow
                )
        )
    }

    fun trackOnNextPressed(originPage: OriginPage) {
        tracker.fireEventWithData(
            event = "signup_next",
            data =
                EventParams(
                    originPage = originPage
                )
        )
    }

    fun trackOnEditField(originPage: OriginPage, componentLabel: ComponentLabel) {
        tracker.fireEventWithData(
            event = "signup_edit_field",
            data =
                EventParams(
                    originPage = originPage,
                    componentLabel = componentLabel.value,
                )
        )
    }

    fun trackAutoFill(originPage: OriginPage) {
        tracker.fireEventWithData(
            event = "signup_autofill",
            data =
                EventParams(
                    originPage = originPage,
                )
        )
    }

    fun trackSatistagRegistrationSkip() {
        tracker.fireEvent("satistag_registration_skip")
    }

    /**
     * true reports SUGGESTED and false reports PERSONALIZED; no other outcome is possible.
     */
    fun trackSatistagRegistrationNext(isSuggested: Boolean) {
        tracker.fireEventWithData(
            event = "satistag_registration_next",
            data =
                EventParams(
                    eventOutcomeDetail = if (isSuggested) EventOutcomeDetail.SUGGESTED else EventOutcomeDetail.PERSONALIZED
                )
        )
    }

}
