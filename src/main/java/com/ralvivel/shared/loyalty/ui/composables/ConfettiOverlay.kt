/*
 * Shows a timed full-screen celebration overlay while showAnimation is true, drawn either as a
 * particle-library burst or as falling thunder icons. ConfettiOverlay owns the visibility flag and
 * the timer. It hides the overlay and calls onAnimationComplete after durationMillis, or at once
 * if showAnimation turns false or null while the overlay is visible. The thunder variant moves 70
 * icons from one shared 0-to-1 progress value, which each icon scales by its own speed multiplier.
 */
package com.ralvivel.shared.loyalty.ui.composables

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.composables.icon.SmallThunderIcon
import com.ralvivel.consumer.resources.R
import kotlinx.coroutines.delay
import nl.dionsegijn.konfetti.compose.KonfettiView
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter
import java.util.concurrent.TimeUnit
import kotlin.random.Random

@Composable
fun ConfettiOverlay(
    showAnimation: Boolean?,
    modifier: Modifier = Modifier,
    durationMillis: Long,
    type: ConfettiType = ConfettiType.THUNDER,
    onAnimationComplete: () -> Unit = {}
) {
    var showConfetti by remember { mutableStateOf(false) }

    // Keyed on showAnimation, so a new value cancels a pending delay. If false or null arrives
    // mid-delay, the else branch hides the overlay and fires the callback once. A null value is
    // handled like false.
    LaunchedEffect(showAnimation) {
        if (showAnimation == true) {
            showConfetti = true
            delay(durationMillis)
            showConfetti = false
            onAnimationComplete()
        } else if (showConfetti) {
            showConfetti = false
            onAnimationComplete()
        }
    }

    if (showConfetti) {
        Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            when (type) {
                ConfettiType.THUNDER -> {
                    ThunderConfettiAnimation()
                }
                ConfettiType.CLASSIC -> {
                    ClassicConfettiAnimation(durationMillis)
                }
            }
        }
    }
}
@Composable
private fun ClassicConfettiAnimation(durationMillis: Long) {
    // Emits from a point 50% across and 30% down, in every direction, for half of durationMillis.
    // For example, 4000 ms gives 2000 ms at 60 per second, which is about 120 pieces.
    KonfettiView(
        modifier = Modifier.fillMaxSize(),
        parties = listOf(
            Party(
                spread = 360,
                speed = 0f,
                maxSpeed = 20f,
                damping = 0.9f,
                position = Position.Relative(0.5, 0.3),
                colors = classicConfettiColors,
                emitter = Emitter(
                    duration = durationMillis / 2,
                    timeUnit = TimeUnit.MILLISECONDS
                ).perSecond(60)
            )
        )
    )
}

@Composable
private fun ThunderConfettiAnimation(
    modifier: Modifier = Modifier
) {
    val confettiColors = listOf(
        colorResource(R.color.sage_400),
        colorResource(R.color.sage_100),
        colorResource(R.color.sage_800)
    )

    val globalProgress = remember { Animatable(0f) }

    // The list of colors is compared by equality, so recompositions that pass the same colors keep
    // the same random particles.
    val confettiParticles = remember(confettiColors) {
        // startY staggers entry: index 0 begins 0.3 screen heights above the top, and index 69
        // begins 0.3 + 69 × 0.025 = 2.025 heights above it.
        List(70) { index ->
            ConfettiParticle(
                color = confettiColors.random(),
                startX = Random.nextFloat(),
                startY = -0.3f - (index * 0.025f),
                endY = 1.5f,
                duration = 2500 + Random.nextInt(800),
                Random.nextFloat() * 0.2f + 0.1f,
                Random.nextFloat() * 20f + 16f,
                Random.nextFloat() * 24f + 20f,
                Random.nextFloat() * 0.6f + 0.7f
            )
        }
    }

    LaunchedEffect(Unit) {
        // This is a linear run over 3300 ms. A particle with a speedMultiplier of 1.5 reaches its
        // end at 2200 ms, then stays clamped at 1.
        globalProgress.animateTo(
            targetValue = 1f,
            animationSpec = tween(
                durationMillis = 3300,
                easing = LinearEasing
            )
        )
    }

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // containerSize is in pixels, which matches the pixel units of graphicsLayer translations.
        val configuration = LocalWindowInfo.current
        val screenWidth = configuration.containerSize.width.toFloat()
        val screenHeight = configuration.containerSize.height.toFloat()

        confettiParticles.forEach { particle ->
            val adjustedProgress = (globalProgress.value * particle.speedMultiplier)
                .coerceIn(0f, 1f)

            val currentX = particle.startX * screenWidth
            // This interpolates in screen heights. For startY -0.3, endY 1.5 and progress 0.5, the
            // result is -0.3 + 1.8 × 0.5 = 0.6, which places the icon 60% down the screen.
            val currentY = screenHeight * (particle.startY + (particle.endY - particle.startY) * adjustedProgress)

            // The icon makes three full turns over its whole fall.
            val rotation = adjustedProgress * 360f * 3

            Box(
                modifier = Modifier
                    .graphicsLayer {
                        translationX = currentX
                        translationY = currentY
                        rotationZ = rotation
                    }
                    .size(24.dp)
            ) {
                SmallThunderIcon(particle.color)
            }
        }
    }
}

/**
 * These are ARGB color ints, the form Party's colors list takes, not Compose Color values.
 */
private val classicConfettiColors = listOf(
    0xFF00305C.toInt(),
    0xFF97DC74.toInt(),
    0xFFFF7A7A.toInt(),
    0xFFA493F6.toInt(),
    0xFFFFDE53.toInt()
)
