/*
 * Builds a modal bottom sheet that invites the user to activate a personal IBAN.
 * PersonalIbanActivationBottomSheet hands the caller's sheet state, loading flag and callbacks to
 * StandardModalBottomSheet. The footer holds a confirm button and a cancel button. The content
 * slot is PersonalIbanBottomSheetContent, which shows a hero icon, a title, three benefit rows and
 * a tappable terms line; tapping that line passes termsUrl back through onTermsClick. The icons
 * come from private composable lambdas and one private function, and a preview renders the sheet
 * expanded with no-op callbacks.
 */
package com.ralvivel.consumer.composables.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.mosaico.button.standard.LargePrimaryStandardButton
import com.ralvivel.consumer.composables.mosaico.button.standard.LargeTertiaryStandardButton
import com.ralvivel.consumer.composables.row.SuggestionDefaults
import com.ralvivel.consumer.composables.row.SuggestionRow
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * The caller owns sheetState and must hide the sheet itself. Confirming only invokes
 * onConfirmAction and never closes the sheet, while both a dismiss request and the cancel button
 * end in onDismiss. termsUrl defaults to an empty string and is forwarded unchanged, so a caller
 * that omits it gets "" in onTermsClick.
 */
@Composable
fun PersonalIbanActivationBottomSheet(
    sheetState: SheetState,
    isLoading: Boolean = false,
    termsUrl: String = "",
    onConfirmAction: () -> Unit,
    onTermsClick: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // The same surface colour is also applied as the modifier background below, so the sheet
    // container and the padded content area match.
    val contentColor = colorResource(R.color.surface_color_base)
    // Passes 0.8f as maxHeightFraction and sends every dismiss request to onDismiss. The cancel
    // button reaches the same callback, so the caller handles closing in one place.
    StandardModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = { onDismiss() },
        containerColor = contentColor,
        maxHeightFraction = 0.8f,
        footer = {
            Column(modifier = Modifier.fillMaxWidth()) {
                // isLoading is passed straight to the button. onClick still calls onConfirmAction
                // on every tap, so whether clicks are ignored while loading depends on
                // LargePrimaryStandardButton.
                LargePrimaryStandardButton(
                    text = stringResource(R.string.pi_bs_button),
                    modifier = Modifier.fillMaxWidth().maestroTag("pi_bs_button"),
                    onClick = { onConfirmAction() },
                    loading = isLoading
                )
                // Fixed 12dp gap between the primary and tertiary buttons.
                Spacer(modifier = Modifier.height(12.dp))
                LargeTertiaryStandardButton(
                    text = stringResource(R.string.generic_cancel),
                    modifier = Modifier.fillMaxWidth().maestroTag("generic_cancel"),
                    onClick = { onDismiss() },
                )
            }
            Spacer(modifier = Modifier.navigationBarsPadding())
        },
        content = {
            PersonalIbanBottomSheetContent(termsUrl = termsUrl, onTermsClick = onTermsClick)
        },
        modifier = Modifier
            .background(colorResource(R.color.surface_color_base))
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.spacing_6)),
    )
}

/**
 * Lays out the sheet body as one horizontally centred column. The spacer heights come from
 * dimension resources or fixed dp values and set the vertical rhythm from the top icon down to the
 * terms footer.
 */
@Composable
private fun PersonalIbanBottomSheetContent(
    termsUrl: String,
    onTermsClick: (String) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_8)))
        // Color.Unspecified stops Icon from tinting with LocalContentColor, so the drawable keeps
        // its own colours. A null contentDescription marks the icon as decorative.
        Icon(
            painter = painterResource(com.ralvivel.consumer.composables.R.drawable.ic_user_pi),
            contentDescription = null,
            modifier = Modifier.size(72.dp),
            tint = Color.Unspecified
        )
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))
        Text(
            stringResource(R.string.pi_activate_your_iban),
            modifier = Modifier.maestroTag("pi_activate_your_iban"),
            style = SatisTheme.typography.mosaicoTitleSm
        )
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_6)))
        // spacedBy(24.dp) puts 24dp between each of the three children: the two SuggestionRows and
        // the hand-built row after them.
        Column(verticalArrangement = Arrangement.spacedBy(24.dp)) {
            SuggestionRow(
                title = stringResource(R.string.personal_iban_bs_title_1),
                description = stringResource(R.string.personal_iban_bs_description_1),
                icon = personalIbanTitle1Icon,
                colors = SuggestionDefaults.personalIbanColors,
                modifier = Modifier.maestroTag("personal_iban_bs_title_1")
            )
            SuggestionRow(
                title = stringResource(R.string.personal_iban_bs_title_2),
                description = stringResource(R.string.personal_iban_bs_description_2),
                icon = personalIbanTitle2Icon,
                colors = SuggestionDefaults.personalIbanColors,
                modifier = Modifier.maestroTag("personal_iban_bs_title_2")
            )
            // Unlike the two rows above, this row is laid out here. It has a 48dp circular icon
            // holder, then a title with a "coming soon" badge beneath it.
            Row(verticalAlignment = Alignment.CenterVertically) {
                // clip comes before background, so the elevated fill is painted inside the circle
                // rather than as a square.
                Box(
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(colorResource(id = R.color.surface_color_elevated))
                        .size(48.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Icon's default tint reads LocalContentColor. Providing icon_color_onLight
                    // here therefore colours userIconContent, which sets no tint of its own.
                    CompositionLocalProvider(
                        LocalContentColor provides colorResource(id = R.color.icon_color_onLight)
                    ) {
                        userIconContent()
                    }
                }
                Spacer(Modifier.width(dimensionResource(R.dimen.spacing_3)))
                Column {
                    Text(
                        stringResource(R.string.personal_iban_bs_title_3),
                        modifier = Modifier.fillMaxWidth().maestroTag("personal_iban_bs_title_3"),
                        style = SatisTheme.typography.bodyMedium.copy(
                            color = colorResource(R.color.text_color_title),
                            fontWeight = FontWeight.SemiBold,
                        )
                    )
                    Spacer(Modifier.height(dimensionResource(R.dimen.spacing_1)))
                    // background is applied before padding, so the rounded info-coloured pill also
                    // covers the horizontal and vertical padding around the badge text.
                    Row(
                        modifier = Modifier
                            .background(
                                colorResource(R.color.feedback_color_info_bg),
                                RoundedCornerShape(
                                    dimensionResource(R.dimen.border_radius_1_5)
                                )
                            )
                            .padding(
                                horizontal = dimensionResource(R.dimen.spacing_2),
                                vertical = dimensionResource(R.dimen.spacing_1)
                            ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Text(
                            stringResource(R.string.generic_coming_soon),
                            modifier = Modifier.maestroTag("generic_coming_soon"),
                            style = SatisTheme.typography.mosaicoBodyXs.copy(
                                color = colorResource(R.color.text_color_info_bold),
                                fontWeight = FontWeight.SemiBold,
                            ),
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
        }
        Spacer(Modifier.height(32.dp))
        // fromHtml turns markup in the string resource into an AnnotatedString. The click handler
        // sits on the whole Text, so a tap anywhere on it sends termsUrl (possibly the empty
        // default) to onTermsClick, with no ripple feedback.
        Text(
            text = AnnotatedString.fromHtml(stringResource(R.string.pi_bs_footer)),
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.spacing_2))
                .clickableWithoutRipple(onClick = { onTermsClick.invoke(termsUrl) })
                .maestroTag("pi_bs_footer"),
            style = SatisTheme.typography.mosaicoBodyXs.copy(
                color = colorResource(R.color.text_color_body)
            ),
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(24.dp))
    }
}

/**
 * Stored composable lambda passed as the icon of the first SuggestionRow; SuggestionRow decides
 * where and how it is drawn.
 */
private val personalIbanTitle1Icon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(com.ralvivel.consumer.composables.R.drawable.ic_bank),
        contentDescription = null
    )
}

/**
 * Same pattern as personalIbanTitle1Icon, using the transfer drawable for the second
 * SuggestionRow.
 */
private val personalIbanTitle2Icon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(com.ralvivel.consumer.composables.R.drawable.ic_transfer),
        contentDescription = null
    )
}

/**
 * Sets no tint, so the icon colour comes from the LocalContentColor provided around its single
 * call site.
 */
@Composable
private fun userIconContent() {
    Icon(
        painter = painterResource(com.ralvivel.consumer.composables.R.drawable.ic_user),
        contentDescription = null
    )
}

/**
 * Design-time preview only; every callback is a no-op and termsUrl is empty.
 */
@Preview(showBackground = true)
@Composable
fun PreviewPersonalIbanBottomSheetContent() {
    // Starting at SheetValue.Expanded with skipHiddenState = true keeps the sheet open and not
    // hideable in the preview.
    val bottomSheetState = rememberStandardBottomSheetState(
        initialValue = SheetValue.Expanded,
        skipHiddenState = true
    )
    SatisTheme {
        // The themed background behind the sheet makes its surface colour visible against the
        // screen colour.
        Column(Modifier.background(SatisTheme.colorScheme.background)) {
            PersonalIbanActivationBottomSheet(
                sheetState = bottomSheetState,
                isLoading = false,
                onTermsClick = {},
                onDismiss = {},
                onConfirmAction = {},
                termsUrl = ""
            )
        }
    }
}
