/*
 * Anchors a composable's top to the main layout reference's bottom and its bottom to the parent's
 * bottom.
 */
package com.ralvivel.consumer.loyalty.ui.eligible

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class BelowMainLayoutConstraintBlock(private val mainLayoutRef: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(mainLayoutRef.bottom)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        // With wrapContent, the height comes from the content rather than from the gap between the
        // two anchors.
        constrainScope.height = Dimension.wrapContent
    }
}
