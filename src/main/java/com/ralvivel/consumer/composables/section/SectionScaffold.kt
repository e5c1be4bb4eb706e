/*
 * Wraps screen content in a Material 3 Scaffold on the theme background, with a SectionHeader top
 * bar that collapses and comes back as the content scrolls.
 */
package com.ralvivel.consumer.composables.section

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun SectionScaffold(
    headerConfig: SectionHeaderConfig,
    modifier: Modifier = Modifier,
    content: @Composable (PaddingValues) -> Unit
) {
    // One behavior feeds both the nestedScroll modifier and the header; without that shared link,
    // scrolling the content would not move the bar.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
    Scaffold(
        modifier = modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar   = { SectionHeader(headerConfig.title, headerConfig.collapsedTitle, scrollBehavior) },
        containerColor = SatisTheme.colorScheme.background,
        content  = content,
        contentWindowInsets = WindowInsets.statusBars
    )
}
