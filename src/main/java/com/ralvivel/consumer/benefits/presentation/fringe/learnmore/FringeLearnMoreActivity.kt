/*
 * Shows a scrollable Compose screen made of an illustration, a headline and three icon-and-text
 * rows, with an optional footer that holds a disclaimer, a primary button and a tappable help
 * text. The activity first injects its analytics dependency through a benefits component built
 * from the application's component. It then passes three click callbacks and a flag read from the
 * launching intent into the composable tree. The button records an analytics event and opens a URL
 * taken from session configuration, the help text starts an email to a support address, and the
 * back icon finishes the activity. If starting either external activity throws, the exception is
 * logged and the screen stays open.
 */
package com.ralvivel.consumer.benefits.presentation.fringe.learnmore

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.sendEmailTo
import com.ralvivel.consumer.benefits.presentation.di.DaggerBenefitsComponent
import com.ralvivel.consumer.benefits.presentation.fringe.FringeAnalytics
import com.ralvivel.consumer.composables.appbar.SatisAppBar
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.iconbutton.SmallCameraIconButton
import com.ralvivel.consumer.composables.text.HtmlText
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App
import javax.inject.Inject
import timber.log.Timber

/**
 * Screen host that owns dependency injection, intent parsing and navigation side effects, while
 * the composables below only receive lambdas and a boolean.
 */
class FringeLearnMoreActivity : BaseActivity() {

    /**
     * Populated by benefitsComponent.inject in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException because it is lateinit.
     */
    @Inject
    lateinit var benefitsAnalytics: FringeAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both system bars are transparent and the light style is used, so content draws behind
        // them; this is why the root column applies navigationBarsPadding and the app bar overlays
        // the image.
        enableEdgeToEdge(
            SystemBarStyle.light(android.graphics.Color.TRANSPARENT, android.graphics.Color.TRANSPARENT)
        )

        // The cast throws ClassCastException if the application object is not an App; the benefits
        // component depends on the app-wide component for its bindings.
        val appComponent = (applicationContext as App).appComponent
        val benefitsComponent = DaggerBenefitsComponent.factory().create(appComponent)
        // Injection happens before setContent so the analytics field is set before any click
        // callback can reach it.
        benefitsComponent.inject(this)

        setContent {
            SatisTheme {
                // showSuggestionButton is false when the extra is missing or the intent is null,
                // so the footer is hidden by default.
                SuggestWelfareContent(
                    onSuggestCompanyClicked = {
                        benefitsAnalytics.suggestCompanyFromCge()
                        val urlString = sessionVariables.config.fringeBenefit?.suggestCompanyUrl
                        try {
                            // The analytics event above fires before the URL is read, so the
                            // suggestion is counted even when opening the page fails;
                            // suggestCompanyUrl comes from session config and may be null when
                            // fringeBenefit is absent.
                            val url = Uri.parse(urlString)
                            val intent = Intent(Intent.ACTION_VIEW, url)
                            // With no app able to handle ACTION_VIEW for this URI, startActivity
                            // throws ActivityNotFoundException, which the catch below logs.
                            startActivity(intent)
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    },
                    onBackPressed = { finish() },
                    onContactSupportClicked = {
                        try {
                            // Only the second argument is supplied: the support address from the
                            // customer module's string resources. The resulting intent is started
                            // directly, and any exception is logged.
                            startActivity(
                                sendEmailTo(
                                    null,
                                    getString(com.ralvivel.customer.R.string.support_email),
                                    null,
                                    null
                                )
                            )
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    },
                    showSuggestionButton = intent?.getBooleanExtra("SHOW_SUGGESTION_BUTTON", false) ?: false
                )
            }
        }
    }

    /**
     * The root column is split in two parts: a weighted box holding the overlaid app bar and the
     * scrolling body, and an optional footer that stays below it.
     */
    @Composable
    fun SuggestWelfareContent(
        onSuggestCompanyClicked: () -> Unit,
        onBackPressed: () -> Unit,
        onContactSupportClicked: () -> Unit,
        showSuggestionButton: Boolean
    ) {
        // Because the activity draws edge to edge, navigationBarsPadding keeps the footer (or the
        // scroll end) above the navigation bar.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(SatisTheme.colorScheme.background)
                .navigationBarsPadding()
        ) {
            // weight(1f) gives this box all the height the footer leaves free, so the footer stays
            // pinned at the bottom and only this area scrolls; when the footer is hidden the box
            // fills the whole column.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                // AppBar over the content with zIndex
                SatisAppBar(
                    modifier = Modifier.zIndex(1f),
                    containerColor = Color.Transparent,
                    navigationIcon = {
                        SmallCameraIconButton(
                            icon = {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_arrow_left_24),
                                    contentDescription = null
                                )
                            },
                            modifier = Modifier.padding(dimensionResource(R.dimen.spacing_3)),
                            onClick = { onBackPressed() }
                        )
                    }
                )

                // Scrollable content
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                ) {
                    // Top part with rounded background
                    val roundedShape = RoundedCornerShape(
                        bottomStart = dimensionResource(R.dimen.border_radius_4),
                        bottomEnd = dimensionResource(R.dimen.border_radius_4)
                    )

                    // The image has no top padding, so it starts under the transparent status bar
                    // and app bar. The shadow is applied before the clip, with clip set to false,
                    // so the elevation shadow renders around the rounded bottom corners instead of
                    // being cut off by the clip that follows.
                    Image(
                        painter = painterResource(id = com.ralvivel.consumer.benefits.R.drawable.img_fringe_online_stores),
                        contentDescription = "Bottom rounded background",
                        modifier = Modifier
                            .fillMaxWidth()
                            .shadow(
                                elevation = dimensionResource(R.dimen.image_elevation),
                                shape = roundedShape,
                                clip = false
                            )
                            .clip(roundedShape),
                        contentScale = ContentScale.Fit
                    )

                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))

                    // Content below
                    // Title
                    HtmlText(
                        text = stringResource(R.string.welfare_fringe_company_suggestion_title_v2),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
                        style = R.style.TextAppearance_App_Headline_Bold_LG,
                        textAlign = TextAlign.Center
                    )

                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))

                    // Boxes section
                    SuggestionRow(
                        title = stringResource(R.string.welfare_fringe_company_suggestion_box1_title_v2),
                        message = stringResource(R.string.welfare_fringe_company_suggestion_box1_message_v2),
                        iconRes = R.drawable.ic_suitcase_24,
                        colorRes = R.color.mosaico_lilac_200
                    )

                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))

                    SuggestionRow(
                        title = stringResource(R.string.welfare_fringe_company_suggestion_box2_title_v2),
                        message = stringResource(R.string.welfare_fringe_company_suggestion_box2_message_v2),
                        iconRes = R.drawable.ic_lock_open_24,
                        colorRes = R.color.mosaico_yellow_300
                    )

                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))

                    SuggestionRow(
                        title = stringResource(R.string.welfare_fringe_company_suggestion_box3_title_v2),
                        message = stringResource(R.string.welfare_fringe_company_suggestion_box3_message_v2),
                        iconRes = R.drawable.ic_smiley_face_24,
                        colorRes = R.color.mosaico_blue_200
                    )

                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))
                }
            }

            // The whole footer, including its spacers, is emitted only when the launching intent
            // asked for it.
            if (showSuggestionButton) {
                Text(
                    text = stringResource(R.string.benefit_suggest_disclaimer),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
                    textAlign = TextAlign.Center,
                    style = SatisTheme.typography.mosaicoBodyLabelRegular
                )

                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))

                // Suggest company button
                StandardPrimaryButton(
                    text = stringResource(R.string.meal_voucher_company_suggest_button_title_v2),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
                    onClick = { onSuggestCompanyClicked() }
                )

                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))

                // Help text link
                Text(
                    text = AnnotatedString.fromHtml(stringResource(R.string.meal_vouchers_company_suggest_contact)),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimensionResource(R.dimen.spacing_2))
                        .clickableWithoutRipple(onClick = { onContactSupportClicked() }),
                    textAlign = TextAlign.Center,
                    style = SatisTheme.typography.mosaicoBodyLabelRegular
                )

                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
            }
        }
    }

    /**
     * Lays out one feature line: a fixed-size coloured circle holding a tinted icon, then a title
     * above a message that take the remaining width.
     */
    @Composable
    private fun SuggestionRow(
        title: String,
        message: String,
        iconRes: Int,
        colorRes: Int
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Icon with colored background
            Box(
                modifier = Modifier
                    .size(dimensionResource(R.dimen.spacing_12))
                    .clip(CircleShape)
                    .background(colorResource(colorRes)),
                contentAlignment = Alignment.Center
            ) {
                // Every icon receives the same tint colour, so only the circle background varies
                // between rows.
                Icon(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    tint = colorResource(R.color.icn_over_primary)
                )
            }

            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_3)))

            // Without a weight, this column takes whatever width is left after the circle and
            // spacer, and its fillMaxWidth texts wrap within that.
            Column {
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Start,
                    style = SatisTheme.typography.mosaicoBodyBaseSemibold.copy(
                        color = colorResource(R.color.text_color_title)
                    )
                )

                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_1)))

                // The end padding adds spacing_4 on top of the row's own horizontal padding, so
                // message lines wrap earlier than the title.
                Text(
                    text = message,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 0.dp,
                            top = 0.dp,
                            end = dimensionResource(R.dimen.spacing_4),
                            bottom = 0.dp
                        ),
                    textAlign = TextAlign.Start,
                    style = SatisTheme.typography.mosaicoBodySmRegular
                )
            }
        }
    }

    /**
     * The preview enables the suggestion button so the footer is visible, and it passes no-op
     * callbacks because no activity or injection exists in preview.
     */
    @Preview
    @Composable
    private fun SuggestWelfareContentPreview() {
        SatisTheme {
            SuggestWelfareContent(
                onSuggestCompanyClicked = {},
                onBackPressed = {},
                onContactSupportClicked = {},
                showSuggestionButton = true
            )
        }
    }
}
