/*
 * Shows a scrollable list of theme cards, lets the user pick one, and returns the chosen theme id
 * to the calling activity as an activity result. The activity gets its view model from
 * ArchViewModelFactory and injects dependencies through a Dagger component. It then renders
 * ThemeSelectionScreen from the view model's state. Card taps and the close badge send
 * ThemeCardSelected actions to the view model, which owns the selected id and the button's enabled
 * flag; the screen only reads them back from state. Back finishes with RESULT_CANCELED and no
 * data, while the next button finishes with RESULT_OK and the selected id.
 */
package com.ralvivel.consumer.gifts.create.theme

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.composables.appbar.SatisAppBar
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.card.SatisCard
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.iconbutton.BackNavIconButton
import com.ralvivel.consumer.gifts.di.DaggerRedEnvelopComponents
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App

class ThemeSelectionActivity : BaseActivity(false) {

    companion object {
        /**
         * Extra key for the selected theme id in the result intent; the caller must read the
         * result with this same key.
         */
        const val SELECTED_THEME = "SELECTED_THEME"
    }

    /**
     * Lazy delegate, so the view model is first built inside setContent, after injection in
     * onCreate has run.
     */
    private val viewModel by viewModels<ThemeSelectionViewModel> {
        ArchViewModelFactory(
            application,
            this,
            ::archExceptionHandler,
            ThemeSelectionViewModel::class.java
        )
    }

    /**
     * The screen reads state through collectAsState in setContent, so nothing has to be started
     * here.
     */
    override suspend fun registerStateCollector() {
        // Nothing to collect
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The navigation bar is transparent and content draws behind it, so the button adds
        // navigationBarsPadding and the root Column adds statusBarsPadding.
        enableEdgeToEdge(
            navigationBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
        )
        // Injection runs before setContent so injected members are ready for composition; the cast
        // requires applicationContext to be App, otherwise it throws ClassCastException.
        DaggerRedEnvelopComponents.factory()
            .create((applicationContext as App).appComponent)
            .inject(this)

        setContent {
            SatisTheme {
                // collectAsState recomposes the whole screen on each new state the view model
                // emits.
                ThemeSelectionScreen(state = viewModel.state.collectAsState().value)
            }
        }
    }

    @Composable
    internal fun ThemeSelectionScreen(
        state: ThemeSelectionState
    ) {
        // Aliases the activity so the click lambdas can call setResult and finish on it.
        val context = this
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val screenTitle = stringResource(R.string.red_envelopes_theme_selector_title)
            // The back icon cancels without putting any extra, so the caller gets no theme.
            SatisAppBar(
                modifier = Modifier
                    .fillMaxWidth()
                    .maestroTag("red_envelopes_theme_selector_title"),
                title = screenTitle,
                navigationIcon = {
                    BackNavIconButton(onClick = {
                        context.setResult(RESULT_CANCELED)
                        context.finish()
                    })
                }
            )
            SatisDivider()
            // weight gives this Box all height left under the app bar; the list and the
            // bottom-aligned button share it, with the button drawn over the list.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .background(colorResource(R.color.bg_app_fields))
            ) {
                LazyColumn(
                    contentPadding = PaddingValues(dimensionResource(R.dimen.spacing_4)), verticalArrangement = Arrangement.spacedBy(
                        dimensionResource(R.dimen.spacing_4)
                    )
                ) {
                    // Cards are keyed by id, so each card keeps its composition when the list
                    // changes; LazyColumn requires these keys to be unique. A card is highlighted
                    // only when its id equals selectedTheme, so with selectedTheme "2" only the
                    // second of the preview's four cards is selected.
                    items(
                        state.items,
                        key = { it.id }
                    ) { item ->
                        ThemeCardItem(
                            item = item,
                            selected = state.selectedTheme == item.id,
                            onItemClick = { id ->
                                viewModel.onUser(ThemeSelectionAction.ThemeCardSelected(id))
                            },
                            onCloseClick = {
                                viewModel.onUser(ThemeSelectionAction.ThemeCardSelected(""))
                            }
                        )
                    }
                    // Trailing 170dp spacer, taller than one 160dp card, so the last card can
                    // scroll up clear of the overlaid button instead of staying under it.
                    item {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(170.dp)
                        )
                    }
                }

                val continueLabel = stringResource(R.string.generic_next)
                // The enabled flag comes from state.isButtonEnabled, not from checking
                // selectedTheme here. The click reads the state from the latest composition, so it
                // returns whatever id the view model last reported.
                StandardPrimaryButton(
                    text = continueLabel,
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .padding(dimensionResource(R.dimen.spacing_4))
                        .navigationBarsPadding()
                        .maestroTag("generic_next"),
                    enabled = state.isButtonEnabled,
                    onClick = {
                        val resultIntent = Intent()
                        resultIntent.putExtra(SELECTED_THEME, state.selectedTheme)
                        context.setResult(RESULT_OK, resultIntent)
                        context.finish()
                    }
                )
            }
        }
    }

    @Composable
    fun ThemeCardItem(
        item: ThemeItem,
        selected: Boolean,
        onItemClick: (String) -> Unit,
        onCloseClick: () -> Unit
    ) {
        // The border color is the only cue on the card itself that it is selected, apart from the
        // close badge.
        val borderColor = if (selected) {
            colorResource(R.color.icn_over_secondary)
        } else {
            colorResource(R.color.brd_card_default)
        }

        // A tap anywhere on the card reports this item's id, even when it is already selected.
        SatisCard(
            modifier = Modifier
                .fillMaxWidth()
                .height(160.dp),
            onClick = { onItemClick(item.id) },
            borderColor = borderColor,
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                // One placeholder drawable covers loading, a null model and a load error. Crop
                // fills the fixed 160dp height and trims the overflow.
                AsyncImage(
                    model = item.imageUrl,
                    contentDescription = item.id,
                    modifier = Modifier.fillMaxSize(),
                    placeholder = painterResource(R.drawable.ic_placeholder_3x4),
                    fallback = painterResource(R.drawable.ic_placeholder_3x4),
                    error = painterResource(R.drawable.ic_placeholder_3x4),
                    contentScale = ContentScale.Crop
                )
                // The close badge appears only on the selected card, in its top-end corner. Its
                // click sends ThemeCardSelected with an empty id rather than this card's id. clip
                // comes before background and clickable, so the press ripple stays inside the
                // circle.
                if (selected) {
                    Box(
                        modifier = Modifier
                            .padding(4.dp)
                            .size(28.dp)
                            .clip(CircleShape)
                            .background(color = colorResource(R.color.bg_button_primary), shape = CircleShape)
                            .clickable { onCloseClick() }
                            .align(Alignment.TopEnd),
                        contentAlignment = Alignment.Center
                    ) {
                        // The icon tint is set explicitly so it contrasts with the primary-button
                        // background of the badge.
                        Icon(
                            painter = painterResource(R.drawable.ic_function_close),
                            contentDescription = "Close",
                            tint = colorResource(R.color.icn_over_primary)
                        )
                    }
                }
            }
        }
    }

    /**
     * Renders four cards with the second selected and the button enabled, so both card looks and
     * the enabled button appear at once.
     */
    @Composable
    private fun ThemeSelectionScreenPreview() {
        SatisTheme {
            ThemeSelectionScreen(
                state = ThemeSelectionState(
                    items = listOf(
                        ThemeItem("1", ""),
                        ThemeItem("2", ""),
                        ThemeItem("3", ""),
                        ThemeItem("4", ""),
                    ),
                    selectedTheme = "2",
                    isButtonEnabled = true
                )
            )
        }
    }
}
