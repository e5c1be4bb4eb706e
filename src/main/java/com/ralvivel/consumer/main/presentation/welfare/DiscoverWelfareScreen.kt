/*
 * Builds a scrolling welfare discovery page: a header image with a back button, a title, a
 * subtitle, two suggestion cards and a link-code card. The public entry point gets a
 * DiscoverWelfareViewModel through DefaultViewModelFactory, which is given the onArchError
 * callback. It then wires two independent pieces: a handler that collects one-shot events from
 * viewModel.events, and a stateless content tree that reports taps as DiscoverWelfareAction values
 * through viewModel::onUser. Events reaching the handler become either a Custom Tab launch or an
 * activity start built from the Junction's settings. Apart from scroll state the content holds no
 * state, so it can render with a no-op callback.
 */
package com.ralvivel.consumer.main.presentation.welfare

import androidx.activity.compose.LocalActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.outlined.ChevronRight
import androidx.compose.material.icons.outlined.Link
import androidx.compose.material.icons.outlined.MusicNote
import androidx.compose.material.icons.outlined.Restaurant
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.iconbutton.MediumCameraIconButton
import com.ralvivel.consumer.composables.mosaico.avatar.LargeCustomAvatar
import com.ralvivel.consumer.composables.mosaico.button.standard.SmallPrimaryStandardButton
import com.ralvivel.consumer.composables.surface.ClickableSurface
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.main.presentation.welfare.models.DiscoverWelfareAction
import com.ralvivel.consumer.main.presentation.welfare.models.DiscoverWelfareEvent
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun DiscoverWelfareScreen(
    junction: Junction,
    onArchError: (BaseViewModel.ExceptionData) -> Unit,
) {
    // viewModel() returns the instance already held by the current ViewModelStoreOwner when one
    // exists, so the factory is only used to create it the first time, not on every recomposition.
    val viewModel = viewModel<DiscoverWelfareViewModel>(
        factory = DefaultViewModelFactory(
            onArchError,
            DiscoverWelfareViewModel::class.java,
        ),
    )

    // The handler draws nothing and only reacts to events, so its position relative to the content
    // does not affect layout.
    DiscoverWelfareEventHandler(viewModel, junction)
    // Passing only a method reference keeps the content free of any view model dependency, which
    // lets the preview below render it with an empty lambda.
    DiscoverWelfareScreenContent(onUser = viewModel::onUser)
}

@Composable
private fun DiscoverWelfareScreenContent(
    onUser: (DiscoverWelfareAction) -> Unit,
) {
    // LocalActivity.current is nullable, so the back action uses a safe call and does nothing when
    // no Activity hosts the composition.
    val activity = LocalActivity.current
    // Only navigation bar insets go into innerPadding, so the header image can extend behind the
    // status bar; the header row applies its own status bar padding to compensate.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = colorResource(R.color.surface_color_base),
        contentWindowInsets = WindowInsets.navigationBars,
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
        ) {
            Header(onBack = { activity?.finish() })
            // weight(1f) gives this column the height left below the header, so only the cards
            // scroll while the header stays fixed. verticalScroll comes before padding, so the
            // vertical spacing belongs to the scrolled content and scrolls with it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(vertical = dimensionResource(id = R.dimen.spacing_5)),
            ) {
                Title()
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
                Subtitle()
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_5)))
                // Each card sends its own action object; the view model's onUser decides what
                // follows from it.
                MealVouchersCard(onSuggestClick = { onUser(DiscoverWelfareAction.MealVouchersSuggestClicked) })
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_5)))
                BenefitsCard(onSuggestClick = { onUser(DiscoverWelfareAction.FringeSuggestClicked) })
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_5)))
                LinkCodeCard(onClick = { onUser(DiscoverWelfareAction.LinkCodeClicked) })
            }
        }
    }
}

@Composable
private fun DiscoverWelfareEventHandler(
    viewModel: DiscoverWelfareViewModel,
    junction: Junction,
) {
    val context = LocalContext.current

    // Each event kind maps to a single navigation step, and both steps use the composition's
    // LocalContext.
    viewModel.events.CollectEventsWithLifecycle { event ->
        when (event) {
            is DiscoverWelfareEvent.NavigateToWebCustomTab -> {
                // A new CustomTabsIntent is built for every event. setShowTitle(true) asks the tab
                // toolbar to show the page title along with the URL.
                val intent = CustomTabsIntent.Builder()
                    .setShowTitle(true)
                    .build()
                intent.launchUrl(context, event.uri)
            }
            // The linkBenefits value from the junction's settings is passed directly to
            // startActivity, so it must be an Intent that resolves to an activity.
            DiscoverWelfareEvent.NavigateToLinkWelfare ->
                context.startActivity(junction.settings.linkBenefits)
        }
    }
}

@Composable
private fun Header(onBack: () -> Unit) {
    // The same radius is used for the shadow and for the clip so that both follow one outline.
    val borderRadius = dimensionResource(id = R.dimen.border_radius_4)
    // Only the bottom corners of the header are rounded
    val shape = RoundedCornerShape(
        bottomEnd = borderRadius,
        bottomStart = borderRadius,
    )
    Box {
        // The modifier order matters here. The shadow is drawn with clip = false, and the image is
        // clipped to the rounded shape afterwards, so the shadow stays visible outside the bottom
        // corners. If the clip came first, the shadow would be cut off. FillWidth scales the image
        // to the full width with its height following the aspect ratio, so the image sets the
        // Box's height.
        Image(
            painter = painterResource(id = com.ralvivel.consumer.main.R.drawable.img_discover_welfare),
            contentDescription = "header background",
            modifier = Modifier
                .fillMaxWidth()
                .shadow(
                    elevation = dimensionResource(id = R.dimen.image_elevation),
                    shape = shape,
                    clip = false,
                )
                .clip(shape),
            contentScale = ContentScale.FillWidth,
        )

        // Declared after the Image inside the Box, so it is drawn on top of the header picture.
        // statusBarsPadding keeps the back button below the status bar, because the Scaffold
        // leaves that inset out.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .padding(
                    horizontal = dimensionResource(id = R.dimen.spacing_4),
                    vertical = dimensionResource(id = R.dimen.spacing_3),
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // The icon has no contentDescription, so the button carries no spoken label for
            // accessibility services.
            MediumCameraIconButton(
                icon = {
                    Icon(
                        imageVector = Icons.AutoMirrored.Outlined.ArrowBack,
                        contentDescription = null,
                    )
                },
                onClick = onBack,
            )
        }
    }
}

@Composable
private fun Title() {
    // The title spans the full width and is centred, with spacing_4 side padding. The string given
    // to maestroTag is the identifier attached to this element.
    Text(
        text = stringResource(id = R.string.cge_discover_welfare_title),
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(id = R.dimen.spacing_4),
            )
            .maestroTag("cge_discover_welfare_title"),
        style = SatisTheme.typography.mosaicoTitleSm.copy(
            color = colorResource(id = R.color.text_color_title),
        ),
        textAlign = TextAlign.Center,
    )
}

@Composable
private fun Subtitle() {
    // The side padding is spacing_8 rather than the title's spacing_4, which gives the subtitle a
    // narrower column that wraps sooner.
    Text(
        text = stringResource(id = R.string.cge_discover_welfare_subtitle),
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(id = R.dimen.spacing_8),
            )
            .maestroTag("cge_discover_welfare_subtitle"),
        style = SatisTheme.typography.mosaicoBodyBaseRegular.copy(
            color = colorResource(id = R.color.text_color_body),
        ),
        textAlign = TextAlign.Center,
    )
}

@Composable
private fun MealVouchersCard(onSuggestClick: () -> Unit) {
    // Both the whole surface and the Suggest button call onSuggestClick, so a tap on either sends
    // the same MealVouchersSuggestClicked action.
    ClickableSurface(
        onClick = onSuggestClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(id = R.dimen.spacing_4),
            ),
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.border_radius_4)),
        color = colorResource(id = R.color.surface_color_elevated),
    ) {
        Column(modifier = Modifier.padding(dimensionResource(id = R.dimen.spacing_3))) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                LargeCustomAvatar(
                    icon = {
                        Icon(
                            imageVector = Icons.Outlined.Restaurant,
                            contentDescription = null,
                        )
                    },
                    color = colorResource(id = R.color.mosaico_lilac_300),
                )
                // weight(1f) lets the title take the width left between the avatar and the button.
                // This pins the button to the end of the row, and a long title wraps instead of
                // pushing the button out of view.
                Text(
                    text = stringResource(id = R.string.cge_discover_welfare_mealvouchers_title),
                    modifier = Modifier
                        .weight(1f)
                        .padding(
                            horizontal = dimensionResource(id = R.dimen.spacing_3),
                        )
                        .maestroTag("cge_discover_welfare_mealvouchers_title"),
                    style = SatisTheme.typography.mosaicoTitleXxs.copy(
                        color = colorResource(id = R.color.text_color_title),
                    ),
                )
                SmallPrimaryStandardButton(
                    text = stringResource(id = R.string.generic_suggest),
                    onClick = onSuggestClick,
                    modifier = Modifier.maestroTag("cge_discover_welfare_mealvouchers_button_suggest"),
                )
            }
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_2)))
            Text(
                text = stringResource(id = R.string.cge_discover_welfare_mealvouchers_description),
                modifier = Modifier.maestroTag("cge_discover_welfare_mealvouchers_description"),
                style = SatisTheme.typography.mosaicoBodySm.copy(
                    color = colorResource(id = R.color.text_color_body),
                ),
            )
        }
    }
}

@Composable
private fun BenefitsCard(onSuggestClick: () -> Unit) {
    // Same layout as MealVouchersCard, differing only in the icon, avatar colour, strings and
    // tags. A layout change made to one card has to be repeated in the other to keep them
    // matching.
    ClickableSurface(
        onClick = onSuggestClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(id = R.dimen.spacing_4),
            ),
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.border_radius_4)),
        color = colorResource(id = R.color.surface_color_elevated),
    ) {
        Column(modifier = Modifier.padding(dimensionResource(id = R.dimen.spacing_3))) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                LargeCustomAvatar(
                    icon = {
                        Icon(
                            imageVector = Icons.Outlined.MusicNote,
                            contentDescription = null,
                        )
                    },
                    color = colorResource(id = R.color.mosaico_blue_300),
                )
                Text(
                    text = stringResource(id = R.string.cge_discover_welfare_fringe_title),
                    modifier = Modifier
                        .weight(1f)
                        .padding(
                            horizontal = dimensionResource(id = R.dimen.spacing_3),
                        )
                        .maestroTag("cge_discover_welfare_fringe_title"),
                    style = SatisTheme.typography.mosaicoTitleXxs.copy(
                        color = colorResource(id = R.color.text_color_title),
                    ),
                )
                SmallPrimaryStandardButton(
                    text = stringResource(id = R.string.generic_suggest),
                    onClick = onSuggestClick,
                    modifier = Modifier.maestroTag("cge_discover_welfare_fringe_button_suggest"),
                )
            }
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_2)))
            Text(
                text = stringResource(id = R.string.cge_discover_welfare_fringe_description),
                modifier = Modifier.maestroTag("cge_discover_welfare_fringe_description"),
                style = SatisTheme.typography.mosaicoBodySm.copy(
                    color = colorResource(id = R.color.text_color_body),
                ),
            )
        }
    }
}

@Composable
private fun LinkCodeCard(onClick: () -> Unit) {
    // Unlike the suggestion cards, this card uses the base surface colour with a one-width stroke
    // and has no button. The surface is the only tap target, and it sends LinkCodeClicked.
    ClickableSurface(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(id = R.dimen.spacing_4),
            ),
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.border_radius_4)),
        color = colorResource(id = R.color.surface_color_base),
        border = BorderStroke(
            width = dimensionResource(id = R.dimen.border_width_1),
            color = colorResource(id = R.color.color_stroke_default),
        ),
    ) {
        Column(modifier = Modifier.padding(dimensionResource(id = R.dimen.spacing_3))) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    modifier = Modifier.size(dimensionResource(id = R.dimen.icon_m)),
                    imageVector = Icons.Outlined.Link,
                    contentDescription = null,
                    tint = colorResource(id = R.color.icon_color),
                )
                // The weighted title fills the space between the link icon and the chevron, which
                // keeps the chevron at the end of the row.
                Text(
                    text = stringResource(id = R.string.cge_discover_welfare_code_title),
                    modifier = Modifier
                        .weight(1f)
                        .padding(
                            horizontal = dimensionResource(id = R.dimen.spacing_3),
                        )
                        .maestroTag("cge_discover_welfare_code_title"),
                    style = SatisTheme.typography.mosaicoTitleXxs.copy(
                        color = colorResource(id = R.color.text_color_title),
                    ),
                )
                Icon(
                    modifier = Modifier.size(dimensionResource(id = R.dimen.icon_xs)),
                    imageVector = Icons.Outlined.ChevronRight,
                    contentDescription = null,
                    tint = colorResource(id = R.color.icon_color),
                )
            }
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_2)))
            Text(
                text = stringResource(id = R.string.cge_discover_welfare_code_desc),
                modifier = Modifier.maestroTag("cge_discover_welfare_code_desc"),
                style = SatisTheme.typography.mosaicoBodySm.copy(
                    color = colorResource(id = R.color.text_color_body),
                ),
            )
        }
    }
}

/**
 * Renders only the stateless content inside SatisTheme with a no-op onUser, so it needs no view
 * model, junction or Activity; the back action is skipped when no Activity is present.
 */
@Composable
private fun DiscoverWelfareScreenPreview() {
    SatisTheme {
        DiscoverWelfareScreenContent(onUser = {})
    }
}
