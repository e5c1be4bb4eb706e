/*
 * Holds composable lambdas as properties of nested objects, so each lambda is built once and the
 * same instance is reused wherever it is referenced. The secondary-states group supplies large
 * icons tinted with the tertiary icon color, and a full-screen preview-style column of the
 * transaction state sections. The skeleton group holds one empty lambda.
 */
package com.ralvivel.consumer.transactions.presentation.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.ralvivel.consumer.composables.icon.ExtraLargeEyeOffIcon
import com.ralvivel.consumer.composables.icon.ExtraLargeSearchLensIcon
import com.ralvivel.consumer.resources.R

internal object ComposableSingletons {
    internal object TransactionsSecondaryStatesKt {
        // START lambda functions to composables cache
        internal val `lambda$2140598824`: @Composable () -> Unit =
            @Composable {
                ExtraLargeEyeOffIcon(colorResource(R.color.icon_color_tertiary))
            }

        internal val `lambda$1645359899`: @Composable () -> Unit =
            @Composable {
                ExtraLargeSearchLensIcon(colorResource(R.color.icon_color_tertiary))
            }

        internal val `lambda$1956596470`: @Composable () -> Unit =
            @Composable {
                ExtraLargeSearchLensIcon(colorResource(R.color.icon_color_tertiary))
            }

        internal val `lambda$1051002197`: @Composable () -> Unit =
            @Composable {
                // Fills all available space and paints the base surface color behind the sections,
                // which stack top to bottom in this order.
                Column(
                    modifier = Modifier.fillMaxSize().background(colorResource(R.color.surface_color_base)),
                ) {
                    // Each section gets an empty callback, so its action does nothing here.
                    TransactionsHiddenStateSection({ })
                    TransactionsPinRequiredSection({ })
                    TransactionsNoFiltersResultsSection({ })
                    // This section takes no callback.
                    TransactionsNoSearchResultsSection()
                }
            }
        // END lambda functions to composables cache
    }

    internal object TransactionSkeletonKt {
        // START lambda functions to composables cache
        internal val `lambda$309623801`: @Composable () -> Unit =
            @Composable {
            }
        // END lambda functions to composables cache
    }
}
