/*
 * Renders the settings screen. SettingsContent holds the UI-local state (scroll position, snackbar
 * host, coroutine scope, not-eligible text and a tap counter) and passes it, with the callbacks,
 * to SettingsContentBody, which lays out a fixed top bar above a LazyColumn of sections. Snackbars
 * are driven by uiState: when showSnackBar becomes true the title is shown, and once no snackbar
 * is current onSnackbarHidden is called so the caller can clear the flag. The snackbar host is
 * drawn in a Box after the Scaffold, so it appears over the content at the top of the screen.
 */
package com.ralvivel.consumer.settings.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.composables.appbar.StandardTopAppBar
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.snackbar.PrimarySnackbar
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.SettingsUIState
import com.ralvivel.consumer.settings.actions.SettingsKey
import com.ralvivel.consumer.theme.SatisTheme
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope


/**
 * User actions leave through the callbacks and settings data comes in only through uiState; the
 * values remembered here are all UI-local and are lost when this composable leaves the
 * composition.
 */
@Composable
fun SettingsContent(
    uiState: SettingsUIState,
    onBackPressed: () -> Unit,
    onQrPressed: () -> Unit,
    onPersonalIbanChipClicked: () -> Unit,
    onPhotoClicked: () -> Unit,
    onDeleteAccountClicked: () -> Unit,
    onLogOutCLicked: () -> Unit,
    onCardClicked: (String) -> Unit,
    onSettingsItemClicked: (SettingsKey) -> Unit,
    onShowDevMode: () -> Unit,
    onRalvivelPlusClick: () -> Unit,
    onSnackbarHidden: () -> Unit,
) {
    // One colour serves both as the Scaffold container and as the top bar fill for users who are
    // not Plus, so the bar blends into the page.
    val surfaceColor: Color = colorResource(id = R.color.surface_color_base)
    val listState = rememberLazyListState()

    // remember keeps one host across recompositions; a new host on each pass would drop a snackbar
    // that is showing.
    val snackBarHostState = remember { SnackbarHostState() }
    val coroutineScope = rememberCoroutineScope()
    val notEligibleText = stringResource(id = R.string.pi_settings_not_eligible)
    // remember returns the same holder on every recomposition, so taps on the version item
    // accumulate instead of resetting to zero.
    val clickCount = remember { Ref.IntRef() }

    // Keyed on the flag, so the effect restarts only when the flag changes: false to true shows
    // the title once, and staying true shows nothing more. showSnackbar suspends until the
    // snackbar closes; if the flag turns false first, the effect is cancelled and the snackbar is
    // dismissed with it.
    LaunchedEffect(uiState.showSnackBar) {
        if (uiState.showSnackBar) {
            snackBarHostState.showSnackbar(uiState.snackBarTitle)
        }
    }

    // This also runs on first composition, when no snackbar is current, so onSnackbarHidden fires
    // once at start as well as after each snackbar closes or is cancelled.
    LaunchedEffect(snackBarHostState.currentSnackbarData) {
        if (snackBarHostState.currentSnackbarData == null) {
            onSnackbarHidden()
        }
    }
    // Excluding the status bars means the inner padding covers the remaining system bars but not
    // the top inset, which is left to the top bar in the body.
    Scaffold(
        containerColor = surfaceColor,
        contentWindowInsets = WindowInsets.systemBars.exclude(WindowInsets.statusBars),
    ) {
        SettingsContentBody(
            uiState = uiState,
            surfaceColor = surfaceColor,
            listState = listState,
            onBackPressed = onBackPressed,
            onRalvivelPlusClick = onRalvivelPlusClick,
            onPhotoClicked = onPhotoClicked,
            onPersonalIbanChipClicked = onPersonalIbanChipClicked,
            onQrPressed = onQrPressed,
            onSettingsItemClicked = onSettingsItemClicked,
            onCardClicked = onCardClicked,
            coroutineScope = coroutineScope,
            notEligibleText = notEligibleText,
            snackBarHostState = snackBarHostState,
            onLogOutCLicked = onLogOutCLicked,
            onDeleteAccountClicked = onDeleteAccountClicked,
            clickCount = clickCount,
            onShowDevMode = onShowDevMode,
            innerPadding = it,
        )
    }
    // Declared after the Scaffold, so it is drawn on top of it; statusBarsPadding keeps the
    // snackbar below the status bar instead of under it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding(),
    ) {
        // The title comes from the snackbar data captured when it was shown, but the description
        // is read from uiState at each recomposition, so it follows the current state rather than
        // the state at show time.
        SnackbarHost(
            hostState = snackBarHostState,
            modifier = Modifier.align(Alignment.TopCenter),
        ) { data ->
            PrimarySnackbar(
                title = data.visuals.message,
                description = uiState.snackBarDescription,
            ) {
            }
        }
    }
}

/**
 * The settings list under its top bar: profile picture and name, the account chips, news, the
 * sections, log out, delete account and the app version.
 */
@Composable
private fun SettingsContentBody(
    uiState: SettingsUIState,
    surfaceColor: Color,
    listState: LazyListState,
    onBackPressed: () -> Unit,
    onRalvivelPlusClick: () -> Unit,
    onPhotoClicked: () -> Unit,
    onPersonalIbanChipClicked: () -> Unit,
    onQrPressed: () -> Unit,
    onSettingsItemClicked: (SettingsKey) -> Unit,
    onCardClicked: (String) -> Unit,
    coroutineScope: CoroutineScope,
    notEligibleText: String,
    snackBarHostState: SnackbarHostState,
    onLogOutCLicked: () -> Unit,
    onDeleteAccountClicked: () -> Unit,
    clickCount: Ref.IntRef,
    onShowDevMode: () -> Unit,
    innerPadding: PaddingValues,
) {
    // The Column takes the Scaffold's inner padding, so the bottom system bars never overlap the
    // last list items.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(innerPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        StandardTopAppBar(
            modifier =
                Modifier
                    .let {
                        // Plus users get a top bar below the status bar with no fill, so only the
                        // transparent container shows. Other users get a bar filled with
                        // surfaceColor and no status bar inset added here.
                        if (uiState.header.isRalvivelPlusUser) {
                            it.statusBarsPadding()
                        } else {
                            it.background(surfaceColor)
                        }
                    },
            containerColor = colorResource(R.color.transparent),
            title = {
                Text(
                    text = stringResource(R.string.label_settings),
                    textAlign = null,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            },
            navigationIcon = {
                SettingsContentBackButton(onBackPressed)
            },
            actions = {
                RalvivelPlusRow(
                    uiState = uiState,
                    onRalvivelPlusClick = onRalvivelPlusClick,
                )
            },
        )
        // weight(1f) gives the list only the height left under the top bar, so the bar stays put
        // while the list scrolls. listState is owned by the caller, so the scroll position is
        // kept there.
        LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f), state = listState) {
            item {
                ProfileImageBox(uiState = uiState, onPhotoClicked = onPhotoClicked)
            }
            item {
                // The section objects are called in two styles: here with(...) { invoke() } calls
                // the object's invoke inside this item, while the payments, account details and
                // settings sections below are invoked directly with the item scope passed as the
                // argument.
                with(HeaderItem(uiState)) { invoke() }
            }
            item {
                // The account item receives both the personal IBAN chip and QR callbacks, so those
                // two actions are wired only through it.
                with(AccountItem(uiState, onPersonalIbanChipClicked, onQrPressed)) { invoke() }
            }
            // When this flag is off the item is not emitted, so every later item index moves down
            // by one. Keep that in mind for any index-based use of listState.
            if (uiState.news.showNewsSection) {
                item {
                    with(NewsItem(uiState, onSettingsItemClicked, onCardClicked)) { invoke() }
                }
            }
            item {
                SettingsContentPaymentsTopUpItem(uiState, onSettingsItemClicked)(this)
            }
            // The account details are the only section given the coroutine scope, the snackbar
            // host state and the not-eligible text.
            item {
                SettingsContentAccountDetailsItem(
                    uiState,
                    onSettingsItemClicked,
                    coroutineScope,
                    notEligibleText,
                    snackBarHostState,
                )(this)
            }
            item {
                SettingsContentSettingsItem(uiState, onSettingsItemClicked)(this)
            }
            item {
                with(ContactUsItem(uiState, onSettingsItemClicked)) { invoke() }
            }
            item {
                // Logout row: bordered, clickable without ripple
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))
                // Modifier order matters: padding comes first, so the horizontal margin lies
                // outside both the border and the click area, and the tap target is exactly the
                // bordered box.
                Row(
                    modifier =
                        Modifier
                            .padding(
                                horizontal = dimensionResource(R.dimen.spacing_4),
                                vertical = 0.dp,
                            )
                            .fillMaxWidth()
                            .border(
                                1.dp,
                                colorResource(R.color.color_stroke_default),
                                RoundedCornerShape(
                                    dimensionResource(R.dimen.border_radius_3),
                                ),
                            )
                            .clickableWithoutRipple(
                                onClick = onLogOutCLicked,
                            ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        stringResource(R.string.pref_title_logout),
                        modifier =
                            Modifier
                                .padding(dimensionResource(R.dimen.spacing_4))
                                .maestroTag("pref_title_logout"),
                        style =
                            SatisTheme.typography.mosaicoBodySmSemibold.copy(
                                color =
                                    colorResource(
                                        R.color.action_color_tertiary_elements,
                                    ),
                            ),
                    )
                    // The weighted spacer takes all width left between text and icon, pushing the
                    // log-out icon to the end of the row.
                    Spacer(
                        modifier =
                            Modifier
                                .weight(1f),
                    )
                    // The icon reuses the log-out title as its content description and gets its
                    // own horizontal padding, so it keeps the same inset from the border as the
                    // text.
                    Icon(
                        painter = painterResource(R.drawable.ic_log_out),
                        contentDescription = stringResource(R.string.pref_title_logout),
                        tint = colorResource(R.color.icon_color_primary),
                        modifier =
                            Modifier
                                .padding(
                                    horizontal = dimensionResource(R.dimen.spacing_4),
                                    vertical = 0.dp,
                                ),
                    )
                }
            }
            item {
                // Delete account gets only its callback and no uiState, so what it shows does not
                // depend on the screen state.
                DeleteAccountItem(onDeleteAccountClicked = onDeleteAccountClicked)
            }
            // clickCount is a plain mutable holder shared with the caller. AppVersionItem's
            // changes to its count are seen by the caller, but they do not trigger recomposition.
            item {
                with(AppVersionItem(uiState, clickCount, onShowDevMode)) { invoke() }
            }
        }
    }
}

@Preview
@Composable
private fun SettingsContentPreview() {
    SatisTheme {
    }
}

/**
 * Declared public and top-level, so it is visible outside this file, unlike the private
 * composables here.
 */
const val REQUIRED_CLICKS_FOR_DEV_MODE: Int = 7
