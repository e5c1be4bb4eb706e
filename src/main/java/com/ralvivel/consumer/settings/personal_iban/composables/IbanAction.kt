/*
 * Shows a fixed explanatory block: a section title followed by three SuggestionRow entries, all
 * taken from string and drawable resources. The composable takes no parameters and has no
 * callbacks or state, so it looks the same on every call. Each row repeats one pattern: a title
 * and message pair, a 24-size icon tinted with the primary text colour, and the shared
 * personalIbanColors. The title and each row carry a maestroTag whose string matches the name of
 * that element's title resource.
 */
package com.ralvivel.consumer.settings.personal_iban.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.row.SuggestionDefaults
import com.ralvivel.consumer.composables.row.SuggestionRow
import androidx.compose.ui.res.colorResource
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun IbanAction() {
    // Top arrangement and Start alignment are Column's defaults, so children stack in declaration
    // order from the top-left. There is no fillMaxWidth, so only horizontal spacing_4 padding is
    // applied around the content.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
    ) {
        Text(
            text = stringResource(R.string.pi_home_what_title),
            style = SatisTheme.typography.mosaicoTitleXs,
            modifier = Modifier
                .maestroTag("pi_home_what_title")
        )

        // The gap under the section title is spacing_6, larger than the spacing_4 gaps between
        // rows, which separates the heading from the list.
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))

        // The icon's contentDescription reuses the row's own title string. Tint and size are fixed
        // here rather than coming from the row's colours.
        SuggestionRow(
            title = stringResource(R.string.pi_home_what_title_1),
            description = stringResource(R.string.pi_home_what_message_1),
            icon = {
                Icon(
                    painter = painterResource(R.drawable.ic_pi_sign),
                    contentDescription = stringResource(R.string.pi_home_what_title_1),
                    modifier = Modifier.size(dimensionResource(R.dimen.size_24)),
                    tint = colorResource(R.color.text_color_primary),
                )
            },
            colors = SuggestionDefaults.personalIbanColors,
            modifier = Modifier.maestroTag("pi_home_what_title_1")
        )

        // Between-row gaps use spacing_4, so changing this value should be mirrored at the gap
        // before the third row to keep the spacing even.
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))

        // The second row uses the single-user icon and the second title and message pair. Its
        // maestroTag suffix, _2, matches its resource index.
        SuggestionRow(
            title = stringResource(R.string.pi_home_what_title_2),
            description = stringResource(R.string.pi_home_what_message_2),
            icon = {
                Icon(
                    painter = painterResource(R.drawable.ic_user_sign_single),
                    contentDescription = stringResource(R.string.pi_home_what_title_2),
                    modifier = Modifier.size(dimensionResource(R.dimen.size_24)),
                    tint = colorResource(R.color.text_color_primary),
                )
            },
            colors = SuggestionDefaults.personalIbanColors,
            modifier = Modifier.maestroTag("pi_home_what_title_2")
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))

        // The third row uses the calculator icon. It is the last child, so no spacer follows it
        // and the column ends at the row's bottom edge.
        SuggestionRow(
            title = stringResource(R.string.pi_home_what_title_3),
            description = stringResource(R.string.pi_home_what_message_3),
            icon = {
                Icon(
                    painter = painterResource(R.drawable.ic_calculator_lines),
                    contentDescription = stringResource(R.string.pi_home_what_title_3),
                    modifier = Modifier.size(dimensionResource(R.dimen.size_24)),
                    tint = colorResource(R.color.text_color_primary),
                )
            },
            colors = SuggestionDefaults.personalIbanColors,
            modifier = Modifier.maestroTag("pi_home_what_title_3")
        )
    }
}

@Preview
@Composable
private fun IbanActionPreview() {
    // The preview needs the theme wrapper because the title text reads SatisTheme.typography.
    SatisTheme {
        IbanAction()
    }
}
