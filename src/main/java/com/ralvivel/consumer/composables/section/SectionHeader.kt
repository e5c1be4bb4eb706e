package com.ralvivel.consumer.composables.section

import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import com.ralvivel.consumer.theme.SatisTheme

/**
 * The top bar of a [SectionScaffold]: the title, or the collapsed title (when there is one) once
 * the content has scrolled the bar more than half away.
 */
@Composable
fun SectionHeader(
    title: String,
    collapsedTitle: String?,
    scrollBehavior: TopAppBarScrollBehavior,
) {
    val isCollapsed = scrollBehavior.state.collapsedFraction > 0.5f
    TopAppBar(
        title = {
            Text(
                text = if (isCollapsed) collapsedTitle ?: title else title,
                style = SatisTheme.typography.mosaicoTitleSm,
            )
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = SatisTheme.colorScheme.background),
        scrollBehavior = scrollBehavior,
    )
}
