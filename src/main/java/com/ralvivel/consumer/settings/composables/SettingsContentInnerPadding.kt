package com.ralvivel.consumer.settings.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.composables.appbar.StandardTopAppBar
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.SettingsUIState
import com.ralvivel.consumer.settings.actions.SettingsKey
import com.ralvivel.consumer.theme.SatisTheme

import kotlinx.coroutines.CoroutineScope

import kotlin.jvm.internal.Ref

/**
 * Holds the settings state and every callback so an instance can be called like a composable
 * taking the padding it must respect.
 */
internal class SettingsContentInnerPadding(
    private val uiState: SettingsUIState,
    private val backgroundColor: Color,
    private val scrollState: LazyListState,
    private val onBackPressed: () -> Unit,
    private val onRalvivelPlusClick: () -> Unit,
    private val onPhotoClicked: () -> Unit,
    private val onPersonalIbanChipClicked: () -> Unit,
    private val onQrPressed: () -> Unit,
    private val onSettingsItemClicked: (SettingsKey) -> Unit,
    private val onCardClicked: (String) -> Unit,
    private val scope: CoroutineScope,
    private val ibanPendingMessage: String,
    private val snackBarHostState: SnackbarHostState,
    private val onLogOutClicked: () -> Unit,
    private val onDeleteAccountClicked: () -> Unit,
    private val appVersionClick: Ref.IntRef,
    private val onShowDevMode: () -> Unit,
) {
    @Composable
operator fun invoke(innerPadding: PaddingValues) {
    // innerPadding is applied once here, so both the top bar and the list sit inside it.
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
                        // backgroundColor and no status bar inset added here.
                        if (uiState.header.isRalvivelPlusUser) {
                            it.statusBarsPadding()
                        } else {
                            it.background(backgroundColor)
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
                SettingsBackNavigationIcon(onBackPressed)
            },
            actions = {
                SettingsTopBarActions(
                    uiState = uiState,
                    onRalvivelPlusClick = onRalvivelPlusClick,
                )
            },
        )
        // weight(1f) gives the list only the height left under the top bar, so the bar stays put
        // while the list scrolls. scrollState is owned by the caller, so the scroll position is
        // kept there.
        LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f), state = scrollState) {
            item {
                SettingsHeader(uiState = uiState, onPhotoClicked = onPhotoClicked)
            }
            item {
                SettingsAccount(uiState)
            }
            item {
                SettingsPlus(
                    uiState = uiState,
                    onPersonalIbanChipClicked = onPersonalIbanChipClicked,
                    onQrPressed = onQrPressed,
                )
            }
            // When this flag is off the item is not emitted, so every later item index moves down
            // by one. Keep that in mind for any index-based use of scrollState.
            if (uiState.news.showNewsSection) {
                item {
                    SettingsNews(
                        uiState = uiState,
                        onSettingsItemClicked = onSettingsItemClicked,
                        onCardClicked = onCardClicked,
                    )
                }
            }
            item {
                SettingsPreferences(
                    uiState = uiState,
                    onSettingsItemClicked = onSettingsItemClicked,
                )
            }
            // This is the only section given the coroutine scope, the snackbar host state and
            // ibanPendingMessage.
            item {
                SettingsIban(
                    uiState = uiState,
                    onSettingsItemClicked = onSettingsItemClicked,
                    scope = scope,
                    ibanPendingMessage = ibanPendingMessage,
                    snackBarHostState = snackBarHostState,
                )
            }
            item {
                SettingsSupport(
                    uiState = uiState,
                    onSettingsItemClicked = onSettingsItemClicked,
                )
            }
            item {
                SettingsAbout(
                    uiState = uiState,
                    onSettingsItemClicked = onSettingsItemClicked,
                )
            }
            item {
                // Logout row: bordered, clickable without ripple
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))
                // Padding comes before border and click, so the horizontal margin is outside both
                // the outline and the tap area.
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
                                onClick = onLogOutClicked,
                            ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // With no vertical padding on the row, this padding sets the row's height and
                    // touch target.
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
                    // Takes the leftover width, pushing the icon to the end of the row.
                    Spacer(
                        modifier =
                            Modifier
                                .weight(1f),
                    )
                    // Reusing the logout label as the description gives screen readers the same
                    // name as the visible text.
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
                SettingsDeleteAccount(
                    onDeleteAccountClicked = onDeleteAccountClicked,
                )
            }
            // appVersionClick is a plain mutable holder shared with the caller. SettingsVersion's
            // changes to its count are seen by the caller, but they do not trigger recomposition.
            item {
                SettingsVersion(
                    uiState = uiState,
                    appVersionClick = appVersionClick,
                    onShowDevMode = onShowDevMode,
                )
            }
            item {
                SettingsFooter()
            }
        }
    }
}

}
