/*
 * Turns taps across the flexible-benefits screens into analytics events sent through the injected
 * AnalyticsTracker. Most methods build a typed EventParams for fireEventWithData. A few call
 * fireEvent instead and write raw string keys such as "event_type" and "component_label" into the
 * builder the tracker passes them, so those keys and values bypass the typed models. Every method
 * reports a tap. Many methods share one event name from the companion object and differ only in
 * origin, target, outcome or label, so those fields are what tell the events apart downstream.
 */
package com.ralvivel.consumer.flexben.domain.analytics

import com.ralvivel.customer.analytics.AnalyticsTracker
import com.ralvivel.shared.core.api.models.ComponentLabel
import com.ralvivel.shared.core.api.models.EventOutcome
import com.ralvivel.shared.core.api.models.EventOutcomeDetail
import com.ralvivel.shared.core.api.models.EventParams
import com.ralvivel.shared.core.api.models.EventType
import com.ralvivel.shared.core.api.models.OriginFlow
import com.ralvivel.shared.core.api.models.OriginPage
import com.ralvivel.shared.core.api.models.TargetFlow
import com.ralvivel.shared.core.api.models.TargetPage

import javax.inject.Inject

/**
 * Holds no state besides the tracker, and each method makes exactly one tracker call, so calls do
 * not depend on each other or on their order.
 */
class FlexbenAnalytics @Inject constructor(private val tracker: AnalyticsTracker) {

    // region FlexbenDirectPurchase
    fun trackFlexbenDirectPurchaseSearch(query: String) {
        // The query text is sent unchanged as the component label of the direct-purchase search
        // event.
        tracker.fireEventWithData(
            EVENT_NAME_FLEXBEN_DIRECT_PURCHASE_SEARCH,
            EventParams(
                eventType = EventType.TAP,
                componentLabel = query
            )
        )
    }

    fun trackFlexbenDirectPurchaseFilter(filter: String) {
        // Sends the chosen filter string as the component label, with no origin flow or position
        // attached.
        tracker.fireEventWithData(
            EVENT_NAME_FLEXBEN_DIRECT_PURCHASE_FILTER,
            EventParams(
                eventType = EventType.TAP,
                componentLabel = filter
            )
        )
    }

    /**
     * Featured, direct-purchase and filtered card taps share one event and are told apart only by
     * origin flow. The Int position is sent as text, so position 3 becomes "3".
     */
    fun trackFlexbenDirectPurchaseCardOriginFeatured(componentLabel: String, componentPosition: Int) =
        tracktrackFlexbenDirectPurchaseCard(OriginFlow.FEATURED, componentLabel, componentPosition.toString())


    fun trackFlexbenDirectPurchaseCardOriginDirectPurchase(componentLabel: String, componentPosition: Int) =
        tracktrackFlexbenDirectPurchaseCard(OriginFlow.DIRECT_PURCHASE, componentLabel, componentPosition.toString())

    fun trackFlexbenDirectPurchaseCardOriginFiltered(componentLabel: String, componentPosition: Int) =
        tracktrackFlexbenDirectPurchaseCard(OriginFlow.FILTERED, componentLabel, componentPosition.toString())

    /**
     * Shared by the three card methods above. Because it is private, callers must pick an origin
     * through one of them.
     */
    private fun tracktrackFlexbenDirectPurchaseCard(originFlow: OriginFlow, componentLabel: String, componentPosition: String) {
        tracker.fireEventWithData(
            EVENT_NAME_FLEXBEN_DIRECT_PURCHASE_CARD,
            EventParams(
                eventType = EventType.TAP,
                originFlow = originFlow,
                componentLabel = componentLabel,
                componentPosition = componentPosition
            )
        )
    }
    // endregion

    // region activities
    fun trackFlexbenBack() {
        // The name "flexben_back" is the same string as
        // EVENT_NAME_FLEXBEN_FAMILY_PROFILE_ADD_FAMILY_MEMBER_BACK, so only the HOMEPAGE origin
        // flow separates this back tap from the add-member one.
        tracker.fireEventWithData(
            EVENT_NAME_ACTIVITIES_BACK,
            EventParams(
                eventType = EventType.TAP,
                originFlow = OriginFlow.HOMEPAGE
            )
        )
    }

    fun trackFlexbenDiscover() {
        // This method and the next three send the same "flexben_discover_activities" event. They
        // differ only in targetPage: DISCOVER, DISCOVER_PURCHASES, ACTIVITIES or REIMBURSEMENTS.
        tracker.fireEventWithData(
            EVENT_NAME_FLEXBEN_DISCOVER,
            EventParams(
                eventType = EventType.TAP,
                targetPage = TargetPage.DISCOVER
            )
        )
    }

    fun trackFlexbenDiscoverPurchases() {
        tracker.fireEventWithData(
            EVENT_NAME_FLEXBEN_DISCOVER,
            EventParams(
                eventType = EventType.TAP,
                targetPage = TargetPage.DISCOVER_PURCHASES
            )
        )
    }

    fun trackFlexbenActivities() {
        tracker.fireEventWithData(
            EVENT_NAME_FLEXBEN_DISCOVER,
            EventParams(
                eventType = EventType.TAP,
                targetPage = TargetPage.ACTIVITIES
            )
        )
    }

    fun trackFlexbenReimbursements() {
        tracker.fireEventWithData(
            EVENT_NAME_FLEXBEN_DISCOVER,
            EventParams(
                eventType = EventType.TAP,
                targetPage = TargetPage.REIMBURSEMENTS
            )
        )
    }

    /**
     * The activity type is sent as the component type, not the label.
     */
    fun trackFlexbenActivity(type: String) {
        // The origin is fixed to FLEXBEN_SECTION, so every activity tap reports the same origin
        // whatever type is passed.
        tracker.fireEventWithData(
            EVENT_NAME_FLEXBEN_ACTIVITIES,
            EventParams(
                eventType = EventType.TAP,
                originFlow = OriginFlow.FLEXBEN_SECTION,
                componentType = type
            )
        )
    }

    fun trackFlexbenGoToBenefit() {
        // Sends the "welfare_card" event with FLEXBEN_SECTION as origin and FRINGE_SECTION as
        // target page.
        tracker.fireEventWithData(
            EVENT_NAME_ACTIVITIES_GO_TO_BENEFIT,
            EventParams(
                eventType = EventType.TAP,
                originFlow = OriginFlow.FLEXBEN_SECTION,
                targetPage = TargetPage.FRINGE_SECTION
            )
        )
    }

    fun trackFlexbenConvert() {
        // Convert and convert-info taps carry only the tap type, so the event name alone
        // identifies them.
        tracker.fireEventWithData(
            EVENT_NAME_ACTIVITIES_CONVERT,
            EventParams(
                eventType = EventType.TAP
            )
        )
    }

    fun trackFlexbenConvertInfo() {
        tracker.fireEventWithData(
            EVENT_NAME_ACTIVITIES_CONVERT_INFO,
            EventParams(
                eventType = EventType.TAP
            )
        )
    }
    // endregion

    // region family
    // region family profile
    fun trackFlexbenFamilyFirstTime() {
        // First-time and returning users share "flexben_family_profile", and targetFlow
        // FIRST_TIME_USER versus ALREADY_USER separates them. The caller must choose the method
        // that matches the user's case.
        tracker.fireEventWithData(
            EVENT_NAME_FAMILY_PROFILE,
            EventParams(
                eventType = EventType.TAP,
                targetFlow = TargetFlow.FIRST_TIME_USER
            )
        )
    }

    fun trackFlexbenFamily() {
        tracker.fireEventWithData(
            EVENT_NAME_FAMILY_PROFILE,
            EventParams(
                eventType = EventType.TAP,
                targetFlow = TargetFlow.ALREADY_USER
            )
        )
    }

    fun trackFlexbenFamilyContinue() {
        // Marks the continue tap with the FAMILY_PROFILE origin flow and nothing else.
        tracker.fireEventWithData(
            EVENT_NAME_FAMILY_PROFILE_CONTINUE,
            EventParams(EventType.TAP, originFlow = OriginFlow.FAMILY_PROFILE)
        )
    }
    // endregion

    // region family profile add family member

    fun trackFlexbenFamilyAddMemberBack() {
        // Sends "flexben_back" with the add-member origin, which keeps it apart from the HOMEPAGE
        // origin used by trackFlexbenBack.
        tracker.fireEventWithData(
            EVENT_NAME_FLEXBEN_FAMILY_PROFILE_ADD_FAMILY_MEMBER_BACK,
            EventParams(EventType.TAP, originFlow = OriginFlow.FAMILY_PROFILE_ADD_FAMILY_MEMBER)
        )
    }

    fun trackFlexbenFamilyAddMemberAbort() {
        // This add-member abort and the document-upload abort below both send "flexben_abort".
        tracker.fireEventWithData(
            EVENT_NAME_FLEXBEN_FAMILY_PROFILE_ADD_FAMILY_MEMBER_ABORT,
            EventParams(EventType.TAP, originFlow = OriginFlow.FAMILY_PROFILE_ADD_FAMILY_MEMBER)
        )
    }
    // endregion

    // region family profile upload document

    fun trackFlexbenFamilyUploadDocumentAbort() {
        // Reuses the add-member abort event name, so only the FAMILY_PROFILE_ADD_MEDICAL_DOCUMENT
        // origin marks this as a document-upload abort.
        tracker.fireEventWithData(
            EVENT_NAME_FLEXBEN_FAMILY_PROFILE_ADD_FAMILY_MEMBER_ABORT,
            EventParams(EventType.TAP, originFlow = OriginFlow.FAMILY_PROFILE_ADD_MEDICAL_DOCUMENT)
        )
    }
    // endregion

    // region family profile add family member abort selection continue editing

    fun trackFlexbenFamilyAddMemberAbortSelectionContinueEditing() {
        // The four abort-selection methods all send "flexben_abort_selection". Together they cover
        // targetFlow CONTINUE_EDITING or DELETE, each paired with either the add-member origin or
        // the medical-document origin.
        tracker.fireEventWithData(
            EVENT_NAME_FLEXBEN_ABORT_SELECTIONS,
            EventParams(
                eventType = EventType.TAP,
                targetFlow = TargetFlow.CONTINUE_EDITING,
                originFlow = OriginFlow.FAMILY_PROFILE_ADD_FAMILY_MEMBER
            )
        )
    }
    // endregion

    // region family profile add family member abort delete

    fun trackFlexbenFamilyAddMemberAbortSelectionDelete() {
        // This is the DELETE choice paired with the add-member origin.
        tracker.fireEventWithData(
            EVENT_NAME_FLEXBEN_ABORT_SELECTIONS,
            EventParams(
                eventType = EventType.TAP,
                targetFlow = TargetFlow.DELETE,
                originFlow = OriginFlow.FAMILY_PROFILE_ADD_FAMILY_MEMBER
            )
        )
    }
    // endregion

    // region family profile upload document abort continue editing
    fun trackFlexbenFamilyUploadDocumentAbortSelectionContinuedEditing() {
        // This is the CONTINUE_EDITING choice paired with the medical-document origin.
        tracker.fireEventWithData(
            EVENT_NAME_FLEXBEN_ABORT_SELECTIONS,
            EventParams(
                eventType = EventType.TAP,
                targetFlow = TargetFlow.CONTINUE_EDITING,
                originFlow = OriginFlow.FAMILY_PROFILE_ADD_MEDICAL_DOCUMENT
            )
        )
    }
    // endregion

    // region family profile upload document abort delete

    fun trackFlexbenFamilyUploadDocumentAbortSelectionDelete() {
        // This is the DELETE choice paired with the medical-document origin.
        tracker.fireEventWithData(
            EVENT_NAME_FLEXBEN_ABORT_SELECTIONS,
            EventParams(
                eventType = EventType.TAP,
                targetFlow = TargetFlow.DELETE,
                originFlow = OriginFlow.FAMILY_PROFILE_ADD_MEDICAL_DOCUMENT
            )
        )
    }
    // endregion

    // region family profile confirm relationship
    fun trackFlexbenFamilyConfirmRelationShip(value: String) {
        // Uses the untyped fireEvent path, so the keys and the "tap" value are literal strings,
        // and the chosen relationship goes into "component_label" unchanged.
        tracker.fireEvent(EVENT_NAME_FAMILY_CONFIRM_RELATIONSHIP) {
            it.putString("event_type", "tap")
            it.putString("component_label", value)
        }
    }
    // endregion

    // region family profile confirm status

    fun trackFlexbenFamilyConfirmStatus(value: String) {
        // Has the same untyped shape as the relationship event, with the chosen status as the
        // component label.
        tracker.fireEvent(EVENT_NAME_FAMILY_CONFIRM_STATUS) {
            it.putString("event_type", "tap")
            it.putString("component_label", value)
        }
    }
    // endregion

    // region family profile confirm

    fun trackFlexbenFamilyConfirm() {
        // Carries only the tap type, with no label or flow attached to the confirm event.
        tracker.fireEventWithData(
            EVENT_NAME_FLEXBEN_FAMILY_PROFILE_CONFIRM,
            EventParams(EventType.TAP)
        )
    }
    // endregion

    // region family profile review

    fun trackFlexbenFamilyReview(value: String) {
        // Unlike the other untyped events here, the caller's value goes under "origin_flow" rather
        // than "component_label", so it is reported as an origin.
        tracker.fireEvent(EVENT_NAME_FAMILY_PROFILE_CONFIRM_REVIEW) {
            it.putString("event_type", "tap")
            it.putString("origin_flow", value)
        }
    }
    // endregion

    // region family profile upload document result

    fun trackFlexbenFamilyUploadResultSuccess() {
        // Success and failure share "flexben_beneficiary_upload" and differ only in eventOutcome,
        // SUCCESS or FAILURE.
        tracker.fireEventWithData(
            EVENT_NAME_FLEXBEN_FAMILY_PROFILE_UPLOAD_DOCUMENT,
            EventParams(EventType.TAP, eventOutcome = EventOutcome.SUCCESS)
        )
    }

    fun trackFlexbenFamilyUploadResultFailure() {
        tracker.fireEventWithData(
            EVENT_NAME_FLEXBEN_FAMILY_PROFILE_UPLOAD_DOCUMENT,
            EventParams(EventType.TAP, eventOutcome = EventOutcome.FAILURE)
        )
    }
    // endregion

    // region family profile upload document selection

    fun trackFlexbenFamilyUploadPhotoLibrary() {
        // The four upload-selection methods share one event. targetFlow records PHOTO_LIBRARY,
        // CHOOSE_FILE, TAKE_PHOTO or CANCEL.
        tracker.fireEventWithData(
            EVENT_NAME_FAMILY_PROFILE_UPLOAD_SELECTIONS,
            EventParams(EventType.TAP, targetFlow = TargetFlow.PHOTO_LIBRARY)
        )
    }

    fun trackFlexbenFamilyUploadChooseFile() {
        tracker.fireEventWithData(
            EVENT_NAME_FAMILY_PROFILE_UPLOAD_SELECTIONS,
            EventParams(EventType.TAP, targetFlow = TargetFlow.CHOOSE_FILE)
        )
    }

    fun trackFlexbenFamilyUploadTakePhoto() {
        tracker.fireEventWithData(
            EVENT_NAME_FAMILY_PROFILE_UPLOAD_SELECTIONS,
            EventParams(EventType.TAP, targetFlow = TargetFlow.TAKE_PHOTO)
        )
    }

    fun trackFlexbenFamilyUploadCancel() {
        tracker.fireEventWithData(
            EVENT_NAME_FAMILY_PROFILE_UPLOAD_SELECTIONS,
            EventParams(EventType.TAP, targetFlow = TargetFlow.CANCEL)
        )
    }
    // endregion
    // endregion

    // region fringe
    fun trackFlexbenInfo() {
        // Sends "flexben_info" with only the tap type.
        tracker.fireEventWithData(
            EVENT_NAME_FLEXBEN_INFO,
            EventParams(EventType.TAP)
        )
    }

    fun trackFlexbenFringeNextNoFlexbenAvailable() {
        // The three fringe-next methods send "flexben_to_fringe_next" with outcome detail
        // NO_FLEXBEN_AVAILABLE, FRINGE_LIMIT_REACHED or SUCCESS. The caller picks the method that
        // matches the result.
        tracker.fireEventWithData(
            EVENT_NAME_FRINGE_NEXT,
            EventParams(
                eventType = EventType.TAP,
                eventOutcomeDetail = EventOutcomeDetail.NO_FLEXBEN_AVAILABLE
            )
        )
    }

    fun trackFlexbenFringeNextLimitReached() {
        tracker.fireEventWithData(
            EVENT_NAME_FRINGE_NEXT,
            EventParams(
                eventType = EventType.TAP,
                eventOutcomeDetail = EventOutcomeDetail.FRINGE_LIMIT_REACHED
            )
        )
    }

    fun trackFlexbenFringeNext() {
        tracker.fireEventWithData(
            EVENT_NAME_FRINGE_NEXT,
            EventParams(
                eventType = EventType.TAP,
                eventOutcomeDetail = EventOutcomeDetail.SUCCESS
            )
        )
    }

    fun trackFlexbenFringeInfo(maxAmountReached: Boolean, amount: Int) {
        // The amount is carried in the indexPagedList field. maxAmountReached true gives
        // FLEXBEN_LIMIT_REACHED and false gives NONE, so the call (true, 150) sends indexPagedList
        // 150 with the limit detail.
        tracker.fireEventWithData(
            EVENT_NAME_FRINGE_INFO,
            EventParams(
                eventType = EventType.TAP,
                indexPagedList = amount,
                eventOutcomeDetail = if (maxAmountReached) EventOutcomeDetail.FLEXBEN_LIMIT_REACHED else EventOutcomeDetail.NONE
            )
        )
    }

    fun trackFlexbenFringeConfirm(maxAmountReached: Boolean, amount: Int) {
        // Uses the same amount and limit mapping as trackFlexbenFringeInfo, but on the fringe
        // confirm event.
        tracker.fireEventWithData(
            EVENT_NAME_FRINGE_CONFIRM,
            EventParams(
                eventType = EventType.TAP,
                indexPagedList = amount,
                eventOutcomeDetail = if (maxAmountReached) EventOutcomeDetail.FLEXBEN_LIMIT_REACHED else EventOutcomeDetail.NONE
            )
        )
    }
    // endregion

    // region pension
    fun trackFlexbenPensionStartNoFlexbenAvailable() {
        // Pension start is reported as one event whose outcome detail is either
        // NO_FLEXBEN_AVAILABLE or SUCCESS.
        tracker.fireEventWithData(
            EVENT_NAME_PENSION_START,
            EventParams(
                eventType = EventType.TAP,
                eventOutcomeDetail = EventOutcomeDetail.NO_FLEXBEN_AVAILABLE
            )
        )
    }

    fun trackFlexbenPensionStartSuccess() {
        tracker.fireEventWithData(
            EVENT_NAME_PENSION_START,
            EventParams(
                eventType = EventType.TAP,
                eventOutcomeDetail = EventOutcomeDetail.SUCCESS
            )
        )
    }

    fun trackFlexbenRevert() {
        // Sends "flexben_to_pension_revert" with only the tap type.
        tracker.fireEventWithData(
            EVENT_NAME_PENSION_REVERT,
            EventParams(EventType.TAP)
        )
    }

    fun trackFlexbenPensionSearch() {
        // Reports a tap on pension search without recording any query text.
        tracker.fireEventWithData(
            EVENT_NAME_PENSION_SEARCH,
            EventParams(EventType.TAP)
        )
    }

    fun trackFlexbenPensionFund(fund: String) {
        // Writes the fund under "component_name", a key no other method in this class uses.
        tracker.fireEvent(EVENT_NAME_PENSION_FUND) {
            it.putString("event_type", "tap")
            it.putString("component_name", fund)
        }
    }

    fun trackFlexbenPensionConfirm() {
        // Sends the pension confirm event with only the tap type.
        tracker.fireEventWithData(
            EVENT_NAME_PENSION_CONFIRM,
            EventParams(EventType.TAP)
        )
    }
    // endregion

    // region reimbursement
    fun trackReimbursementStartNoFlexbenAvailable() {
        // Reimbursement start follows the pension-start pattern, with NO_FLEXBEN_AVAILABLE or
        // SUCCESS as the outcome detail on one event.
        tracker.fireEventWithData(
            EVENT_NAME_REIMBURSEMENT_START,
            EventParams(
                eventType = EventType.TAP,
                eventOutcomeDetail = EventOutcomeDetail.NO_FLEXBEN_AVAILABLE
            )
        )
    }

    fun trackReimbursementStartSuccess() {
        tracker.fireEventWithData(
            EVENT_NAME_REIMBURSEMENT_START,
            EventParams(
                eventType = EventType.TAP,
                eventOutcomeDetail = EventOutcomeDetail.SUCCESS
            )
        )
    }

    fun trackReimbursementClickCategory(category: String) {
        // An untyped event that carries the category string as the component label.
        tracker.fireEvent(EVENT_NAME_REIMBURSEMENT_CATEGORY_CLICK) {
            it.putString("event_type", "tap")
            it.putString("component_label", category)
        }
    }

    fun trackReimbursementClickSubCategory(category: String, type: String) {
        // The category goes under "origin_flow" and the type under "component_label", so both
        // levels are recorded. For example, the call ("health", "dental") sends those two strings.
        tracker.fireEvent(EVENT_NAME_REIMBURSEMENT_SUBCATEGORY_CLICK) {
            it.putString("event_type", "tap")
            it.putString("origin_flow", category)
            it.putString("component_label", type)
        }
    }

    fun trackReimbursementViewDocumentsFromFlexben() {
        // The two view-documents methods share one event and differ by originPage, FLEXBEN_SECTION
        // or REIMBURSEMENT. This field is an OriginPage rather than an OriginFlow.
        tracker.fireEventWithData(
            EVENT_NAME_REIMBURSEMENT_DOCUMENTS_CLICK,
            EventParams(
                eventType = EventType.TAP,
                originPage = OriginPage.FLEXBEN_SECTION
            )
        )
    }

    fun trackReimbursementViewDocumentsFromReimbursement() {
        tracker.fireEventWithData(
            EVENT_NAME_REIMBURSEMENT_DOCUMENTS_CLICK,
            EventParams(
                eventType = EventType.TAP,
                originPage = OriginPage.REIMBURSEMENT
            )
        )
    }

    fun trackReimbursementAddInfo() {
        // Sends the add-info event with only the tap type.
        tracker.fireEventWithData(
            EVENT_NAME_REIMBURSEMENT_ADD_INFO,
            EventParams(EventType.TAP)
        )
    }

    fun trackFlexbenBeneficiaryAddFirst() {
        // The three beneficiary-add methods share "flexben_beneficiary_add" and are separated by
        // origin: FIRST_MEMBER, ADD_NEW or ADD_REIMBURSEMENT_INFO.
        tracker.fireEventWithData(
            EVENT_NAME_BENEFICIARY_ADD,
            EventParams(
                eventType = EventType.TAP,
                originFlow = OriginFlow.FIRST_MEMBER
            )
        )
    }

    fun trackFlexbenBeneficiaryAddNew() {
        tracker.fireEventWithData(
            EVENT_NAME_BENEFICIARY_ADD,
            EventParams(
                eventType = EventType.TAP,
                originFlow = OriginFlow.ADD_NEW
            )
        )
    }

    fun trackFlexbenBeneficiaryAddReimbursement() {
        tracker.fireEventWithData(
            EVENT_NAME_BENEFICIARY_ADD,
            EventParams(
                eventType = EventType.TAP,
                originFlow = OriginFlow.ADD_REIMBURSEMENT_INFO
            )
        )
    }

    fun trackFlexbenSelectBeneficiary(amount: String, hasFringe: Boolean, overLimit: Boolean) {
        // The outcome detail is "over_limit" or "under_limit" only when hasFringe is true, and
        // "none" otherwise, whatever overLimit is. The call ("120", true, false) sends
        // "under_limit" with component_value "120", while ("120", false, true) sends "none".
        tracker.fireEvent(EVENT_NAME_SELECT_BENEFICIARY) {
            it.putString("event_type", "tap")
            it.putString(
                "event_outcome_detail",
                when {
                    hasFringe -> if (overLimit) "over_limit" else "under_limit"
                    else -> "none"
                }
            )
            it.putString("component_value", amount)
        }
    }

    fun trackFlexbenReimbursementAddDocumentSuccess() {
        // Success is labelled with UPLOAD and failure with UPLOAD_AGAIN, each taken from
        // ComponentLabel.value, alongside the matching eventOutcome.
        tracker.fireEventWithData(
            EVENT_NAME_REIMBURSEMENT_ADD_DOCUMENT,
            EventParams(
                eventType = EventType.TAP,
                eventOutcome = EventOutcome.SUCCESS,
                componentLabel = ComponentLabel.UPLOAD.value
            )
        )
    }

    fun trackFlexbenReimbursementAddDocumentFailure() {
        tracker.fireEventWithData(
            EVENT_NAME_REIMBURSEMENT_ADD_DOCUMENT,
            EventParams(
                eventType = EventType.TAP,
                eventOutcome = EventOutcome.FAILURE,
                componentLabel = ComponentLabel.UPLOAD_AGAIN.value
            )
        )
    }

    fun trackFlexbenReimbursementDeleteDocument() {
        // Sends the delete-document event with only the tap type.
        tracker.fireEventWithData(
            EVENT_NAME_REIMBURSEMENT_DELETE_DOCUMENT,
            EventParams(EventType.TAP)
        )
    }

    fun trackFlexbenReimbursementPhotoConfirm(fromBeneficiaries: Boolean) {
        // The photo and camera methods map fromBeneficiaries true to the BENEFICIARY origin and
        // false to REIMBURSEMENT. Photo confirm and retry share "flexben_photo" and are separated
        // by component label.
        tracker.fireEventWithData(
            EVENT_NAME_FLEXBEN_PHOTO,
            EventParams(
                eventType = EventType.TAP,
                componentLabel = ComponentLabel.CONFIRM.value,
                originFlow = if (fromBeneficiaries) OriginFlow.BENEFICIARY else OriginFlow.REIMBURSEMENT
            )
        )
    }

    fun trackFlexbenReimbursementPhotoRetry(fromBeneficiaries: Boolean) {
        tracker.fireEventWithData(
            EVENT_NAME_FLEXBEN_PHOTO,
            EventParams(
                eventType = EventType.TAP,
                componentLabel = ComponentLabel.RETRY.value,
                originFlow = if (fromBeneficiaries) OriginFlow.BENEFICIARY else OriginFlow.REIMBURSEMENT
            )
        )
    }

    fun trackFlexbenReimbursementCameraSaved(fromBeneficiaries: Boolean) {
        // Save, shutter and expanded-photos taps share "flexben_camera" and differ only in
        // component label.
        tracker.fireEventWithData(
            EVENT_NAME_FLEXBEN_CAMERA,
            EventParams(
                eventType = EventType.TAP,
                componentLabel = ComponentLabel.SAVE.value,
                originFlow = if (fromBeneficiaries) OriginFlow.BENEFICIARY else OriginFlow.REIMBURSEMENT
            )
        )
    }

    fun trackFlexbenReimbursementCameraShutter(fromBeneficiaries: Boolean) {
        tracker.fireEventWithData(
            EVENT_NAME_FLEXBEN_CAMERA,
            EventParams(
                eventType = EventType.TAP,
                componentLabel = ComponentLabel.SHUTTER.value,
                originFlow = if (fromBeneficiaries) OriginFlow.BENEFICIARY else OriginFlow.REIMBURSEMENT
            )
        )
    }

    fun trackFlexbenReimbursementCameraExpanded(fromBeneficiaries: Boolean) {
        tracker.fireEventWithData(
            EVENT_NAME_FLEXBEN_CAMERA,
            EventParams(
                eventType = EventType.TAP,
                componentLabel = ComponentLabel.EXPANDED_PHOTOS.value,
                originFlow = if (fromBeneficiaries) OriginFlow.BENEFICIARY else OriginFlow.REIMBURSEMENT
            )
        )
    }

    fun trackFlexbenReimbursementDownloadShare() {
        // Share, save and print share "flexben_reimbursement_download" and differ only in
        // component label.
        tracker.fireEventWithData(
            EVENT_NAME_REIMBURSEMENT_DOWNLOAD,
            EventParams(
                eventType = EventType.TAP,
                componentLabel = ComponentLabel.SHARE.value
            )
        )
    }

    fun trackFlexbenReimbursementDownloadSave() {
        tracker.fireEventWithData(
            EVENT_NAME_REIMBURSEMENT_DOWNLOAD,
            EventParams(
                eventType = EventType.TAP,
                componentLabel = ComponentLabel.SAVE.value
            )
        )
    }

    fun trackFlexbenReimbursementDownloadPrint() {
        tracker.fireEventWithData(
            EVENT_NAME_REIMBURSEMENT_DOWNLOAD,
            EventParams(
                eventType = EventType.TAP,
                componentLabel = ComponentLabel.PRINT.value
            )
        )
    }

    fun trackFlexbenReimbursementSummary() {
        // Summary and confirm below each send their own event name with only the tap type.
        tracker.fireEventWithData(
            EVENT_NAME_REIMBURSEMENT_SUMMARY,
            EventParams(EventType.TAP)
        )
    }

    fun trackFlexbenReimbursementConfirm() {
        tracker.fireEventWithData(
            EVENT_NAME_REIMBURSEMENT_CONFIRM,
            EventParams(EventType.TAP)
        )
    }
    // endregion

    companion object {
        // Activities
        const val EVENT_NAME_ACTIVITIES_BACK = "flexben_back"
        const val EVENT_NAME_FLEXBEN_DISCOVER = "flexben_discover_activities"
        const val EVENT_NAME_FLEXBEN_ACTIVITIES = "flexben_activities"
        const val EVENT_NAME_ACTIVITIES_GO_TO_BENEFIT = "welfare_card"
        const val EVENT_NAME_ACTIVITIES_CONVERT = "flexben_convert"
        const val EVENT_NAME_ACTIVITIES_CONVERT_INFO = "flexben_convert_info"

        // Family
        const val EVENT_NAME_FAMILY_PROFILE = "flexben_family_profile"
        const val EVENT_NAME_FAMILY_PROFILE_CONTINUE = "flexben_continue"
        /**
         * This is the same string as EVENT_NAME_ACTIVITIES_BACK, so both back taps arrive under
         * one name.
         */
        const val EVENT_NAME_FLEXBEN_FAMILY_PROFILE_ADD_FAMILY_MEMBER_BACK = "flexben_back"
        const val EVENT_NAME_FLEXBEN_FAMILY_PROFILE_ADD_FAMILY_MEMBER_ABORT = "flexben_abort"
        const val EVENT_NAME_FLEXBEN_ABORT_SELECTIONS = "flexben_abort_selection"
        const val EVENT_NAME_FAMILY_CONFIRM_RELATIONSHIP = "flexben_beneficiary_relationship"
        const val EVENT_NAME_FAMILY_CONFIRM_STATUS = "flexben_beneficiary_status"
        const val EVENT_NAME_FLEXBEN_FAMILY_PROFILE_CONFIRM = "flexben_beneficiary_confirm"
        const val EVENT_NAME_FAMILY_PROFILE_CONFIRM_REVIEW = "flexben_beneficiary_review"
        const val EVENT_NAME_FLEXBEN_FAMILY_PROFILE_UPLOAD_DOCUMENT= "flexben_beneficiary_upload"
        const val EVENT_NAME_FAMILY_PROFILE_UPLOAD_SELECTIONS = "flexben_beneficiary_upload_selection"

        // Fringe
        const val EVENT_NAME_FLEXBEN_INFO = "flexben_info"
        const val EVENT_NAME_FRINGE_INFO = "flexben_to_fringe_info"
        const val EVENT_NAME_FRINGE_CONFIRM = "flexben_to_fringe_confirm"
        const val EVENT_NAME_FRINGE_NEXT = "flexben_to_fringe_next"

        // Pension
        const val EVENT_NAME_PENSION_START = "flexben_to_pension_start"
        const val EVENT_NAME_PENSION_REVERT = "flexben_to_pension_revert"
        const val EVENT_NAME_PENSION_SEARCH = "flexben_to_pension_search"
        const val EVENT_NAME_PENSION_FUND = "flexben_to_pension_fund"
        const val EVENT_NAME_PENSION_CONFIRM = "flexben_to_pension_confirm"

        // Reimbursement
        const val EVENT_NAME_REIMBURSEMENT_START = "flexben_reimbursement_start"
        const val EVENT_NAME_REIMBURSEMENT_DOCUMENTS_CLICK = "flexben_reimbursement_view_documents"
        const val EVENT_NAME_REIMBURSEMENT_ADD_INFO = "flexben_reimbursement_add_info"
        const val EVENT_NAME_REIMBURSEMENT_CATEGORY_CLICK = "flexben_reimbursement_category"
        const val EVENT_NAME_REIMBURSEMENT_SUBCATEGORY_CLICK = "flexben_reimbursement_subcategory"
        const val EVENT_NAME_REIMBURSEMENT_ADD_DOCUMENT = "flexben_reimbursement_add_document"
        const val EVENT_NAME_REIMBURSEMENT_DELETE_DOCUMENT = "flexben_reimbursement_delete_document"
        const val EVENT_NAME_FLEXBEN_PHOTO = "flexben_photo"
        const val EVENT_NAME_FLEXBEN_CAMERA = "flexben_camera"
        const val EVENT_NAME_REIMBURSEMENT_DOWNLOAD = "flexben_reimbursement_download"
        const val EVENT_NAME_REIMBURSEMENT_SUMMARY = "flexben_reimbursement_summary"
        const val EVENT_NAME_REIMBURSEMENT_CONFIRM = "flexben_reimbursement_confirm"
        const val EVENT_NAME_BENEFICIARY_ADD = "flexben_beneficiary_add"
        const val EVENT_NAME_SELECT_BENEFICIARY = "flexben_select_beneficiary"

        // Direct Purchase
        private const val EVENT_NAME_FLEXBEN_DIRECT_PURCHASE_SEARCH = "flexben_direct_purchase_search"
        /**
         * The direct-purchase names are private, so they can only be reached through this class's
         * methods, unlike the public names in the other groups.
         */
        private const val EVENT_NAME_FLEXBEN_DIRECT_PURCHASE_FILTER = "flexben_direct_purchase_filter"
        private const val EVENT_NAME_FLEXBEN_DIRECT_PURCHASE_CARD = "flexben_direct_purchase_card"
    }
}
