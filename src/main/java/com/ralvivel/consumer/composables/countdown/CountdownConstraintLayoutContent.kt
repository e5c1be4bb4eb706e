/*
 * Composes a countdown as digit, label and colon pieces inside a ConstraintLayout scope and passes
 * the resulting constraint sets to shared state. Each call marks the content tracker, clears the
 * scope, creates eleven refs and constrains only the pieces for the current remaining time. When
 * more than one day remains it shows a days group, and otherwise a seconds group; hours and
 * minutes are always shown. After composition, the first run seeds start and end with one snapshot
 * of the scope's container, and each later run sends a new snapshot through the channel.
 */
package com.ralvivel.consumer.composables.countdown

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.RawConstraintSet
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import kotlinx.coroutines.channels.Channel

/**
 * Implements a composable function type, so an instance can be passed where composable content is
 * expected; every state it reads or writes comes in through the constructor.
 */
internal class CountdownConstraintLayoutContent(
  private val contentTracker: MutableState<Unit>,
  private val compositionSource: Ref<CompositionSource>,
  private val scope: ConstraintLayoutScope,
  private val channel: Channel<RawConstraintSet>,
  private val start: MutableState<RawConstraintSet?>,
  private val end: MutableState<RawConstraintSet?>,
  private val colors: CountdownColors,
  private val remainingTime: MutableState<CountdownTime>,
) : @Composable () -> Unit {

  @Composable
  override fun invoke() {
    contentTracker.value = Unit
    // Only an Unknown source is changed to Content; any other value already set is kept.
    if (compositionSource.value == CompositionSource.Unknown) {
      compositionSource.value = CompositionSource.Content
    }
    // The scope is reset before createRefs so that constraints from the previous composition are
    // not carried into this one.
    scope.reset()
    val (
      daysRef,
      daysLabelRef,
      daysColonRef,
      hoursRef,
      hoursLabelRef,
      hoursColonRef,
      minutesRef,
      minutesLabelRef,
      minutesColonRef,
      secondsRef,
      secondsLabelRef,
    ) = scope.createRefs()

    // For example, days = 2 composes days, hours and minutes, while days = 1 or 0 skips this block
    // and takes the seconds block below; the two conditions are exact complements, so only one of
    // the two groups is composed.
    if (remainingTime.value.days > 1) {
      CountdownDigits(
        colors = colors,
        value = remainingTime.value.days.toInt(),
        modifier = scope.constrainAs(Modifier, daysRef) {
          top.linkTo(parent.top)
          start.linkTo(parent.start)
        }
      )
      DurationText(
        colors = colors,
        text = stringResource(R.string.generic_key_days),
        modifier = scope.constrainAs(Modifier, daysLabelRef) {
          top.linkTo(daysRef.bottom)
          start.linkTo(daysRef.start)
          end.linkTo(daysRef.end)
          width = Dimension.fillToConstraints
        }.maestroTag("generic_key_days")
      )
      ColonText(
        colors = colors,
        modifier = scope.constrainAs(Modifier, daysColonRef) {
          daysColonConstraint(daysRef)
        }
      )
    }

    CountdownDigits(
      colors = colors,
      value = remainingTime.value.visibleHours.toInt(),
      modifier = scope.constrainAs(Modifier, hoursRef) {
        hoursDigitsConstraint(daysColonRef)
      }
    )
    DurationText(
      colors = colors,
      text = stringResource(R.string.generic_key_hours),
      modifier = scope.constrainAs(Modifier, hoursLabelRef) {
        hoursLabelConstraint(hoursRef)
      }.maestroTag("generic_key_hours")
    )
    ColonText(
      colors = colors,
      modifier = scope.constrainAs(Modifier, hoursColonRef) {
        hoursColonConstraint(hoursRef)
      }
    )
    CountdownDigits(
      colors = colors,
      value = remainingTime.value.minutes.toInt(),
      modifier = scope.constrainAs(Modifier, minutesRef) {
        minutesDigitsConstraint(hoursColonRef)
      }
    )
    DurationText(
      colors = colors,
      text = stringResource(R.string.generic_key_minutes),
      modifier = scope.constrainAs(Modifier, minutesLabelRef) {
        minutesLabelConstraint(minutesRef)
      }.maestroTag("generic_key_minutes")
    )

    if (remainingTime.value.days <= 1) {
      ColonText(
        colors = colors,
        modifier = scope.constrainAs(Modifier, minutesColonRef) {
          minutesColonConstraint(minutesRef)
        }
      )
      CountdownDigits(
        colors = colors,
        value = remainingTime.value.seconds.toInt(),
        modifier = scope.constrainAs(Modifier, secondsRef) {
          top.linkTo(parent.top)
          // Seconds start at the end of the minutes colon, which is composed only in this same
          // branch.
          start.linkTo(minutesColonRef.end)
        }
      )
      DurationText(
        colors = colors,
        text = stringResource(R.string.generic_key_seconds),
        modifier = scope.constrainAs(Modifier, secondsLabelRef) {
          top.linkTo(secondsRef.bottom)
          start.linkTo(secondsRef.start)
          end.linkTo(secondsRef.end)
          width = Dimension.fillToConstraints
        }.maestroTag("generic_key_seconds")
      )
    }

    // The first composition seeds both constraint sets; later ones push the new set to the channel.
    SideEffect {
      val state = RawConstraintSet(
        scope.containerObject.clone()
      )

      when {
        // If either slot is null the sets count as unseeded; both then get the same snapshot, so
        // start and end match until the first send.
        start.value == null || end.value == null -> {
          start.value = state
          end.value = start.value
        }

        else -> {
          // trySend does not suspend inside the side effect, and its result is not checked.
          channel.trySend(state)
        }
      }
    }
  }
}
