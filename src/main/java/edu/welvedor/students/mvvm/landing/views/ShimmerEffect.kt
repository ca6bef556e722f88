/*
 * Adds an animated diagonal gradient behind content. An infinite transition drives an offset that
 * the background brush reads on every frame, so the gradient keeps sliding.
 */
package edu.welvedor.students.mvvm.landing.views

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TileMode

/**
 * Shimmer animation background for loading placeholders.
 */
fun Modifier.shimmerBackground(shape: Shape = RectangleShape): Modifier = composed {
    // composed gives each modified element its own remembered transition, so every element
    // animates on its own.
    val transition = rememberInfiniteTransition()
    // The value runs from 0 to 400 over 1500 ms with LinearOutSlowInEasing, then jumps back to 0
    // instead of reversing.
    val translateAnimation = transition.animateFloat(
        initialValue = 0f,
        targetValue = 400f,
        animationSpec = infiniteRepeatable(
            tween(durationMillis = 1500,
                easing = LinearOutSlowInEasing
            ),
            RepeatMode.Restart
        )
    )
    // Both stops are light gray and differ only in alpha: 0.9 first, then 0.4.
    val gradientColors = listOf(Color.LightGray.copy(alpha = 0.9f),
        Color.LightGray.copy(alpha = 0.4f))

    // The gradient spans 100 px on each axis starting at (v, v). For example, at v = 250 it runs
    // from (250, 250) to (350, 350). TileMode.Mirror repeats it back and forth beyond that span,
    // so the whole shape is filled.
    this.then(
        background(
            brush = Brush.linearGradient(
                colors = gradientColors,
                start = Offset(translateAnimation.value, translateAnimation.value),
                end = Offset(translateAnimation.value+100f, translateAnimation.value+100f),
                tileMode = TileMode.Mirror,
            ),
            shape = shape
        )
    )
}
