package com.ralvivel.consumer.settings.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.composables.snackbar.PrimarySnackbar
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.SettingsUIState
import com.ralvivel.consumer.settings.actions.SettingsKey
import com.ralvivel.consumer.theme.SatisTheme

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
    val surfaceColor: Color = colorResource(id = R.color.surface_color_base)
    val listState = rememberLazyListState()

    val snackBarHostState = remember { SnackbarHostState() }
    val coroutineScope = rememberCoroutineScope()
    val notEligibleText = stringResource(id = R.string.pi_settings_not_eligible)
    var clickCount = 0

    // Keyed on the flag, so this restarts whenever showSnackBar flips. showSnackbar suspends until
    // the snackbar is dismissed. If the flag turns false first, the coroutine is cancelled and the
    // snackbar is removed.
    LaunchedEffect(uiState.showSnackBar) {
        if (uiState.showSnackBar) {
            snackBarHostState.showSnackbar(uiState.snackBarTitle)
        }
    }

    // currentSnackbarData is null whenever nothing is shown. That includes the first composition,
    // so onSnackbarHidden also fires once on entry, before any snackbar appears.
    LaunchedEffect(snackBarHostState.currentSnackbarData) {
        if (snackBarHostState.currentSnackbarData == null) {
            onSnackbarHidden()
        }
    }
    // The status bar inset is excluded, so the padding passed to the body covers only the
    // navigation and other system bars.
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
    // Drawn after the Scaffold so the snackbar sits above the whole screen. statusBarsPadding
    // keeps it from going under the status bar when aligned to the top.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding(),
    ) {
        SnackbarHost(
            hostState = snackBarHostState,
            modifier = Modifier.align(Alignment.TopCenter),
        ) { data ->
            PrimarySnackbar(
                text = data.visuals.message,
                testTag = uiState.snackBarDescription,
            ) {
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

const val REQUIRED_CLICKS_FOR_DEV_MODE: Int = 7
