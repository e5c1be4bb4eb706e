/*
 * Back icon button that sets the activity's result to RESULT_OK and finishes it when tapped; the
 * handler is remembered per activity, so recompositions reuse one lambda.
 */
package com.ralvivel.consumer.budget.presentation.home

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.ralvivel.consumer.composables.iconbutton.BackNavIconButton

@Composable
fun BudgetHomeBackButton(
    activity: BudgetHomeActivity,
) {
    val onBack = remember(activity) {
        {
            activity.run {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }
    BackNavIconButton(onClick = onBack)
}
