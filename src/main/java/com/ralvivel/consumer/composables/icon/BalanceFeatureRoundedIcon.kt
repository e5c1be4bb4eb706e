/*
 * Draws the balance-feature icon centred in a circular surface. The two public variants fill in
 * defaults and pick an IconSize, then hand off to the private composable, which builds the circle,
 * adds an optional border and passes tint and size to BalanceFeatureIcon.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Defaults the container to the icn_over_neutral color and takes no modifier, so callers cannot
 * position this variant.
 */
@Composable
fun SmallBalanceFeatureRoundedIcon(
  tint: Color = LocalContentColor.current,
  containerColor: Color = colorResource(id = R.color.icn_over_neutral),
  borderColor: Color? = null,
) {
  BalanceFeatureRoundedIcon(
    tint = tint,
    containerColor = containerColor,
    borderColor = borderColor,
    size = IconSize.SMALL
  )
}

/**
 * Unlike the small variant, the container defaults to transparent and a modifier is forwarded.
 */
@Composable
fun RegularBalanceFeatureRoundedIcon(
  tint: Color = LocalContentColor.current,
  containerColor: Color = Color.Transparent,
  borderColor: Color? = null,
  modifier: Modifier = Modifier,
) {
  BalanceFeatureRoundedIcon(
    tint = tint,
    containerColor = containerColor,
    borderColor = borderColor,
    size = IconSize.REGULAR,
    modifier = modifier
  )
}

@Composable
private fun BalanceFeatureRoundedIcon(
  tint: Color,
  containerColor: Color,
  borderColor: Color?,
  size: IconSize,
  modifier: Modifier = Modifier
) {
  Surface(
    modifier = modifier,
    shape = CircleShape,
    color = containerColor,
    border = borderColor?.let {
      BorderStroke(
        width = dimensionResource(id = R.dimen.spacing_0_25),
        color = it
      )
    }
  ) {
    // The box is 32.dp for both variants, with spacing_1_5 padding on every side; only the
    // IconSize given to the inner icon differs.
    Box(
      modifier = Modifier
        .size(32.dp)
        .padding(all = dimensionResource(id = R.dimen.spacing_1_5)),
      contentAlignment = Alignment.Center
    ) {
      BalanceFeatureIcon(
        color = tint,
        size = size
      )
    }
  }
}

@Composable
private fun BalanceFeatureRoundedIconPreview() {
  SatisTheme {
    Column {
    }
  }
}
