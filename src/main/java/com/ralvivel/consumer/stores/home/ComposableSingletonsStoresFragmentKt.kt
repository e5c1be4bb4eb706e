/*
 * Holds five ready-built composable lambdas as values of one object, so every caller reuses the
 * same instances rather than creating new ones. Each lambda is wrapped by composableLambdaInstance
 * with a fixed key and tracked = false, then cast to Function3 of its scope, the Composer and an
 * Int. Four take a LazyItemScope they ignore: a loading row, two empty states and a spacer. The
 * last takes an AnimatedVisibilityScope and draws a divider.
 */
package com.ralvivel.consumer.stores.home

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.list.EmptyListView
import com.ralvivel.consumer.composables.progress.LoadingBox
import com.ralvivel.consumer.stores.R
import com.ralvivel.consumer.resources.R as ResourcesR

/**
 * The suppressions cover the backtick-quoted member names and the unchecked casts from
 * composableLambdaInstance's result to a generic Function3.
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
object `ComposableSingletons$StoresFragmentKt` {

    // Loading row at the end of the list
    internal val `lambda$_33332341`: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        key = -33332341, tracked = false, block = @Composable { _: LazyItemScope ->
            LoadingBox(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(id = ResourcesR.dimen.spacing_3)),
            )
        }
    ) as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * Empty state for cashback stores: a spacing_16 gap keeps the placeholder off the top of the
     * list, then the cashback image and texts.
     */
    internal val `lambda$_1367746285`: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        key = -1367746285, tracked = false, block = @Composable { _: LazyItemScope ->
            Spacer(modifier = Modifier.height(dimensionResource(id = ResourcesR.dimen.spacing_16)))

            // The icon and strings are resolved during composition, so they follow the current
            // resources and locale.
            EmptyListView(
                icon = painterResource(id = R.drawable.img_empty_cashback_stores),
                title = stringResource(id = ResourcesR.string.stores_empty_title_cashback),
                description = stringResource(id = ResourcesR.string.stores_empty_description_cashback),
                modifier = Modifier.fillMaxWidth(),
            )
        }
    ) as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * Same layout as the cashback empty state, but it uses the nearby-stores image and the
     * pay_empty_shop title and description.
     */
    internal val `lambda$_1077120310`: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        key = -1077120310, tracked = false, block = @Composable { _: LazyItemScope ->
            Spacer(modifier = Modifier.height(dimensionResource(id = ResourcesR.dimen.spacing_16)))

            EmptyListView(
                icon = painterResource(id = R.drawable.img_empty_nearby_stores),
                title = stringResource(id = ResourcesR.string.pay_empty_shop_title),
                description = stringResource(id = ResourcesR.string.pay_empty_shop),
                modifier = Modifier.fillMaxWidth(),
            )
        }
    ) as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * A spacing_16 gap on its own, with the same height as the gap above each empty state.
     */
    internal val `lambda$1870546096`: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        key = 1870546096, tracked = false, block = @Composable { _: LazyItemScope ->
            Spacer(modifier = Modifier.height(dimensionResource(id = ResourcesR.dimen.spacing_16)))
        }
    ) as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * This divider's content runs in an AnimatedVisibilityScope, so it fits as the body of an
     * AnimatedVisibility block; it is padded only on top, by spacing_1, and every other side is
     * set to 0.dp.
     */
    internal val `lambda$_227518346`: Function3<AnimatedVisibilityScope, Composer, Int, Unit> = composableLambdaInstance(
        key = -227518346, tracked = false, block = @Composable { _: AnimatedVisibilityScope ->
            SatisDivider(
                modifier = Modifier.padding(
                    start = 0.dp,
                    top = dimensionResource(id = ResourcesR.dimen.spacing_1),
                    end = 0.dp,
                    bottom = 0.dp,
                )
            )
        }
    ) as Function3<AnimatedVisibilityScope, Composer, Int, Unit>
}
