/*
 * Top-level Dp constants form a shared size and spacing scale for Compose layouts. They are fixed
 * at load, read directly, and share no state or call order. Most names end in their dp value, for
 * example WGU_DIMEN_24 is 24.dp.
 */
package edu.welvedor.students.android.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Zero size, for spacing or borders that are switched off while the layout stays the same.
 */
val WGU_DIMEN_0:Dp = 0.dp

/**
 * The digits 03 mean 0.3dp, not 3dp. At density 1.0 this is 0.3px, less than one physical pixel.
 */
val WGU_DIMEN_03: Dp = 0.3.dp

val WGU_DIMEN_1: Dp = 1.dp

val WGU_DIMEN_2: Dp = 2.dp

val WGU_DIMEN_3: Dp = 3.dp

val WGU_DIMEN_4: Dp = 4.dp

val WGU_DIMEN_6: Dp = 6.dp

val WGU_DIMEN_7: Dp = 7.dp

val WGU_DIMEN_8: Dp = 8.dp

val WGU_DIMEN_10: Dp = 10.dp

val WGU_DIMEN_12: Dp = 12.dp

val WGU_DIMEN_13: Dp = 13.dp

val WGU_DIMEN_14: Dp = 14.dp

val WGU_DIMEN_16: Dp = 16.dp

val WGU_DIMEN_18: Dp = 18.dp

val WGU_DIMEN_20: Dp = 20.dp

val WGU_DIMEN_21: Dp = 21.dp

val WGU_DIMEN_22: Dp = 22.dp

val WGU_DIMEN_24: Dp = 24.dp

val WGU_DIMEN_25: Dp = 25.dp

val WGU_DIMEN_28: Dp = 28.dp

val WGU_DIMEN_30: Dp = 30.dp

val WGU_DIMEN_32: Dp = 32.dp

val WGU_DIMEN_35: Dp = 35.dp

val WGU_DIMEN_38: Dp = 38.dp

val WGU_DIMEN_40: Dp = 40.dp

val WGU_DIMEN_45: Dp = 45.dp

val WGU_DIMEN_48: Dp = 48.dp

val WGU_DIMEN_52: Dp = 52.dp

val WGU_DIMEN_54: Dp = 54.dp

val WGU_DIMEN_60: Dp = 60.dp

val WGU_DIMEN_64: Dp = 64.dp

val WGU_DIMEN_56: Dp = 56.dp

val WGU_DIMEN_72: Dp = 72.dp

val WGU_DIMEN_80: Dp = 80.dp

val WGU_DIMEN_96: Dp = 96.dp

val WGU_DIMEN_100: Dp = 100.dp

val WGU_DIMEN_120: Dp = 120.dp

val WGU_DIMEN_124: Dp = 124.dp

val WGU_DIMEN_127: Dp = 127.dp

val WGU_DIMEN_132: Dp = 132.dp

val WGU_DIMEN_180: Dp = 180.dp

/**
 * A fractional size with the point spelled out in the name: 1.2.dp is 2.4px at density 2.0.
 */
val WGU_FLOAT_DIMEN_1point2 = 1.2.dp
