/*
 * Draws one bank account entry as a tappable card with the bank name, the IBAN, status badges and
 * action buttons. IbanItem first works out three action flags from the IBAN's mandates, its
 * pending verifications and the account-level status. If any flag is set, the informational badges
 * for selected, in progress and failed are hidden. Each set flag instead adds an "action required"
 * badge and a button. Buttons report back through onVerifyIban with the IBAN and a
 * VerificationStatus, and IbanStatus draws each coloured badge.
 */
package com.ralvivel.consumer.settings.iban.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.composables.clickableWithRipple
import com.ralvivel.consumer.composables.card.SatisCard
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.icon.RegularChevronRightIcon
import com.ralvivel.consumer.composables.mosaico.button.standard.SmallPrimaryStandardButton
import com.ralvivel.consumer.extensions.isNotNullOrEmpty
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.enums.VerificationStatus
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.profile.api.models.IbanMandate
import com.ralvivel.shared.profile.api.models.PendingVerification
import com.ralvivel.shared.profile.api.models.ProfileIban

/**
 * Holds no state of its own: every decision is made from the parameters, and taps are passed only
 * to the three callbacks. accountStatus and requiredActions are account-wide and are read only by
 * the mandate-signing check, so a null accountStatus or an empty requiredActions list just turns
 * that check off.
 */
@Composable
fun IbanItem(
    profileIban: ProfileIban,
    accountStatus: String?,
    requiredActions: List<String>,
    onClick: () -> Unit,
    onVerifyIban: (ProfileIban, VerificationStatus) -> Unit,
    onFaqClicked: () -> Unit,
) {
    // The padding here spaces cards apart in a list; the Row below adds the padding inside the
    // card.
    SatisCard(
        modifier = Modifier.padding(
            horizontal = dimensionResource(id = R.dimen.spacing_4),
            vertical = dimensionResource(id = R.dimen.spacing_1),

            ),
        containerColor = colorResource(id = R.color.surface_color_base),
    ) {
        // Tapping anywhere on the row calls onClick. Buttons and the FAQ label inside take their
        // own taps. The outer padding is the card's inner padding.
        Row(
            modifier = Modifier
                .padding(dimensionResource(id = R.dimen.spacing_4))
                .fillMaxWidth()
                .clickableWithRipple {
                    onClick()
                }
                .padding(dimensionResource(id = R.dimen.spacing_3)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The Column takes its natural width, and the weighted Spacer after it pushes the
            // chevron to the row's end edge.
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Bank name and IBAN are shown as received, with no formatting or masking.
                Text(
                    text = profileIban.bank,
                    style = SatisTheme.typography.mosaicoBodyBaseSemibold.copy(color = colorResource(id = R.color.text_color_title))
                )
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_1)))
                Text(
                    text = profileIban.iban,
                    style = SatisTheme.typography.mosaicoBodyXs.copy(color = colorResource(id = R.color.text_color_body)))

                // Only the first mandate with PENDING status counts. For mandates [ACTIVE,
                // PENDING(url a), PENDING(url b)], url a is used and b is ignored. With no pending
                // mandate, both values are null.
                val pendingMandates = profileIban.mandates.data.firstOrNull { mandate -> mandate.status == IbanMandate.Status.PENDING }
                val preSignedUrl: String? = pendingMandates?.preSignedUrl?.url

                // All three conditions must hold. An inactive IBAN never gets this button, even
                // when the account is in "ACTIVATION" and lists "sign_mandate". An empty
                // requiredActions list makes any() false.
                val isMandateSignRequired =
                    accountStatus == "ACTIVATION" &&
                    requiredActions.any { it == "sign_mandate" } &&
                            profileIban.active


                // Picks the first pending verification whose type is "INCOMING_TRANSFER"; it is
                // null when there is none.
                val incomingTransferVerification: PendingVerification? =
                    profileIban.pendingVerifications.data.firstOrNull { pendingVerification ->
                        pendingVerification.type == "INCOMING_TRANSFER"
                    }

                // True only when that verification exists and its payload carries a non-null
                // settlementDate. A missing verification or a null payload falls through to false
                // via the elvis operator.
                val showInsertSettlementDate =
                    incomingTransferVerification?.let {
                        val typeIsIncomingTransfer = incomingTransferVerification.type == "INCOMING_TRANSFER"
                        val hasPayload = it.payload?.settlementDate != null
                        typeIsIncomingTransfer && hasPayload
                    } ?: false

                // Any one flag is enough. For example, an active IBAN with a pending mandate URL
                // shows "action required" and the sign button, not the "selected" badge.
                val needsAction = preSignedUrl.isNotNullOrEmpty() || isMandateSignRequired || showInsertSettlementDate

                // The "selected" badge is shown for the active IBAN only while nothing is pending
                // on it.
                if (profileIban.active && !needsAction) {
                    IbanStatus(
                        text = stringResource(id = R.string.pi_iban_selected),
                        textColor = colorResource(id = R.color.text_color_info_bold),
                        backgroundColor = colorResource(id = R.color.feedback_color_info_bg),
                        modifier = Modifier.maestroTag("pi_iban_selected")
                    )
                }

                // VALIDATION and PENDING share one in-progress badge. This can appear together
                // with the "selected" badge above, because the two checks are independent.
                if ((profileIban.status == ProfileIban.Status.VALIDATION || profileIban.status == ProfileIban.Status.PENDING) && !needsAction) {
                    IbanStatus(
                        text = stringResource(id = R.string.pi_iban_verfication_in_progress),
                        textColor = colorResource(id = R.color.text_color_warning_bold),
                        backgroundColor = colorResource(id = R.color.feedback_color_warning_bg),
                        modifier = Modifier.maestroTag("pi_iban_verfication_in_progress")
                    )
                }

                // ERROR and NOT_VALID show an explanatory label and a failure badge. The label
                // text is parsed from an HTML string resource into an AnnotatedString. The whole
                // label is one tap target that calls onFaqClicked, not just any link inside it.
                if ((profileIban.status == ProfileIban.Status.ERROR || profileIban.status == ProfileIban.Status.NOT_VALID) && !needsAction) {
                    Text(
                        text = AnnotatedString.fromHtml(stringResource(id = R.string.multi_iban_verification_failed_label_v2)),
                        style = SatisTheme.typography.mosaicoBodyXs.copy(color = colorResource(id = R.color.text_color_body)),
                        modifier = Modifier
                            .maestroTag("multi_iban_verification_failed_label_v2")
                            .clickableWithRipple {
                                onFaqClicked()
                            },
                    )

                    IbanStatus(
                        text = stringResource(id = R.string.pi_iban_verification_failed),
                        textColor = colorResource(id = R.color.text_color_warning_bold),
                        backgroundColor = colorResource(id = R.color.feedback_color_negative_bg),
                        modifier = Modifier.maestroTag("pi_iban_verification_failed")
                    )
                }

                // The URL itself is not passed on. The button sends only the IBAN and
                // SIGN_MANDATES, so the caller must find the mandate again.
                if (preSignedUrl.isNotNullOrEmpty()) {
                    IbanStatus(
                        text = stringResource(id = R.string.generic_action_required),
                        textColor = colorResource(id = R.color.text_color_warning_bold),
                        backgroundColor = colorResource(id = R.color.feedback_color_warning_bg),
                        modifier = Modifier.maestroTag("generic_action_required")
                    )
                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
                    SmallPrimaryStandardButton(
                        modifier = Modifier.maestroTag("profile_sign_button"),
                        text = stringResource(id = R.string.profile_sign_button),
                        onClick = {
                            onVerifyIban(profileIban, VerificationStatus.SIGN_MANDATES)
                        }
                    )
                }

                // This block sends the same SIGN_MANDATES status as the block above but uses
                // different button text. When both flags are true, the card shows two "action
                // required" badges and two buttons.
                if (isMandateSignRequired) {
                    IbanStatus(
                        text = stringResource(id = R.string.generic_action_required),
                        textColor = colorResource(id = R.color.text_color_warning_bold),
                        backgroundColor = colorResource(id = R.color.feedback_color_warning_bg),
                        modifier = Modifier.maestroTag("generic_action_required")
                    )
                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
                    SmallPrimaryStandardButton(
                        modifier = Modifier.maestroTag("multi_iban_sign_mandate_button_title"),
                        text = stringResource(id = R.string.multi_iban_sign_mandate_button_title),
                        onClick = {
                            onVerifyIban(profileIban, VerificationStatus.SIGN_MANDATES)
                        }
                    )
                }

                // The settlement-date case is the only one that sends INSERT_IBAN_TRANSFER to
                // onVerifyIban.
                if (showInsertSettlementDate) {
                    IbanStatus(
                        text = stringResource(id = R.string.generic_action_required),
                        textColor = colorResource(id = R.color.text_color_warning_bold),
                        backgroundColor = colorResource(id = R.color.feedback_color_warning_bg),
                        modifier = Modifier.maestroTag("generic_action_required")
                    )
                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
                    SmallPrimaryStandardButton(
                        modifier = Modifier.maestroTag("multi_iban_verify_button_title"),
                        text = stringResource(id = R.string.multi_iban_verify_button_title),
                        onClick = {
                            onVerifyIban(profileIban, VerificationStatus.INSERT_IBAN_TRANSFER)
                        }
                    )
                }
            }
            // A weight of 1f takes up all the width left in the Row, so the chevron stays at the
            // end however short the text is.
            Spacer(modifier = Modifier.weight(1f))
            RegularChevronRightIcon(
                color = colorResource(id = R.color.icon_color_primary),
            )
        }
    }
}

/**
 * Draws one pill-shaped label. The caller's modifier comes first, then the top padding, then the
 * rounded background, then the inner padding. Because of this order, the background covers the
 * inner padding but not the top gap, which separates stacked badges.
 */
@Composable
private fun IbanStatus(
    text: String,
    textColor: Color,
    backgroundColor: Color,
    modifier: Modifier = Modifier
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = modifier
            .padding(top = dimensionResource(id = R.dimen.spacing_1))
            .background(backgroundColor, RoundedCornerShape(dimensionResource(id = R.dimen.border_radius_1_5)))
            .padding(dimensionResource(id = R.dimen.spacing_2)),
    ) {
        // The SemiBold weight and the caller's colour replace those of the shared Xs body style,
        // and the text is centred inside the pill.
        Text(
            text = text,
            textAlign = TextAlign.Center,
            style = SatisTheme.typography.mosaicoBodyXs.copy(
                color = textColor,
                fontWeight = FontWeight.SemiBold
            )
        )
    }
}

@Composable
@Preview(showBackground = true)
private fun PreviewIbanItem() {
    SatisTheme {
    }
}
