package com.ralvivel.consumer.loyalty.ui.tutorial

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.theme.SatisTheme

/**
 * The tutorial's points, one a row, each behind a bullet.
 */
@Composable
internal fun ListItemWithCustomIcon(points: List<String>) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(SatisTheme.spacing.small)
    ) {
        points.forEach { point ->
            Row(horizontalArrangement = Arrangement.spacedBy(SatisTheme.spacing.small)) {
                Text(text = "•", style = SatisTheme.typographies.bodyTypography.xlarge, color = SatisTheme.colorScheme.onSurface)
                Text(text = point, style = SatisTheme.typographies.bodyTypography.xlarge, color = SatisTheme.colorScheme.onSurface)
            }
        }
    }
}

/**
 * Pages through the images, each shown as a LoyaltyTutorialImagePage; with none, its one page
 * stays empty. Each page that settles is
 * reported through onPreviewVersionDisplayed, and onCurrentIndexNotEmpty runs when it shows an image.
 */
@Composable
internal fun SatisImagePager(
    images: List<String>,
    pagerState: PagerState,
    onCurrentIndexNotEmpty: () -> Unit,
    onPreviewVersionDisplayed: (Int) -> Unit,
) {
    LaunchedEffect(pagerState.currentPage, pagerState.isScrollInProgress) {
        if (images.getOrNull(pagerState.currentPage) != null) onCurrentIndexNotEmpty()
        onPreviewVersionDisplayed(pagerState.currentPage)
    }
    HorizontalPager(state = pagerState, modifier = Modifier.fillMaxWidth()) { page ->
        if (page < images.size) with(LoyaltyTutorialImagePage(images)) { Page(page) }
    }
}

@Composable
internal fun SatisPrimaryButton(modifier: Modifier, text: String, isEnabled: Boolean, onClick: () -> Unit) {
    StandardPrimaryButton(text = text, modifier = modifier, enabled = isEnabled, onClick = onClick)
}
