package com.ralvivel.consumer.periodicreview.presentation.countryphonecode

import androidx.compose.runtime.Composable

@Composable
fun CountryPhoneCodeScreenPreview() {
    // Renders the default, empty state; every action is ignored.
    ScreenContent(
        state = CountryPhoneCodeState(),
        onAction = { },
    )
}
