/*
 * Backs a welfare discovery screen. On creation it injects its dependencies through a Dagger
 * component and starts a background profile load. It then turns user actions into analytics calls
 * and one-off navigation events sent through a channel. The two suggestion actions read a URL from
 * session configuration and add whatever profile fields have loaded by then, so a tap before the
 * load finishes yields a URL without them.
 */
package com.ralvivel.consumer.main.presentation.welfare

import android.net.Uri
import androidx.core.net.toUri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.main.di.DaggerMainComponent
import com.ralvivel.consumer.main.presentation.welfare.models.DiscoverWelfareAction
import com.ralvivel.consumer.main.presentation.welfare.models.DiscoverWelfareEvent
import com.ralvivel.consumer.models.dto.profile.ProfileMeResponse
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.main.MainAnalytics
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class DiscoverWelfareViewModel @Inject constructor(
    val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var analytics: MainAnalytics

    @Inject
    lateinit var sessionVariables: SessionVariables

    /**
     * The channel is unbuffered, so send suspends until a collector of events receives, and
     * receiveAsFlow hands each event to only one collector.
     */
    private val _events = Channel<DiscoverWelfareEvent>()
    val events: Flow<DiscoverWelfareEvent> = _events.receiveAsFlow()

    /**
     * Stays null until getProfileMe returns; the empty onError leaves it null on failure, and the
     * query parameters are then simply omitted.
     */
    private var profile: ProfileMeResponse? = null

    init {
        // Injection has to come before getProfile, because reading the lateinit activeRepository
        // before injection throws.
        DaggerMainComponent.factory()
            .create(applicationComponent)
            .inject(this)

        getProfile()
    }

    private fun getProfile() {
        run(
            scope = viewModelScope,
            action = {
                profile = activeRepository.getProfileMe()
            },
            onError = { }
        )
    }

    internal fun onUser(action: DiscoverWelfareAction) {
        when (action) {
            DiscoverWelfareAction.MealVouchersSuggestClicked -> {
                run(scope = viewModelScope) {
                    analytics.trackDiscoverWelfareMealVoucherClick()

                    // A missing mealVouchers config or suggestCompanyUrl throws inside run after
                    // the analytics call, so no navigation event is sent.
                    val suggestUrl = sessionVariables.config.mealVouchers?.suggestCompanyUrl
                        ?: throw IllegalStateException("Invalid url")
                    val uri = suggestUrl.toUri()
                        .withProfileQueryParams()
                    _events.send(DiscoverWelfareEvent.NavigateToWebCustomTab(uri))
                }
            }

            DiscoverWelfareAction.FringeSuggestClicked -> {
                run(scope = viewModelScope) {
                    analytics.trackDiscoverWelfareFringeClick()

                    // Mirrors the meal voucher branch, but reads the fringeBenefit config instead.
                    val suggestUrl = sessionVariables.config.fringeBenefit?.suggestCompanyUrl
                        ?: throw IllegalStateException("Invalid url")
                    val uri = suggestUrl.toUri()
                        .withProfileQueryParams()
                    _events.send(DiscoverWelfareEvent.NavigateToWebCustomTab(uri))
                }
            }

            DiscoverWelfareAction.LinkCodeClicked -> {
                run(scope = viewModelScope) {
                    analytics.trackDiscoverWelfareLinkCodeClick()
                    // This action needs no URL or profile data, so it cannot fail on missing
                    // configuration.
                    _events.send(DiscoverWelfareEvent.NavigateToLinkWelfare)
                }
            }
        }
    }

    // Appends the non-empty profile fields (name, surname, email) as query parameters
    private fun Uri.withProfileQueryParams(): Uri {
        val builder = buildUpon()

        // buildUpon keeps the URL's existing query parameters. For example, name "Ana", empty
        // surname and null email append only firstname=Ana.
        profile?.name?.takeIf { it.isNotEmpty() }?.let {
            builder.appendQueryParameter("firstname", it)
        }
        profile?.surname?.takeIf { it.isNotEmpty() }?.let {
            builder.appendQueryParameter("lastname", it)
        }
        profile?.email?.takeIf { it.isNotEmpty() }?.let {
            builder.appendQueryParameter("email", it)
        }

        return builder.build()
    }
}
