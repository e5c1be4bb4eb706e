package com.ralvivel.consumer.invites

import com.ralvivel.customer.analytics.AnalyticsTracker
import com.ralvivel.shared.core.api.models.ComponentLabel
import com.ralvivel.shared.core.api.models.EventParams
import com.ralvivel.shared.core.api.models.EventType
import com.ralvivel.shared.core.api.models.ObjectType
import com.ralvivel.shared.core.api.models.Origin
import com.ralvivel.shared.core.api.models.OriginFlow
import com.ralvivel.shared.core.api.models.OriginPage
import com.ralvivel.shared.core.api.models.OriginSection
import com.ralvivel.shared.core.api.models.PageName
import com.ralvivel.shared.core.api.models.SectionName
import com.ralvivel.shared.core.api.models.TargetFlow
import javax.inject.Inject

/**
 * Maps invite-screen interactions to tracker events. Event identifiers and parameter keys are part
 * of the tracked data, so renaming them splits the recorded history.
 */
class InvitesAnalytics @Inject constructor(private val tracker: AnalyticsTracker) {

    /**
     * Every time a user clicks the button that allows him to share the code
     * of his invites.
     */
    fun inviteShare(originFlow: OriginFlow, componentLabel: ComponentLabel) {
        // Only the label's value string is sent, not the ComponentLabel itself.
        tracker.fireEventWithData(
            event = "invite_share",
            data = EventParams(
                originFlow = originFlow,
                componentLabel = componentLabel.value
            )
        )
    }

    /**
     * When a user clicks on the button to share the invite friend promo code.
     */
    fun trackInviteFriendsButtonPressed() {
        tracker.fireEvent(event = "invite_friends_generic_share_button")
    }

    // Stores

    /**
     * When a user clicks on the Invite Stores CTA
     */
    fun inviteStoreTapped() {
        tracker.fireEvent("invite_shops_tapped")
    }

    /**
     * When a user copy the Invite Stores code clicking on the copy button on the Invite Store section
     */
    fun copyInviteStoresPromoCode() {
        tracker.fireEvent("invite_stores_copy_link_tapped")
    }

    /**
     * When a user clicks on the CTA link, on the Invite Stores section tooltip
     */
    fun inviteStoreDetails() {
        tracker.fireEvent("invite_stores_invite_store_details")
    }

    // Friends
    /**
     * When a user clicks on the send reminder button in the invite section
     */
    fun sendReminderClicked() {
        // Shares its identifier with inviteAgainClicked; only the "origin" parameter tells the two
        // apart.
        tracker.fireEvent("invite_friends_invite_tapped") {
            it.putString("origin", "SendReminder")
        }
    }

    /**
     * When a user clicks on the invite again button in the invite section
     */
    fun inviteAgainClicked() {
        // Same event as sendReminderClicked, distinguished by origin "InviteAgain".
        tracker.fireEvent("invite_friends_invite_tapped") {
            it.putString("origin", "InviteAgain")
        }
    }

    /**
     * When a user clicks on the learn more button or link
     */
    fun learnMoreClicked() {
        // Friends-section event; learnMore below sends a separate stores-section identifier.
        tracker.fireEvent("invite_friends_learn_more_tapped")
    }

    /**
     * When a user clicks on the pay or request button
     */
    fun payOrRequestClicked() {
        tracker.fireEvent("invite_friends_pay_request_action")
    }

    /**
     * When a user views the invite page from the profile settings
     *
     * @param [profileId] The id of the user
     */
    fun inviteFriends(profileId: String) {
        // The profile id is sent as the page's objectId.
        tracker.fireEventWithData(
            event = "invite_friends",
            data = EventParams(
                eventType = EventType.VIEW,
                objectType = ObjectType.PAGE,
                objectId = profileId,
                sectionName = SectionName.INVITE,
                pageName = PageName.INVITE,
                originSection = OriginSection.PROFILE,
                originPage = OriginPage.SETTINGS
            )
        )
    }

    /**
     * When a user clicks the copy invite friends button in the invite friends section
     */
    fun copyInviteFriendsPromoCode() {
        tracker.fireEvent("invite_friends_copy_link_tapped")
    }

    /**
     * The reward is sent as the current reward amount shown on the page.
     */
    fun invitePageView(reward: Int) {
        tracker.fireEventWithData(
            event = "invite_page_view",
            data = EventParams(
                currentRewardAmount = reward
            )
        )
    }

    fun inviteDestination(position: Int) {
        // Position 0 maps to friends, and every other position, including negative ones, maps to
        // shops.
        val targetFlow = if (position == 0) TargetFlow.INVITE_FRIENDS else TargetFlow.INVITE_SHOPS

        tracker.fireEventWithData(
            event = "invite_destination",
            data = EventParams(
                targetFlow = targetFlow,
                origin = Origin.INVITE
            )
        )
    }

    /**
     * Stores-section counterpart of learnMoreClicked, with a different identifier.
     */
    fun learnMore() {
        tracker.fireEvent("invite_stores_invite_learn_more")
    }

    fun showCountdown() {
        tracker.fireEventWithData(
            event = "view_count_down_invite",
            data = EventParams(
                eventType = EventType.VIEW,
                objectType = ObjectType.UI_ELEMENT
            )
        )
    }

    /**
     * Kept separate from showCountdown so friends-section views are counted apart.
     */
    fun inviteCountdownViewFriends() {
        tracker.fireEventWithData(
            event = "view_count_down_invite_friends",
            data = EventParams(
                eventType = EventType.VIEW,
                objectType = ObjectType.UI_ELEMENT
            )
        )
    }

    fun invitationSelectorInviteFriendsClicked() {
        tracker.fireEvent(
            event = "invitation_content_selector_invite_friends_tapped"
        )
    }

    fun invitationSelectorInviteStoresClicked() {
        tracker.fireEvent(
            event = "invitation_content_selector_invite_stores_tapped"
        )
    }

    fun howReferralsWorkClicked(identifier: String? = null) {
        tracker.fireEvent(
            event = "invite_how_referral_works"
        ) {
            // The key is added only for a non-null identifier, so a missing identifier leaves it
            // out rather than sending null.
            identifier?.let { value ->
                it.putString("identifier", value)
            }
        }
    }

    fun threeReasonsClicked(identifier: String? = null) {
        tracker.fireEvent(
            event = "invite_reasons_to_invite"
        ) {
            identifier?.let { value ->
                it.putString("identifier", value)
            }
        }
    }

    fun friendSuggestionsClicked(identifier: String? = null) {
        tracker.fireEvent(
            event = "invite_friends_suggestion"
        ) {
            identifier?.let { value ->
                it.putString("identifier", value)
            }
        }
    }
}
