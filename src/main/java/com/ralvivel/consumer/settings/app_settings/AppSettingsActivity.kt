/*
 * Shows the app settings screen, with rows for theme, language and leaving a review. onCreate
 * injects dependencies, sends Init to the view model, then sets Compose content that collects
 * uiState and passes its descriptions and the activity's handlers into AppSettingsContent. The
 * theme and language rows open a selection popup anchored to the composition's host view. On a
 * pick, the theme is applied and saved, or the language is sent to the view model, and Init is
 * sent again so the shown descriptions are rebuilt. The review row opens a market intent, or shows
 * a toast when nothing can handle it.
 */
package com.ralvivel.consumer.settings.app_settings

import android.app.UiModeManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.commons.openMarket
import com.ralvivel.consumer.composables.appbar.StandardTopAppBar
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.iconbutton.MediumTertiaryIconButton
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.composables.SettingsRow
import com.ralvivel.consumer.settings.di.DaggerSettingsComponent
import com.ralvivel.consumer.settings.utils.PopupUtils
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.setting.Settings

class AppSettingsActivity : BaseActivity(true) {

    /**
     * Created lazily on first access, which is the Init call in onCreate, through a factory given
     * the activity's archExceptionHandler and the view model class.
     */
    private val viewModel: AppSettingsViewModel by viewModels {
        DefaultViewModelFactory(this::archExceptionHandler, AppSettingsViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before the view model is first touched below. The cast throws
        // ClassCastException if the application object is not an App.
        DaggerSettingsComponent.factory()
            .create((applicationContext as App).appComponent)
            .inject(this)
        // The first Init is sent before setContent, so the state load is requested before the UI
        // starts collecting uiState.
        viewModel.onUser(AppSettingsAction.Init)
        setContent {
            SatisTheme {
                // Collects only while the lifecycle is at least STARTED, and recomposes this block
                // on each new state.
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()
                AppSettingsContent(
                    currentThemeDescription = uiState.currentThemeDescription,
                    currentLanguageDescription = uiState.currentLanguageDescription,
                    onNavigateBack = { finish() },
                    onChangeTheme = ::changeTheme,
                    onChangeLanguage = { changeLanguage(it, uiState.supportedLanguages) },
                    onLeaveReview = { leaveReview() }
                )
            }
        }
    }

    /**
     * Stateless screen body. The defaults let the preview call it with sample text, and a null
     * callback turns its row into a no-op.
     */
    @Composable
    private fun AppSettingsContent(
        currentThemeDescription: String = "",
        currentLanguageDescription: String = "",
        onNavigateBack: () -> Unit = {},
        onChangeTheme: ((View) -> Unit)? = null,
        onChangeLanguage: ((View) -> Unit)? = null,
        onLeaveReview: (() -> Unit)? = null
    ) {
        // This is the Android View hosting the whole composition, not the tapped row, so both
        // popups anchor to the screen's host view.
        val anchorView = LocalView.current
        // Only status bar insets are applied. innerPadding therefore covers the status bar and top
        // bar height, but not the navigation bar.
        Scaffold(
            contentWindowInsets = WindowInsets.statusBars,
            containerColor = colorResource(id = R.color.surface_color_base),
            topBar = {
                StandardTopAppBar(
                    Modifier
                        .padding(start = dimensionResource(id = R.dimen.spacing_4))
                        .maestroTag("settings_app_settings_title"),
                    stringResource(R.string.settings_app_settings_title),
                    Color.Transparent,
                    {
                        // Back arrow ends the activity through onNavigateBack, which is finish()
                        // in onCreate and a no-op in the preview.
                        MediumTertiaryIconButton(
                            icon = { Icon(Icons.Filled.ArrowBack, contentDescription = null) },
                            onClick = onNavigateBack
                        )
                    }
                )
            }
        ) { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(innerPadding)
            ) {
                // Spacing iniziale
                Spacer(
                    modifier = Modifier
                        .height(dimensionResource(id = R.dimen.spacing_3))
                )

                Column(
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(id = R.dimen.spacing_4))
                ) {
                    // Cambia Tema con popup ancorato al click
                    SettingsRow(
                        modifier = Modifier
                            .heightIn(min = 72.dp)
                            .maestroTag("settings_theme"),
                        title = stringResource(id = R.string.settings_theme),
                        description = currentThemeDescription,
                        trailingContent = { Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null) },
                        onClick = { onChangeTheme?.invoke(anchorView) }
                    )

                    SatisDivider()

                    // Cambia Lingua: visibile solo da Android 13 (API 33) in poi
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // The language row and its divider are composed only on API 33 (TIRAMISU)
                        // or higher. Below that, this screen offers no way to change the language.
                        SettingsRow(
                            modifier = Modifier
                                .heightIn(min = 72.dp)
                                .maestroTag("settings_language_title"),
                            title = stringResource(id = R.string.settings_language_title),
                            description = currentLanguageDescription,
                            trailingContent = { Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null) },
                            onClick = { onChangeLanguage?.invoke(anchorView) }
                        )

                        SatisDivider()
                    }

                    // Lascia una recensione
                    SettingsRow(
                        modifier = Modifier
                            .heightIn(min = 72.dp)
                            .maestroTag("settings_ralvivel_review"),
                        title = stringResource(id = R.string.settings_ralvivel_review),
                        trailingContent = { Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null) },
                        onClick = { onLeaveReview?.invoke() }
                    )

                    SatisDivider()
                }
            }
        }
    }

    /**
     * Shows the language pairs in the shared selection popup, with the current_language string
     * passed as the current selection. A pick sends LanguageSelected, then Init, the same action
     * onCreate sends, so the language description is rebuilt.
     */
    private fun changeLanguage(anchorView: View, supportedLanguages: List<Pair<String, String>>) {
        PopupUtils.showSelectionPopup(
            context = this@AppSettingsActivity,
            anchorView = anchorView,
            supportedLanguages,
            getString(R.string.current_language)
        ) { selectedLanguage ->
            viewModel.onUser(AppSettingsAction.LanguageSelected(selectedLanguage))
            viewModel.onUser(AppSettingsAction.Init)
        }
    }

    /**
     * Lists the view model's theme items. The current selection is the stored themeNightMode key,
     * with null replaced by an empty string. After a pick the theme is applied and persisted
     * before Init refreshes the description.
     */
    private fun changeTheme(anchorView: View) {
        PopupUtils.showSelectionPopup(
            context = this@AppSettingsActivity,
            anchorView = anchorView,
            items = viewModel.themes,
            currentSelectedKey = Settings(this).themeNightMode ?: ""
        ) { selectedTheme ->
            applyTheme(selectedTheme)
            viewModel.onUser(AppSettingsAction.Init)
        }
    }

    /**
     * Converts the stored key into an AppCompatDelegate night mode, applies it through the
     * platform or AppCompat, then saves the key.
     */
    private fun applyTheme(themeKey: String) {
        val mode = Settings.parseThemeNightMode(themeKey)
        // On API 31+ the mode is handed to UiModeManager, which uses its own constant set. For
        // example, a key parsed to AppCompatDelegate.MODE_NIGHT_YES becomes
        // UiModeManager.MODE_NIGHT_YES.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Use UiModeManager on Android 12+
            val uiModeManager = getSystemService(UiModeManager::class.java)
            uiModeManager.setApplicationNightMode(
                when (mode) {
                    // Only the explicit yes and no modes map directly. Any other parsed value,
                    // including follow-system, becomes MODE_NIGHT_AUTO.
                    AppCompatDelegate.MODE_NIGHT_YES -> UiModeManager.MODE_NIGHT_YES
                    AppCompatDelegate.MODE_NIGHT_NO -> UiModeManager.MODE_NIGHT_NO
                    else -> UiModeManager.MODE_NIGHT_AUTO
                }
            )
        } else {
            // Fallback for older Android versions
            AppCompatDelegate.setDefaultNightMode(mode)
        }
        // Save the new theme
        val settings = Settings(this)
        // Saving after applying means the next changeTheme popup reads this key back as its
        // current selection.
        settings.themeNightMode = themeKey
    }

    private fun leaveReview() {
        // The local shadows the Context property with the same value, the application's package
        // name.
        val packageName = packageName
        val intent = openMarket(packageName)
        // A null result means no installed activity can handle the market intent. In that case a
        // generic error toast is shown instead of starting an activity that would throw
        // ActivityNotFoundException.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        } else {
            Toast.makeText(this, R.string.error_unknow, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Preview with fixed sample descriptions and empty callbacks; onNavigateBack keeps its no-op
     * default.
     */
    @Preview
    @Composable
    private fun AppSettingsContentPreview() {
        SatisTheme {
            AppSettingsContent(
                currentThemeDescription = "Day",
                currentLanguageDescription = "English",
                onChangeTheme = { _ -> },
                onChangeLanguage = { _ -> },
                onLeaveReview = {}
            )
        }
    }
}
