package com.ralvivel.consumer.flexben.presentation.reimbursement.creation.info.components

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
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralvivel.consumer.composables.bottomsheet.StandardModalBottomSheet
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.icon.LargeCheckDoneIcon
import com.ralvivel.consumer.composables.icon.RegularUserIcon
import com.ralvivel.consumer.flexben.presentation.family.utils.toTitle
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.core.api.models.Gender
import com.ralvivel.shared.flexben.api.models.FlexbenBeneficiary

/**
 * A single selectable row: an avatar, the full name with a caption, an optional check mark, and a
 * divider. onClick fires without a ripple.
 */
@Composable
private fun BeneficiaryItem(
    name: String,
    surname: String,
    isPersonal: Boolean = false,
    subtitle: String?,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    Column {
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickableWithoutRipple { onClick() }
                .padding(
                    horizontal = dimensionResource(R.dimen.spacing_4),
                    vertical = dimensionResource(R.dimen.spacing_2)
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Avatar: user icon for the personal item, initials otherwise
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .clip(CircleShape)
                    .background(colorResource(R.color.bg_action_secondary)),
                contentAlignment = Alignment.Center
            ) {
                if (isPersonal) {
                    RegularUserIcon(
                        color = colorResource(R.color.icn_over_background)
                    )
                } else {
                    // Precondition: name and surname must both be non-empty, because first()
                    // throws on an empty string. For example, "Luigi" and "Rossi" give "LR".
                    val initials = "${name.first()}${surname.first()}"
                    Text(
                        text = initials,
                        style = SatisTheme.typography.titleMedium
                    )
                }
            }

            Spacer(Modifier.width(dimensionResource(R.dimen.spacing_1)))

            // Text Content
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = "$name $surname",
                    style = SatisTheme.typography.titleSmall
                )
                Spacer(Modifier.height(dimensionResource(R.dimen.spacing_0_25)))
                // The personal item always shows the localized "you" label and ignores subtitle.
                // For other items, a null subtitle renders as an empty caption rather than being
                // omitted.
                val caption = if (isPersonal) {
                    stringResource(R.string.generic_you)
                } else {
                    subtitle.orEmpty()
                }

                // Only the personal caption carries a test tag, so UI tests can tell that item
                // apart from the beneficiaries.
                Text(
                    modifier = if (isPersonal) Modifier.maestroTag("generic_you") else Modifier,
                    text = caption,
                    style = SatisTheme.typography.labelLarge.copy(fontSize = 12.sp)
                )
            }

            // The check icon is the only visual sign of selection. The row itself does not change
            // colour.
            if (isSelected) {
                LargeCheckDoneIcon(
                    color = colorResource(R.color.txt_action_secondary)
                )
            }
        }
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))
        SatisDivider()
    }
}

@Composable
fun ReimbursementBeneficiariesBottomSheet(
    sheetState: SheetState,
    onConfirmClick: (selectedIndex: Int, selectedBeneficiary: FlexbenBeneficiary?) -> Unit,
    onAddBeneficiaryClick: () -> Unit,
    onDismissRequest: () -> Unit,
    isLoading: Boolean,
    beneficiaries: List<FlexbenBeneficiary>,
    personalName: String,
    personalSurname: String
) {
    // The Context is read here, at composable scope, because toTitle needs it inside the
    // non-composable let lambda below.
    val context = LocalContext.current

    // Selection encoding: null means nothing is chosen yet, -1 is the personal item, and 0 to
    // beneficiaries.size - 1 is an index into beneficiaries. Confirm stays disabled while this is
    // null.
    var selectedIndex by remember { mutableStateOf<Int?>(null) }

    // With no beneficiaries, the personal item is the only choice, so it is preselected and
    // Confirm is enabled at once. This reruns only when the beneficiaries key changes, and it
    // never clears a selection made earlier.
    LaunchedEffect(beneficiaries) {
        if (beneficiaries.isEmpty()) {
            selectedIndex = -1
        }
    }

    // Loading also disables Confirm, even when something is already selected, because the list is
    // hidden behind the spinner.
    val isButtonEnabled = selectedIndex != null && !isLoading

    // Confirm maps the selection onto the callback. The personal item yields (-1, null) because
    // getOrNull(-1) returns null. Index 1 yields (1, beneficiaries[1]). The null fallback to -1 is
    // never reached from a click, since the button is disabled while selectedIndex is null.
    StandardModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = onDismissRequest,
        maxHeightFraction = 0.8f,
        title = {},
        additionalSheetScrollableContent = {
            Text(
                modifier = Modifier
                    .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                    .clickableWithoutRipple {
                        // The whole description text is the tap target for adding a beneficiary.
                        // Its markup is parsed as HTML before display.
                        onAddBeneficiaryClick()
                    }
                    .maestroTag("flexben_select_beneficiary_description"),
                text = AnnotatedString.fromHtml(
                    htmlString = stringResource(R.string.flexben_select_beneficiary_description)
                ),
                style = SatisTheme.typography.labelMedium
            )

            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))

            StandardPrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                    .maestroTag("generic_confirm"),
                text = stringResource(R.string.generic_confirm),
                onClick = { onConfirmClick(selectedIndex ?: -1, beneficiaries.getOrNull(selectedIndex ?: -1)) },
                enabled = isButtonEnabled
            )

            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))
        }
    ) {
        // While loading, neither the personal item nor the beneficiaries are shown, so the
        // selection cannot change.
        if (isLoading) {
            Box(
                modifier = Modifier.fillMaxWidth().height(200.dp),
                contentAlignment = Alignment.Center
            ) { CircularProgressIndicator(color = colorResource(R.color.primary)) }
        } else {
            // Personal Card (Index -1)
            BeneficiaryItem(
                name = personalName,
                surname = personalSurname,
                isPersonal = true,
                subtitle = null,
                isSelected = selectedIndex == -1,
                onClick = { selectedIndex = -1 }
            )

            // Beneficiary Cards
            beneficiaries.forEachIndexed { index, beneficiary ->
                BeneficiaryItem(
                    name = beneficiary.name,
                    surname = beneficiary.surname,
                    isPersonal = false,
                    subtitle = beneficiary.relationshipType?.let {
                        // A beneficiary with a null relationshipType gets a null subtitle, which
                        // BeneficiaryItem shows as an empty caption.
                        it.toTitle(
                            context
                        )
                    },
                    isSelected = selectedIndex == index,
                    onClick = { selectedIndex = index }
                )
            }
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))
        }
    }
}

@PreviewLightDark
@Composable
private fun ReimbursementBeneficiariesBottomSheetPreview() {
    // The sheet starts Expanded, so the preview renders its content open.
    val sheetState =
        rememberStandardBottomSheetState(initialValue = SheetValue.Expanded)
    SatisTheme {
        Column(
            modifier = Modifier.background(
                color = SatisTheme.colorScheme.background
            )
        ) {
            val beneficiaries = listOf(
                FlexbenBeneficiary(
                    internalUuid = "12334",
                    status =  FlexbenBeneficiary.Status.REJECTED,
                    name = "Luigi",
                    surname = "Rossi",
                    taxCode = "TRYRYRU",
                    gender = Gender.M,
                    reason = null,
                    judicialDecree = "",
                    relationshipType = FlexbenBeneficiary.RelationshipType.GRANDPARENT,
                    relationshipStatus = FlexbenBeneficiary.RelationshipStatus.NOT_SELF_SUFFICIENT,
                    addresses = listOf(),
                ),
                FlexbenBeneficiary(
                    internalUuid = "12334",
                    status =  FlexbenBeneficiary.Status.REJECTED,
                    name = "Mario",
                    surname = "Rossi",
                    taxCode = "TRSTSTS",
                    gender = Gender.M,
                    reason = null,
                    judicialDecree = "",
                    relationshipType = FlexbenBeneficiary.RelationshipType.GRANDPARENT,
                    relationshipStatus = FlexbenBeneficiary.RelationshipStatus.DEPENDENT,
                    addresses = listOf(),
                ),
            )

            ReimbursementBeneficiariesBottomSheet(
                sheetState = sheetState,
                onDismissRequest = {},
                onConfirmClick = { _, _ -> },
                onAddBeneficiaryClick = {},
                beneficiaries = beneficiaries,
                isLoading = false,
                personalName = "Luca",
                personalSurname = "Verdi"
            )
        }
    }
}
