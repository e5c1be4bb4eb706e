/*
 * Renders a small rounded badge that names the current user's role on a fund. The badge appears
 * only for OWNER or CONTRIBUTOR, and the preview at the end shows both badges side by side.
 */
package com.ralvivel.consumer.fundraising.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.models.dto.fundraising.GroupCollectionRole
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Small label for the current user's role on a fund (Owner / Contributor).
 * Hidden when the user is neither owner nor contributor.
 *
 * @param role current user's role on the fund.
 * @param modifier modifier passed to the [Surface].
 */
@Composable
internal fun FundRoleLabel(
    role: GroupCollectionRole,
    modifier: Modifier = Modifier,
) {
    // Any other role skips the whole block, so the composable emits nothing and takes no space,
    // and callers need no check of their own.
    if (role == GroupCollectionRole.OWNER || role == GroupCollectionRole.CONTRIBUTOR) {
        Surface(
            modifier = modifier,
            shape = RoundedCornerShape(dimensionResource(id = R.dimen.border_radius_1)),
            color = colorResource(id = R.color.bg_action_tertiary)
        ) {
            // Only OWNER and CONTRIBUTOR reach this point, so the else branch always means
            // CONTRIBUTOR.
            val label = if (role == GroupCollectionRole.OWNER) {
                stringResource(id = R.string.group_collections_owner_label)
            } else {
                stringResource(id = R.string.group_collections_contributor_label)
            }
            // The tag follows the same condition as the label, so each role gets a fixed string
            // that does not change with the translated text.
            val testTag = if (role == GroupCollectionRole.OWNER) {
                "group_collections_owner_label"
            } else {
                "group_collections_contributor_label"
            }
            // The padding sits on the Text rather than on the Surface, so the tinted background
            // extends past the text on every side.
            Text(
                text = label,
                style = SatisTheme.typography.labelLarge.copy(
                    color = colorResource(id = R.color.txt_copy_title),
                    fontWeight = FontWeight.SemiBold
                ),
                modifier = Modifier
                    .padding(
                        vertical = dimensionResource(id = R.dimen.spacing_x_small),
                        horizontal = dimensionResource(id = R.dimen.spacing_1)
                    )
                    .maestroTag(testTag)
            )
        }
    }
}

@Preview
@Composable
private fun FundRoleLabelPreview() {
    SatisTheme {
        Column {
            // Both badges sit in one Row with no spacing between them.
            Row {
                FundRoleLabel(GroupCollectionRole.OWNER)
                FundRoleLabel(GroupCollectionRole.CONTRIBUTOR)
            }
        }
    }
}
