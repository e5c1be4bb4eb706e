/*
 * Shows a beneficiary's personal details as a summary table. The four fixed rows are birth date,
 * birth place, gender and tax code, and the flags can add a relationship-status row and a
 * documents row after them. Labels and values come from string resources through the current
 * Context. They are built once into a remembered list, which is handed to SummaryTable with the
 * dashboard background color. A light/dark preview renders it with both optional rows switched on.
 */
package com.ralvivel.consumer.flexben.presentation.family.beneficiaries.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.ralvivel.consumer.flexben.presentation.family.utils.toTitle
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.utils.toFormattedString
import com.ralvivel.shared.core.api.models.Gender
import com.ralvivel.shared.flexben.api.models.FlexbenBeneficiary
import com.ralvivel.shared.flexben.ui.SummaryTable
import com.ralvivel.shared.flexben.ui.models.SummaryTableItem
import java.time.LocalDateTime

@Composable
fun BeneficiaryDetails(
    showStatus: Boolean,
    showDocuments: Boolean,
    beneficiary: FlexbenBeneficiary
) {
    val context = LocalContext.current

    // remember is keyed on its inputs, so changes to showStatus, showDocuments or
    // beneficiary rebuild the list.
    val summaryItems = remember(showStatus, showDocuments, beneficiary, context) {
        // The four fixed rows keep this order, and optional rows are appended after them, so
        // showStatus true with showDocuments false gives five rows. A null birth date becomes an
        // empty value, and 1990-01-01 becomes "01/01/1990".
        val basicItems = mutableListOf(
            SummaryTableItem(
                label = context.getString(R.string.signup_birth_date_hint),
                value = beneficiary.birthDate?.toFormattedString(
                    pattern = "dd/MM/yyyy"
                ).orEmpty()
            ),
            SummaryTableItem(
                label = context.getString(R.string.flexben_birth_place),
                value = beneficiary.birthPlace
            ),
            SummaryTableItem(
                label = context.getString(R.string.signup_namephoto_gender_hint),
                value = when (beneficiary.gender) {
                    // A null gender still keeps its row, just with an empty value, and the when
                    // covers null, M and F.
                    null -> ""
                    Gender.M -> context.getString(R.string.signup_namephoto_gender_male)
                    Gender.F -> context.getString(R.string.signup_namephoto_gender_female)
                }
            ),
            SummaryTableItem(
                label = context.getString(R.string.plans_invest_onboarding_tax_code_hint),
                value = beneficiary.taxCode
            )
        )
        // The status row appears even when relationshipStatus is null, in which case its value is
        // empty.
        if (showStatus) {
            basicItems.add(
                SummaryTableItem(
                    label = context.getString(R.string.flexben_family_status_title),
                    value = beneficiary.relationshipStatus?.toTitle(context).orEmpty()
                )
            )
        }
        // The documents row always comes last and is the only row with the check icon.
        if (showDocuments) {
            // This value is a fixed string that does not read any field of the beneficiary.
            basicItems.add(
                SummaryTableItem(
                    label = context.getString(R.string.plans_documents_title),
                    value = context.getString(R.string.flexben_uploaded_documents),
                    showCheckTrailingIcon = true
                )
            )
        }

        // toList hands SummaryTable a read-only copy rather than the mutable builder list.
        basicItems.toList()
    }

    SummaryTable(
        modifier = Modifier.fillMaxWidth(),
        items = summaryItems,
        color = colorResource(
            id = R.color.bg_app_dashboard
        )
    )
}

@Composable
@PreviewLightDark
private fun BeneficiaryDetailsPreview() {
    SatisTheme {
        // With relationshipStatus null and birthPlace empty, the preview shows those two rows with
        // empty values.
        BeneficiaryDetails(
            showStatus = true,
            showDocuments = true,
            beneficiary = FlexbenBeneficiary(
                id = "id",
                name = "First",
                surname = "Last",
                gender = Gender.F,
                taxCode = "DEFAUL36257",
                birthDate = LocalDateTime.of(1990, 1, 1, 0, 0),
                relationshipStatus = null,
                birthPlace = ""
            )
        )
    }
}
