/*
 * Drives the app settings screen. onUser takes each action: Init fills the UI state with the
 * supported languages, then the current theme and language descriptions, and LanguageSelected
 * applies a new app locale. The init block injects activeRepository through the settings
 * component. Language changes do not rewrite uiState, so the descriptions refresh only when Init
 * is sent again.
 */
package com.ralvivel.consumer.settings.app_settings

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.di.DaggerSettingsComponent
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.setting.Settings
import com.ralvivel.shared.faq.ZendeskHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject

class AppSettingsViewModel @Inject constructor(
    val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {
    @Inject lateinit var activeRepository: ActiveRepository

    private val appContext: Context by lazy { applicationComponent.applicationContext() }
    /**
     * Keys are matched against the stored theme mode; values are the localized labels shown to the
     * user.
     */
    val themes: List<Pair<String, String>> by lazy {
        listOf(
            "Day" to appContext.getString(R.string.settings_theme_day),
            "Night" to appContext.getString(R.string.settings_theme_night),
            "System" to appContext.getString(R.string.settings_theme_system),
        )
    }

    private val _uiState = MutableStateFlow(AppSettingsUiState())
    val uiState: StateFlow<AppSettingsUiState> = _uiState.asStateFlow()

    /**
     * Sets the lateinit activeRepository, which updateLanguage reads; reading it before this
     * injection would throw.
     */
    init {
        DaggerSettingsComponent
            .factory()
            .create(applicationComponent)
            .inject(this)
    }

    fun onUser(action: AppSettingsAction) {
        when (action) {
            AppSettingsAction.Init -> initAppSettingsData()
            is AppSettingsAction.LanguageSelected -> updateLanguage(action.language)
        }
    }

    private fun initAppSettingsData() {
        // Must come first: getCurrentLanguageDescription searches the supportedLanguages already
        // in the state, and with an empty list it always falls back to the locale display name.
        getSupportedLanguages()
        _uiState.update {
            it.copy(
                currentThemeDescription = getCurrentThemeDescription(),
                currentLanguageDescription = getCurrentLanguageDescription()
            )
        }
    }

    private fun getCurrentThemeDescription(): String {
        // A stored mode other than exactly "Day", "Night" or "System" falls through to the day
        // label.
        val themeDescription = themes.find { it.first == Settings(appContext).themeNightMode }?.second

        return themeDescription ?: appContext.getString(R.string.settings_theme_day)
    }

    // Looks up the current app language among the supported ones, capitalising its name.
    private fun getCurrentLanguageDescription(): String {
        // get(0) yields null when no application locale is set, so the default locale is used
        // instead.
        val currentLocaleLanguageTage =
            AppCompatDelegate.getApplicationLocales().get(0) ?: Locale.getDefault()
        val configuration = Configuration(appContext.resources.configuration)
        configuration.setLocale(currentLocaleLanguageTage)
        // A context for that locale resolves current_language from the matching resources, giving
        // the tag compared with the "en", "fr", "de" and "it" keys.
        val currentContext = appContext.createConfigurationContext(configuration)
        val currentLanguageTage =
            currentContext.getString(R.string.current_language)
        val currentLanguageDescription =
            _uiState.value.supportedLanguages.find { it.first == currentLanguageTage }?.second
                ?.replaceFirstChar {
                // A lowercase name such as "français" becomes "Français" under that locale's
                // casing rules.
                if (it.isLowerCase()) it.titlecase(currentLocaleLanguageTage) else it.toString()
            } ?: currentLocaleLanguageTage.displayName
        return currentLanguageDescription
    }

    private fun updateLanguage(language: String) {
        viewModelScope.launch {
            try {
                // The steps run in order, and an exception at any step is logged and skips the
                // rest, so the app locale can change while the repository keeps the old language.
                val appLocale =
                    LocaleListCompat.forLanguageTags(language)
                AppCompatDelegate.setApplicationLocales(appLocale)
                ZendeskHelper.setLanguage(appContext, Locale(language))
                activeRepository.updateLanguage(language)
            } catch (e: Exception) {
                Timber.d(e, "Failed to update language")
            }
        }
    }

    /**
     * Names are rendered in the default locale at call time, so the labels follow the language
     * active when Init runs.
     */
    fun getSupportedLanguages() {
        _uiState.update {
            it.copy(
                supportedLanguages = listOf(
                    "en" to Locale.ENGLISH.getDisplayName(Locale.getDefault()),
                    "fr" to Locale.FRENCH.getDisplayName(Locale.getDefault()),
                    "de" to Locale.GERMAN.getDisplayName(Locale.getDefault()),
                    "it" to Locale.ITALIAN.getDisplayName(Locale.getDefault()),
                ),
            )
        }
    }
}
