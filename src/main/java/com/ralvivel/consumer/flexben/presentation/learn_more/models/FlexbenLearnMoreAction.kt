/*
 * Lists the user actions the learn-more screen reports; FaqClicked is the only one.
 */
package com.ralvivel.consumer.flexben.presentation.learn_more.models

sealed interface FlexbenLearnMoreAction {
    data object FaqClicked : FlexbenLearnMoreAction
}
