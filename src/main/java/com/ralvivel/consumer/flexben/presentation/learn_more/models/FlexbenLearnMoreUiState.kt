/*
 * Screen state, whose suggestionUrl stays empty until the ViewModel fills it from config.
 */
package com.ralvivel.consumer.flexben.presentation.learn_more.models

data class FlexbenLearnMoreUiState(
    val suggestionUrl: String = "",
)
