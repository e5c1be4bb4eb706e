package com.ralvivel.consumer.flexben.presentation.family.beneficiaries.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.icon.RegularBlockIcon
import com.ralvivel.consumer.composables.icon.RegularCheckIcon
import com.ralvivel.consumer.composables.icon.RegularHeartbeatIcon
import com.ralvivel.consumer.composables.icon.RegularUserIcon
import com.ralvivel.consumer.composables.tag.BeneficiaryStatusTag
import com.ralvivel.consumer.composables.tag.BeneficiaryStatusTagDefaults
import com.ralvivel.consumer.flexben.presentation.family.utils.toTitle
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.flexben.api.models.FlexbenBeneficiary

/**
 * Renders one beneficiary as avatar, name, relationship and status tag. The avatar uses the
 * tertiary background unless the beneficiary is APPROVED or isYou is true; a null status also gets
 * tertiary.
 */
@Composable
fun BeneficiaryItem(
    beneficiary: FlexbenBeneficiary,
    modifier: Modifier = Modifier,
    onClick: ((String) -> Unit)? = null,
    isYou: Boolean = false,
) {
    // The click covers the whole row and passes beneficiary.id; with onClick null, a tap does
    // nothing.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickableWithoutRipple { onClick?.invoke(beneficiary.id) }
            .padding(
                horizontal = dimensionResource(R.dimen.spacing_4),
                vertical = dimensionResource(R.dimen.spacing_2)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The caller's modifier is applied to the avatar, not to the whole row
        Box(
            modifier = modifier
                .size(48.dp)
                .clip(CircleShape)
                .background(
                    color = colorResource(
                        if (beneficiary.statusBeneficiary != FlexbenBeneficiary.Status.APPROVED
                            && !isYou
                        ) R.color.bg_action_tertiary
                        else R.color.bg_action_secondary
                    )
                ),
            contentAlignment = Alignment.Center
        ) {
            // For the current user, a user icon replaces the initials, so name and surname are not
            // read here.
            if (isYou) {
                RegularUserIcon(
                    color = colorResource(R.color.icn_over_background)
                )
            } else {
                // first() throws on an empty string, so name and surname must both be non-empty.
                // For example, name "Xy" and surname "Zw" give "XZ".
                Text(
                    text = beneficiary.name.first()
                        .toString() + beneficiary.surname.first(),
                    style = SatisTheme.typography.titleMedium
                )
            }
        }
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_2)))
        // weight(1f) takes the leftover width, which pushes the status tag to the row's end edge.
        Column(
            modifier = Modifier.Companion.weight(1f)
        ) {
            Text(
                text = beneficiary.name + " " + beneficiary.surname,
                style = SatisTheme.typography.titleSmall
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_0_25)))
            // When relationshipType is null, the label is an empty string. The Text is still laid
            // out, so the line stays in place.
            val relationshipLabel = when {
                isYou -> stringResource(R.string.generic_you)
                else -> beneficiary.relationshipType?.toTitle(LocalContext.current) ?: ""
            }
            Text(
                text = relationshipLabel,
                style = SatisTheme.typography.labelLarge,
                modifier = when {
                    // The test tag is set only on the "you" label, so UI tests can find the
                    // current user's row.
                    isYou -> Modifier.maestroTag("generic_you")
                    else -> Modifier
                }
            )
        }
        // A null status, or any status not listed below, shows no tag at all.
        when (beneficiary.statusBeneficiary) {
            // CREATED and PENDING look the same to the user: both show the "requested" tag.
            FlexbenBeneficiary.Status.CREATED, FlexbenBeneficiary.Status.PENDING -> {
                BeneficiaryStatusTag(
                    text = stringResource(R.string.generic_requested),
                    colors = BeneficiaryStatusTagDefaults.inProgressColors,
                    modifier = Modifier.maestroTag("generic_requested")
                ) {
                    RegularHeartbeatIcon()
                }
            }

            FlexbenBeneficiary.Status.REJECTED -> {
                BeneficiaryStatusTag(
                    text = stringResource(R.string.generic_rejected),
                    colors = BeneficiaryStatusTagDefaults.failedColors,
                    modifier = Modifier.maestroTag("generic_rejected")
                ) {
                    RegularBlockIcon()
                }
            }

            FlexbenBeneficiary.Status.APPROVED -> {
                BeneficiaryStatusTag(
                    text = stringResource(R.string.generic_approved),
                    colors = BeneficiaryStatusTagDefaults.confirmColors,
                    modifier = Modifier.maestroTag("generic_approved")
                ) {
                    RegularCheckIcon()
                }
            }

            else -> Unit
        }
    }
}

/**
 * The previews cover isYou with APPROVED, a null status, CREATED and REJECTED. PENDING is left out
 * because it renders the same as CREATED.
 */
@PreviewLightDark
@Composable
private fun BeneficiaryItemPreview() {
    SatisTheme {
        Column {
            BeneficiaryItem(
                beneficiary = FlexbenBeneficiary(
                    id = LoremIpsum(1).values.first(),
                    familyNucleusId = LoremIpsum(1).values.first(),
                    customerId = LoremIpsum(1).values.first(),
                    name = LoremIpsum(1).values.first(),
                    surname = LoremIpsum(1).values.first(),
                    relationshipType = FlexbenBeneficiary.RelationshipType.PARTNER,
                    statusBeneficiary = FlexbenBeneficiary.Status.APPROVED,
                ),
                isYou = true
            )
            // With a null status and isYou false, this row shows the tertiary avatar and no status
            // tag.
            BeneficiaryItem(
                beneficiary = FlexbenBeneficiary(
                    id = LoremIpsum(1).values.first(),
                    familyNucleusId = LoremIpsum(1).values.first(),
                    customerId = LoremIpsum(1).values.first(),
                    name = LoremIpsum(1).values.first(),
                    surname = LoremIpsum(1).values.first(),
                    relationshipType = FlexbenBeneficiary.RelationshipType.PARTNER,
                    statusBeneficiary = null,
                )
            )
            BeneficiaryItem(
                beneficiary = FlexbenBeneficiary(
                    id = LoremIpsum(1).values.first(),
                    familyNucleusId = LoremIpsum(1).values.first(),
                    customerId = LoremIpsum(1).values.first(),
                    name = LoremIpsum(1).values.first(),
                    surname = LoremIpsum(1).values.first(),
                    relationshipType = FlexbenBeneficiary.RelationshipType.PARTNER,
                    statusBeneficiary = FlexbenBeneficiary.Status.CREATED,
                )
            )
            BeneficiaryItem(
                beneficiary = FlexbenBeneficiary(
                    id = LoremIpsum(1).values.first(),
                    familyNucleusId = LoremIpsum(1).values.first(),
                    customerId = LoremIpsum(1).values.first(),
                    name = LoremIpsum(1).values.first(),
                    surname = LoremIpsum(1).values.first(),
                    relationshipType = FlexbenBeneficiary.RelationshipType.PARTNER,
                    statusBeneficiary = FlexbenBeneficiary.Status.REJECTED,
                )
            )
        }
    }
}
