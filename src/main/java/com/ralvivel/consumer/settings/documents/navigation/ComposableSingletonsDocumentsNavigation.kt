package com.ralvivel.consumer.settings.documents.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.ralvivel.consumer.settings.documents.average_balance.DocumentsAverageScreen
import com.ralvivel.consumer.settings.documents.invest_average.DocumentsInvestScreen

// Destination content for the average balance document
internal val averageBalanceContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    DocumentsAverageScreen()
}

// Destination content for the invest balance document
internal val investBalanceContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    DocumentsInvestScreen()
}
