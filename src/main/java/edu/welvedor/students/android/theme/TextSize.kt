/*
 * Top-level sp constants set the text size scale. Unlike dp, sp also follows the user's font size
 * setting.
 */
package edu.welvedor.students.android.theme

import androidx.compose.ui.unit.sp

/**
 * Text sizes
 */

val WGU_PIXIE = 6.sp

val WGU_PIXIE_LARGE = 8.sp

val WGU_PIXIE_PLUS = 10.sp

val WGU_TICKER = 12.sp

val WGU_BABY_BEAR = 14.sp

val WGU_TEXT_PAPA_BEAR = 16.sp

/**
 * This is 15sp, which falls between WGU_BABY_BEAR and WGU_TEXT_PAPA_BEAR.
 */
val WGU_MAMA_BEAR = 15.sp

val WGU_GORDILOCK = 20.sp

val WGU_GORDILOCK_PLUS = 24.sp

val WGU_GORDILOCK_PLUS_PLUS = 28.sp

val WGU_LINE_HEIGHT = 18.sp
