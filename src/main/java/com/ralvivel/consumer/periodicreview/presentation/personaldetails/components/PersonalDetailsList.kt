/*
 * Renders a vertical list of bordered, tappable personal-detail rows. The optional primary detail
 * comes first with no icon and sends taps to onNameAndSurnameClick. Each entry of otherDetails
 * follows with an edit pen icon and passes its own type to onEditDetailClick. PersonalDetailItem
 * draws each row, with LabelAndText stacking the label above the value.
 */
package com.ralvivel.consumer.periodicreview.presentation.personaldetails.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.icon.RegularEditPenIcon
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.profile.ui.periodic_review.PersonalDetail
import com.ralvivel.shared.profile.ui.periodic_review.toLabel

@Composable
fun PersonalDetailsList(
    modifier: Modifier = Modifier,
    detail: PersonalDetail?,
    onNameAndSurnameClick: () -> Unit,
    otherDetails: List<PersonalDetail>,
    onEditDetailClick: (PersonalDetail.Type) -> Unit,
) {
    // Read once here, so every row's toLabel call uses the same composition-local Context.
    val context = LocalContext.current

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The inner column spaces the rows by spacing_2, while the outer column only applies the
        // caller's modifier.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_2)),
            horizontalAlignment = Alignment.Start,
        ) {
            // A null detail yields no primary row, so the list starts with otherDetails; with an
            // empty otherDetails as well, the column stays empty.
            detail?.let {
                PersonalDetailItem(
                    title = detail.personalDetailType.toLabel(context),
                    subtitle = detail.text,
                    onClick = onNameAndSurnameClick,
                )
            }

            // The lambda parameter shadows the outer detail, so each onClick captures its own
            // entry; tapping the third row reports the third entry's type.
            otherDetails.forEach { detail ->
                PersonalDetailItem(
                    title = detail.personalDetailType.toLabel(context),
                    subtitle = detail.text,
                    icon = { RegularEditPenIcon() },
                    onClick = { onEditDetailClick.invoke(detail.personalDetailType) },
                )
            }
        }
    }
}

@Composable
private fun PersonalDetailItem(
    title: String,
    subtitle: String,
    icon: (@Composable () -> Unit)? = null,
    clickable: Boolean = true,
    onClick: () -> Unit,
) {
    // The shape is used only by the border; nothing here clips or fills the row.
    val roundedCornerShape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_1_5))
    val border = Modifier.border(
        width = 1.dp,
        color = colorResource(R.color.brd_card_default),
        shape = roundedCornerShape,
    )

    val padding = Modifier.padding(
        horizontal = dimensionResource(R.dimen.spacing_3),
        vertical = dimensionResource(R.dimen.spacing_2),
    )

    // Both calls in this file keep the default true; with false the row gets no click handler at
    // all.
    val clickableModifier =
        if (clickable) Modifier.clickableWithoutRipple(onClick = onClick) else Modifier

    // Border comes before padding, so the outline sits at the outer edge. Clickable comes after
    // padding, so it covers the area inside the padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(border)
            .then(padding)
            .then(clickableModifier),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the text all width left after the icon, keeping the icon at the right
        // end.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            LabelAndText(
                label = title,
                text = subtitle,
            )
        }

        // The spacer is added only with an icon, so icon-less rows have no trailing gap.
        if (icon != null) {
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_2)))
            icon()
        }
    }
}

@Composable
private fun LabelAndText(
    label: String,
    text: String,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = label,
            style = SatisTheme.typography.labelSmall,
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_1)))

        // Only the value overrides its style colour with txt_copy_title; the label keeps the
        // labelSmall colour.
        Text(
            text = text,
            style = SatisTheme.typography.bodyMedium.copy(color = colorResource(R.color.txt_copy_title)),
        )
    }
}

@Composable
@Preview(showBackground = true)
private fun PersonalDetailItemPreview() {
    // The theme wrapper supplies the SatisTheme typography that LabelAndText reads, and the null
    // icon previews the icon-less layout.
    SatisTheme {
        PersonalDetailItem(
            title = "taxCode",
            subtitle = "ABCDEF00G00H000I",
            onClick = {},
            icon = null,
        )
    }
}
