package com.ralvivel.consumer.profile

import android.content.Intent
import android.view.Gravity
import androidx.activity.result.ActivityResultLauncher
import com.ralvivel.base.BaseFragment
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.models.MessageResponse
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.dto.profile.ProfileMeResponse
import com.ralvivel.consumer.models.profile.ProfileActivationState
import com.ralvivel.consumer.profile.models.ProfileAction
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.contactus.ContactUsActivity

class ProfileFragment : BaseFragment() {

    private lateinit var periodicReviewLauncher: ActivityResultLauncher<Intent>

    // Fills the max spend amount, the profile cards and the required actions / activation state card.
    private fun setProfileUi(
        profileResponse: ProfileMeResponse,
        message: MessageResponse?,
        hasUnknownRequiredAction: Boolean,
        fromCreate: Boolean,
    ) {
        // A null isBusinessUpEnabledForUser falls to the else branch, like false. A negative
        // amount is clamped to 0, so -500 shows as 0. A missing amount leaves maxLimit null, and a
        // null max spend amount is sent on.
        val maxLimit = when (profileResponse.isBusinessUpEnabledForUser) {
            true -> profileResponse.availability?.overload?.maxExposure
            else -> profileResponse.availability?.maxAvailability
        }?.coerceAtLeast(0)?.let { amount ->
            Money(
                amount,
                profileResponse.account?.currency ?: "EUR",
            )
        }
        viewModel.onUser(ProfileAction.SetMaxSpendAmount(maxLimit?.toStringWithDecimals()))
        setUpSortedProfileCards(profileResponse)
        // Sets the baseline visibility of the card: shown when there is any required action other
        // than "multi_iban". The branches below may show or hide it again.
        binding.requiredActions.show(profileResponse.requiredActions.any { it != "multi_iban" })
        profileResponse.entitledPromo?.promoCode?.let {
            // The nullable String equals returns false for a null status, so a missing status
            // counts as not "ACTIVATION". The reminder set here can still be hidden by the
            // branches below.
            if (it.isNotEmpty() && profileResponse.account?.status.equals("ACTIVATION")) {
                binding.tvActivationTitle.text =
                    getString(R.string.profile_notifications_activation_title)
                binding.tvPromoReminder.setVisible()
                binding.tvPromoReminder.text =
                    getString(R.string.notifications_matched_promo_message, it).fromHtml()
            }
        }
        // When called from creation, only the max spend amount, the cards, the baseline card
        // visibility and the promo reminder are applied. Required actions and activation state are
        // left untouched.
        if (!fromCreate) {
            // Periodic review wins over every other action. It rebuilds the whole card and hides
            // the chevron, the progress bar and the promo.
            if (profileResponse.requiredActions.contains("periodic_review")) {
                binding.apply {
                    requiredActions.setVisible()
                    chevronRight.setGone()
                    tvActivationTitle.text = getString(R.string.periodic_review_intro_item_title)
                    tvActivationSubTitle.text =
                        getString(R.string.notifications_profile_periodic_review_description)
                    activationStepPendingActivationActionTitle.setGone()
                    pbProgress.setGone()
                    tvPromoReminder.setGone()

                    requiredActionsButtons.setVisible()
                    supportEmailButtonTitle.setGone()
                    homeStateVcodeButton.setVisible()
                    homeStateVcodeButton.text =
                        getString(R.string.periodic_review_profile_notification_button_title)
                    homeStateVcodeButton.setOnClickListenerThrottle {
                        // The result comes back through periodicReviewLauncher, not through
                        // startActivity.
                        periodicReviewLauncher.launch(junction.periodicReview.home)
                    }
                    clpLoader.setGone()
                }
                // The return skips the activation-state card and the identity-recovery override.
                return
            }

            // With an empty underageNames, this action falls through to the checks below instead
            // of showing a card without names.
            if (profileResponse.requiredActions.contains("guardian_document_sign") && viewModel.underageNames != "") {
                binding.apply {
                    requiredActions.setVisible()
                    tvActivationTitle.text =
                        getString(R.string.notifications_pending_underage_terms_conditions_title)
                    tvActivationSubTitle.text = getString(R.string.notifications_pending_underage_terms_conditions_message, viewModel.underageNames)

                    homeStateVcodeButton.text = getString(R.string.guardian_sign_document_bottom_sheet_accept_button)
                    homeStateVcodeButton.setVisible()

                    // Only the texts, the button and the promo are changed here. Other views keep
                    // their current state.
                    tvPromoReminder.setGone()
                }
                return
            }

            // Both profile picture variants produce the same card.
            if (profileResponse.requiredActions.any { it == "profile_picture" || it == "profile_picture_bribetra" }) {
                binding.apply {
                    requiredActions.setVisible()

                    tvActivationTitle.text = getString(R.string.profile_required_action_profile_picture_title)
                    tvActivationSubTitle.text = getString(R.string.profile_required_action_profile_picture_message)
                    homeStateVcodeButton.text = getString(R.string.profile_required_action_profile_picture_button)
                    homeStateVcodeButton.setVisible()

                    tvPromoReminder.setGone()
                }
                return
            }

            if (hasUnknownRequiredAction) {
                binding.apply {
                    requiredActions.setVisible()

                    tvActivationTitle.text = getString(R.string.profile_notifications_completed_title)
                    tvActivationSubTitle.text = getString(R.string.profile_unknown_req_action)
                    homeStateVcodeButton.text = getString(R.string.generic_update_needed)
                    homeStateVcodeButton.setVisible()

                    tvPromoReminder.setGone()

                    // Unlike the account-state errors below, this support entry uses
                    // "SUPPORT_REQUEST".
                    supportEmailButtonTitle.setVisible()
                    supportEmailButtonTitle.setOnClickListenerThrottle {
                        analytics.trackProfileNotification("contactSupport")
                        startActivity(ContactUsActivity.newIntent(requireActivity(), "SUPPORT_REQUEST"))
                    }
                }
                return
            }

            // Precedence of the card contents comes from the early returns above: periodic review,
            // then guardian signature, then profile picture, then an unknown action. Only when
            // none of these apply does the activation state decide the card, and the
            // identity-recovery check below runs after it.
            when (sessionVariables.profile.currentProfileActivationState) {
                // With no activation state, the card depends only on the account state string.
                null -> {
                    when (profileResponse.account?.state) {
                        "ERROR_FREEZE" -> {
                            binding.apply {
                                requiredActions.setVisible()
                                activationStepPendingActivationActionTitle.setGone()
                                tvPromoReminder.setGone()
                                pbProgress.setGone()
                                // During activation the title is not replaced, so it keeps
                                // whatever was set before, for example the activation title from
                                // the promo block.
                                if (profileResponse.account?.status.equals("ACTIVATION").not()) {
                                    tvActivationTitle.text =
                                        getString(R.string.profile_notifications_completed_title)
                                }
                                // A server message, when present, takes precedence over the local
                                // fallback text.
                                tvActivationSubTitle.text = message?.message
                                    ?: getString(R.string.error_request_rejected)
                                homeStateVcodeButton.text =
                                    getString(R.string.signup_email_open_app)

                                supportEmailButtonTitle.setVisible()
                                supportEmailButtonTitle.setOnClickListenerThrottle {
                                    analytics.trackProfileNotification("contactSupport")
                                    startActivity(
                                        ContactUsActivity.newIntent(
                                            requireActivity(),
                                            "ACTION_REQUEST",
                                        ),
                                    )
                                }
                            }
                        }

                        "ERROR_REARM", "ERROR_FRST" -> {
                            binding.apply {
                                requiredActions.setVisible()
                                activationStepPendingActivationActionTitle.setGone()
                                tvPromoReminder.setGone()
                                pbProgress.setGone()

                                tvActivationTitle.text =
                                    getString(R.string.profile_notifications_completed_title)
                                tvActivationSubTitle.text = message?.message
                                    ?: getString(R.string.error_request_rejected)
                                // The button text changes here, but its visibility is left
                                // unchanged.
                                homeStateVcodeButton.text = getString(R.string.home_state_rearm)

                                supportEmailButtonTitle.setVisible()
                                supportEmailButtonTitle.setOnClickListenerThrottle {
                                    analytics.trackProfileNotification("contactSupport")
                                    startActivity(
                                        ContactUsActivity.newIntent(
                                            requireActivity(),
                                            "ACTION_REQUEST",
                                        ),
                                    )
                                }
                            }
                        }

                        else -> {
                            // Any other account state hides the card, overriding the baseline
                            // visibility set earlier.
                            binding.requiredActions.setGone()
                        }
                    }
                }

                ProfileActivationState.MULTI_IBAN_FAILED -> {
                    binding.apply {
                        tvActivationTitle.text =
                            getString(R.string.notifications_profile_iban_failed_title)
                        tvActivationSubTitle.text =
                            getString(R.string.notifications_profile_iban_failed_description)
                        homeStateVcodeButton.text =
                            getString(R.string.multi_iban_add_new)
                        homeStateVcodeButton.setVisible()
                        supportEmailButtonTitle.setGone()
                        activationStepPendingActivationActionTitle.setGone()
                        tvPromoReminder.setGone()
                        requiredActions.setVisible()
                    }
                }

                ProfileActivationState.MULTI_IBAN_PENDING_VERIFICATION -> {
                    binding.apply {
                        homeStateVcodeButton.setGone()
                        pbProgress.setGone()
                        tvActivationTitle.text =
                            getString(R.string.notifications_pending_iban_verification_title)
                        tvActivationSubTitle.text =
                            getString(R.string.notifications_pending_iban_verification_description)
                        tvPromoReminder.text =
                            getString(
                                R.string.notifications_pending_iban_verification_message,
                                profileResponse.iban?.iban,
                            ).fromHtml()
                        // This method never resets the gravity, so it stays centered on later
                        // renders.
                        tvPromoReminder.gravity = Gravity.CENTER
                        tvPromoReminder.setVisible()
                        activationStepPendingActivationActionTitle.setGone()
                        requiredActions.setVisible()
                    }
                }

                ProfileActivationState.TAX_CODE -> {
                    binding.apply {
                        tvActivationTitle.text =
                            getString(R.string.notifications_pending_tax_code_title)
                        tvActivationSubTitle.text =
                            getString(R.string.notifications_pending_tax_code_description)
                        activationStepPendingActivationActionTitle.setGone()
                        pbProgress.setGone()
                        tvPromoReminder.setGone()

                        homeStateVcodeButton.setVisible()
                        // The enabled state is set explicitly instead of relying on the previous
                        // state of the view.
                        homeStateVcodeButton.isEnabled = true
                        homeStateVcodeButton.text = getString(R.string.notifications_pending_tax_code_button)
                    }
                }

                // Full registration leaves the card exactly as the baseline visibility and promo
                // block set it.
                ProfileActivationState.FULL_REGISTRATION -> Unit

                ProfileActivationState.LEGAL_ADDRESS -> {
                    binding.apply {
                        // Outside activation, the completed title is used and the promo is hidden.
                        // During activation, the promo from the block above stays.
                        if (profileResponse.account?.status.equals("ACTIVATION").not()) {
                            tvActivationTitle.text =
                                getString(R.string.profile_notifications_completed_title)

                            tvPromoReminder.setGone()
                        } else {
                            tvActivationTitle.text =
                                getString(R.string.profile_notifications_activation_title)
                        }
                        tvActivationSubTitle.text = message?.message
                            ?: getString(R.string.activation_step_identity_document_message)

                        activationStepPendingActivationActionTitle.setGone()

                        homeStateVcodeButton.setVisible()
                        homeStateVcodeButton.isEnabled = true
                        homeStateVcodeButton.text =
                            getString(R.string.selfie_request_take_photo_button_title)

                        if (profileResponse.account?.status.equals("ACTIVATION").not()) {
                            pbProgress.setGone()
                        } else {
                            // Progress step 2 is shown only during activation. Otherwise the bar
                            // is hidden.
                            setProgressWithAnimation(binding.pbProgress, 2)
                        }
                    }
                }

                ProfileActivationState.SELFIE_WITH_DOCUMENT -> {
                    binding.apply {
                        // Only outside activation is the promo hidden. During activation, any
                        // promo reminder set earlier stays visible.
                        if (profileResponse.account?.status.equals("ACTIVATION").not()) {
                            tvPromoReminder.setGone()
                        }
                        tvActivationTitle.text =
                            getString(R.string.profile_notifications_completed_title)
                        tvActivationSubTitle.text = message?.message
                            ?: getString(R.string.activation_step_selfie_with_id_message)

                        homeStateVcodeButton.setVisible()
                        homeStateVcodeButton.isEnabled = true
                        homeStateVcodeButton.text =
                            getString(R.string.activation_step_selfie_with_id_action_title)
                    }
                }

                ProfileActivationState.SEND_VCODE -> {
                    binding.apply {
                        if (profileResponse.account?.status.equals("ACTIVATION").not()) {
                            tvActivationTitle.text =
                                getString(R.string.profile_notifications_completed_title)
                        } else {
                            tvActivationTitle.text =
                                getString(R.string.activation_step_pending_activation_title)
                            // Progress step 2 is animated only during activation. Outside it, the
                            // bar keeps its current state.
                            setProgressWithAnimation(binding.pbProgress, 2)
                        }
                        tvActivationSubTitle.text =
                            message?.message ?: getString(R.string.activation_step_verify_account_message)

                        activationStepPendingActivationActionTitle.setGone()
                        tvPromoReminder.setGone()

                        homeStateVcodeButton.setVisible()
                        homeStateVcodeButton.isEnabled = true
                        homeStateVcodeButton.text = getString(R.string.home_state_vcode_button)
                    }
                }

                ProfileActivationState.SIGN_MANDATE -> {
                    binding.apply {
                        // During activation the title is not replaced and keeps its earlier value.
                        if (profileResponse.account?.status.equals("ACTIVATION").not()) {
                            tvActivationTitle.text =
                                getString(R.string.profile_notifications_completed_title)
                        }
                        tvActivationSubTitle.text =
                            message?.message ?: getString(R.string.activation_step_sign_mandate_message)

                        homeStateVcodeButton.setVisible()
                        tvPromoReminder.setGone()
                        homeStateVcodeButton.isEnabled = true
                        homeStateVcodeButton.text = getString(R.string.profile_sign_button)
                    }
                }

                ProfileActivationState.SIGN_MANDATE_ACTIVATION -> {
                    binding.apply {
                        tvActivationTitle.text =
                            getString(R.string.profile_notifications_activation_title)
                        tvActivationSubTitle.text = message?.message ?: getString(
                            R.string.activation_step_sign_mandate_activation_message,
                        )

                        homeStateVcodeButton.setVisible()
                        tvPromoReminder.setGone()
                        homeStateVcodeButton.isEnabled = true
                        homeStateVcodeButton.text =
                            getString(R.string.activation_step_sign_mandate_action_title)

                        // Progress step 3 is animated unconditionally in this state.
                        setProgressWithAnimation(binding.pbProgress, 3)
                    }
                }

                ProfileActivationState.PENDING_ACTIVATION -> {
                    binding.apply {
                        tvActivationTitle.text =
                            getString(R.string.profile_notifications_activation_title)
                        requiredActions.setVisible()
                        tvActivationSubTitle.text = message?.message
                            ?: getString(R.string.activation_step_pending_activation_message)

                        // This repeats the promo rule at the top, because this branch sets its own
                        // promo text and visibility.
                        profileResponse.entitledPromo?.promoCode?.let {
                            if (it.isNotEmpty() && profileResponse.account?.status.equals("ACTIVATION")) {
                                tvPromoReminder.text = getString(R.string.notifications_matched_promo_message, it).fromHtml()
                                tvPromoReminder.setVisible()
                            }
                        }

                        homeStateVcodeButton.setGone()

                        // The signed mandate is read from the session's current profile, not from
                        // profileResponse.
                        val signedMandate = sessionVariables.profile
                            .current
                            ?.iban
                            ?.mandates
                            ?.data
                            ?.firstOrNull {
                                it.status == "SIGNED"
                            }

                        // Progress step 1 is animated only when no mandate is signed. With a
                        // signed one, the bar is left as it is.
                        if (signedMandate == null) {
                            setProgressWithAnimation(binding.pbProgress, 1)
                        }

                        // A null current profile makes this false, so the link title is shown.
                        if (sessionVariables.profile.current?.requiredActions?.contains("identity_document_requested") == true) {
                            activationStepPendingActivationActionTitle.setGone()
                        } else {
                            activationStepPendingActivationActionTitle.setVisible()
                        }
                        // The click listener is attached even when the title is hidden.
                        activationStepPendingActivationActionTitle.setOnClickListenerThrottle {
                            startActivity(
                                junction.faqRouter.detail.apply {
                                    putExtra(
                                        "UID",
                                        13849337070237L,
                                    )
                                },
                            )
                        }
                    }
                }
            }

            // This check runs after the activation-state branch and is not followed by a return,
            // so it overwrites the title, subtitle and button that branch set. It never runs when
            // one of the earlier required actions has already returned.
            if (sessionVariables.profile.isIdentityDocumentRecoveryRequired) {
                binding.apply {
                    // The card is forced visible even if the account-state branch hid it.
                    requiredActions.setVisible()

                    tvActivationTitle.text =
                        getString(R.string.profile_required_action_identity_verification_title)
                    tvActivationSubTitle.text =
                        getString(R.string.profile_required_action_identity_verification_message)
                    homeStateVcodeButton.text =
                        getString(R.string.profile_required_action_identity_verification_button)
                    homeStateVcodeButton.setVisible()

                    tvPromoReminder.setGone()
                    // The progress bar is hidden because any step animated by the activation-state
                    // branch does not apply to this card.
                    pbProgress.setGone()
                }
            }
        }
    }

}
