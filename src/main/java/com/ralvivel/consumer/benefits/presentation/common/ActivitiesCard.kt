/*
 * Draws a rounded card that lists benefit activities under a titled header. When the list is
 * empty, the header shows only the title and the body shows an empty-state image with a message
 * between two spacers. Otherwise the header also shows a see-all action, and the body renders one
 * BenefitActivityItem per activity, in list order. The card keeps no state of its own and rebuilds
 * from the list passed in. Taps go out through two callbacks: one opens the full list, the other
 * receives the tapped activity.
 */
package com.ralvivel.consumer.benefits.presentation.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.ralvivel.consumer.benefits.domain.models.BenefitsActivity
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.list.EmptyListView
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Padding comes before clip and background in the outer modifier chain, so the horizontal margin
 * stays outside the rounded, tinted card area.
 */
@Composable
internal fun ActivitiesCard(
    activities: List<BenefitsActivity>,
    onNavigateToActivities: () -> Unit,
    onSelectActivity: ((BenefitsActivity) -> Unit),
) = Column(
    modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = dimensionResource(id = R.dimen.spacing_4))
        .clip(RoundedCornerShape(dimensionResource(id = R.dimen.border_radius_4)))
        .background(colorResource(id = R.color.bg_card_neutral)),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {

    // SpaceBetween keeps the title at the start and, when it is present, the see-all button at the
    // end of the header row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(id = R.dimen.spacing_3),
                vertical = dimensionResource(id = R.dimen.spacing_4)
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(id = R.string.welfare_fringe_activities_title),
            style = SatisTheme.typography.titleMedium,
            modifier = Modifier
                .maestroTag(tag = "welfare_fringe_activities_title")
        )

        // The see-all button appears only when there is at least one activity, so an empty card
        // offers no navigation to the full list.
        if (activities.isNotEmpty()) {
            SeeAllButton(onClick = { onNavigateToActivities() })
        }
    }

    SatisDivider(
        modifier = Modifier
            .padding(horizontal = dimensionResource(id = R.dimen.spacing_4)),
    )

    // In the empty case each Spacer has no content, so its only height comes from its vertical
    // padding, which is spacing_4 above plus spacing_4 below, around the empty-state view.
    if (activities.isEmpty()) {
        Spacer(modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.spacing_4)))

        EmptyListView(
            image = painterResource(id = R.drawable.img_empty_activity),
            null,
            message = stringResource(id = R.string.welfare_fringe_activities_empty_state_message),
            modifier = Modifier.maestroTag(tag = "welfare_fringe_activities_empty_state_message")
        )

        Spacer(modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.spacing_4)))

    } else {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // isLast is true only for the final index. With three activities, lastIndex is 2, so
            // only the third item gets true. Each onClick lambda captures its own activityItem, so
            // a tap reports the activity that was tapped.
            activities.forEachIndexed { index, activityItem ->

                BenefitActivityItem(
                    activityItem = activityItem,
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(id = R.dimen.spacing_4)),
                    isLast = index == activities.lastIndex,
                    onClick = { onSelectActivity(activityItem) }
                )
            }
        }
    }
}
