package com.ralvivel.consumer.settings.myCode

/**
 * Click handler that passes the current satistag to onCopyClicked.
 */
internal class CopySatistagAction(
    private val state: MyCodeUiState,
    private val onCopyClicked: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Ignore clicks while a copy is already in progress
        if (!state.isUnderCopy) {
            state.satistag?.let(onCopyClicked)
        }
    }
}
