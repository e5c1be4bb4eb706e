/*
 * Models the outcomes of fetching documents: none, a loaded list, a failure, or still in progress.
 */
package com.ralvivel.consumer.settings.states

import com.ralvivel.consumer.models.DocumentResponse

sealed class TransparencyState {
    object Empty : TransparencyState()
    data class Documents(val docs: List<DocumentResponse>) : TransparencyState()
    object Error : TransparencyState()
    object Loading : TransparencyState()
}
