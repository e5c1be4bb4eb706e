/*
 * Holds eight objects, each with one composable lambda that stacks the large, medium and small
 * button of one icon-button family in a column over the theme background. Each lambda is a fixed
 * value with no parameters or state. Calling it inside composition emits its three buttons top to
 * bottom, 2 dp apart and aligned to the start edge. The first seven pass the same arrow drawable
 * with loading off, enabled on and a click handler that does nothing. The tintable one passes a
 * close drawable and a different colour set per size instead.
 */
package com.ralvivel.consumer.composables.mosaico.button.icon

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.composables.mosaico.button.ButtonColorsDefault
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Static instances of composable lambdas, each showing the large, medium
 * and small variant of an icon button in a column.
 */
internal object `ComposableSingletons$GhostIconButtonKt` {
  /**
   * The background colour is read from SatisTheme inside the lambda body, so it is looked up on
   * every composition rather than fixed when the object is created.
   */
  internal val `lambda$1864211964`: @Composable () -> Unit = {
    Column(modifier = Modifier.background(SatisTheme.colorScheme.background),
        verticalArrangement = Arrangement.spacedBy(2.dp), horizontalAlignment =
        Alignment.Start) {
      // All three sizes share one drawable, so only the button's own sizing tells the variants
      // apart. With isLoading false and enabled true, only the idle, clickable state is shown.
      LargeGhostIconButton(painter = painterResource(R.drawable.ic_arrow_left_16),
          isLoading = false, enabled = true, onClick = {})
      MediumGhostIconButton(painter = painterResource(R.drawable.ic_arrow_left_16),
          isLoading = false, enabled = true, onClick = {})
      SmallGhostIconButton(painter = painterResource(R.drawable.ic_arrow_left_16),
          isLoading = false, enabled = true, onClick = {})
    }
  }
}

internal object `ComposableSingletons$NegativeIconButtonKt` {
  /**
   * Same column layout as the ghost lambda, so the variants line up when placed side by side.
   */
  internal val `lambda$639110216`: @Composable () -> Unit = {
    Column(modifier = Modifier.background(SatisTheme.colorScheme.background),
        verticalArrangement = Arrangement.spacedBy(2.dp), horizontalAlignment =
        Alignment.Start) {
      // onClick is an empty lambda, so a tap is accepted but changes nothing.
      LargeNegativeIconButton(painter = painterResource(R.drawable.ic_arrow_left_16),
          isLoading = false, enabled = true, onClick = {})
      MediumNegativeIconButton(painter = painterResource(R.drawable.ic_arrow_left_16),
          isLoading = false, enabled = true, onClick = {})
      SmallNegativeIconButton(painter = painterResource(R.drawable.ic_arrow_left_16),
          isLoading = false, enabled = true, onClick = {})
    }
  }
}

internal object `ComposableSingletons$PositiveIconButtonKt` {
  /**
   * Apart from the function names called, this body matches the negative lambda.
   */
  internal val `lambda$_1494690616`: @Composable () -> Unit = {
    Column(modifier = Modifier.background(SatisTheme.colorScheme.background),
        verticalArrangement = Arrangement.spacedBy(2.dp), horizontalAlignment =
        Alignment.Start) {
      LargePositiveIconButton(painter = painterResource(R.drawable.ic_arrow_left_16),
          isLoading = false, enabled = true, onClick = {})
      MediumPositiveIconButton(painter = painterResource(R.drawable.ic_arrow_left_16),
          isLoading = false, enabled = true, onClick = {})
      SmallPositiveIconButton(painter = painterResource(R.drawable.ic_arrow_left_16),
          isLoading = false, enabled = true, onClick = {})
    }
  }
}

internal object `ComposableSingletons$PrimaryIconButtonKt` {
  /**
   * The primary family is laid out like the others: large first, small last, 2 dp spacing.
   */
  internal val `lambda$_1390758122`: @Composable () -> Unit = {
    Column(modifier = Modifier.background(SatisTheme.colorScheme.background),
        verticalArrangement = Arrangement.spacedBy(2.dp), horizontalAlignment =
        Alignment.Start) {
      LargePrimaryIconButton(painter = painterResource(R.drawable.ic_arrow_left_16),
          isLoading = false, enabled = true, onClick = {})
      MediumPrimaryIconButton(painter = painterResource(R.drawable.ic_arrow_left_16),
          isLoading = false, enabled = true, onClick = {})
      SmallPrimaryIconButton(painter = painterResource(R.drawable.ic_arrow_left_16),
          isLoading = false, enabled = true, onClick = {})
    }
  }
}

internal object `ComposableSingletons$SecondaryIconButtonKt` {
  /**
   * The secondary buttons get the same fixed idle, enabled arguments as the other families.
   */
  internal val `lambda$424829554`: @Composable () -> Unit = {
    Column(modifier = Modifier.background(SatisTheme.colorScheme.background),
        verticalArrangement = Arrangement.spacedBy(2.dp), horizontalAlignment =
        Alignment.Start) {
      LargeSecondaryIconButton(painter = painterResource(R.drawable.ic_arrow_left_16),
          isLoading = false, enabled = true, onClick = {})
      MediumSecondaryIconButton(painter = painterResource(R.drawable.ic_arrow_left_16),
          isLoading = false, enabled = true, onClick = {})
      SmallSecondaryIconButton(painter = painterResource(R.drawable.ic_arrow_left_16),
          isLoading = false, enabled = true, onClick = {})
    }
  }
}

internal object `ComposableSingletons$TertiaryIconButtonKt` {
  /**
   * To show a loading or disabled look, change isLoading or enabled on each of the three calls
   * below.
   */
  internal val `lambda$1089078248`: @Composable () -> Unit = {
    Column(modifier = Modifier.background(SatisTheme.colorScheme.background),
        verticalArrangement = Arrangement.spacedBy(2.dp), horizontalAlignment =
        Alignment.Start) {
      LargeTertiaryIconButton(painter = painterResource(R.drawable.ic_arrow_left_16),
          isLoading = false, enabled = true, onClick = {})
      MediumTertiaryIconButton(painter = painterResource(R.drawable.ic_arrow_left_16),
          isLoading = false, enabled = true, onClick = {})
      SmallTertiaryIconButton(painter = painterResource(R.drawable.ic_arrow_left_16),
          isLoading = false, enabled = true, onClick = {})
    }
  }
}

internal object `ComposableSingletons$DynamicIconButtonKt` {
  /**
   * The dynamic family uses the same drawable and arguments as the rest.
   */
  internal val `lambda$1525653916`: @Composable () -> Unit = {
    Column(modifier = Modifier.background(SatisTheme.colorScheme.background),
        verticalArrangement = Arrangement.spacedBy(2.dp), horizontalAlignment =
        Alignment.Start) {
      LargeDynamicIconButton(painter = painterResource(R.drawable.ic_arrow_left_16),
          isLoading = false, enabled = true, onClick = {})
      MediumDynamicIconButton(painter = painterResource(R.drawable.ic_arrow_left_16),
          isLoading = false, enabled = true, onClick = {})
      SmallDynamicIconButton(painter = painterResource(R.drawable.ic_arrow_left_16),
          isLoading = false, enabled = true, onClick = {})
    }
  }
}

internal object `ComposableSingletons$TintableIconButtonKt` {
  /**
   * Unlike the other seven, this lambda varies the colours as well as the size, and passes no
   * isLoading or enabled arguments.
   */
  internal val `lambda$_2104532920`: @Composable () -> Unit = {
    Column(modifier = Modifier.background(SatisTheme.colorScheme.background),
        verticalArrangement = Arrangement.spacedBy(2.dp), horizontalAlignment =
        Alignment.Start) {
      // The large button takes ButtonColorsDefault.dynamic, so its colours come from that shared
      // set rather than from a family-specific function.
      LargeTintableIconButton(painter = painterResource(R.drawable.ic_x_close_12),
          colors = ButtonColorsDefault.dynamic, onClick = {})
      // The medium button uses the primary colour set, so one column shows three colour sets and
      // three sizes at once.
      MediumTintableIconButton(painter = painterResource(R.drawable.ic_x_close_12),
          colors = ButtonColorsDefault.primary, onClick = {})
      // The small button uses the ghost colour set; all three use the close drawable rather than
      // the arrow used elsewhere.
      SmallTintableIconButton(painter = painterResource(R.drawable.ic_x_close_12),
          colors = ButtonColorsDefault.ghost, onClick = {})
    }
  }
}
