/*
 * Shows a scrollable meal-voucher information screen built with Compose, with an optional footer
 * that opens a suggestion URL from session config or starts a support email. onCreate sets up
 * edge-to-edge drawing, injects the analytics dependency through the Dagger component, and then
 * hosts SuggestWelfareContent. The click lambdas passed to SuggestWelfareContent carry every side
 * effect, so the composables only render and forward clicks. The footer appears only when the
 * launching intent's boolean extra "SHOW_SUGGESTION_BUTTON" is true. SuggestionRow draws each of
 * the three icon-and-text rows, and the preview renders the content with no-op callbacks.
 */
package com.ralvivel.consumer.benefits.presentation.meal_vouchers.learnmore

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.zIndex

import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.sendEmailTo
import com.ralvivel.consumer.benefits.presentation.di.DaggerBenefitsComponent
import com.ralvivel.consumer.benefits.presentation.meal_vouchers.MealVouchersAnalytics
import com.ralvivel.consumer.composables.appbar.SatisAppBar
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.iconbutton.SmallCameraIconButton
import com.ralvivel.consumer.composables.text.HtmlText
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App

import javax.inject.Inject

import timber.log.Timber

class MealVouchersLearnMoreActivity : BaseActivity() {

    /**
     * Filled by the inject call in onCreate. It is read only inside the suggest click lambda,
     * which cannot run until the composition exists, so by then injection has already happened.
     */
    @Inject
    lateinit var mvAnalytics: MealVouchersAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both scrims are transparent and the light style asks for dark status-bar icons. Content
        // is drawn behind the system bars, which is why the app bar below is transparent and the
        // root column pads only for the navigation bar.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(
                android.graphics.Color.TRANSPARENT,
                android.graphics.Color.TRANSPARENT,
            ),
        )

        // Casting applicationContext to App throws ClassCastException if the application class is
        // anything else. The component is built from the app-level component and injects this
        // activity's @Inject fields.
        DaggerBenefitsComponent.factory()
            .create((applicationContext as App).appComponent)
            .inject(this)

        setContent {
            SatisTheme {
                // The analytics event is sent before the try, so it is recorded even when the
                // launch fails. The URL is read at click time, so it reflects the config at that
                // moment. The button flag falls back to false when the extra is absent.
                SuggestWelfareContent(
                    onSuggestClick = {
                        mvAnalytics.suggestCompanyFromCge()
                        val url = sessionVariables.config.mealVouchers?.suggestCompanyUrl
                        try {
                            // Any exception from building or starting the VIEW intent, such as no
                            // app able to handle it, is caught. The user stays on this screen.
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(url),
                                ),
                            )
                        } catch (e: Exception) {
                            // The failure is only logged. Nothing is shown to the user.
                            Timber.e(e)
                        }
                    },
                    onBackPressed = {
                        finish()
                    },
                    onContactClick = {
                        try {
                            // The support address comes from the customer module's R, not the
                            // consumer resources R imported at the top. Failures are logged the
                            // same way as for the suggest action.
                            startActivity(
                                sendEmailTo(
                                    null,
                                    getString(com.ralvivel.customer.R.string.support_email),
                                    null,
                                    null,
                                ),
                            )
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    },
                    showSuggestionButton = intent?.getBooleanExtra(
                        "SHOW_SUGGESTION_BUTTON",
                        false,
                    ) ?: false,
                )
            }
        }
    }

    /**
     * Holds no state of its own apart from the remembered scroll position. The layout is a
     * weighted body above an optional footer, so the footer stays pinned at the bottom while only
     * the body scrolls.
     */
    @Composable
    internal fun SuggestWelfareContent(
        onSuggestClick: () -> Unit,
        onBackPressed: () -> Unit,
        onContactClick: () -> Unit,
        showSuggestionButton: Boolean,
    ) {
        // With edge-to-edge enabled, navigationBarsPadding keeps the footer buttons above the
        // navigation or gesture bar. The top is deliberately not padded, so the header image
        // reaches under the status bar.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(SatisTheme.colorScheme.background)
                .navigationBarsPadding(),
        ) {
            // weight(1f) gives this Box all the height the footer leaves over. Without it, the
            // fillMaxSize scroll column inside would take the full height and push the footer off
            // screen.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
            ) {
                // zIndex(1f) draws the app bar above the scrolling Column, which is declared later
                // in the same Box and would otherwise paint over it. The transparent container
                // lets the image show through behind the back button.
                SatisAppBar(
                    modifier = Modifier.zIndex(1f),
                    containerColor = Color.Transparent,
                    navigationIcon = {
                        SmallCameraIconButton(
                            icon = {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_arrow_left_24),
                                    contentDescription = null,
                                )
                            },
                            modifier = Modifier.padding(dimensionResource(R.dimen.spacing_3)),
                            onClick = onBackPressed,
                        )
                    },
                )

                // Fills the Box and scrolls independently of the footer. Because it starts at the
                // Box's top, its first element sits under the overlaid app bar.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.img_suggest_mv),
                        contentDescription = "Bottom rounded background",
                        modifier = Modifier.fillMaxWidth(),
                    )

                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
                    // The maestroTag strings are element identifiers and are independent of the
                    // string resource names beside them.
                    HtmlText(
                        text = stringResource(R.string.meal_vouchers_company_suggestion_title_v3),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                            .maestroTag("meal_vouchers_company_suggestion_title_v2"),
                        style = R.style.TextAppearance_App_Headline_Bold_LG,
                        textAlign = TextAlign.Center,
                    )

                    // Each row is preceded by a spacing_6 gap. A final spacing_6 gap after the
                    // third row keeps it off the footer when scrolled to the end.
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))
                    // Box 1
                    SuggestionRow(
                        icon = R.drawable.ic_suitcase_24,
                        color = R.color.mosaico_blue_200,
                        title = stringResource(
                            R.string.meal_vouchers_company_suggestion_box1_title_v2,
                        ),
                        description = stringResource(
                            R.string.meal_vouchers_company_suggestion_box1_message_v2,
                        ),
                        maestroId = "meal_vouchers_company_suggestion_box1_title_v2",
                        maestroId2 = "meal_vouchers_company_suggestion_box1_message_v2",
                    )

                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))
                    // Box 2
                    SuggestionRow(
                        icon = R.drawable.ic_lock_open_24,
                        color = R.color.mosaico_sage_300,
                        title = stringResource(
                            R.string.meal_vouchers_company_suggestion_box2_title_v2,
                        ),
                        description = stringResource(
                            R.string.meal_vouchers_company_suggestion_box2_message_v3,
                        ),
                        maestroId = "meal_vouchers_company_suggestion_box2_title_v2",
                        maestroId2 = "meal_vouchers_company_suggestion_box2_message_v2",
                    )

                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))
                    // Box 3
                    SuggestionRow(
                        icon = R.drawable.ic_fork_knife_24,
                        color = R.color.mosaico_lilac_200,
                        title = stringResource(
                            R.string.welfare_meal_voucher_company_suggestion_box3_title_v3,
                        ),
                        description = stringResource(
                            R.string.meal_vouchers_company_suggestion_box3_message_v3,
                        ),
                        maestroId = "welfare_meal_voucher_company_suggestion_box3_title_v2",
                        maestroId2 = "meal_vouchers_company_suggestion_box3_message_v2",
                    )

                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))
                }
            }

            // When this is false, the whole footer is skipped and the weighted Box takes the full
            // height above the navigation bar padding.
            if (showSuggestionButton) {
                Text(
                    text = stringResource(R.string.meal_voucher_company_suggest_disclaimer),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
                    textAlign = TextAlign.Center,
                    style = SatisTheme.typography.mosaicoBodyLabelRegular,
                )

                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))
                // Call to action button
                StandardPrimaryButton(
                    text = stringResource(R.string.meal_voucher_company_suggest_button_title_v2),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                        .maestroTag("meal_voucher_company_suggest_button_title"),
                    onClick = onSuggestClick,
                )

                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
                // fromHtml turns the resource's markup into styled text. The click is handled by
                // the modifier on the whole text, not by any link spans, so tapping anywhere on it
                // invokes onContactClick, with no ripple. This text uses spacing_2 horizontal
                // padding, narrower than the spacing_4 used elsewhere.
                Text(
                    text = AnnotatedString.fromHtml(
                        htmlString = stringResource(
                            R.string.meal_vouchers_company_suggest_contact,
                        ),
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimensionResource(R.dimen.spacing_2))
                        .clickableWithoutRipple(onClick = onContactClick),
                    textAlign = TextAlign.Center,
                    style = SatisTheme.typography.mosaicoBodyLabelRegular,
                )

                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
            }
        }
    }

    /**
     * icon is a drawable resource id and color is a color resource id, both resolved inside.
     * maestroId tags the title and maestroId2 tags the description.
     */
    @Composable
    private fun SuggestionRow(
        title: String,
        description: String,
        icon: Int,
        color: Int,
        maestroId: String,
        maestroId2: String,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // clip comes before background, so the fill is painted inside the circle. In the
            // reverse order the background would be drawn square.
            Box(
                modifier = Modifier
                    .size(dimensionResource(R.dimen.spacing_12))
                    .clip(CircleShape)
                    .background(colorResource(id = color)),
                contentAlignment = Alignment.Center,
            ) {
                // The tint replaces the drawable's own colors, so every row's icon shares one
                // color over its circle.
                Icon(
                    painter = painterResource(id = icon),
                    contentDescription = null,
                    tint = colorResource(id = R.color.icn_over_primary),
                )
            }

            Spacer(
                modifier = Modifier.width(dimensionResource(R.dimen.spacing_3)),
            )

            // As the last child of the Row, the Column is measured with the width left after the
            // circle and spacer. Its texts' fillMaxWidth fills only that remaining width.
            Column {
                Text(
                    text = title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .maestroTag(maestroId),
                    style = SatisTheme.typography.mosaicoBodyBaseSemibold.copy(
                        color = colorResource(id = R.color.text_color_title),
                    ),
                    textAlign = TextAlign.Start,
                )

                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_1)))

                // Only the description gets end padding, so its lines wrap short of the row's
                // right edge while the title may run the full width.
                Text(
                    text = description,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = dimensionResource(R.dimen.spacing_4))
                        .maestroTag(maestroId2),
                    style = SatisTheme.typography.mosaicoBodySmRegular,
                    textAlign = TextAlign.Start,
                )
            }
        }
    }

    /**
     * Passes showSuggestionButton = true, so the footer is included in the rendered layout. All
     * callbacks are no-ops.
     */
    @Preview
    @Composable
    private fun SuggestWelfareContentPreview() {
        SatisTheme {
            SuggestWelfareContent(
                onSuggestClick = {},
                onBackPressed = {},
                onContactClick = {},
                showSuggestionButton = true,
            )
        }
    }
}
