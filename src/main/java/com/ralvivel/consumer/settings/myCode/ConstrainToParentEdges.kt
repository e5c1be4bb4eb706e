/*
 * Constraint block, usable wherever a ConstrainScope lambda is expected, that pins a composable's
 * four edges to its parent.
 */
package com.ralvivel.consumer.settings.myCode

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainToParentEdges : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Linking both opposite edges centres the item on each axis.
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
