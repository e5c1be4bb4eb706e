/*
 * Shows a bottom sheet body with a title and a description read from string resources, laid out
 * top to bottom in one horizontally padded column inside the shared bottom sheet container. It
 * takes no parameters and keeps no state, so it always renders the same resources.
 */
package com.ralvivel.consumer.budget.presentation.home.budget_info

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml

import com.ralvivel.consumer.composables.bottomsheet.StandardBottomSheetContent
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
internal fun BudgetInfoBottomSheet() {
    StandardBottomSheetContent(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The horizontal padding on this column insets both texts equally, and the Top and Start
        // settings place them from the top-left corner rather than centering them.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(id = R.dimen.spacing_4)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.what_is_a_budget_title),
                modifier = Modifier.maestroTag("what_is_a_budget_title"),
                style = SatisTheme.typography.titleMedium
            )
            // This spacer sets the vertical gap between the title and the description.
            Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_2)))
            // The description resource is parsed with AnnotatedString.fromHtml, so HTML markup in
            // the string is rendered as styled text; a string with no markup is shown as plain
            // text.
            Text(
                text = AnnotatedString.fromHtml(stringResource(id = R.string.what_is_a_budget_description)),
                modifier = Modifier.maestroTag("what_is_a_budget_description"),
                style = SatisTheme.typography.bodySmall
            )
        }
    }
}
