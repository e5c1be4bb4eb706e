/*
 * Shows a paged list of stores in Compose and sends the user's actions to FringeShopsViewModel.
 * The activity sends Init on each resume and after location is granted, LoadMore when the list
 * reaches its end, and OpenShopDetails when a row is tapped. It reads two streams from the view
 * model: uiState, which picks the loading box, the location prompt or the list, and one-shot
 * events, which open the details screen. ShopsScreen owns the scroll state and the paging trigger,
 * ShopsList lays out the rows and the paging spinner, and ShopItem draws one row.
 */
package com.ralvivel.consumer.benefits.presentation.fringe.store_shops

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.clickableWithRipple
import com.ralvivel.consumer.composables.appbar.SatisAppBar
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.iconbutton.MediumTertiaryIconButton
import com.ralvivel.consumer.composables.list.EmptyListView
import com.ralvivel.consumer.composables.location.MissingLocationPermissionView
import com.ralvivel.consumer.composables.progress.LoadingBox
import com.ralvivel.consumer.models.stores.Store
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appdata.active.formattedAddress

class FringeShopsActivity : BaseActivity() {
    /**
     * The view model is created lazily on first access, through ArchViewModelFactory, with the
     * application, this activity, archExceptionHandler and the target class.
     */
    private val viewModel: FringeShopsViewModel by viewModels {
        ArchViewModelFactory(
            application,
            this,
            ::archExceptionHandler,
            FringeShopsViewModel::class.java,
        )
    }

    /**
     * Init is sent on every resume, not only on first start, so it is sent again when the user
     * comes back from the details screen or from another app.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onUser(FringeShopsAction.Init)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            SatisTheme {
                // Reading value subscribes this content to uiState, so every new state recomposes
                // the screen, while collection stops when the lifecycle drops below STARTED.
                val uiState = viewModel.uiState.collectAsStateWithLifecycle().value

                // Back press and the app bar arrow both just finish the activity, so no state is
                // handed back to the caller.
                BackHandler {
                    finish()
                }

                // Events go through their own collector rather than uiState, so a navigation
                // request is handled once per emission instead of on every recomposition.
                CollectEventsWithLifecycle(viewModel.events) {
                    onEvent(it)
                }

                ShopsScreen(uiState)
            }
        }
    }

    /**
     * The tapped Store is put on the intent under the "STORE" key before the activity is started.
     */
    private fun onEvent(event: FringeShopsEvent) = when (event) {
        is FringeShopsEvent.NavigateToShopDetails -> {
            startActivity(junction.store.details
                .apply { putExtra("STORE", event.shop) }
            )
        }
    }

    @Composable
    private fun ShopsScreen(state: FringeShopsUiState) {
        // The list state is remembered here, above the when, so it lives on while the loading box
        // or location prompt replaces the list.
        val listState = rememberLazyListState()
        // derivedStateOf turns the scroll position into one boolean, so reads recompose only when
        // it flips, not on every scroll frame.
        val isAtBottom by remember {
            derivedStateOf {
                !listState.canScrollForward
            }
        }

        // Requests the next page once the end of the list is reached
        LaunchedEffect(isAtBottom, state.isLoading) {
            // The effect is keyed on isAtBottom and isLoading, so it runs once per arrival at the
            // bottom and again when the first load ends.
            // The flags stop a second request while the first load or a page load is still
            // running.
            if (isAtBottom && !state.isLoading && !state.isPaginating) {
                // A list shorter than the screen cannot scroll forward, so isAtBottom is already
                // true when the first load ends and LoadMore is sent without any scrolling.
                // isPaginating is not a key, so a page load finishing on its own does not re-run
                // this effect.
                viewModel.onUser(FringeShopsAction.LoadMore)
            }
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(SatisTheme.colorScheme.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SatisAppBar(
                modifier = Modifier.fillMaxWidth(),
                containerColor = Color.Transparent,
                navigationIcon = {
                    MediumTertiaryIconButton(
                        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_3)),
                        icon = {
                            Icon(
                                painter = painterResource(R.drawable.ic_arrow_back),
                                contentDescription = null
                            )
                        },
                        onClick = {
                            finish()
                        }
                    )
                }
            )

            SatisDivider()

            // The branches are tested in order, so a running load shows the loading box even when
            // location is also required.
            when {
                state.isLoading -> {
                    LoadingBox(modifier = Modifier.fillMaxSize())
                }

                state.isLocationRequired -> {
                    // Granting location sends Init again, which repeats the same request that
                    // onResume makes.
                    MissingLocationPermissionView(
                        activity = this@FringeShopsActivity,
                        onLocationGranted = {
                            viewModel.onUser(FringeShopsAction.Init)
                        },
                    )
                }

                else -> {
                    // An empty store list also takes this branch, and ShopsList then shows the
                    // empty view instead.
                    ShopsList(
                        list = state.storeShops,
                        isPaginating = state.isPaginating,
                        state = listState
                    )
                }
            }
        }
    }

    @Composable
    private fun ShopsList(
        list: List<Store>,
        isPaginating: Boolean,
        state: LazyListState,
    ) {
        // When the list is empty, the early return keeps the LazyColumn out of composition, so the
        // shared list state has nothing to scroll.
        if (list.isEmpty()) {
            EmptyListView(
                image = painterResource(id = R.drawable.img_empty_search),
                title = stringResource(id = R.string.search_no_result),
                message = stringResource(id = R.string.search_no_result_msg),
                modifier = Modifier.fillMaxSize()
            )
            return
        }

        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(SatisTheme.colorScheme.background),
            state = state,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,

        ) {
            // The leading and trailing spacers are list items, so they scroll with the stores. No
            // item keys are given, so items are tracked by position.
            item {
                Spacer(Modifier.height(dimensionResource(R.dimen.spacing_2)))
            }

            // Each store gets its own item. The index goes both to the tap action and to the
            // last-row check, so for three stores only index 2 draws no divider.
            list.forEachIndexed { index, shop ->
                item {
                    ShopItem(
                        modifier = Modifier.fillMaxWidth(),
                        shop = shop,
                        isLast = index == list.lastIndex,
                        onClick = {
                            shop.id?.let {
                                viewModel.onUser(FringeShopsAction.OpenShopDetails(shop, index))
                            }
                        }
                    )
                }
            }

            // The paging spinner comes after the last store and before the trailing spacer, so it
            // shows at the spot the user scrolled to.
            if (isPaginating) {
                item {
                    LoadingBox(modifier = Modifier.fillMaxWidth())
                }
            }

            item {
                Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))
            }
        }
    }

    @Composable
    private fun ShopItem(
        shop: Store,
        modifier: Modifier,
        isLast: Boolean,
        onClick: () -> Unit,
    ) {
        Column(modifier) {
            // The ripple and the click area cover the whole padded row, but not the divider below
            // it.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickableWithRipple(
                        role = Role.Button,
                        onClick = onClick
                    )
                    .padding(
                        horizontal = dimensionResource(R.dimen.spacing_4),
                        vertical = dimensionResource(R.dimen.spacing_3)
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the text column all the width the image and spacer leave, so
                // long text is cut short by its ellipsis instead of pushing the image out.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                ) {
                    // A null name shows as an empty line, so the address and categories lines stay
                    // in place.
                    Text(
                        text = shop.name.orEmpty(),
                        style = SatisTheme.typography.bodyMedium.copy(
                            color = colorResource(R.color.txt_copy_title),
                            fontWeight = FontWeight.SemiBold
                        )
                    )

                    Spacer(Modifier.height(dimensionResource(R.dimen.spacing_1)))

                    // The address is built from the current Compose context, so it follows that
                    // context's resources. The result is turned into a String and cut to one line.
                    Text(
                        text = shop.formattedAddress(LocalContext.current, true).toString(),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = SatisTheme.typography.labelLarge
                    )

                    Spacer(Modifier.height(dimensionResource(R.dimen.spacing_2)))

                    Text(
                        text = shop.formattedCategories,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = SatisTheme.typography.labelLarge
                    )
                }

                Spacer(Modifier.width(dimensionResource(R.dimen.spacing_3)))

                // Coil draws the fallback icon when imageUrl is null and the error icon when
                // loading fails. Both use the same store-front drawable, clipped to a 55 dp circle
                // with a thin border.
                AsyncImage(
                    model = shop.imageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .size(55.dp)
                        .clip(CircleShape)
                        .border(
                            width = dimensionResource(R.dimen.border_width_0_5),
                            color = colorResource(R.color.profile_card_border),
                            shape = CircleShape
                        ),
                    error = painterResource(R.drawable.ic_store_front_48),
                    fallback = painterResource(R.drawable.ic_store_front_48),
                    contentScale = ContentScale.FillBounds,
                )
            }

            // Dividers go only between rows, so the last store ends without a line above the
            // trailing spacer.
            if (!isLast) {
                SatisDivider()
            }
        }
    }

    companion object {
        const val IS_FROM_HOME_KEY = "IS_FROM_HOME_KEY"
        const val SELECTED_MERCHANT_ID_KEY = "SELECTED_MERCHANT_ID_KEY"
    }

    /**
     * Renders ShopsScreen with one sample store passed as the first argument of
     * FringeShopsUiState. Every other state field keeps its default value, which decides whether
     * the list branch is shown.
     */
    @Composable
    private fun PreviewStoreShops() {
        SatisTheme {
            ShopsScreen(
                state = FringeShopsUiState(
                    listOf(
                        Store(
                            id = "idTest",
                            name = "Sample Shop",
                            addrCountry = "IT",
                            addrAddress = "Via Esempio",
                            addrStreetNumber = "1",
                            addrZipCode = "00000",
                            addrCity = "Milano",
                            latitude = 0.0,
                            longitude = 0.0,
                            distance = 0.0,
                            imageUrl = "",
                            categories = emptyList(),
                        ),
                    )
                ),
            )
        }
    }
}
