/*
 * Draws the main bottom navigation bar from a list of nav items and sends taps to the caller
 * through onItemClick. An item counts as selected when the current route starts with that item's
 * destination route, and selection changes both its label style and which icon is drawn. When the
 * item list first arrives or changes, every remote icon URL is enqueued on Coil's shared image
 * loader so the bar can later paint from an already started request. Each item's icon comes from a
 * private helper that adds an optional badge and handles local drawables, with or without a text
 * overlay, and remote images.
 */
package com.ralvivel.consumer.main.presentation.main.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.Coil
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.ralvivel.consumer.composables.badge.SmallAlertBadge
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.main.presentation.getRoute
import com.ralvivel.consumer.main.presentation.tabs.navigation.IconSource
import com.ralvivel.consumer.main.presentation.tabs.navigation.MainBottomNavItem
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.consumer.theme.SatisTheme.typography
import com.ralvivel.shared.core.api.models.RootDestination

/**
 * A null currentRoute selects no item, because the null-safe startsWith yields null and null ==
 * true is false.
 */
@Composable
fun MainBottomBar(
    currentRoute: String?,
    bottomNavItems: List<MainBottomNavItem>,
    onItemClick: (MainBottomNavItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // Both the selected and the unselected source are enqueued separately, and local sources are
    // skipped, so an item with two remote icons issues two requests. The enqueue results are never
    // read here.
    LaunchedEffect(bottomNavItems) { // Prefetch remote icons; restarts when the items change
        bottomNavItems.forEach { item ->
            if (item.unselectedIcon is IconSource.Remote) {
                val request =
                    ImageRequest.Builder(context).data(item.unselectedIcon.url).build()
                Coil.imageLoader(context).enqueue(request)
            }
            if (item.selectedIcon is IconSource.Remote) {
                val request =
                    ImageRequest.Builder(context).data(item.selectedIcon.url).build()
                Coil.imageLoader(context).enqueue(request)
            }
        }
    }
    NavigationBar(
        modifier = modifier,
        containerColor = colorResource(R.color.surface_color_base),
    ) {
        bottomNavItems.forEach { item ->
            val selected = currentRoute?.startsWith(item.destination.getRoute().orEmpty()) == true
            NavigationBarItem(
                selected = selected,
                onClick = { onItemClick(item) },
                icon = {
                    NavBarItemIcon(item, selected)
                },
                modifier = Modifier.maestroTag(item.testTag),
                label = {
                    Text(
                        text = stringResource(item.label),
                        style = typography.mosaicoBodyLabel.copy(
                            color = LocalContentColor.current,
                            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
                        ),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                },
                colors = NavigationBarItemDefaults.colors(
                    selectedIconColor = Color.Unspecified,
                    selectedTextColor = colorResource(R.color.text_color_title),
                    indicatorColor = Color.Transparent,
                    unselectedIconColor = Color.Unspecified,
                    unselectedTextColor = colorResource(R.color.text_color_placeholder),
                    disabledIconColor = Color.Unspecified,
                    disabledTextColor = colorResource(R.color.text_color_placeholder),
                ),
            )
        }
    }
}

/**
 * Picks the icon source that matches the selection state and draws it inside a BadgedBox. It uses
 * a fixed size from the main module's dimension resource.
 */
@Composable
private fun NavBarItemIcon(item: MainBottomNavItem, isSelected: Boolean) {
    BadgedBox(
        badge = {
            if (item.showBadge) {
                // The badge is shifted 6dp right and 6dp up so it sits on the icon's corner.
                SmallAlertBadge(modifier = Modifier.offset(x = 6.dp, y = (-6).dp))
            }
        }
    ) {
        // Logic to select the correct icon: selected or unselected based on navigation state.
        val icon = if (isSelected) item.selectedIcon else item.unselectedIcon
        // The label string doubles as the icon's content description, so screen readers announce
        // the same text that is shown under the icon.
        val contentDescription = stringResource(item.label)
        val commonIconModifier = Modifier.size(dimensionResource(com.ralvivel.consumer.main.R.dimen.home_nav_bar_icon_size))
        val context = LocalContext.current

        when (icon) {
            is IconSource.Local -> {
                // With non-empty text, the drawable and the 9sp text are stacked centred in a box
                // of the common icon size. The inner Icon gets no size modifier, so only the box
                // is sized. Empty text falls through to a plain sized Icon.
                if (icon.text.isNotEmpty()) Box(
                    modifier = commonIconModifier,
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(icon.id),
                        contentDescription = contentDescription,
                        modifier = Modifier,
                        tint = Color.Unspecified,
                    )

                    Text(
                        text = icon.text,
                        modifier = Modifier.padding(bottom = dimensionResource(R.dimen.spacing_1)),
                        style = SatisTheme.typography.labelSmall.copy(color = colorResource(R.color.bg_app_default),
                            fontSize = 9.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    )
                }
                else Icon(
                    painter = painterResource(icon.id),
                    contentDescription = contentDescription,
                    modifier = commonIconModifier,
                    tint = Color.Unspecified,
                )

            }

            is IconSource.Remote -> {
                // Only the profile tab's remote image is clipped to a circle, while other remote
                // icons keep their square bounds.
                val specificImageModifier = if (item.tab == RootDestination.PROFILE) {
                    commonIconModifier.clip(CircleShape)
                } else {
                    commonIconModifier
                }
                // The same placeholder is used while loading, on error and when the URL is null,
                // so the slot is never left empty.
                val painter = rememberAsyncImagePainter(
                    model = ImageRequest.Builder(context)
                        .data(icon.url)
                        .placeholder(icon.placeholder)
                        .error(icon.placeholder)
                        .fallback(icon.placeholder)
                        .build()
                )
                // An Unspecified tint keeps the downloaded image's own colours instead of applying
                // the content colour.
                Icon(
                    modifier = specificImageModifier,
                    tint = Color.Unspecified,
                    contentDescription = contentDescription,
                    painter = painter,
                )
            }
        }
    }
}

@Preview
@Composable
private fun HomeBottomBarPreview() {
    // The preview is wrapped in SatisTheme so that the theme typography and colour resources
    // resolve when it is rendered.
    SatisTheme {
        MainBottomBarContent()
    }
}
