/*
 * Renders the family-benefit discover screen and connects it to navigation. FamilyDiscoverScreen
 * gets a FamilyDiscoverViewModel, collects its one-off events and turns each one into navigation:
 * going back, opening the family profile destination, or starting the FAQ detail activity.
 * FlexbenLearnMoreContent draws the screen and keeps no state of its own. It sends every tap to
 * viewModel::onUser as a FamilyDiscoverAction, so the screen acts only on the events that come
 * back from the view model. The preview draws the content alone with a no-op callback.
 */
package com.ralvivel.consumer.flexben.presentation.family.family_discover

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Spacer
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController

import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.row.SuggestionDefaults
import com.ralvivel.consumer.composables.row.SuggestionRow
import com.ralvivel.consumer.flexben.presentation.composables.DiscoverTopAppBar
import com.ralvivel.consumer.flexben.presentation.navigation.FlexbenDestination
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.flexben.R as FlexbenR
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun FamilyDiscoverScreen(
    onArchError: (exceptionData: BaseViewModel.ExceptionData) -> Unit,
    navController: NavHostController,
    junction: Junction,
) {
    // The factory receives onArchError, so errors the view model reports reach the caller's
    // handler, and viewModel() returns the same instance across recompositions for the same owner.
    val viewModel: FamilyDiscoverViewModel = viewModel(
        factory = DefaultViewModelFactory(onArchError, FamilyDiscoverViewModel::class.java),
    )
    // The context is read here during composition because the event handler below runs outside
    // composition but needs it to start an activity.
    val context = LocalContext.current

    // Events are collected with lifecycle awareness and handled as one-off side effects rather
    // than as state, and the when has one branch for each event shown.
    viewModel.events.CollectEventsWithLifecycle {
        when (it) {
            // navigateUp returns to the previous entry on the navController back stack.
            FamilyDiscoverEvent.NavigateBack -> navController.navigateUp()
            FamilyDiscoverEvent.NavigateToFamilyProfileContainer -> navController.navigate(FlexbenDestination.FlexbenFamilyProfile)
            // The FAQ opens as a separate activity through the junction's FAQ router, not as a
            // destination of navController.
            FamilyDiscoverEvent.NavigateToFaq -> context.startActivity(
                junction.faqRouter.detail.apply {
                    // apply adds a Long extra under the key "UID" to the router's intent before it
                    // is launched, and the receiving activity reads it under that key.
                    putExtra("UID", 26645520103325L)
                },
            )
        }
    }

    // Only the action callback is passed down, so the content can be previewed without a view
    // model.
    FlexbenLearnMoreContent(
        onAction = viewModel::onUser,
    )
}

@Composable
private fun FlexbenLearnMoreContent(
    onAction: (FamilyDiscoverAction) -> Unit,
) {
    // The shape rounds only the two bottom corners, and both use the same border_radius_4
    // dimension.
    val bottomRadius = dimensionResource(id = R.dimen.border_radius_4)
    val bottomShape = RoundedCornerShape(
        topStart = 0.dp,
        topEnd = 0.dp,
        bottomStart = bottomRadius,
        bottomEnd = dimensionResource(id = R.dimen.border_radius_4),
    )

    // The layout runs top to bottom as header, weighted scroll area, button and bottom gap, and
    // navigationBarsPadding keeps the button above the system navigation bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
            .background(
                SatisTheme.colorScheme.background,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Box stacks its children, so the top bar is drawn on top of the header image.
        Box {
            // shadow comes before clip and uses clip = false, so the shadow is drawn outside the
            // rounded bottom edge and only the image itself is clipped.
            Image(
                painter = painterResource(com.ralvivel.consumer.flexben.R.drawable.img_flexben_family_discover),
                contentDescription = "Bottom rounded background",
                modifier = Modifier
                    .fillMaxWidth()
                    .shadow(
                        elevation = dimensionResource(R.dimen.image_elevation),
                        shape = bottomShape,
                        clip = false,
                    )
                    .clip(bottomShape),
                contentScale = ContentScale.FillWidth,
            )

            // showSecondAction enables the bar's second button, which sends FaqClicked, while back
            // sends BackClicked.
            DiscoverTopAppBar(
                onBackClicked = {
                    onAction(FamilyDiscoverAction.BackClicked)
                },
                modifier = Modifier.fillMaxWidth(),
                showSecondAction = true,
                onSecondActionClicked = {
                    onAction(FamilyDiscoverAction.FaqClicked)
                },
            )
        }

        // weight(1f) gives the list only the height left over after the header and the button, and
        // verticalScroll inside that bound lets long text scroll while the button stays at the
        // bottom.
        FlexbenContentSuggestionList(
            Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState()),
        )

        // A tap sends ContinuePressed, and maestroTag attaches the identifier generic_confirm to
        // the button.
        StandardPrimaryButton(
            text = stringResource(R.string.investment_tutorial_button_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(R.dimen.spacing_4),
                    vertical = 0.dp,
                ).maestroTag("generic_confirm"),
            onClick = {
                onAction(FamilyDiscoverAction.ContinuePressed)
            },
        )

        Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_4)))
    }
}

@Composable
private fun FlexbenContentSuggestionList(
    modifier: Modifier = Modifier,
) {
    // The spacers between the title, description and suggestion row set the vertical rhythm, and
    // the last spacer leaves space before the end of the scroll area.
    Column(modifier = modifier) {
        Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_8)))
        Text(
            text = stringResource(R.string.flexben_family_onb_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(R.dimen.spacing_8),
                    vertical = 0.dp,
                ),
            style = SatisTheme.typography.displayMedium.copy(
                lineHeight = 30.sp,
            ),
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_4)))
        Text(
            text = AnnotatedString.fromHtml(htmlString = stringResource(R.string.flexben_discover_family_message_description)),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(R.dimen.spacing_6),
                    vertical = 0.dp,
                ),
            style = SatisTheme.typography.bodyMedium,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_8)))
        // A single suggestion row with a documents icon, the flexben colour set, square corners
        // and spacing_6 between its parts.
        SuggestionRow(
            title = stringResource(R.string.flexben_family_onb_personal_title),
            description = stringResource(R.string.flexben_family_onb_personal_desc),
            icon = {
                Image(
                    painter = painterResource(FlexbenR.drawable.ic_suggestion_documents),
                    contentDescription = null,
                )
            },
            colors = SuggestionDefaults.flexbenColors,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(R.dimen.spacing_6),
                    vertical = 0.dp,
                ),
            shape = RectangleShape,
            spacing = dimensionResource(R.dimen.spacing_6),
        )
        Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_4)))
    }
}

/**
 * The preview wraps the content in SatisTheme so the theme colours and typography it reads can
 * resolve.
 */
@Preview(showBackground = true)
@Composable
private fun FlexbenLearnMoreContentPreview() {
    SatisTheme {
        FlexbenLearnMoreContent(onAction = {})
    }
}
